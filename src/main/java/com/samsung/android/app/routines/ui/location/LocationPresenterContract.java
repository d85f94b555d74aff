/*
 * Operations the location list fragment calls on its presenter: query and selection state, history
 * loading, filtering and removal, and saving searches. The map controller accessors default to
 * doing nothing and returning null, so implementations without a map need not override them.
 */
package com.samsung.android.app.routines.ui.location;

import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.routines.ui.location.model.PlaceSelection;
import com.samsung.android.app.routines.ui.location.model.PlaceInfo;

public interface LocationPresenterContract {
    default void setMapController(PlaceSelection mapController) {}

    void setCurrentLocation(LocationInfo coordinate);

    void setSelectedLocation(PlaceInfo placeInfo);

    void searchPlace(String query, SearchHistory.HistoryType historyType);

    void setSearchQuery(String searchQuery);

    LocationInfo getCurrentLocation();

    void removeHistory(int listMode, int index);

    void filterHistory(String keyword);

    default PlaceSelection getMapController() {
        return null;
    }

    PlaceInfo getSelectedLocation();

    void onListModeChanged(int newMode);

    void loadHistory();

    String getSearchQuery();
}
