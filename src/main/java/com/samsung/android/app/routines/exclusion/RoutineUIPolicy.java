/*
 * Builds lists of action and condition tags that the device cannot offer, by probing hardware
 * features, settings, restrictions, installed packages and the platform experience level. Each
 * list is cached in a static field, so later calls reuse it until refreshUnsupportedTags or a load
 * with flush=true rebuilds it. Filtering helpers use these lists to remove unavailable or
 * unsupported items from a routine's action and condition lists in place, through iterators.
 * Removed actions can be swapped for a replacement action. Other helpers classify place and
 * time/context conditions and look for an existing non-manual routine whose set of conditions
 * matches a selected one.
 */
package com.samsung.android.app.routines.exclusion;

import android.app.KeyguardManager;
import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.features.SamsungExperienceChecker;
import com.samsung.android.app.routines.platform.CameraFlashHelper;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.summary.RoutineActionValidator;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.aod.NetworkUtils;
import com.samsung.android.app.routines.welnetix.WelnetixUtils;
import com.samsung.android.app.routines.preload.PreloadConditionType;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.action.sdk.SdkActionType;
import com.samsung.android.app.routines.psm.PsmPackageUtils;
import com.samsung.android.app.routines.samsunghealth.SamsungHealthUtils;
import com.samsung.android.app.routines.smartthings.SmartThingsUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.datamodel.data.RoutineItem;
import com.samsung.android.bluetooth.SemBluetoothCastAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The class define which action UI to exclude which Action() is <br>
 * supported.
 */

public class RoutineUIPolicy {
    private static final String TAG = "RoutineUIPolicy";
    /**
     * Both caches stay null until the first load. After that, every caller gets the same list
     * instance back until the list is rebuilt.
     */
    private static List<String> cachedUnsupportedActionTags = null;
    private static List<String> cachedUnsupportedConditionTags = null;

    public static void refreshUnsupportedTags(Context context) {
        refreshUnsupportedTags(context, false);
    }

    /**
     * With flush true, both lists are rebuilt even when a cache exists, action tags first and then
     * condition tags.
     */
    public static void refreshUnsupportedTags(Context context, boolean flush) {
        cachedUnsupportedActionTags = loadUnsupportedActionTags(context, flush);
        cachedUnsupportedConditionTags = loadUnsupportedConditionTags(context, flush);
    }

    /**
     * Get ui excluded action list to show or not. The tags which are not
     * supported by the device should be added in the list.
     */
    public static List<String> getUnsupportedActionTags(Context context) {
        return loadUnsupportedActionTags(context, false);
    }

