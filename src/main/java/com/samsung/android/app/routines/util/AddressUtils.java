/*
 * Finds the street address for the work, home or school place held by RuneStoneManager and caches
 * it in shared preferences. getLocationFromTag maps one of three exact tags to coordinates.
 * getSavedAddress returns the account address if there is one, and otherwise a cached address, but
 * only while its stored coordinates still match. getAddressFromLocation runs the lookup in a
 * background AsyncTask, saves the result and passes a labelled string to the listener. The
 * singleton holds the application context and one listener, so each setAddressResultListener call
 * replaces the previous listener.
 */
package com.samsung.android.app.routines.util;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.android.app.locationsetting.common.utils.FeatureUtils;
import com.samsung.android.app.locationsetting.location.listview.LocationUtils;
import com.samsung.android.app.locationsetting.location.listview.NavermapUtils;
import com.samsung.android.app.locationsetting.location.strategy.LocationInfo;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.runestone.RuneStoneManager;

public class AddressUtils {
    private static final String TAG = "AddressUtils";
    private static AddressUtils sInstance = null;
    private AddressResultListener mAddressResultListener;
    private Context mContext;

    public interface AddressResultListener {
        void onResponse(String address);
    }

    /**
     * doInBackground runs off the main thread; onPostExecute then caches the result and delivers
     * it on the main thread.
     */
    private class GetAddressTask extends AsyncTask<LocationInfo, Void, String> {
        private final String TAG = GetAddressTask.class.getSimpleName();
        LocationInfo mLocationInfo = null;
        String mTag;

        public GetAddressTask(String tag) {
            this.mTag = tag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(LocationInfo... params) {
            // Keeps the coordinates so onPostExecute can store them next to the address. Only the
            // first argument is used.
            this.mLocationInfo = params[0];
            // When FeatureUtils.isKoreaModel() is true, the address comes from the NavermapUtils
            // query built from longitude and latitude; otherwise LocationUtils.queryAddress
            // supplies it.
            if (FeatureUtils.isKoreaModel()) {
                return NavermapUtils.parseAddressFromLocation(NavermapUtils.makeCall(NavermapUtils.addressFromLocationQuery(this.mLocationInfo.longitude, this.mLocationInfo.latitude)));
            }
            return LocationUtils.queryAddress(AddressUtils.this.mContext, params[0]);
        }

        @Override
        protected void onPostExecute(String address) {
            super.onPostExecute(address);
            // A null address is neither cached nor passed to the listener.
            if (address == null) {
                RoutineLog.d(this.TAG, "Location address is null");
                return;
            }
            if (Constants.DEBUG) {
                RoutineLog.d(this.TAG, "Get address from google : " + address);
            }
            // Stored as lat;lon;address under the key name + ";address". Both coordinates are
            // doubles joined into the string by concatenation, the same Double.toString form that
            // getSavedAddress compares against.
            Utils.putSharedPrefsData(AddressUtils.this.mContext, this.mTag + ";address", this.mLocationInfo.latitude + ";" + this.mLocationInfo.longitude + ";" + address);
            if (AddressUtils.this.mAddressResultListener != null) {
                // The listener receives a localized label, a colon and the address.
                AddressUtils.this.mAddressResultListener.onResponse(AddressUtils.this.mContext.getString(R.string.context_condition_enabled_lable_automatic) + ": " + address);
            }
        }
    }

    public AddressUtils(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the shared instance on first use with the application context, so an Activity
     * context passed here is not kept. Later calls ignore their argument.
     */
    public static AddressUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AddressUtils(context.getApplicationContext());
        }
        return sInstance;
    }

    public void setAddressResultListener(AddressResultListener listener) {
        this.mAddressResultListener = listener;
    }

    public String getSavedAddress(String tag) {
        // An address held by RuneStoneManager for the tag takes priority over the cached one.
        String address = RuneStoneManager.getInstance(this.mContext).getAddressFromAccount(tag);
        if (!TextUtils.isEmpty(address)) {
            return address;
        }
        Pair<Double, Double> location = getLocationFromTag(tag);
        if (location == null) {
            RoutineLog.d(TAG, "getSavedAddress - location is null");
            return null;
        }
        // The tag must contain exactly one slash, and the part after it forms the cache key. For
        // example, runestone_time_occasion/context_home_place gives the key
        // context_home_place;address.
        String[] nameAry = tag.split("/");
        if (nameAry.length != 2) {
            RoutineLog.d(TAG, " getSavedAddress - wrong tag");
            return null;
        }
        String name = nameAry[1];
        String lat = location.first.toString();
        String lon = location.second.toString();
        String savedAddress = Utils.getSharedPrefsData(this.mContext, name + ";address");
        if (savedAddress == null) {
            RoutineLog.d(TAG, "savedAddress is null");
            return null;
        }
        String[] addr = savedAddress.split(";");
        // Returns the cached address only if the entry has three fields and its coordinates equal
        // the current place. For example, place (37.5, 127.0) matches 37.5;127.0;Main St and
        // yields Main St. A moved place, or an address containing ';', gives null, so the caller
        // must fetch it again.
        if (addr.length != 3 || !lat.equals(addr[0]) || !lon.equals(addr[1])) {
            return null;
        }
        if (Constants.DEBUG) {
            RoutineLog.d(TAG, "Get address from DB : " + addr[2]);
        }
        return addr[2];
    }

    public void getAddressFromLocation(String tag) {
        Pair<Double, Double> location = getLocationFromTag(tag);
        if (location == null) {
            RoutineLog.d(TAG, "getAddressFromGoogle location is null");
            return;
        }
        String[] nameAry = tag.split("/");
        if (nameAry.length != 2) {
            RoutineLog.d(TAG, "getAddressFromGoogle  wrong tag");
            return;
        }
        if (Constants.DEBUG) {
            RoutineLog.d(TAG, "Location : " + location.first + " " + location.second);
        }
        // Returns at once; the address arrives later through the listener and the cache, not as a
        // return value.
        new GetAddressTask(nameAry[1]).execute(new LocationInfo(location.first.doubleValue(), location.second.doubleValue()));
    }

    public Pair<Double, Double> getLocationFromTag(String tag) {
        // 0 = work, 1 = home, 2 = school, 65535 = unknown tag
        char c = 65535;
        // Each hash branch is confirmed with equals, so another string with a colliding hash still
        // counts as unknown. Only the three exact tags produce a place.
        int hashCode = tag.hashCode();
        if (hashCode == -1817992127) {
            if (tag.equals("runestone_time_occasion/context_home_place")) {
                c = 1;
            }
        } else if (hashCode != 683444467) {
            if (hashCode == 764725398 && tag.equals("runestone_time_occasion/context_school_place")) {
                c = 2;
            }
        } else {
            if (tag.equals("runestone_time_occasion/context_work_place")) {
                c = 0;
            }
        }
        // Unknown tags return null, which both callers treat as having no location.
        if (c != 0) {
            if (c == 1) {
                return RuneStoneManager.getInstance(this.mContext).getPlaceInfo("HOME");
            }
            if (c != 2) {
                return null;
            }
            return RuneStoneManager.getInstance(this.mContext).getPlaceInfo("SCHOOL");
        }
        return RuneStoneManager.getInstance(this.mContext).getPlaceInfo("WORK");
    }
}
