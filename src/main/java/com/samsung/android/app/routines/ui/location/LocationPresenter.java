/*
 * Holds the state behind the place picker: current location, selected place, search query, and a
 * history list made of an optional "here" row, suggestions, saved place searches and a trailing
 * separator row. loadHistory builds that list on a new thread, and fetchPlaces appends saved
 * searches from the repository before the list is pushed to the LocationResultView. filterHistory
 * and removeHistory work on the same list and push their result too. setResultView must be called
 * before any of these, and loadHistory does nothing until a current location is set.
 */
package com.samsung.android.app.routines.ui.location;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;
import com.samsung.android.app.routines.profile.MyProfileUtils;
import com.samsung.android.app.routines.domainmodel.location.data.source.LoadCallback;
import com.samsung.android.app.routines.domainmodel.location.data.source.repository.LocationReminderRepository;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.location.search.LocationSuggestionController;
import com.samsung.android.app.routines.ui.location.model.PlaceSelection;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;
import com.samsung.android.app.routines.ui.location.model.PlaceInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationPresenter implements LocationPresenterContract {
    Context context;
    LocationReminderRepository dataSource;
    private LocationResultView resultView;
    /**
     * Full list from the last load; null until loadHistory's thread has assigned it.
     */
    ArrayList<LocationResultItem> historyItems;
    /**
     * Non-null while a filtered list is shown; removeHistory then treats positions as indexes into
     * it.
     */
    ArrayList<LocationResultItem> filteredItems;
    /**
     * Saved searches that match, in order, the rows just before the trailing separator in
     * historyItems.
     */
    List<SuggestionItem> places;
    String searchQuery = "";
    LocationInfo currentLocation;
    PlaceSelection mapController;
    PlaceInfo selectedLocation;
    /**
     * Shared by all instances: the last reverse-geocoded location and its address, guarded by the
     * class lock.
     */
    private static LocationInfo lastLocation;
    private static String cachedAddress;

    public LocationPresenter(Context context,
                             LocationReminderRepository dataSource) {
        this.context = context;
        this.dataSource = dataSource;
        this.places = new ArrayList<>();
    }

    /**
     * Builds the suggestion rows, then puts a "here" row of type 2 carrying the current address
     * first when an address is known.
     */
    public static ArrayList<LocationResultItem> buildLocationItems(Context context, int listMode, double latitude, double longitude) {

        ArrayList<LocationResultItem> dataList = new ArrayList<>();
        LocationSuggestionController.loadSuggestions(context, listMode, dataList);
        LocationInfo currLocation = new LocationInfo(latitude, longitude);
        LocationInfo location;
        String address;
        // The lookup runs while the lock is held, so concurrent callers wait and then reuse its
        // result.
        synchronized (LocationPresenter.class) {
            // Reverse geocoding is only repeated when the location changes
            if (!currLocation.equals(lastLocation)) {
                lastLocation = currLocation;
                cachedAddress = LocationUtils.queryAddress(context, lastLocation);
            }
            location = lastLocation;
            address = cachedAddress;
        }

        if (address != null) {
            String hereTitle = context.getResources().getString(StringResourceIds.string_here);
            LocationResultItem here = new LocationResultItem(2, 0,
                    hereTitle, address, null, location.latitude, location.longitude);
            dataList.add(0, here);
        }

        return dataList;
    }

    @Override
    public void searchPlace(String query, SearchHistory.HistoryType type) {
        // The entry is saved with id 0 and the current time, without a completion callback.
        SearchHistory historyEntry = new SearchHistory(0, type, query, new Date());
        dataSource.save(historyEntry, null);
    }

    @Override
    public void setSearchQuery(String query) {
        this.searchQuery = query;
    }

    @Override
    public LocationInfo getCurrentLocation() {
        return currentLocation;
    }

    @Override
    public void removeHistory(int listMode, int index) {
        ArrayList<LocationResultItem> data = historyItems;
        int selection = index;
        // While a filtered list is shown, index is a position in it.
        if (filteredItems != null) {
            // The item is removed from the filtered list and then located in the full list by
            // indexOf.
            selection = data.indexOf(filteredItems.remove(index));
        }
        // Saved-search rows sit just before the trailing separator, so an offset maps a row's
        // position to places. E.g. with size 6 and 2 places, positions 3 and 4 give 0 and 1, while
        // the separator at 5 gives 2 and the row at 2 gives -1, and neither of those is a place.
        int arrayIdx = selection - (data.size() - 1) + places.size();
        boolean removedPlace = arrayIdx >= 0 && arrayIdx < places.size();
        if (removedPlace) {
            dataSource.deleteById(places.get(arrayIdx).getId());
            places.remove(arrayIdx);
        }
        data.remove(selection);
        // Once the last saved search is gone, the trailing separator is dropped as well.
        if (removedPlace && places.size() == 0) {
            data.remove(data.size() - 1);
        }
        resultView.showLocationList(filteredItems != null ? filteredItems : data);
    }

    @Override
    public void filterHistory(String query) {
        if (historyItems == null) {
            RoutineLog.error("LocationPresenter",
                    "history data list is null, need to check if map has been completely initialized");
            return;
        }

        ArrayList<LocationResultItem> filtered = new ArrayList<>();
        for (LocationResultItem location : historyItems) {
            if (location == null) {
                continue;
            }
            // Case-insensitive substring match on the name or the getMacAddress value; rows with
            // neither, such as the separator, never match.
            if ((location.getName() != null && location.getName().toLowerCase().contains(query.toLowerCase()))
                    || (location.getMacAddress() != null
                    && location.getMacAddress().toLowerCase().contains(query.toLowerCase()))) {
                filtered.add(location);
            }
        }

        // Kept so that later deletions use filtered positions.
        filteredItems = filtered;
        resultView.showLocationList(filtered);
    }

    @Override
    public PlaceSelection getMapController() {
        return mapController;
    }

    @Override
    public PlaceInfo getSelectedLocation() {
        return selectedLocation;
    }

    @Override
    public void setMapController(PlaceSelection controller) {
        this.mapController = controller;
    }

    @Override
    public void setCurrentLocation(LocationInfo location) {
        this.currentLocation = location;
    }

    @Override
    public void setSelectedLocation(PlaceInfo location) {
        this.selectedLocation = location;
    }

    @Override
    public void onListModeChanged(int listMode) {
        // Only mode 0 refetches place history and reloads; other modes are ignored.
        if (listMode == 0) {
            dataSource.fetchByType(SearchHistory.HistoryType.PLACE_HISTORY);
            loadHistory();
        }
    }

    @Override
    public void loadHistory() {
        LocationInfo coordinate = getCurrentLocation();
        if (coordinate == null) {
            return;
        }

        // Runs off the calling thread; the list reaches the view only through the callback in
        // fetchPlaces.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyProfileUtils.checkVersion(context);

                historyItems =
                        LocationPresenter.buildLocationItems(context, 0, getCurrentLocation().latitude,
                                getCurrentLocation().longitude);
                // fetchPlaces returns the same list it was given, so historyItems stays the list
                // being filled in.
                historyItems = fetchPlaces(SearchHistory.HistoryType.PLACE_HISTORY, historyItems, null);
            }
        }).start();
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    public ArrayList<LocationResultItem> fetchPlaces(SearchHistory.HistoryType type, ArrayList<LocationResultItem> items,
                                                     String query) {
        // Each result keyword becomes a type 1 row with zero coordinates, followed by one type -1
        // separator; places is replaced only when there are results.
        dataSource.collect(new LoadCallback() {
            @Override
            public void onEmpty() {
                notifyResultView();
            }

            @Override
            public void onResults(List<SuggestionItem> resultList) {
                if (!resultList.isEmpty()) {
                    for (SuggestionItem place : resultList) {
                        LocationResultItem item = new LocationResultItem(1, 0, place.getKeyword(), "", "", 0.0, 0.0);
                        items.add(item);
                    }
                    LocationResultItem separator = new LocationResultItem(-1, 0, null, null, null, 0.0, 0.0);
                    items.add(separator);
                    places = resultList;
                }
                notifyResultView();
            }

            private void notifyResultView() {
                // Only place history updates the view, clearing any filter and showing the full
                // list whether or not results arrived.
                if (type == SearchHistory.HistoryType.PLACE_HISTORY) {
                    filteredItems = null;
                    resultView.showLocationList(historyItems);
                }
            }
        }, type, query);

        return items;
    }

    public void setResultView(LocationResultView resultView) {
        this.resultView = resultView;
    }
}