    public static List<String> loadUnsupportedActionTags(Context context, boolean flush) {
        // A non-null cache is reused only when no flush is asked for.
        if (cachedUnsupportedActionTags != null && !flush) {
            RoutineLog.v(TAG, "getUnsupportedActionTags: return cached result");
            return cachedUnsupportedActionTags;
        }

        // A tag can be added more than once, for example screen_resolution by both the
        // display-restriction check and the resolution-control check. Consumers test with
        // contains, so repeats only change the logged size.
        List<String> actionTags = new ArrayList<>();

        if (!DeviceUtils.isWelnetixEnabled()) {
            actionTags.add("welnetix_voice_wake_up_on");
        }

        // Quick command is hidden if either its API is unsupported or Welnetix is disabled.
        if (!WelnetixUtils.isQuickCommandApiSupported(context) || !DeviceUtils.isWelnetixEnabled()) {
            actionTags.add("welnetix_quick_command");
        }

        if (!DeviceUtils.hasNfc(context)) {
            actionTags.add("nfc_on");
        }

        if (DeviceUtils.isDisplaySettingRestricted(context)) {
            actionTags.add("screen_resolution");
            actionTags.add("motion_smoothness_and_screen_resolution");
            actionTags.add("aod_on");
        }

        if (DeviceUtils.isLocationAndDataRestricted(context)) {
            actionTags.add("gps_on");
            actionTags.add("hotspot_on");
            actionTags.add("mobile_data_on");
            actionTags.add("mobile_data_only_app");
        }

        // Call-related actions are hidden only when the device is not voice capable and also has
        // no call app.
        if (!DeviceUtils.isVoiceCapable(context) && !DeviceUtils.isCallAppAvailable(context)) {
            actionTags.add("quick_decline_message");
            actionTags.add("dialing_keypad_tones");
        }

        if (!DeviceUtils.hasDynResolutionControl()) {
            actionTags.add("screen_resolution");
            actionTags.add("motion_smoothness_and_screen_resolution");
        }

        if (!DeviceUtils.hasVibrator(context)) {
            actionTags.add("vibration");
        }

        if (!SemApiWrapper.isKeyboardVibrationSupported(context)) {
            actionTags.add("keyboard_vibration");
        }

        if (!DeviceUtils.shouldChangeDisplayColor(context)) {
            actionTags.add("color_adjustment");
        }

        if (!DeviceUtils.hasAodVersion()) {
            actionTags.add("aod_on");
        }

        // The blue light filter is hidden only when there is no hardware filter and the reading
        // mode is neither 0 nor 1. For example, mode 2 without a hardware filter hides the tag,
        // while mode 1 keeps it.
        if (!DeviceUtils.supportsHwBlueLightFilter() && DeviceUtils.getBlfReadingMode() != 0
              && DeviceUtils.getBlfReadingMode() != 1) {
            actionTags.add("blue_light_filter_on");
        }

        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager is treated the same as an insecure keyguard, so trust lock is
        // offered only when a secure lock screen is reported.
        if (km == null || !km.isKeyguardSecure()) {
            actionTags.add("trust_lock");
        }

        if (!PsmPackageUtils.isPsmApiSupported(context) || PsmPackageUtils.isUpsmDisabled(context) || DeviceUtils
              .isUpsmRestricted(context)) {
            actionTags.add("upsm_on");
        }

        if (!DeviceUtils.hasMultiWindowTray()) {
            actionTags.add("multi_window_tray");
        }

        // Each load gets a new flash checker from the public factory method.
        if (!createFlashChecker().hasFlash(context)) {
            actionTags.add("flash");
        }

        // When easy mode is not off, both zoom-related tags are hidden.
        if ((!SettingsWrapper.isEasyModeOff(context.getContentResolver()))) {
            actionTags.add("screen_zoom");
            actionTags.add("screen_layout_and_zoom");
        }
        if (DeviceUtils.isWifiOnlyDevice()) {
            actionTags.add("hotspot_on");
            actionTags.add("mobile_data_on");
            actionTags.add("mobile_data_only_app");
        }

        if (!SmartThingsUtils.isSmartThingsAvailable(context)) {
            actionTags.add("run_a_scene");
        }

        if (!FeatureUtils.hasNonBasicEdgeLighting()) {
            actionTags.add("edge_lighting");
        }

        // The dolby_atmos tag is hidden whenever the action DAO reports an action with this
        // package and the tag dolby.
        if (DaoProvider.getActionDao().hasAction(context, "com.sec.android.app.soundalive", "dolby")) {
            actionTags.add("dolby_atmos");
        }

        // mobile_data_only_app is hidden on an experience level below 110100, when the
        // mobileDataOnly feature flag is false, or when it is disabled. The tag can also come from
        // the location-restriction and Wi-Fi-only checks.
        if (!SamsungExperienceChecker.isExperienceAtLeast(context, 110100)
              || !FeatureUtils.mobileDataOnly
              || FeatureUtils.isMobileDataOnlyDisabled()) {
            actionTags.add("mobile_data_only_app");
        }

        if (!SamsungExperienceChecker.isExperienceAtLeast(context, 110100) || !PackageUtils
              .isPackageInstalled(context,"com.spotify.music")) {
            actionTags.add("spotify_playlist");
        }

        if (!SamsungExperienceChecker
              .isExperienceAtLeast(context, 110100)) {
            actionTags.add("preload_close_app");
            actionTags.add("edge_panel");
            actionTags.add("routine_focus_mode");
        }

        if (!SamsungExperienceChecker.isExperienceAtLeast(context, 110100)
                || !SemBluetoothCastAdapter.isBluetoothCastSupported()) {
            actionTags.add("instant_session");
        }

        if (FeatureUtils.hasNoEdgePanel()) {
            actionTags.add("edge_panel");
        }

        if (!NetworkUtils.isSupportNetworkMode(context)) {
            actionTags.add("mobile_network_mode_setting");
        }

        // Exactly one of the two zoom tags is always added here: foldable Fold devices hide
        // screen_zoom, and every other device hides screen_layout_and_zoom.
        if (FeatureUtils.isFoldableFold()) {
            actionTags.add("screen_zoom");
        } else {
           actionTags.add("screen_layout_and_zoom");
        }

        if (!DeviceUtils.hasHdrEffect()) {
            actionTags.add("video_enhancer");
        }

        if (DeviceUtils.isPapOrFopOrLdu() || DeviceUtils.isRestrictedUser(context)) {
            actionTags.add("upsm_on");
            actionTags.add("airplane_mode_on");
        }

        if (!DeviceUtils.isBluetoothSupported()) {
            // The Bluetooth tags come from the SdkActionType enum rather than string literals.
            actionTags.add(SdkActionType.CONNECT_BLUETOOTH.getTag());
            actionTags.add(SdkActionType.DISCONNECT_BLUETOOTH.getTag());
        }

        if (!DeviceUtils.isScreenTimeoutSupported(context)) {
            actionTags.add("screen_timeout");
        }

        // These two tags are excluded on every device.
        actionTags.add("navigation_setting");
        actionTags.add("dashboard_widget");

        RoutineLog.d(TAG, "getUnsupportedActionTags: size(" + actionTags.size() + ")");
        // The cache is set before returning, so the next call without a flush returns this same
        // list.
        cachedUnsupportedActionTags = actionTags;
        return cachedUnsupportedActionTags;
    }

