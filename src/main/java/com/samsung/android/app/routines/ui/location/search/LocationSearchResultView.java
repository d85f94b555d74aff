/*
 * Runs a place search for one query as two parallel background tasks, an address lookup and a
 * keyword lookup, and shows the merged result in a list. search() resets the shared state and
 * starts both tasks; each task counts itself into pendingTasks before it runs, and the last task
 * to finish, by result or by cancellation, decides which of the list, progress bar or no-result
 * text is visible. initViews must run before search, clearResults or setResultAreaVisibility,
 * because the adapter and views are created there. setLocationSource must be called before a
 * search, because both tasks read the selected location from it on the worker thread.
 */
package com.samsung.android.app.routines.ui.location.search;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.location.address.KakaoMapApi;
import com.samsung.android.app.routines.location.address.LocationUtils;
import com.samsung.android.app.routines.common.location.place.AddressResult;
import com.samsung.android.app.routines.common.location.place.PlaceInfo;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.LocationPresenterContract;
import com.samsung.android.app.routines.ui.location.model.LocationResultItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LocationSearchResultView implements View.OnClickListener {
    private static final String TAG = "LocationSearchResultView";

    /**
     * These tags are passed back to onSearchResults to choose which per-source list a result goes
     * into, and are also used as log tags.
     */
    private static final String ASYNC_TASK_ADDRESS = "SearchAddressTask";
    private static final String ASYNC_TASK_KEYWORD = "SearchKeywordTask";
    private final Context context;
    private final LocationSearchListener listener;
    /**
     * Counts the tasks of the current search that have not finished yet. onPreExecute increments
     * it, and onPostExecute or the current task's onCancelled decrements it. The views change only
     * when it drops to 0.
     */
    private final AtomicInteger pendingTasks = new AtomicInteger();
    /**
     * Merged output of one search: address results first, then keyword results. It is filled only
     * when both tasks have finished, and cleared at the start of every search.
     */
    private final ArrayList<AddressResult> results = new ArrayList<>();
    private final ArrayList<AddressResult> addressResults = new ArrayList<>();
    private final ArrayList<AddressResult> keywordResults = new ArrayList<>();
    /**
     * Only PlaceInfo entries lead to a selection; any other AddressResult in the list is ignored
     * on click. The item is built the same way as the automatic pick of a single result in
     * onSearchResults.
     */
    private final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            AddressResult resultItem = (AddressResult) adapter.getItem(position);
            if (resultItem instanceof PlaceInfo) {
                PlaceInfo placeInfo = (PlaceInfo) resultItem;
                LocationResultItem item = new LocationResultItem(3, 0,
                        placeInfo.getDisplayTitle(), placeInfo.getLabel(),
                        "", placeInfo.getLatitude(), placeInfo.getLongitude());
                item.setSelection(placeInfo.getType());
                listener.onItemSelected(item);
            }
        }
    };
    private SearchResultAdapter adapter;
    private TextView footerView;
    private ListView resultList;
    private RelativeLayout resultArea;
    private LinearLayout progressBar;
    private TextView noResultView;
    private KeywordSearchTask keywordTask;
    private AddressSearchTask addressTask;
    private LocationPresenterContract locationSource;

    public LocationSearchResultView(Context context, LocationSearchListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Runs on the worker thread via AddressSearchTask and blocks on the platform Geocoder. It asks
     * for up to five matches and keeps only those with both a first address line and an admin
     * area. For example, three matches where one has no admin area yield two places. On
     * IOException the lookup produced nothing, so an empty list is returned.
     */
    private ArrayList<AddressResult> searchAddress(String address) {
        int maxResults = 5;
        ArrayList<AddressResult> places = new ArrayList<>();
        Geocoder geocoder = new Geocoder(context);
        try {
            List<Address> searchAddresses = geocoder.getFromLocationName(address, maxResults);
            // A null list from the Geocoder is treated as no matches.
            for (Address srcAddress : searchAddresses != null ? searchAddresses : new ArrayList<Address>()) {
                if (srcAddress != null) {
                    String title = srcAddress.getAddressLine(0);
                    String label = srcAddress.getAdminArea();
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(label)) {
                        PlaceInfo place = new PlaceInfo();
                        place.setTitle(title);
                        place.setLabel(label);
                        place.setLatitude(srcAddress.getLatitude());
                        place.setLongitude(srcAddress.getLongitude());
                        places.add(place);
                    }
                }
            }
        } catch (IOException e) {
            RoutineLog.e(TAG, "SearchLocationTask: " + e.toString());
        }
        return places;
    }

    private void startKeywordSearch(String keyword) {
        // A cancelled task still reports through onCancelled, which decrements pendingTasks only
        // while it is the current task; a replaced one was not counted by the new search.
        cancelKeywordSearch();
        keywordTask = new KeywordSearchTask();
        keywordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
    }

    private void startAddressSearch(String keyword) {
        cancelAddressSearch();
        addressTask = new AddressSearchTask();
        addressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
    }

    /**
     * Do not call it except during cancellation.
     */
    private void onSearchTaskDone() {
        // Unlike onSearchResults, this path never shows results; once the last pending task is
        // gone, the list is emptied and the no-result text is shown.
        int tasks = pendingTasks.decrementAndGet();
        if (tasks == 0) {
            adapter.setResults(new ArrayList<>());
            adapter.notifyDataSetChanged();
            resultArea.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread from either task's onPostExecute. Each call adds its list to the
     * matching per-source list and counts one task as done. Only the call that brings the count to
     * 0 merges and shows the results, so the order in which the two tasks finish does not change
     * the result order.
     */
    private void onSearchResults(String task, ArrayList<AddressResult> newResults) {
        if (TextUtils.equals(task, ASYNC_TASK_ADDRESS)) {
            addressResults.addAll(newResults);
        } else if (TextUtils.equals(task, ASYNC_TASK_KEYWORD)) {
            keywordResults.addAll(newResults);
        }

        int tasks = pendingTasks.decrementAndGet();
        if (tasks == 0) {
            // For example, 2 address and 3 keyword results give 5 entries: indices 0 and 1 from
            // the address search, 2 to 4 from the keyword search. Because results starts empty,
            // the index given to the second addAll is the end of the list.
            results.addAll(addressResults);
            results.addAll(addressResults.size(), keywordResults);

            if (results.size() == 0) {
                resultArea.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                noResultView.setVisibility(View.VISIBLE);
            } else if (results.size() == 1) {
                PlaceInfo place = (PlaceInfo) results.get(0);
                LocationResultItem item = new LocationResultItem(3, 0,
                        place.getDisplayTitle(), place.getLabel(), "",
                        place.getLatitude(), place.getLongitude());
                item.setSelection(place.getType());
                listener.onItemSelected(item);
                resultArea.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
                adapter.setResults(results);
                adapter.notifyDataSetChanged();
            } else {
                // With several matches, the listener is asked to change the panel state before the
                // list is shown.
                listener.setPanelState(4);
                adapter.setResults(results);
                adapter.notifyDataSetChanged();
                resultArea.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                noResultView.setVisibility(View.GONE);
            }
        }
    }

    public void cancelAddressSearch() {
        if (addressTask != null) {
            addressTask.cancel(true);
        }
    }

    public void cancelKeywordSearch() {
        if (keywordTask != null) {
            keywordTask.cancel(true);
        }
    }

    /**
     * Passes null, not an empty list, so the adapter has to accept null as "no results".
     */
    public void clearResults() {
        adapter.setResults(null);
        adapter.notifyDataSetChanged();
    }

    public void initViews(View rootView) {
        adapter = new SearchResultAdapter(context);

        resultList = (ListView) rootView.findViewById(ViewIds.location_result);
        progressBar = (LinearLayout) rootView.findViewById(ViewIds.location_result_progressbar);
        noResultView = (TextView) rootView.findViewById(ViewIds.location_no_result_textview);

        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(itemClickListener);

        resultArea = (RelativeLayout) rootView.findViewById(ViewIds.location_result_area);

        footerView = (TextView) rootView.findViewById(ViewIds.location_list_footer);
        // The footer names the provider that the search tasks will use, chosen by the same
        // availability check that they run.
        if (LocationUtils.isKakaoGeocodingAvailable(context)) {
            footerView.setText(context.getString(StringResourceIds.location_result_footer, context.getString(StringResourceIds.kakao)));
        } else {
            footerView.setText(context.getString(StringResourceIds.location_result_footer, context.getString(StringResourceIds.foursquare)));
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Hides the list and no-result text and shows the progress bar until the last task reports
     * back.
     */
    public void search(String query) {
        resultArea.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        noResultView.setVisibility(View.GONE);

        // Create new async tasks and start both of them.
        pendingTasks.set(0);
        results.clear();
        addressResults.clear();
        keywordResults.clear();
        startKeywordSearch(query);
        startAddressSearch(query);
    }

    public void setLocationSource(LocationPresenterContract locationSource) {
        this.locationSource = locationSource;
    }

    public void setResultAreaVisibility(int visibility) {
        resultArea.setVisibility(visibility);
    }

    public interface LocationSearchListener {
        void onKeywordChanged(String keyword);

        void setPanelState(int state);

        void onItemSelected(LocationResultItem item);
    }

    /**
     * Address half of a search. If KakaoMapApi geocoding is available, the query goes to it over
     * HTTP, but only when a location is selected. Otherwise the platform Geocoder is used through
     * searchAddress, which needs no selected location. An empty query returns an empty list.
     */
    private class AddressSearchTask extends AsyncTask<String, Void, ArrayList<AddressResult>> {
        @Override
        protected ArrayList<AddressResult> doInBackground(String... params) {
            RoutineLog.d(ASYNC_TASK_ADDRESS, "doInBackground");

            ArrayList<AddressResult> places = new ArrayList<>();
            if (!TextUtils.isEmpty(params[0])) {
                if (context != null && LocationUtils.isKakaoGeocodingAvailable(context)) {
                    if (locationSource.getSelectedLocation() == null) {
                        return places;
                    }
                    String url = KakaoMapApi.buildAddressSearchUrl(params[0]);
                    String responseText = KakaoMapApi.httpGet(url);
                    places = KakaoMapApi.parseAddressSearch(responseText);
                } else {
                    places = searchAddress(params[0]);
                }
            }
            return places;
        }

        @Override
        protected void onPostExecute(ArrayList<AddressResult> result) {
            RoutineLog.d(ASYNC_TASK_ADDRESS, "SearchAddressTask$onPostExecute: " + result.size());

            onSearchResults(ASYNC_TASK_ADDRESS, result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            RoutineLog.d(ASYNC_TASK_ADDRESS, "onCancelled");
            // Only the task stored in addressTask counts toward the current search; a task
            // replaced by a newer search does nothing here.
            if (this == addressTask) {
                onSearchTaskDone();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread inside executeOnExecutor, so the count is already raised
            // before the other task can finish.
            RoutineLog.d(ASYNC_TASK_ADDRESS, "onPreExecute " + pendingTasks.incrementAndGet());
        }
    }

    /**
     * Keyword half of a search. Both providers search around the selected location's coordinates,
     * so with no selected location the result is empty. KakaoMapApi is used when available,
     * FoursquareClient otherwise.
     */
    private class KeywordSearchTask extends AsyncTask<String, Void, ArrayList<AddressResult>> {
        @Override
        protected ArrayList<AddressResult> doInBackground(String... params) {
            RoutineLog.d(ASYNC_TASK_KEYWORD, "doInBackground");

            ArrayList<AddressResult> places = new ArrayList<>();
            if (!TextUtils.isEmpty(params[0])) {
                // This is on the worker thread, so the listener gets the keyword change off the
                // main thread, and for every non-empty query.
                listener.onKeywordChanged(params[0]);
                if (locationSource.getSelectedLocation() == null) {
                    return places;
                }
                LatLng latLng = locationSource.getSelectedLocation().getLatLng();
                if (context != null && LocationUtils.isKakaoGeocodingAvailable(context)) {
                    String url = KakaoMapApi.buildKeywordSearchUrl(params[0], latLng.latitude, latLng.longitude);
                    String responseText = KakaoMapApi.httpGet(url);
                    places = KakaoMapApi.parseKeywordSearch(responseText);
                } else {
                    String url = FoursquareClient.buildSearchUrl(params[0], latLng);
                    String responseText = FoursquareClient.httpGet(url);
                    places = FoursquareClient.parseVenues(responseText);
                }
            }
            // A null list from the parser becomes an empty list, so onPostExecute can read its
            // size and onSearchResults can add it.
            if (places == null) {
                RoutineLog.d(ASYNC_TASK_KEYWORD, "venuesResult : null");
                places = new ArrayList<>();
            }
            return places;
        }

        @Override
        protected void onPostExecute(ArrayList<AddressResult> result) {
            RoutineLog.d(ASYNC_TASK_KEYWORD, "SearchKeywordTask$onPostExecute: " + result.size());
            onSearchResults(ASYNC_TASK_KEYWORD, result);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            RoutineLog.d(ASYNC_TASK_KEYWORD, "onCancelled");
            if (this == keywordTask) {
                onSearchTaskDone();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            RoutineLog.d(ASYNC_TASK_KEYWORD, "onPreExecute " + pendingTasks.incrementAndGet());
        }
    }
}
