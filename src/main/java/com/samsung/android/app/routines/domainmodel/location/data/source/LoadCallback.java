/*
 * Receives the suggestion items from a load on the main thread, or onEmpty when the load found
 * none.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source;

import com.samsung.android.app.locationsetting.data.model.SuggestionItem;

import java.util.List;

public interface LoadCallback {

    void onEmpty();

    void onResults(List<SuggestionItem> list);
}