    /**
     * For the two battery-saving preset tags and the two driving preset tags, the list starts
     * empty and holds only preset-specific tags, so the general device exclusions are not applied.
     * Any other preset gets a copy of the general list. The second switch then lets the
     * AOD-charging presets keep aod_on when the device has an AOD version. For example,
     * "preset_aod_on_charging" on a display-restricted device copies a list containing aod_on and
     * removes that one entry.
     */
    public static List<String> getUnsupportedActionTagsForPreset(Context context, String presetTag) {
        List<String> unsupportedTags = new ArrayList<>();

        switch (presetTag) {
            case "batter_saving_at_sleeping":
            case "recommend_before_bed;preset_save_battery_at_night":
                // When the PSM API is supported, these presets hide the radio and AOD actions.
                // When it is not supported, they hide upsm_on instead.
                if (PsmPackageUtils.isPsmApiSupported(context)) {
                    unsupportedTags.add("bluetooth_on");
                    unsupportedTags.add("aod_on");
                    unsupportedTags.add("wifi_on");
                    unsupportedTags.add("mobile_data_on");
                } else {
                    unsupportedTags.add("upsm_on");
                }
                break;
            case "drive":
            case "recommend_move;preset_driving":
                unsupportedTags.add("bluetooth_on");
                KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                if (!km.isKeyguardSecure()) {
                    unsupportedTags.add("trust_lock");
                }
                break;
            default:
                // copy so that the removal below does not change the cached list
                unsupportedTags = new ArrayList<>(getUnsupportedActionTags(context));
                break;
        }

        // This switch runs on every preset after the first, independently of which branch the
        // first one took.
        switch (presetTag) {
            case "preset_aod_on_charging":
            case "recommend_before_bed;preset_charging":
                if (DeviceUtils.hasAodVersion()) {
                    // remove(Object) drops only the first occurrence of the tag.
                    unsupportedTags.remove("aod_on");
                }
                break;
            default:
                break;
        }

        return unsupportedTags;
    }


