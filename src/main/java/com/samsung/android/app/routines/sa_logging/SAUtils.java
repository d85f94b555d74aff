/*
 * Collects the app's usage analytics for the Samsung Analytics SDK. It also defines the screen,
 * event and status ID strings that callers pass in. setConfiguration must run first: it configures
 * the SDK, fills the list of tags whose label parameters are masked, and registers the status
 * preference keys. Static helpers build event and screen-view logs and send them through the SDK
 * instance. Instance methods flatten a routine's conditions and actions into "package:tag" text,
 * and insertTriggerOnLog masks the parameters of the listed tags.
 */
package com.samsung.android.app.routines.sa_logging;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.context.sdk.samsunganalytics.Configuration;
import com.samsung.context.sdk.samsunganalytics.LogBuilders;
import com.samsung.context.sdk.samsunganalytics.SamsungAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SAUtils {
    /**
     * Screen IDs and event IDs are plain strings: insertEventLog passes a screen ID to
     * setScreenView and an event ID to setEventName. Each screen's ID is followed by the event IDs
     * used on it.
     */
    public static final String ROUTINES_MAIN_SCREEN_ID = "001";

    public static final String ROUTINES_MAIN_ADD_RECOMMEND_CARD_EVENT_ID = "0014";
    public static final String ROUTINES_MAIN_ROUTINE_DETAILS_EVENT_ID = "0015";
    public static final String ROUTINES_MAIN_TURN_ON_OFF_ROUTINE_EVENT_ID = "0016";
    public static final String ROUTINES_MAIN_ADD_ROUTINE_EVENT_ID = "0017";
    public static final String ROUTINES_MAIN_DELETE_EVENT_ID = "0018";
    public static final String ROUTINES_MAIN_SETTINGS_EVENT_ID = "0019";
    public static final String ROUTINES_MAIN_CONTACT_US_EVENT_ID = "0020";
    public static final String ROUTINES_MAIN_START_STOP_EVENT_ID = "0021";
    public static final String ROUTINES_MAIN_DASHBOARD_EVENT_ID = "0022";
    public static final String ROUTINES_MAIN_RECOMMEND_TAB_EVENT_ID = "0023";
    public static final String ROUTINES_MAIN_MY_ROUTINES_TAB_EVENT_ID = "0024";
    public static final String ROUTINES_MAIN_ADD_ROUTINES_ICON_EVENT_ID = "0033";

    // tip card
    public static final String ROUTINES_MAIN_CLOSE_TIP_CARD_EVENT_ID = "0031";
    public static final String ROUTINES_MAIN_SIGN_IN_EVENT_ID = "0032";

    // customization
    public static final String ROUTINES_MAIN_AGREE_TO_TURN_ON_CUSTOMIZATION_SERVICE_EVENT_ID = "0035";
    public static final String ROUTINES_MAIN_TURN_ON_LOCATION_SETTINGS_EVENT_ID = "0036";
    public static final String ROUTINES_MAIN_ADD_PLACES_EVENT_ID = "0037";

    public static final String ROUTINES_DETAIL_SCREEN_ID = "005";
    public static final String ROUTINES_DETAIL_EDIT_EVENT_ID = "0061";
    public static final String ROUTINES_DETAIL_DELETE_EVENT_ID = "0062";
    public static final String ROUTINES_DETAIL_SHOW_ROUTINES_EVENT_ID = "0065";
    public static final String ROUTINES_DETAIL_START_ROUTINES_EVENT_ID = "0066";
    public static final String ROUTINES_DETAIL_RUNNING_NOTIFICATION_EVENT_ID = "0067";
    public static final String ROUTINES_DETAIL_ADD_CONDITION_TO_SAVE_DIALOG_OK_EVENT_ID = "0068";
    public static final String ROUTINES_DETAIL_ADD_CONDITION_TO_SAVE_DIALOG_CANCEL_EVENT_ID = "0069";
    public static final String ROUTINES_DETAIL_INVALID_TOP_DIALOG_EVENT_ID = "0070";

    public static final String ROUTINES_ADD_EDIT_SCREEN_ID = "0011";
    public static final String ROUTINES_ADD_EDIT_ICON_EVENT_ID = "0101";
    public static final String ROUTINES_ADD_EDIT_ADD_CONDITION_EVENT_ID = "0102";
    public static final String ROUTINES_ADD_EDIT_DELETE_CONDITION_EVENT_ID = "0103";
    public static final String ROUTINES_ADD_EDIT_NAME_FIELD_EVENT_ID = "0118";
    public static final String ROUTINES_ADD_EDIT_NEXT_EVENT_ID = "0113";
    public static final String ROUTINES_ADD_EDIT_ADD_ACTION_EVENT_ID = "0131";
    public static final String ROUTINES_ADD_EDIT_DELETE_ACTION_EVENT_ID = "0132";
    public static final String ROUTINES_ADD_EDIT_PREVIOUS_EVENT_ID = "0155";
    public static final String ROUTINES_ADD_EDIT_REORDER_EVENT_ID = "0162";
    public static final String ROUTINES_ADD_EDIT_DELETE_WIDGET_EVENT_ID = "0163";
    public static final String ROUTINES_ADD_EDIT_DONE_EVENT_ID = "0165";

    public static final String ROUTINES_ADD_CONDITION_SCREEN_ID = "012";
    public static final String ROUTINES_ADD_CONDITION_SELECT_EVENT_ID = "0201";

    public static final String ROUTINES_ADD_ACTION_SCREEN_ID = "016";
    public static final String ROUTINES_ADD_ACTION_SELECT_EVENT_ID = "0301";

    public static final String ROUTINES_SETTINGS_SCREEN_ID = "031";
    public static final String ROUTINES_SETTINGS_UPDATE_EVENT_ID = "0421";
    public static final String ROUTINES_SETTINGS_SHOW_ROUTINES_EVENT_ID = "0422";
    public static final String ROUTINES_SETTINGS_CUSTOMIZATION_SERVICE_EVENT_ID = "0424";
    public static final String ROUTINES_SETTINGS_ABOUT_ROUTINES_EVENT_ID = "0425";

    public static final String ROUTINES_SETTINGS_NOTIFICATION_EVENT_ID = "0426";
    public static final String ROUTINES_SETTINGS_HIDE_WIDGETS_ON_LOCK_SCREEN_EVENT_ID = "0427";

    public static final String ROUTINES_DETAIL_RECOMMENDED_SCREEN_ID = "004";
    public static final String ROUTINES_DETAIL_RECOMMENDED_EDIT_EVENT_ID = "0063";
    public static final String ROUTINES_DETAIL_RECOMMENDED_SAVE_ROUTINE_EVENT_ID = "0064";

    public static final String ROUTINES_DELETE_SCREEN_ID = "002";
    public static final String ROUTINES_DELETE_SELECT_ALL_EVENT_ID = "0041";
    public static final String ROUTINES_DELETE_DELETE_EVENT_ID = "0042";

    public static final String ROUTINES_ABOUT_ROUTINES_SCREEN_ID = "032";
    public static final String ROUTINES_ABOUT_ROUTINES_APP_INFO_EVENT_ID = "0431";
    public static final String ROUTINES_ABOUT_ROUTINES_UPDATE_EVENT_ID = "0432";
    public static final String ROUTINES_ABOUT_ROUTINES_RETRY_EVENT_ID = "0433";
    public static final String ROUTINES_ABOUT_ROUTINES_PRIVACY_POLICY_EVENT_ID = "0434";
    public static final String ROUTINES_ABOUT_ROUTINES_OPEN_SOURCE_LICENSES_EVENT_ID = "0435";

    public static final String ROUTINES_FACEWIDGET_SCREEN_ID = "041";
    public static final String ROUTINES_FACEWIDGET_NO_ROUTINES_EVENT_ID = "0501";
    public static final String ROUTINES_FACEWIDGET_NO_ROUTINES_RUNNING_EVENT_ID = "0506";
    public static final String ROUTINES_FACEWIDGET_ADD_ROUTINE_EVENT_ID = "0502";
    public static final String ROUTINES_FACEWIDGET_SINGLE_ROUTINE_ACTIVATED_EVENT_ID = "0503";
    public static final String ROUTINES_FACEWIDGET_MULTIPLE_ROUTINE_ACTIVATED = "0504";
    public static final String ROUTINES_FACEWIDGET_SELECT_A_ROUTINE = "0505";

    public static final String ROUTINES_PROMOTION_NOTI_SCREEN_ID = "052";
    public static final String ROUTINES_PROMOTION_NOTI_CLICK_EVENT_ID = "0541";

    public static final String ROUTINES_QUICK_TILE_SCREEN_ID = "054";
    public static final String ROUTINES_QUICK_TILE_MASTER_SWITCH_EVENT_ID = "0542";
    public static final String ROUTINES_QUICK_TILE_DETAIL_EVENT_ID = "0543";

    public static final String ROUTINES_DASHBOARD_SCREEN_ID = "051";
    public static final String ROUTINES_DASHBOARD_ROUTINES_SETTINGS_EVENT_ID = "0521";
    public static final String ROUTINES_DASHBOARD_STOP_ROUTINE_EVENT_ID = "0522";
    public static final String ROUTINES_DASHBOARD_SUGGESTED_ACTIONS_EVENT_ID = "0524";
    public static final String ROUTINES_DASHBOARD_PLAY_SONG_EVENT_ID = "0527";
    public static final String ROUTINES_DASHBOARD_PREVIOUS_SONG_EVENT_ID = "0526";
    public static final String ROUTINES_DASHBOARD_LAUNCH_SAMSUNG_MUSIC_EVENT_ID = "0525";
    public static final String ROUTINES_DASHBOARD_NEXT_SONG_EVENT_ID = "0528";
    public static final String ROUTINES_DASHBOARD_LAUNCH_RECOMMENDED_APPS_EVENT_ID = "0529";
    public static final String ROUTINES_DASHBOARD_LAUNCH_WELNETIX_ROUTINES_APP_EVENT_ID = "0530";

    public static final String ROUTINES_NOTIFICATION_SCREEN_ID = "055";
    public static final String ROUTINES_NOTIFICATION_CLICK_NOTIFICATION_EVENT_ID = "0546";
    public static final String ROUTINES_NOTIFICATION_STOP_EVENT_ID = "0547";

    /**
     * Each status ID below is registered as a key of the "routine_sa_status_shared_prefs"
     * preference in registerSharedPreferences.
     */
    public final static String ROUTINES_INFO_LIST_STATUS_ID = "2001"; //list of all registered tabs InfoList
    public final static String ROUTINES_INFO_LIST_SIZE_STATUS_ID = "2002"; // # items in InfoList
    public final static String ROUTINES_WIDGET_ITEM_STATUS_ID = "2200"; //used widget item of individual tab
    public final static String ROUTINES_REMAINED_RECOMMEND_ITEM_COUNT_STATUS_ID = "2201"; //remained recommended items not used
    public final static String ROUTINES_SHOW_ROUTINES_ICON_STATUS_ID = "2203"; //number of shown homescreen icons
    public final static String ROUTINES_HIDE_WIDGET_ON_LOCK_SCREEN_STATUS_ID = "2204"; //number of hidden widget on the lock screen
    /**
     * Holds the same string, "0067", as ROUTINES_DETAIL_RUNNING_NOTIFICATION_EVENT_ID, so one
     * value serves as both an event name and a registered status key.
     */
    public final static String ROUTINES_RUNNING_NOTIFICATION_AVERAGE_STATUS_ID = "0067"; //number of accumulate notification per routine

    /**
     * Per-item status keys start at this number. With MAX_LOGGING_ITEM_COUNT they form the range
     * 2100 to 2199.
     */
    public final static int ROUTINES_ITEM_STATUS_ID_BASE_OFFSET = 2100;
    public final static int MAX_LOGGING_ITEM_COUNT = 100;

    /**
     * Boxed Long values meant for the value argument of insertEventLog, which omits the event
     * value when it is null.
     */
    public static final Long ON = Long.valueOf(1);
    public static final Long OFF = Long.valueOf(0);

    private static final String TAG = "SAUtils";

    /**
     * The tracking ID and UI version are handed to the SDK Configuration in setConfiguration.
     */
    private static final String TRACKING_ID = "YOUR_TRACKING_ID";
    private static final String UI_VERSION = "10.0";
    /**
     * Created on the first getInstance call and then reused. The class has no explicit
     * constructor, so the default public one also exists.
     */
    private static SAUtils mInstance;
    private static final String  SPECIFIC_WIFI_CONNECT_TAG        = "specify_wifi";
    private static final String  SPECIFIC_BLUETOOTH_CONNECT_TAG   = "specify_bluetooth";

    private static final String  GPS_LOCATION_TAG   = "plugin_gps_location";
    private static final String  CONNECT_URL_TAG    = "connect_url";
    /**
     * Tags whose label parameters insertTriggerOnLog replaces with null. It stays empty until
     * setConfiguration runs, so earlier calls mask nothing.
     */
    private static ArrayList<String> mProhibitedLabelParamForSA = new ArrayList<>();

    /**
     * Must be called before any logging method, because the others reach the SDK through
     * SamsungAnalytics.getInstance(). The Application argument goes straight to the SDK.
     */
    public static void setConfiguration(Application application) {
        SamsungAnalytics.setConfiguration(application, new Configuration()
                .setTrackingId(TRACKING_ID)
                .setVersion(UI_VERSION)
                .setAlwaysRunningApp(true)
                .enableAutoDeviceId());

        // Each call appends all four tags again, so a repeated call leaves duplicates in the list.
        // The contains checks in insertTriggerOnLog behave the same either way.
        mProhibitedLabelParamForSA.add(SPECIFIC_WIFI_CONNECT_TAG);
        mProhibitedLabelParamForSA.add(SPECIFIC_BLUETOOTH_CONNECT_TAG);
        mProhibitedLabelParamForSA.add(GPS_LOCATION_TAG);
        mProhibitedLabelParamForSA.add(CONNECT_URL_TAG);

        //Register Preference
        registerSharedPreferences();
    }

    /**
     * Every argument is optional; a null one is simply not set on the builder. For example,
     * insertEventLog("001", "0016", null, ON) sends screen "001", event "0016" and value 1 with no
     * dimension map.
     */
    public static void insertEventLog(String screenID, String eventID, String detail, Long value) {
        Log.i(TAG, "insertEventLog... screenID:" + screenID + ", eventID:" + eventID + ", detail:"
                + detail + ", value:" +value);

        LogBuilders.EventBuilder builder = new LogBuilders.EventBuilder();
        if (screenID != null) {
            builder.setScreenView(screenID);
        }
        if (eventID != null) {
            builder.setEventName(eventID);
        }
        // The detail text travels as a one-entry dimension map under the key "det". A null detail
        // leaves the dimension unset rather than sending an empty map.
        if (detail != null) {
            Map<String, String> dimension = new HashMap<String, String>();
            dimension.put("det", detail);
            builder.setDimension(dimension);
        }
        if (value != null) {
            builder.setEventValue(value);
        }
        // The log is built and sent on every call, even when all four arguments are null.
        SamsungAnalytics.getInstance().sendLog(builder.build());
    }

    /**
     * Sends a screen-view log without a null check, so a null screenID is passed to setScreenView
     * as is.
     */
    public static void insertScreenLog(String screenID) {
        Log.i(TAG, "insertScreenLog... screenID : " + screenID);

        LogBuilders.ScreenViewBuilder builder = new LogBuilders.ScreenViewBuilder();
        builder.setScreenView(screenID);
        SamsungAnalytics.getInstance().sendLog(builder.build());
    }

    /**
     * Lazily creates the single instance that the non-static logging methods run on.
     */
    public static SAUtils getInstance() {
        if (mInstance == null) {
            mInstance = new SAUtils();
        }
        return mInstance;
    }

    /**
     * Registers status keys for the SDK's setting-preference logging. All of them sit under one
     * preference name: the seven fixed status IDs plus one key per item slot.
     */
    private static void registerSharedPreferences() {
        LogBuilders.SettingPrefBuilder builder = new LogBuilders.SettingPrefBuilder();
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_INFO_LIST_STATUS_ID);
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_INFO_LIST_SIZE_STATUS_ID);
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_WIDGET_ITEM_STATUS_ID);
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_REMAINED_RECOMMEND_ITEM_COUNT_STATUS_ID);
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_SHOW_ROUTINES_ICON_STATUS_ID);
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_HIDE_WIDGET_ON_LOCK_SCREEN_STATUS_ID);
        builder.addKey("routine_sa_status_shared_prefs", ROUTINES_RUNNING_NOTIFICATION_AVERAGE_STATUS_ID);

        // Adds MAX_LOGGING_ITEM_COUNT numeric keys. For example, i = 0 gives "2100" and i = 99
        // gives "2199".
        for (int i = 0; i < MAX_LOGGING_ITEM_COUNT; i++) {
            builder.addKey("routine_sa_status_shared_prefs",
                    String.valueOf(i + ROUTINES_ITEM_STATUS_ID_BASE_OFFSET));
        }
        SamsungAnalytics.getInstance().registerSettingPref(builder.build());
    }

    /**
     * Returns early, with only a debug log, when the routine or its action list is null.
     */
    public void insertWidgetClickedLog(Routine routine) {
        if (routine == null) {
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG,"insertWidgetClickedLog: invalid " +
                    "routine");
            return;
        }
        ArrayList<RoutineAction> actions = routine.getActions();
        if (actions == null) {
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG, "insertWidgetClickedLog: invalid" +
                    " routine action " + routine.getId());
            return;
        }

        // The buffer is created on the first action, so every action after the first gets a comma
        // before it. Two actions give "p1:t1,p2:t2", and an empty action list leaves the buffer
        // null.
        StringBuffer buffer = null;
        for (RoutineAction action : actions) {
            if (buffer == null) {
                buffer = new StringBuffer();
            } else {
                buffer.append(",");
            }

            String actionPackageName = action.getPackage();
            String actionTag = action.getTag();
            // StringBuffer.append turns a null package or tag into the text "null".
            buffer.append(actionPackageName);
            buffer.append(":");
            buffer.append(actionTag);
        }
    }

    /**
     * Unlike insertWidgetClickedLog, this only checks the routine for null. It iterates
     * routine.getActions() directly.
     */
    public void insertAppWidgetPinSuccessLog(Routine routine) {
        if (routine == null) {
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG,"insertAppWidgetPinSuccessLog: invalid" +
                    " routine");
            return;
        }

        ArrayList<String> actionList = new ArrayList<>();
        // Each entry is "package:tag", built by string concatenation, so a null part becomes
        // "null".
        for (RoutineAction action : routine.getActions()) {
            String actionTag = action.getTag();
            actionList.add(action.getPackage() + ":" + actionTag);
        }
        // The count equals the number of actions. A routine with two actions gives 2.
        int actionCount = actionList.size();
    }

    /**
     * Follows the same null checks and "p1:t1,p2:t2" joining as insertWidgetClickedLog.
     */
    public void insertEdgePanelClickedLog(Routine routine) {
        if (routine == null) {
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG,"insertEdgePanelClickedLog: invalid " +
                    "routine");
            return;
        }
        ArrayList<RoutineAction> actions = routine.getActions();
        if (actions == null) {
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG, "insertEdgePanelClickedLog: invalid" +
                    " routine action " + routine.getId());
            return;
        }

        StringBuffer buffer = null;
        for (RoutineAction action : actions) {
            if (buffer == null) {
                buffer = new StringBuffer();
            } else {
                buffer.append(",");
            }

            String actionPackageName = action.getPackage();
            String actionTag = action.getTag();
            buffer.append(actionPackageName);
            buffer.append(":");
            buffer.append(actionTag);
        }
    }

    /**
     * For each routine ID, builds two descriptions of the routine. builderR holds only
     * "package:tag" items; builderE adds "(param)" to each item. In both, conditions come first,
     * then "/", then actions.
     */
    public void insertTriggerOnLog(Context context, ArrayList<Integer> routineIdList) {
        if (routineIdList == null) {
            com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG, "insertTriggerOnLog: invalid routine");
            return;
        }

        // The routine manager is fetched once with the given context and reused for every ID in
        // the list.
        RoutineManager rm = RoutineManager.getInstance(context);

        // An ID whose routine cannot be found is logged as a warning and skipped, so the rest of
        // the list is still processed.
        for (int rid : routineIdList) {
            Routine routine = rm.getRoutineById(rid);
            if (routine == null) {
                com.samsung.android.app.routines.baseutils.log.RoutineLog.w(TAG, "insertTriggerOnLog: not avaliable routine="+ rid);
                continue;
            }

            // Both buffers are new for each routine, so text never carries over from one routine
            // to the next.
            StringBuffer builderR = new StringBuffer();
            StringBuffer builderE = new StringBuffer();

            ArrayList<RoutineCondition> conditionList = routine.getConditions();
            if (conditionList != null) {
                int size = conditionList.size();
                for (int i = 0; i < size; i++) {
                    RoutineCondition condition = conditionList.get(i);
                    String packageName = condition.getPackage();
                    String tag = condition.getTag();
                    // Label parameters come from the condition's instance. When the tag is in the
                    // prohibited list they are replaced with null, and they then show up as the
                    // text "null".
                    String param = condition.getInstance().getLabelParams();

                    // for security
                    if (mProhibitedLabelParamForSA.contains(tag)) {
                        param = null;
                    }

                    // Example: package "a", tag "specify_wifi" and param "x" give condString
                    // "a:specify_wifi". Because that tag is prohibited, paramString is
                    // "a:specify_wifi(null)".
                    String condString = new StringBuffer(packageName)
                            .append(":").append(tag).toString();
                    String paramString = new StringBuffer(condString)
                            .append("(").append(param).append(")").toString();

                    // Using the loop index as the separator test puts commas only between items,
                    // never before the first one.
                    if (i > 0) {
                        builderR.append(",");
                        builderE.append(",");
                    }
                    builderR.append(condString);
                    builderE.append(paramString);

                }
            }

            // The slash is added even when there are no conditions or no actions. A routine with
            // no conditions and one action "b:t" gives builderR "/b:t".
            builderR.append("/");
            builderE.append("/");

            // Actions are written with the same format and masking as conditions. For example,
            // condition "a:c" with param "1" and action "b:t" with param "p" give builderR
            // "a:c/b:t" and builderE "a:c(1)/b:t(p)".
            ArrayList<RoutineAction> actionList = routine.getActions();
            if (actionList != null) {
                int size = actionList.size();
                for (int i = 0; i < size; i++) {
                    RoutineAction action = actionList.get(i);
                    String packageName = action.getPackage();
                    String tag = action.getTag();
                    String param = action.getInstance().getLabelParams();

                    // for security
                    if (mProhibitedLabelParamForSA.contains(tag)) {
                        param = null;
                    }

                    String actionString = new StringBuffer(packageName)
                            .append(":").append(tag).toString();
                    String paramString = new StringBuffer(actionString)
                            .append("(").append(param).append(")").toString();

                    if (i > 0) {
                        builderR.append(",");
                        builderE.append(",");
                    }
                    builderR.append(actionString);
                    builderE.append(paramString);
                }
            }

        }
    }
}
