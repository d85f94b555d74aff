/*
 * Callbacks the location list fragment uses to notify its hosting activity.
 */
package com.samsung.android.app.routines.ui.location;

public interface LocationFragmentHost {
    void onListLoaded();

    void onSearchVisibilityChanged(boolean show);

    void onListCleared();

    void onItemChanged();

    void onPlaceChosen();
}