    /**
     * Get ui excluded condition list to show or not. The tags which are not
     * supported by the device should be added in the list.
     */
    public static List<String> getUnsupportedConditionTags(Context context) {
        return loadUnsupportedConditionTags(context, false);
    }
    public static List<String> loadUnsupportedConditionTags(Context context, boolean flush) {
        if (cachedUnsupportedConditionTags != null && !flush) {
            RoutineLog.v(TAG, "getUnsupportedConditionTags: return cached result");
            return cachedUnsupportedConditionTags;
        }

        List<String> conditionTags = new ArrayList<>();

        // A location and data restriction hides every place condition, GPS location, and the
        // message-received condition.
        if (DeviceUtils.isLocationAndDataRestricted(context)) {
            conditionTags.add("runestone_time_occasion/context_work_place");
            conditionTags.add("runestone_time_occasion/context_home_place");
            conditionTags.add("runestone_time_occasion/context_foreign_country_place");
            conditionTags.add("runestone_time_occasion/context_car_place");
            conditionTags.add("plugin_gps_location");
            conditionTags.add(PreloadConditionType.MESSAGE_RECEIVED.getTag());
        }

        if (!DeviceUtils.isVoiceCapable(context) && !DeviceUtils.isCallAppAvailable(context)) {
            conditionTags.add("calling");
            conditionTags.add("missed_call");
            conditionTags.add("during_call");
        }

        // Below experience level 110100, launch_game is always hidden, but ringer_mode is hidden
        // only when there is also no vibrator.
        if (!SamsungExperienceChecker
              .isExperienceAtLeast(context, 110100)) {
            if (!DeviceUtils.hasVibrator(context)) {
                conditionTags.add("ringer_mode");
            }

            conditionTags.add("launch_game");
        }

        if (!SamsungExperienceChecker
              .isExperienceAtLeast(context, 110100)
              || !FeatureUtils.supportsKnoxDesktop()) {
            conditionTags.add("dex_mode_on");
        }

        // fold_state stays available only on a Fold or Flip device that also reports isHalfFolded.
        if (!(FeatureUtils.isFoldableFold() || FeatureUtils.isFoldableFlip()) || !FeatureUtils
              .isHalfFolded()) {
            conditionTags.add("fold_state");
        }

        if (!DeviceUtils.hasNfc(context)) {
            conditionTags.add("nfc_tagged");
        }

        if (!SamsungHealthUtils.isSamsungHealthSupported(context)) {
            conditionTags.add("samsung_health_during_exercise");
        }

        // Home and work place conditions are hidden on every device. Under a location restriction
        // this adds them a second time, which contains checks ignore.
        conditionTags.add("runestone_time_occasion/context_home_place");
        conditionTags.add("runestone_time_occasion/context_work_place");

        cachedUnsupportedConditionTags = conditionTags;
        RoutineLog.d(TAG, "getUnsupportedConditionTags: size(" + cachedUnsupportedConditionTags.size() + ")");
        return cachedUnsupportedConditionTags;
    }

    static String getReplacementActionTag(String actionTag) {
        // Only the playlist action has a replacement, play_media. Every other tag, including null,
        // maps to null.
        return "spotify_playlist".equals(actionTag) ? "play_media" : null;
    }

    /**
     * Returns null when the tag has no replacement, when the replacement is itself in the
     * unsupported list, when the DAO has no action for it, or when that action's support state is
     * unavailable. Otherwise it returns a fresh action ready to add. For example, spotify_playlist
     * gives a play_media action unless play_media is unsupported.
     */
    static RoutineAction getReplaceableAction(Context context, List<String> unsupportedTags, String actionTag) {
        String replacementAction = getReplacementActionTag(actionTag);
        RoutineLog.d(TAG, "getReplaceableAction: " + actionTag + "->" + replacementAction);

        if (TextUtils.isEmpty(replacementAction) || unsupportedTags.contains(replacementAction)) {
            return null;
        }

        RoutineAction action = createSubstitutionAction(context, replacementAction);
        if (action == null || isUnavailableSupportState(action)) {
            return null;
        }

        return action;
    }

