/*
 * Sends this app's usage data to the Samsung Analytics SDK. setConfiguration sets up the SDK with
 * the tracking ID and UI version and fills a static list of label tags. insertEventLog and
 * insertScreenLog each build a single log and send it through SamsungAnalytics.getInstance(). Call
 * setConfiguration first, because that is where the SDK receives its Configuration.
 */
package com.samsung.android.app.locationsetting;

import android.app.Application;
import android.util.Log;

import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SAUtils {
    private static final String TAG = SAUtils.class.getSimpleName();

    private static final String TRACKING_ID = "YOUR_TRACKING_ID";
    private static final String UI_VERSION = "10.0";
    /**
     * These are Long so they can be passed straight in as the nullable value argument of
     * insertEventLog; ON is sent as event value 1.
     */
    public static final Long ON = 1L;
    public static final Long OFF = 0L;

    public static final String ROUTINE_INFO_LIST_STATUS_ID = "2001";
    public static final String ROUTINE_INFO_LIST_SIZE_STATUS_ID = "2002";

    public static final String ROUTINES_CONDITION_PALCE_SCREEN_ID = "014";
    public static final String ROUTINES_CONDITION_PALCE_CURRNET_LOCATION_EVENT_ID = "0251";
    public static final String ROUTINES_CONDITION_PALCE_SEARCH_METHOD_EVENT_ID = "0252";
    public static final String ROUTINES_CONDITION_PALCE_CANCEL_EVENT_ID = "0254";
    public static final String ROUTINES_CONDITION_PALCE_DONE_EVENT_ID = "0255";
    public static final String ROUTINES_CONDITION_PALCE_FAVORITE_PLACE_EVENT_ID = "0256";
    public static final String ROUTINES_CONDITION_PALCE_ADD_PLACE_EVENT_ID = "0257";
    public static final String ROUTINES_CONDITION_PALCE_SEARCH_HISTORY_EVENT_ID = "0258";
    public static final String ROUTINES_CONDITION_PALCE_DELETE_HISTORY_EVENT_ID = "0259";
    public static final String ROUTINES_CONDITION_PALCE_CLEAR_QUERY_EVENT_ID = "0271";
    public static final String ROUTINES_CONDITION_PALCE_SEARCH_RECOMMENDED_EVENT_ID = "0272";
    public static final String ROUTINES_CONDITION_PALCE_SEARCH_RESULT_EVENT_ID = "0273";
    public static final String ROUTINES_CONDITION_PALCE_CHANGE_SEARCH_AREA_EVENT_ID = "0274";

    public static final String ROUTINES_CONDITION_PLACE_REGION_SCREEN_ID = "015";
    public static final String ROUTINES_CONDITION_PLACE_REGION_SEARCH_HISTORY_EVENT_ID = "0281";
    public static final String ROUTINES_CONDITION_PLACE_REGION_DELETE_HISTORY_EVENT_ID = "0282";
    public static final String ROUTINES_CONDITION_PLACE_REGION_SEARCH_RESULT_EVENT_ID = "0283";

    public static final int MAX_LOGGING_ITEM_COUNT = 100;
    public static final int ROUTINE_ITEM_STATUS_ID_BASE_OFFSET = 2100;
    public static final int ROUTINE_WIDGET_ITEM_STATUS_ID_BASE_OFFSET = 2200;

    private static final String SPECIFIC_WIFI_CONNECT_TAG = "specify_wifi";
    private static final String SPECIFIC_BLUETOOTH_CONNECT_TAG = "specify_bluetooth";
    private static final String GPS_LOCATION_TAG = "plugin_gps_location";
    private static final String CONNECT_URL_TAG = "connect_url";

    /**
     * This is static and only ever appended to, so it lives for the whole process and is shared by
     * all callers.
     */
    private static ArrayList<String> mProhibitedLabelParamForSA = new ArrayList<String>();

    private static SAUtils mInstance = null;


    public static void setConfiguration(Application app) {
        SamsungAnalytics.setConfiguration(app, new Configuration()
                .setTrackingId(TRACKING_ID)
                .setVersion(UI_VERSION)
                .setAlwaysRunningApp(true)
                .enableAutoDeviceId());

        // The four tags are appended on every call with no duplicate check, so calling
        // setConfiguration twice lists each tag twice.
        mProhibitedLabelParamForSA.add(SPECIFIC_WIFI_CONNECT_TAG);
        mProhibitedLabelParamForSA.add(SPECIFIC_BLUETOOTH_CONNECT_TAG);
        mProhibitedLabelParamForSA.add(GPS_LOCATION_TAG);
        mProhibitedLabelParamForSA.add(CONNECT_URL_TAG);
    }


    /**
     * Each argument is optional: a null leaves its field unset on the event, and the rest are
     * still sent. For example, insertEventLog("014", "0251", null, ON) sends screen 014 and event
     * 0251 with value 1 and no dimension map.
     */
    public static void insertEventLog(String screenID, String eventID, String detail, Long value) {
        // All four arguments go to logcat at info level, including the free-form detail string.
        Log.i(TAG, "insertEventLog... screenID:" + screenID + ", eventID:" + eventID  + ", detail:" + detail + ", value:" + value);

        LogBuilders.EventBuilder eventBuilder = new LogBuilders.EventBuilder();

        if(screenID != null) {
            eventBuilder.setScreenView(screenID);
        }
        if(eventID != null) {
            eventBuilder.setEventName(eventID);
        }
        if(detail != null) {
            // A non-null detail becomes a dimension map with one entry under the key "det". A
            // fresh map is built on each call, so events never share dimensions.
            Map<String, String> dimension = new HashMap<>();
            dimension.put("det", detail);
            eventBuilder.setDimension(dimension);
        }
        if(value != null) {
            eventBuilder.setEventValue(value);
        }

        SamsungAnalytics.getInstance().sendLog(eventBuilder.build());
    }

    public static void insertScreenLog(String screenID) {
        Log.i(TAG, "insertScreenLog... screenID : " + screenID);

        // Unlike insertEventLog, this sets the screen ID with no null check, so whatever is
        // passed, null included, goes straight to the builder.
        LogBuilders.ScreenViewBuilder screenViewBuilder = new LogBuilders.ScreenViewBuilder();

        screenViewBuilder.setScreenView(screenID);

        SamsungAnalytics.getInstance().sendLog(screenViewBuilder.build());
    }
}
