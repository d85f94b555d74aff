package com.samsung.android.app.routines.ui.location;

import com.samsung.android.app.routines.location.Coordinate;
import com.samsung.android.app.routines.location.history.HistoryEntry;
import com.samsung.android.app.routines.ui.location.model.PlaceSelection;
import com.samsung.android.app.routines.ui.location.b0.PlaceInfo;

/**
 * The map-controller methods have empty defaults. Implementations without a map can skip them, and
 * getMapController then returns null.
 */
public interface LocationPresenterContract {
    default void setMapController(PlaceSelection mapController) {}

    void setCurrentLocation(Coordinate coordinate);

    void setSelectedLocation(PlaceInfo placeInfo);

    void searchPlace(String query, HistoryEntry.HistoryType historyType);

    void setSearchQuery(String searchQuery);

    Coordinate getCurrentLocation();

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