    /**
     * Looks the tag up only among the routines package's own actions. A new ActionInstance, after
     * updateParams(null, ""), replaces whatever instance the loaded action carried.
     */
    static RoutineAction createSubstitutionAction(Context context, String actionTag) {
        RoutineAction action = DaoProvider.getActionDao().getActionByTag(context, "com.samsung.android.app.routines", actionTag);
        if (action == null) {
            RoutineLog.i(TAG, "createSubstitutionAction: not available action from routine package " + actionTag);
            return null;
        }

        ActionInstance instance = new ActionInstance();
        instance.updateParams(null, "");
        action.setInstance(instance);
        return action;
    }

    /**
     * Removes each action whose support state is unavailable, or whose tag is in the unsupported
     * list, and collects any replacement for it. A routine with a tag uses the preset-specific
     * list, and one without a tag uses the general list. Replacements are appended only after the
     * loop, because adding to the list during iteration would make the iterator fail. The method
     * returns early if either argument is null.
     */
    public static void replaceUnavailableActions(Context context, List<RoutineAction> actions, Routine routine) {
        if (actions == null) return;
        if (routine == null) return;
        Iterator<RoutineAction> i = actions.iterator();
        List<String> unsupportedActionTags = routine.getTag() != null ? getUnsupportedActionTagsForPreset(context, routine.getTag()) :
              getUnsupportedActionTags(context);
        ArrayList<RoutineAction> substitutionActions = new ArrayList<>();
        RoutineAction actionInstance, replaceableAction;
        String tagToRemove;
        while (i.hasNext()) {
            actionInstance = i.next();
            // The support state is checked before the tag list. Both branches remove the action
            // and look for a replacement in the same way.
            if (isUnavailableSupportState(actionInstance)) {
                // remove unavailable actions in the routine
                i.remove();
                tagToRemove = actionInstance.getTag();

                // if there is a replaceable routine action of tagToRemove
                replaceableAction = getReplaceableAction(context, unsupportedActionTags, tagToRemove);
                if (replaceableAction != null) {
                    substitutionActions.add(replaceableAction);
                }
            } else if (unsupportedActionTags.contains(actionInstance.getTag())) {
                // remove unsupported actions in the routine
                i.remove();
                tagToRemove = actionInstance.getTag();

                // if there is a replaceable routine action of tagToRemove
                replaceableAction = getReplaceableAction(context, unsupportedActionTags, tagToRemove);
                if (replaceableAction != null) {
                    substitutionActions.add(replaceableAction);
                }
            }
        }

        // add supported replaceable actions
        substitutionActions.forEach(action -> {
            // contains uses equals, so a replacement equal to an action already in the list is not
            // added twice.
            if (!actions.contains(action)) {
                actions.add(action);
            }
        });
    }

    /**
     * Removes action in which the support state is unavailable.
     */
    public static void removeUnsupportedSupportStateActions(List<RoutineAction> actions) {
        Iterator<RoutineAction> i = actions.iterator();
        RoutineItem actionItem;
        while (i.hasNext()) {
            actionItem = i.next();
            // Uses the same support-state rule as the other removals: Welnetix tags only at 0 or
            // -1, other tags at -1 or below.
            if (isUnavailableSupportState(actionItem)) {
                // remove unavailable actions in the routine
                i.remove();
                RoutineLog.v(TAG, "removeUnavailableSupportStateAction: remove. itemId=" + actionItem.getTagWithInstanceId());
            }
        }
    }

