/*
 * Declares the three roles of the location picker and the calls between them. LocationActivity
 * implements Activity, which the presenter and fragments use to change the Done state, switch
 * fragments, toggle the action bar and report a car item. View receives the search field and
 * history lists, and takes its Presenter through BaseView. Presenter holds the shared state: the
 * chosen location, the search text and cursor, the current position and search history.
 */
package com.samsung.android.app.locationsetting.location;

import com.samsung.android.app.locationsetting.base.BasePresenter;
import com.samsung.android.app.locationsetting.base.BaseView;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.location.listview.LocationData;
import com.samsung.android.app.locationsetting.location.listview.VenueHistoryData;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

import java.util.ArrayList;

public interface LocationContract {
    interface View extends BaseView<Presenter> {
        void setSearchField();
        void setDataList(ArrayList<VenueHistoryData> items);
    }

    /**
     * Callbacks into the hosting activity. transiteFragment with no arguments opens the list, and
     * onLocationItemClick returns to the map.
     */
    interface Activity {
        void updateDoneBtn(boolean enable);
        void transiteFragment();
        void onUpdateMyLocation();
        void onLocationItemClick();
        void setActionBarVisible(int visible);
        void onCarItemClick();
    }

    interface Presenter extends BasePresenter {
        void setRecentDataList();
        /**
         * Takes the history type, a list to fill and the current search text, and returns a list
         * of history entries.
         */
        ArrayList<VenueHistoryData> getSearchHistory(SearchHistory.HistoryType type, ArrayList<VenueHistoryData> itemList, String searchField);
        void saveSearchHistory(String venueUri, SearchHistory.HistoryType type);
        void setRecentSearchDataList(String searchField);
        void deleteSearchHistory(int id, int type);
        void deleteAllSearchHistory(int type);
        LocationData getLocationData();
        void setLocationData(LocationData locationData);
        String getSearchField();
        void setSearchField(String searchField);
        /**
         * The search text and its cursor position are stored here, so either fragment can restore
         * them when it is shown.
         */
        int getSearchFieldCursorPos();
        void setSearchFieldCursorPos(int pos);

        LocationInfo getCurrentLatLng();
        void setCurrentLatLng(LocationInfo latLng);
    }

}
