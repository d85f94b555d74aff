/*
 * Runs a location search for a keyword as two background lookups in parallel, a keyword lookup and
 * an address lookup, and shows the merged results in a list. searchLocation resets the shared
 * counter and the result lists, then starts both tasks. Each task adds one to the counter in
 * onPreExecute and removes one when it reports back, so whichever finishes last merges the results
 * and switches between the progress, list and no-result views. On the Korean market and model both
 * lookups use the Naver helpers; elsewhere they use Foursquare and the platform Geocoder.
 * onCreateView must run first, because it binds the views and adapter the other methods use.
 */
package com.samsung.android.app.locationsetting.location.listview;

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
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.SAUtils;
import com.samsung.android.app.locationsetting.common.utils.FeatureUtils;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.location.LocationContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LocationSearchResultView implements View.OnClickListener {

    private static final String TAG = "LocationSearchResultView";
    /**
     * Counts the current search's tasks that have not reported back yet. searchLocation sets it to
     * 0 and each task's onPreExecute adds one.
     */
    private final AtomicInteger mAtomicInteger = new AtomicInteger();
    private LocationContract.Presenter mListPresenter;

    private Context mContext;
    private ListView mAddressSearchResultView;
    private LocationSearchResultListAdapter mAddressResultAdapter;

    private RelativeLayout mLocationResultArea;
    private LinearLayout mLocationResultProgressbar;
    private TextView mNoResultTextView;
    private TextView mPoweredByTextView;

    /**
     * Merged list handed to the adapter, built only once the counter reaches zero.
     */
    private ArrayList<LocationResult> mLocationResultList = new ArrayList<>();
    /**
     * Per-task buffers, filled in taskOnPostExecute before the merge.
     */
    private ArrayList<LocationResult> mAddressResultList = new ArrayList<>();
    private ArrayList<LocationResult> mKeywordResultList = new ArrayList<>();
    private OnSearchResultListener callBackListener;

    /**
     * Latest task of each kind. onCancelled compares against these fields, so a superseded task
     * does not change the counter or the views.
     */
    private SearchKeywordTask mSearchKeywordTask;
    private SearchAddressTask mSearchAddressTask;

    public LocationSearchResultView(Context context, OnSearchResultListener callBackListener) {
        mContext = context;
        this.callBackListener = callBackListener;
    }


    /**
     * Clearing the lists and resetting the counter before the tasks start means leftovers from a
     * superseded search cannot keep the counter above zero. executeOnExecutor runs onPreExecute
     * synchronously, so the counter is 2 when this method returns.
     */
    public void searchLocation(String keyword) {
        mLocationResultArea.setVisibility(View.GONE);
        mLocationResultProgressbar.setVisibility(View.VISIBLE);
        mNoResultTextView.setVisibility(View.GONE);

        mAtomicInteger.set(0);
        mLocationResultList.clear();
        mAddressResultList.clear();
        mKeywordResultList.clear();
        searchFoursquareTask(keyword);
        searchLocationTask(keyword);
    }

    private void searchFoursquareTask(String keyword) {
        // A cancelled AsyncTask never calls onPostExecute, so results from the old search are
        // dropped. Its onCancelled also sees that it is no longer the current task and skips
        // taskOnCancelled.
        if (mSearchKeywordTask != null) {
            mSearchKeywordTask.cancel(true);
        }
        mSearchKeywordTask = new SearchKeywordTask();
        mSearchKeywordTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
    }

    private void searchLocationTask(String keyword) {
        if (mSearchAddressTask != null) {
            mSearchAddressTask.cancel(true);
        }
        mSearchAddressTask = new SearchAddressTask();
        mSearchAddressTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, keyword);
    }

    public void setPresenter(LocationContract.Presenter presenter) {
        mListPresenter = presenter;
    }

    public void clearList() {
        mAddressResultAdapter.setList(null);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Binds the views and adapter from rootView. The footer credits the provider chosen by the
     * same Korea check the tasks use, so it names the service that is actually queried.
     */
    public void onCreateView(View rootView) {

        mAddressResultAdapter = new LocationSearchResultListAdapter(mContext);
        mAddressSearchResultView = rootView.findViewById(R.id.location_result);
        mLocationResultProgressbar = rootView.findViewById(R.id.location_result_progressbar);
        mNoResultTextView = rootView.findViewById(R.id.location_no_result_textview);
        mAddressSearchResultView.setAdapter(mAddressResultAdapter);
        mAddressSearchResultView.setOnItemClickListener(mResultClickListener);
        mLocationResultArea = rootView.findViewById(R.id.location_result_area);

        mPoweredByTextView = rootView.findViewById(R.id.location_list_footer);
        if ((FeatureUtils.isKoreaMcc() && FeatureUtils.isKoreaModel())) {
            mPoweredByTextView.setText(mContext.getString(R.string.location_result_footer,
                    mContext.getString(R.string.naver)));
        } else {
            mPoweredByTextView.setText(mContext.getString(R.string.location_result_footer,
                    mContext.getString(R.string.foursquare)));
        }
    }

    public void setVisibility(int visibility) {
        mLocationResultArea.setVisibility(visibility);
    }

    /**
     * Turns a tapped row into a VenueHistoryData, built with constructor values 3 and 0 and an
     * empty fifth field, and passes it to the listener. Rows that are null or not a VenueResult
     * are ignored, but the event log entry is still recorded.
     */
    private AdapterView.OnItemClickListener mResultClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, final long itemId) {
            LocationResult result = (LocationResult) mAddressResultAdapter.getItem(position);
            SAUtils.insertEventLog("014", "0273", null, null);
            if (result != null) {
                if (result instanceof VenueResult) {
                    VenueResult venueResult = (VenueResult) result;
                    VenueHistoryData history = new VenueHistoryData(3, 0, venueResult.getName(), venueResult.getAddress(), "", venueResult.getLatitude(), venueResult.getLongitude());
                    history.setResultType(venueResult.getType());

                    callBackListener.onItemClick(history);
                }
            }
        }
    };

    /**
     * Runs only for a task still held in its field. If this brings the counter to zero, no merge
     * happens: the list is emptied and the no-result text is shown, even if the other task has
     * already filled its buffer.
     */
    private void taskOnCancelled() {
        if (mAtomicInteger.decrementAndGet() == 0) {
            mAddressResultAdapter.setList(new ArrayList<>());
            mAddressResultAdapter.notifyDataSetChanged();
            mLocationResultArea.setVisibility(View.GONE);
            mLocationResultProgressbar.setVisibility(View.GONE);
            mNoResultTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * className is the task's TAG, which equals its simple class name, and that selects the
     * buffer. Example: the address task returns 2 results (counter 2→1, nothing shown), then the
     * keyword task returns 3 (1→0). The merged list then holds the addresses at indexes 0–1 and
     * the keyword results at 2–4.
     */
    private void taskOnPostExecute(String className, ArrayList<LocationResult> result) {
        if (TextUtils.equals(className, SearchAddressTask.class.getSimpleName())) {
            mAddressResultList.addAll(result);
        } else if (TextUtils.equals(className, SearchKeywordTask.class.getSimpleName())) {
            mKeywordResultList.addAll(result);
        }

        // Both tasks finished: address results first, keyword results after them
        if (mAtomicInteger.decrementAndGet() == 0) {
            mLocationResultList.addAll(mAddressResultList);
            // The insert index equals the current size, because the list was cleared in
            // searchLocation, so this call appends.
            mLocationResultList.addAll(mAddressResultList.size(), mKeywordResultList);

            if (mLocationResultList.size() == 0) {
                mLocationResultArea.setVisibility(View.GONE);
                mLocationResultProgressbar.setVisibility(View.GONE);
                mNoResultTextView.setVisibility(View.VISIBLE);
            } else if (mLocationResultList.size() == 1) {
                VenueResult venueResult = (VenueResult) mLocationResultList.get(0);
                VenueHistoryData history = new VenueHistoryData(3, 0, venueResult.getName(), venueResult.getAddress(), "", venueResult.getLatitude(), venueResult.getLongitude());
                history.setResultType(venueResult.getType());
                callBackListener.onItemClick(history);

                mLocationResultArea.setVisibility(View.VISIBLE);
                mLocationResultProgressbar.setVisibility(View.GONE);
                mNoResultTextView.setVisibility(View.GONE);
                mAddressResultAdapter.setList(mLocationResultList);
                mAddressResultAdapter.notifyDataSetChanged();
            } else {
                // Several results switch the listener to list mode 4 before the list is shown.
                callBackListener.setListMode(4);
                mAddressResultAdapter.setList(mLocationResultList);
                mAddressResultAdapter.notifyDataSetChanged();
                mLocationResultArea.setVisibility(View.VISIBLE);
                mLocationResultProgressbar.setVisibility(View.GONE);
                mNoResultTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keyword lookup centred on the presenter's location. setPresenter must have been called, and
     * without location data the task returns an empty list. The keyword is passed to the listener
     * from the background thread.
     */
    private class SearchKeywordTask extends AsyncTask<String, Void, ArrayList<LocationResult>> {
        private final String TAG = SearchKeywordTask.class.getSimpleName();

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Logger.d(TAG, "onCancelled");
            if (this == mSearchKeywordTask) {
                taskOnCancelled();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The counter is incremented here, on the thread that called executeOnExecutor, before
            // any background work starts.
            Logger.d(TAG, "onPreExecute " + mAtomicInteger.incrementAndGet());
        }

        @Override
        protected ArrayList<LocationResult> doInBackground(String... params) {
            Logger.d(TAG, "doInBackground");
            ArrayList<LocationResult> result = new ArrayList<>();
            if (!TextUtils.isEmpty(params[0])) {
                callBackListener.setSearchText(params[0]);
                if (mListPresenter.getLocationData() == null) return result;
                LatLng latLng = mListPresenter.getLocationData().getLatLng();
                if ((FeatureUtils.isKoreaMcc() && FeatureUtils.isKoreaModel())) {
                    // The Naver query helper takes the longitude before the latitude.
                    String query = NavermapUtils.addressFromKeywordQuery(params[0], latLng.longitude, latLng.latitude);
                    result = NavermapUtils.parseAddressFromKeyword(NavermapUtils.makeCall(query));
                } else {
                    String query = FoursquareUtils.addressFromKeywordQuery(params[0], latLng);
                    result = FoursquareUtils.parseRecommendSearchFoursquare(FoursquareUtils.makeCall(query));
                }
            }

            // A null parse result becomes an empty list, so that onPostExecute can call size() and
            // addAll on it.
            if (result == null) {
                Logger.d(TAG, "venuesResult : null");
                result = new ArrayList<>();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<LocationResult> result) {
            Logger.d(TAG, "SearchKeywordTask$onPostExecute: " + result.size());
            taskOnPostExecute(TAG, result);
        }
    }

    /**
     * Address lookup. Only the Naver branch needs the presenter's location; the Geocoder branch
     * searches by name alone.
     */
    private class SearchAddressTask extends AsyncTask<String, Void, ArrayList<LocationResult>> {
        private final String TAG = SearchAddressTask.class.getSimpleName();

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Logger.d(TAG, "onCancelled");
            if (this == mSearchAddressTask) {
                taskOnCancelled();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Logger.d(TAG, "onPreExecute " + mAtomicInteger.incrementAndGet());
        }

        @Override
        protected ArrayList<LocationResult> doInBackground(String... params) {
            Logger.d(TAG, "doInBackground");
            ArrayList<LocationResult> result = new ArrayList<>();
            if (!TextUtils.isEmpty(params[0])) {
                if ((FeatureUtils.isKoreaMcc() && FeatureUtils.isKoreaModel())) {
                    if (mListPresenter.getLocationData() == null) return result;
                    LatLng latLng = mListPresenter.getLocationData().getLatLng();
                    String query = NavermapUtils.addressFromAddressQuery(params[0], latLng.longitude, latLng.latitude);
                    result = NavermapUtils.parseAddressFromAddress(NavermapUtils.makeCall(query));
                } else {
                    result = getFromLocationName(params[0]);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<LocationResult> result) {
            Logger.d(TAG, "SearchAddressTask$onPostExecute: " + result.size());
            taskOnPostExecute(TAG, result);
        }
    }

    /**
     * Asks the Geocoder for at most 5 matches. It keeps only addresses that have both a first
     * address line and an admin area, using the line as the name and the admin area as the
     * address. If the geocoder throws IOException, the empty list is returned.
     */
    private ArrayList<LocationResult> getFromLocationName(String locationName) {
        ArrayList<LocationResult> list = new ArrayList<>();
        List<Address> addressList;
        try {
            Geocoder geocoder = new Geocoder(mContext);
            addressList = geocoder.getFromLocationName(locationName, 5);
            if (addressList == null) {
                return list;
            }

            Iterator<Address> iterator = addressList.iterator();
            while (iterator.hasNext()) {
                Address address = iterator.next();
                if (address != null) {
                    String addressStr = address.getAddressLine(0);
                    String locality = address.getAdminArea();
                    if (!TextUtils.isEmpty(addressStr) && !TextUtils.isEmpty(locality)) {
                        VenueResult result = new VenueResult();
                        result.setName(addressStr);
                        result.setAddress(locality);
                        result.setLatitude(address.getLatitude());
                        result.setLongitude(address.getLongitude());
                        list.add(result);
                    }
                }
            }
        } catch (IOException e) {
            Logger.e(TAG, "SearchLocationTask: " + e.toString());
        }
        return list;
    }

    /**
     * Host callbacks. setSearchText is called from the keyword task's background thread,
     * onItemClick on taps and when there is a single result, and setListMode(4) when there are
     * several results.
     */
    public interface OnSearchResultListener {
        void setListMode(int mode);

        void onItemClick(VenueHistoryData data);

        void setSearchText(String searchText);
    }
}