    /**
     * Removes actions that are neither special actions nor valid.
     */
    public static void removeInvalidActions(Context context, List<RoutineAction> actions) {
        Iterator<RoutineAction> i = actions.iterator();
        RoutineAction actionItem;
        while (i.hasNext()) {
            actionItem = i.next();
            // Special tags are kept without validation. The validator is called only for the
            // remaining tags, and actions it rejects are removed.
            if (!isSpecialActionTag(actionItem.getTag()) && !RoutineActionValidator.isValidAction(context, actionItem)) {
                i.remove();
            }
        }
    }

    /**
     * Removes condition in which the support state is unavailable.
     */
    public static List<RoutineCondition> removeUnsupportedConditions(Context context, List<RoutineCondition> conditions) {
        // Each condition is first checked for a valid state and then against the cached
        // unsupported condition tags. The list passed in is changed in place and returned.
        List<String> unsupportedConditionTags = getUnsupportedConditionTags(context);
        Iterator<RoutineCondition> i = conditions.iterator();
        RoutineCondition tempCondition;
        while (i.hasNext()) {
            tempCondition = i.next();
            if (!tempCondition.isValidState()) {
                i.remove();
                continue;
            }

            if (unsupportedConditionTags.contains(tempCondition.getTag())) {
                i.remove();
            }
        }
        return conditions;
    }

    /**
     * Welnetix tags count as unavailable only at exactly 0 or -1; other tags at any value of -1 or
     * below. So 0 keeps a normal action but drops a Welnetix one, and -2 drops a normal action but
     * keeps a Welnetix one.
     */
    private static boolean isUnavailableSupportState(RoutineItem item) {
        if (RoutineActionValidator.isWelnetixActionTag(item.getTag())) {
            return item.getSupportState() == 0
                  || item.getSupportState() == -1;
        }
        return item.getSupportState() <= -1;
    }

    public static List<RoutineAction> removeUnsupportedActions(Context context, List<RoutineAction> actions) {
        // This uses the general unsupported list, not a preset-specific one.
        List<String> unsupportedTags = getUnsupportedActionTags(context);
        Iterator<RoutineAction> i = actions.iterator();
        RoutineAction actionItem;

        while (i.hasNext()) {
            actionItem = i.next();
            // Items whose instance is not usable are removed before any tag comparison, and
            // continue stops the same item from being removed twice.
            if (!RoutineItem.RoutineItemHelper.INSTANCE.isInstanceUsable(actionItem)) {
                // Remove the not deletable item
                i.remove();
                continue;
            }

            for (String tag : unsupportedTags) {
                // Null entries in the tag list are skipped. break is needed because
                // Iterator.remove may be called only once per next().
                if (tag != null && tag.equals(actionItem.getTag())) {
                    i.remove();
                    break;
                }
            }
        }
        return actions;
    }

    /**
     * return true if it's special Action, which is kept without validation,
     * otherwise it returns false.
     *
     * @param tag Action tag
     */
    private static Boolean isSpecialActionTag(String tag) {
        // A switch on a null tag throws NullPointerException, so callers must pass a non-null tag.
        switch (tag) {
            case "separate_app_sound":
            case "spotify_playlist":
            case "launch_app":
            case "device_control":
            case "play_media":
            case "Secure Wi-Fi":
            case "custom_notification":
            case "notification_tts":
            case "read_notifications": {
                return true;
            }
        }
        return false;
    }

    public static boolean isPlaceCondition(RoutineCondition condition) {
        boolean result = false;
        // Home, car, work and school places count as place conditions. The missing break does no
        // harm because the matching cases are the last ones.
        switch (condition.getTag()) {
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_school_place":
                result = true;
        }

        return result;
    }

