/*
 * Presenter that holds the location screen's state and builds its recent list. setRecentDataList
 * collects suggestion rows on a background thread and puts a "here" row for the current
 * coordinates in front. It then appends the repository's search history rows and a closing row,
 * and pushes the list to the view. setRecentSearchDataList filters that list into a second list,
 * and deleteSearchHistory maps positions in either list back to repository entries. Location,
 * selected item, search text and cursor position are plain fields that the view sets and reads.
 */
package com.samsung.android.app.locationsetting.location;

import android.content.Context;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.common.utils.MyProfileUtils;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SearchHistory.HistoryType;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;
import com.samsung.android.app.locationsetting.data.source.DataCallback;
import com.samsung.android.app.locationsetting.data.source.repository.SearchRepository;
import com.samsung.android.app.locationsetting.location.listview.LocationData;
import com.samsung.android.app.locationsetting.location.listview.LocationSuggestionController;
import com.samsung.android.app.locationsetting.location.listview.LocationUtils;
import com.samsung.android.app.locationsetting.location.listview.VenueHistoryData;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocationPresenter implements LocationContract.Presenter {
    private static final String TAG = "LocationPresenter";
    Context mContext;
    SearchRepository mSearchRepository;
    /**
     * History entries last loaded from the repository, in the same order as the history rows in
     * mVenueHistoryDataList.
     */
    List<SuggestionItem> mSuggestionItems;
    private LocationContract.View viewFragment;

    /**
     * The full recent list: suggestion rows, then one type-1 row per history entry, then a type -1
     * closing row when history exists.
     */
    ArrayList<VenueHistoryData> mVenueHistoryDataList;
    String address;
    LocationData seletedItem;
    LocationInfo mInfo;
    String searchField = "";
    /**
     * Static cache of the last coordinates and their looked-up address, shared by all instances
     * and guarded by the class lock.
     */
    private static LocationInfo preLocLatLng;
    private static String preLocLatLngAdd;
    int curPos;
    int transitionType;
    /**
     * The filtered list while search text is applied; null means the full list is on screen.
     */
    ArrayList<VenueHistoryData> mSearchResultList;

    public LocationPresenter(Context context, SearchRepository searchRepository) {
        mContext = context;
        mSearchRepository = searchRepository;
        mSuggestionItems = new ArrayList<>();
    }

    @Override
    public void setCurrentLatLng(LocationInfo info) {
        mInfo = info;
    }

    @Override
    public LocationInfo getCurrentLatLng() {
        return mInfo;
    }

    @Override
    public void setLocationData(LocationData item) {
        seletedItem = item;
    }

    @Override
    public LocationData getLocationData() {
        return seletedItem;
    }

    @Override
    public void saveSearchHistory(String field, HistoryType historyType) {
        // New history entries get id 0 and the current time, and no callback is passed, so the
        // outcome is not observed.
        mSearchRepository.saveSearchHistory(new SearchHistory(0, historyType, field, new Date()), null);
    }

    @Override
    public void deleteSearchHistory(int listMode, int position) {
        ArrayList<VenueHistoryData> list = mVenueHistoryDataList;
        // When a filtered list is shown, the row is removed from it and position is converted to
        // that row's index in the full list.
        if (mSearchResultList != null) {
            VenueHistoryData item = mSearchResultList.remove(position);
            position = list.indexOf(item);
        }
        // History rows sit just before the final closing row, so this gives the row's offset into
        // mSuggestionItems. Example: 2 suggestions, 3 history rows and the closing row make size
        // 6; position 3 gives 3 - 5 + 3 = 1, the second history entry, while position 1 gives -1
        // and is not history.
        int historyIndex = (position - (list.size() - 1)) + mSuggestionItems.size();

        boolean removedHistory = historyIndex >= 0 && historyIndex < mSuggestionItems.size();
        if(removedHistory) {
            mSearchRepository.deleteSearchHistory(mSuggestionItems.get(historyIndex).getId());
            mSuggestionItems.remove(historyIndex);
        }

        list.remove(position);

        // Deleting the last history entry also removes the closing row, which is then the final
        // element.
        if(removedHistory && mSuggestionItems.size() == 0) {
            list.remove(list.size() - 1);
        }

        viewFragment.setDataList(mSearchResultList != null ? mSearchResultList : list);
    }

    @Override
    public void deleteAllSearchHistory(int listMode) {
        // Only mode 0 clears stored place history and reloads the list; other modes do nothing.
        if(listMode == 0) {
            mSearchRepository.deleteAllSearchHistory(HistoryType.PLACE_HISTORY);
            setRecentDataList();
        }
    }

    @Override
    public ArrayList<VenueHistoryData> getSearchHistory(HistoryType searchType, ArrayList<VenueHistoryData> venueHistoryDataList, String resultType) {
        // Returns the list it receives; rows are appended inside the callback, so the list may
        // grow after this method returns.
        mSearchRepository.getSearchHistoryItems(new DataCallback.SuggestionItemCallback() {
            @Override
            public void onSuccess(List<SuggestionItem> data) {
                // Each entry adds a type-1 keyword row, followed by one type -1 row; with no
                // history nothing is added and mSuggestionItems keeps its previous content.
                if(!data.isEmpty()) {
                    for(SuggestionItem item : data) {
                        venueHistoryDataList.add(new VenueHistoryData(1, 0, item.getKeyword(), "", "", 0,0));
                    }

                    venueHistoryDataList.add(new VenueHistoryData(-1, 0, null, null, null, 0, 0));

                    mSuggestionItems = data;
                }
                setDataList();
            }

            @Override
            public void onFailed() {
                setDataList();
            }

            // For place history, success and failure both clear any filter and push the full list,
            // so a later delete works on the full list.
            private void setDataList() {
                if(searchType == HistoryType.PLACE_HISTORY) {
                    mSearchResultList = null;
                    viewFragment.setDataList(mVenueHistoryDataList);
                }
            }
        }, searchType, resultType);

        return venueHistoryDataList;
    }

    @Override
    public void start() {

    }

    @Override
    public void setRecentDataList() {
        // Without coordinates nothing is loaded, and mVenueHistoryDataList keeps its previous
        // value, which may be null.
        if(getCurrentLatLng() == null) {
            return;
        }
        // Address lookup and loading run off the calling thread; the view is updated from the
        // repository callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyProfileUtils.isUnifiedVersion(mContext);
                mVenueHistoryDataList = getAllLocationSuggestionData(mContext, 0, getCurrentLatLng().latitude, getCurrentLatLng().longitude);
                // getSearchHistory returns the list it was given, so the field keeps pointing at
                // the same list the callback pushes.
                mVenueHistoryDataList = getSearchHistory(HistoryType.PLACE_HISTORY, mVenueHistoryDataList, null);

            }

        }).start();
    }


    @Override
    public void setRecentSearchDataList(String searchField) {
        // the list is filled asynchronously and may not be loaded yet
        if (mVenueHistoryDataList == null) {
            Logger.e(TAG, "history data list is null, need to check if map has been completely initialized");
            return;
        }
        ArrayList<VenueHistoryData> searchresult = new ArrayList<>();
        for (VenueHistoryData data : mVenueHistoryDataList) {
            if (data == null) {

                continue;
            }
            // Matching is a case-insensitive substring test on keyword or address. The closing row
            // has neither, so it never matches, while empty text matches every row with a non-null
            // keyword or address.
            if (data.getKeyword() != null && data.getKeyword().toLowerCase().contains(searchField.toLowerCase())
                    || (data.getAddress() != null && data.getAddress().toLowerCase().contains(searchField.toLowerCase()))) {
                searchresult.add(data);
            }
        }

        mSearchResultList = searchresult;
        viewFragment.setDataList(searchresult);
    }

    public ArrayList<VenueHistoryData> getAllLocationSuggestionData(Context context, int max, double latitude, double longitude) {
        ArrayList<VenueHistoryData> historyDataList = new ArrayList<>();

        LocationSuggestionController.getAllLocationSuggestionData(context, max, historyDataList);

        LocationInfo info = new LocationInfo(latitude, longitude);
        LocationInfo latLng;
        String latLngAdd;

        // The address is looked up only when the coordinates differ from the cached ones, and
        // reading both cached values inside the lock keeps each coordinate paired with its
        // address.
        synchronized (LocationPresenter.class) {
            if(!info.equals(preLocLatLng)) {
                preLocLatLng = info;
                preLocLatLngAdd = LocationUtils.queryAddress(context, preLocLatLng);
            }
            latLng = preLocLatLng;
            latLngAdd = preLocLatLngAdd;
        }

        // When an address is known, a type-2 row labelled with the "here" string and carrying the
        // cached coordinates is put first.
        if(latLngAdd != null) {
            historyDataList.add(0, new VenueHistoryData(2,
                    0,
                    context.getResources().getString(R.string.string_here),
                    latLngAdd, null, latLng.latitude, latLng.longitude));
        }

        return historyDataList;
    }


    public String getAddress() {
        return address;
    }

    @Override
    public void setSearchField(String field) {
        searchField = field;
    }

    @Override
    public String getSearchField() {
        return searchField;
    }

    @Override
    public void setSearchFieldCursorPos(int pos) {
        curPos = pos;
    }

    @Override
    public int getSearchFieldCursorPos() {
        return curPos;
    }

    public void setViewFragment(LocationContract.View view) {
        viewFragment = view;
    }

}
