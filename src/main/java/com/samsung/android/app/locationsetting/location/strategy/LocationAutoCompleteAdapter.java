/*
 * Feeds place suggestions to a dropdown. When the widget filters, LocationFilter.performFiltering
 * calls getPlaceList on a worker thread, which waits on a Places GeoDataApi autocomplete query
 * biased to mBounds and wraps each prediction's place id and styled texts in a
 * LocationAutoCompleteItem. publishResults then moves these into mResultList on the UI thread, and
 * getCount, getItem and getView read from that list. The Google API client and the bounds can be
 * replaced through setters and take effect from the next query.
 */
package com.samsung.android.app.locationsetting.location.strategy;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.model.LatLngBounds;
import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.common.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public class LocationAutoCompleteAdapter
        extends ArrayAdapter<LocationAutoCompleteAdapter.LocationAutoCompleteItem>
        implements Filterable {
    private static final String TAG = "LocationAutoCompleteAdapter";
    /**
     * Style passed to the Places API to render the parts of each prediction that match the query.
     */
    PlaceCharacterStyle mPlaceCharacterStyle = null;
    private Context mContext;
    private int mHighlightColor;
    private int mDropDownResource;
    /**
     * Rows currently shown; only publishResults replaces its contents, on the UI thread.
     */
    private ArrayList<LocationAutoCompleteItem> mResultList = new ArrayList<>();
    private LatLngBounds mBounds;
    private GoogleApiClient mGoogleApiClient;

    public LocationAutoCompleteAdapter(Context context, int dropDownResource,
                                       GoogleApiClient googleAPI,
                                       LatLngBounds bounds) {
        super(context, dropDownResource);
        mContext = context;
        mDropDownResource = dropDownResource;
        mGoogleApiClient = googleAPI;
        mBounds = bounds;
        mPlaceCharacterStyle = new PlaceCharacterStyle();
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(mDropDownResource, parent, false);
            holder.mPrimaryTextView = (TextView) view.findViewById(R.id.location_result_item_title_text);
            holder.mSecondaryTextView = (TextView) view.findViewById(R.id.location_result_item_secondary_text);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Secondary text that is null or empty collapses its view with GONE, leaving only the
        // title in the row.
        if (mResultList.get(index).mSecondaryText != null &&
            !mResultList.get(index).mSecondaryText.toString().isEmpty()) {
            holder.mSecondaryTextView.setText(mResultList.get(index).mSecondaryText);
            holder.mSecondaryTextView.setVisibility(View.VISIBLE);
        } else {
            holder.mSecondaryTextView.setVisibility(View.GONE);
        }
        holder.mPrimaryTextView.setText(mResultList.get(index).mPrimaryText);
        return view;
    }

    public void setGoogleApiClient(GoogleApiClient mGoogleApiClient) {
        this.mGoogleApiClient = mGoogleApiClient;
    }

    public void setBounds(LatLngBounds mBounds) {
        this.mBounds = mBounds;
    }

    @Override
    public int getCount() {
        return (mResultList == null) ? 0 : mResultList.size();
    }

    @Override
    public LocationAutoCompleteItem getItem(int index) {
        // An index at or past the end gives null instead of throwing.
        return (mResultList != null && mResultList.size() > index)?
                mResultList.get(index) : null;
    }

    @Override
    public Filter getFilter() {
        // Each call creates a new LocationFilter; all of them fill the same mResultList.
        Filter filter = new LocationFilter();
        return filter;
    }

    /**
     * Blocks for up to 60 seconds waiting for predictions, so it must run off the main thread, as
     * performFiltering does; null means no query was possible or the query failed, while an empty
     * list means it succeeded with no predictions.
     */
    private ArrayList<LocationAutoCompleteItem> getPlaceList(CharSequence constraint) {
        ArrayList<LocationAutoCompleteItem> resultList;
        // Returns null before querying when there is no client, the client is not connected, or
        // the device reports no network.
        if (mGoogleApiClient == null
                || !mGoogleApiClient.isConnected()
                || !SystemUtils.isNetWorkConnected(mContext)
                || !SystemUtils.isNetworkAvailable(mContext)){
            Logger.e(TAG,"Google API client is not connected for autocomplete query.");
            return null;
        }
        Logger.i(TAG, "Starting autocomplete query for: " + constraint);
        PendingResult<AutocompletePredictionBuffer> results =
                Places.GeoDataApi
                    .getAutocompletePredictions(mGoogleApiClient, constraint.toString(),
                            mBounds, null);
        AutocompletePredictionBuffer autocompletePredictions = results
                .await(60, TimeUnit.SECONDS);

        final Status status = autocompletePredictions.getStatus();
        if (!status.isSuccess()) {
            Logger.e(TAG, "Error getting autocomplete prediction API call: " + status.toString());
            // The buffer is released on both the failure and the success path once its predictions
            // have been read.
            autocompletePredictions.release();
            return null;
        }

        Logger.i(TAG, "Query completed. Received " + autocompletePredictions.getCount()
                + " predictions.");
        Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
        resultList = new ArrayList<>(autocompletePredictions.getCount());
        while (iterator.hasNext()) {
            AutocompletePrediction prediction = iterator.next();
            resultList.add(new LocationAutoCompleteItem(prediction.getPlaceId(),
                    prediction.getPrimaryText(mPlaceCharacterStyle),
                    prediction.getSecondaryText(mPlaceCharacterStyle)));
        }
        autocompletePredictions.release();
        return resultList;
    }

    public static final class ViewHolder {
        public TextView mPrimaryTextView;
        public TextView mSecondaryTextView;
    }

    public static class LocationAutoCompleteItem {
        public String mPlaceId;
        public CharSequence mPrimaryText;
        public CharSequence mSecondaryText;

        LocationAutoCompleteItem(String placeId, CharSequence primaryText,
                                 CharSequence secondaryText) {
            mPlaceId = placeId;
            mPrimaryText = primaryText;
            mSecondaryText = secondaryText;
        }

        /**
         * A widget that shows or converts the item through toString displays the primary text; a
         * null primary text makes this throw.
         */
        @Override
        public String toString() {
            return mPrimaryText.toString();
        }
    }

    public class LocationFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            if (constraint != null) {
                String tempConstraint = constraint.toString();
                ArrayList<LocationAutoCompleteItem> results = getPlaceList(tempConstraint);
                if (results != null) {
                    filterResults.values = results;
                    filterResults.count = results.size();
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Clearing first means a failed or empty query also empties the dropdown, which is
            // then marked invalid rather than changed.
            mResultList.clear();
            if (results != null && results.count > 0) {
                mResultList.addAll((ArrayList<LocationAutoCompleteItem>) results.values);
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

    public class PlaceCharacterStyle extends CharacterStyle {
        @Override
        public void updateDrawState(TextPaint tp) {
            // A zero highlight color leaves the paint's color as it is.
            if (mHighlightColor != 0) {
                tp.setColor(mHighlightColor);
            }
        }
    }
}