    public static boolean isTimeOrContextCondition(RoutineCondition condition) {
        boolean result = false;
        // Like isPlaceCondition, this also throws NullPointerException on a null tag.
        switch (condition.getTag()) {
            case "runestone_time_occasion/context_probably_asleep":
            case "runestone_time_occasion/context_wake_up":
            case "runestone_time_occasion/context_commuting_to_work":
            case "runestone_time_occasion/context_commuting_to_school":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_work_place":
            case "runestone_time_occasion/context_school_place":
            case "runestone_time_occasion/context_commuting_to_home":
            case "runestone_time_occasion/context_before_bed_time":
            case "runestone_time_occasion/context_studying":
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_finish_driving":
            case "runestone_time_occasion/context_foreign_country_place":
                result = true;
                break;
        }

        return result;
    }

    /**
     * Returns the first routine in list order that is not manual, has a different id, and has a
     * condition list that matches the selected conditions one to one under isSameCondition. Each
     * existing condition consumes one matching entry from a copy of the selected list. If nothing
     * is consumed, the routine does not match. Equal sizes plus an empty copy at the end prove a
     * full match. For example, selected [A, A] against existing [A, B]: A consumes one A, then B
     * finds nothing, so there is no match.
     */
    public static Routine findDuplicateRoutine(Routine selectedRoutine, ArrayList<RoutineCondition> selectedConditions,
                                        List<Routine> existingRoutines) {
        // Skip manual routine
        if (selectedRoutine.isManualRoutine()) {
            return null;
        }

        for (Routine existingRoutine : existingRoutines) {
            // skip the same
            if (selectedRoutine.getId() == existingRoutine.getId()
                    || existingRoutine.isManualRoutine()) {
                continue;
            }
            if (selectedConditions.size() != existingRoutine.getConditions().size()) {
                continue;
            }

            boolean match = true;
            // A shallow clone lets entries be removed without changing the caller's list.
            ArrayList<RoutineCondition> selectedCondiClone = (ArrayList)selectedConditions.clone();
            for (RoutineCondition existingCondition : existingRoutine.getConditions()) {
                Iterator<RoutineCondition> iterator = selectedCondiClone.iterator();
                int beforeSize = selectedCondiClone.size();
                while (iterator.hasNext()) {
                    RoutineCondition selectedCondition = iterator.next();
                    if (isSameCondition(selectedCondition, existingCondition)) {
                        iterator.remove();
                        break;
                    }
                }
                if (beforeSize == selectedCondiClone.size()) {
                    match = false;
                    break;
                }
            }

            if (match && selectedCondiClone.size() == 0) {
                return existingRoutine;
            }
        }
        return null;
    }

    /**
     * Two conditions are the same when their tags are equal and both instances are null. If both
     * instances exist, their parameters must also match and their positions must fall on the same
     * side of zero. Parameters are compared with the tag's registered PreloadQuery when there is
     * one, and otherwise with plain string equality. For example, positions 3 and 1 agree, but 0
     * and 2 do not. If only one instance is null, the conditions differ.
     */
    private static boolean isSameCondition(RoutineCondition first, RoutineCondition second) {
        boolean result = false;

        if (first != null && second != null && TextUtils.equals(first.getTag(), second.getTag())) {
            ConditionInstance conditionInstance1 = first.getInstance();
            ConditionInstance conditionInstance2 = second.getInstance();

            if (conditionInstance1 == null && conditionInstance2 == null) {
                result = true;
            } else if (conditionInstance1 != null && conditionInstance2 != null) {
                PreloadQuery query = PreloadFactoryHolder.getFactory().getQuery(first.getTag());
                String param1 = conditionInstance1.getParam();
                String param2 = conditionInstance2.getParam();
                boolean match = false;
                if (query != null) {
                    match = query.isMatch(param1, param2);
                } else {
                    match = TextUtils.equals(conditionInstance1.getParam(), conditionInstance2.getParam());
                }
                result = match
                      && (conditionInstance1.getPosition() > 0 ? 1 : 0) == (conditionInstance2.getPosition() > 0 ? 1 : 0);
            }
        }
        return result;
    }

    public static CameraFlashHelper createFlashChecker() {
        // A new helper is created on every call.
        return new CameraFlashHelper();
    }
}
