/*
 * Receives the rows that a presenter wants shown in the location list.
 */
package com.samsung.android.app.routines.ui.location;

import com.samsung.android.app.routines.ui.location.model.LocationResultItem;

import java.util.ArrayList;

public interface LocationResultView {
    void showLocationList(ArrayList<LocationResultItem> items);
}
