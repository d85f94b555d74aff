/*
 * Decides, for each recommended-routine tag, whether the device lacks something that routine
 * needs. isUnavailable maps each tag to a check: an action or condition registered for a package
 * (through the DAOs), a device, region or feature property, an installed package, or an app
 * shortcut. Tags not listed, and empty or null tags, return false, so such recommendations are
 * offered by default. The class keeps no state. The manager calls it with a routine's own tag and
 * drops the routine when it returns true.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.accessibility.AccessibilityUtils;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.samsunghealth.SamsungHealthUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.features.SamsungExperienceChecker;
import com.samsung.android.app.routines.domainmodel.support.apps.AppUtils;

public class RecommendRequirementChecker {
    /**
     * Returns true when the recommended routine with this tag can't be offered on this device.
     */
    public static boolean isUnavailable(Context context, String tag) {

        // A null or empty tag is never ruled out, so callers need no null check before asking.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // Both DAOs are fetched before the switch, even for tags whose branch uses neither of
        // them.
        RoutineActionDao actionDao = DaoProvider.getActionDao();

        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();

        boolean isUnavailable = false;
        switch (tag) {
            case "recommend_move;preset_secure_wifi": {
                // Both requirements must hold: the action must be registered and the device must
                // not be Wi-Fi only. Failing either marks the preset unavailable.
                isUnavailable = !actionDao.hasAction(context, "com.samsung.android.fast", "Secure Wi-Fi")
                        || DeviceUtils.isWifiOnlyDevice();
                break;
            }
            case "recommend_home;recommend_gaming_with_buds":
            case "recommend_home;recommend_buds_enjoy_media": {
                // Each earbud group is offered when at least one of its two actions is registered,
                // and hidden only when both are missing. Example: ambient registered and
                // gaming_mode missing gives !true && !false = false, so the routine is offered.
                isUnavailable = !actionDao.hasAction(context,
                                "com.samsung.accessory.popcornmgr", "ambient")
                        && !actionDao.hasAction(context,
                                "com.samsung.accessory.popcornmgr", "gaming_mode");
                break;
            }
            case "recommend_move;recommend_buds_live_commute":
            case "recommend_home;recommend_buds_live_enjoy_media": {
                isUnavailable = !actionDao.hasAction(context,
                                "com.samsung.accessory.neobeanmgr", "neobean_noise_reduction")
                        && !actionDao.hasAction(context,
                                "com.samsung.accessory.neobeanmgr", "equalizer");
                break;
            }
            case "recommend_home;recommend_gaming_with_buds_pro": {
                isUnavailable = !actionDao.hasAction(context,
                                "com.samsung.accessory.atticmgr", "attic_noise_controls")
                        && !actionDao.hasAction(context,
                                "com.samsung.accessory.atticmgr", "attic_gaming_mode");
                break;
            }
            case "recommend_move;recommend_buds_pro_commute":
            case "recommend_home;recommend_buds_pro_enjoy_media": {
                isUnavailable = !actionDao.hasAction(context,
                                "com.samsung.accessory.atticmgr", "attic_noise_controls")
                        && !actionDao.hasAction(context,
                                "com.samsung.accessory.atticmgr", "attic_equalizer");
                break;
            }
            case "recommend_home;recommend_gaming_with_buds2": {
                isUnavailable = !actionDao.hasAction(context,
                                "com.samsung.accessory.berrymgr", "berry_noise_controls")
                        && !actionDao.hasAction(context,
                                "com.samsung.accessory.berrymgr", "berry_gaming_mode");
                break;
            }
            case "recommend_move;recommend_buds2_commute":
            case "recommend_home;recommend_buds2_enjoy_media": {
                isUnavailable = !actionDao.hasAction(context,
                                "com.samsung.accessory.berrymgr", "berry_noise_controls")
                        && !actionDao.hasAction(context,
                                "com.samsung.accessory.berrymgr", "berry_equalizer");
                break;
            }
            case "recommend_before_bed;preset_theater_mode": {
                // This tag depends on a registered condition rather than an action.
                isUnavailable = !conditionDao.isConditionPresent(context,
                        "com.samsung.android.waterplugin", "watch_theater_mode");
                break;
            }
            case "recommend_more_accessibile;preset_accessibliity_adjust_display":
            case "recommend_more_accessibile;preset_accessibliity_adjust_sound":
            case "recommend_more_accessibile;preset_accessibliity_hear_better":
            case "recommend_more_accessibile;preset_accessibliity_read_easily": {
                // All four accessibility presets share a single check: the user must have
                // accessibility enabled.
                isUnavailable = !AccessibilityUtils.isAccessibilityUserEnabled(context);
                break;
            }
            case "recommend_more_accessibile;preset_accessibliity_mute_when_go_out": {
                // This preset is the same as the other accessibility presets but also needs a
                // device that is not Wi-Fi only.
                isUnavailable = !AccessibilityUtils.isAccessibilityUserEnabled(context)
                        || DeviceUtils.isWifiOnlyDevice();
                break;
            }
            case "recommend_work_school;preset_samsung_dex": {
                // Both the experience-level threshold and desktop-mode support are required.
                // Failing either hides the preset.
                isUnavailable = !SamsungExperienceChecker.isExperienceAtLeast(context, 110100)
                        || !FeatureUtils.supportsKnoxDesktop();
                break;
            }
            case "recommend_exercise;preset_work_out_samsung_health": {
                // This pair splits on the same support result: isSamsungHealthSupported true
                // offers this preset, and false offers preset_work_out instead. Exactly one of the
                // two is shown.
                isUnavailable = !SamsungHealthUtils.isSamsungHealthSupported(context);
                break;
            }
            case "recommend_exercise;preset_work_out": {
                isUnavailable = SamsungHealthUtils.isSamsungHealthSupported(context);
                break;
            }
            case "recommend_exercise;preset_samsung_health_tracking": {
                // This pair is split by the isJapan region check, and both need the same package
                // installed. When the package is missing, neither preset is offered.
                isUnavailable = RegionUtils.isJapan()
                        || !PackageUtils.isPackageInstalled(context, "com.sec.android.app.shealth");
                break;
            }
            case "recommend_exercise;preset_samsung_health_tracking_jp": {
                isUnavailable = !RegionUtils.isJapan()
                        || !PackageUtils.isPackageInstalled(context, "com.sec.android.app.shealth");
                break;
            }
            case "recommend_home;recommend_watcha_continue_watch": {
                // Requires a tablet and a published shortcut for that package. getShortcut
                // returning null counts as missing.
                isUnavailable = !DeviceUtils.isTablet()
                        || AppUtils.getShortcut(context, "continue_watching",
                        "com.frograms.wplay") == null;
                break;
            }
            case "recommend_home;recommend_watcha_with_buds_plus": {
                // Three requirements: a tablet, the package installed, and at least one of the two
                // earbud actions. Failing any one of them hides the preset.
                isUnavailable = !DeviceUtils.isTablet() || !PackageUtils.isPackageInstalled(context, "com.frograms.wplay")
                        || (!actionDao.hasAction(context, "com.samsung.accessory.popcornmgr", "ambient")
                        && !actionDao.hasAction(context, "com.samsung.accessory.popcornmgr", "equalizer"));
                break;
            }
            case "recommend_move;preset_going_out":
            case "recommend_work_school;preset_at_work":
            case "recommend_work_school;preset_at_school":
            case "recommend_before_bed;preset_at_home":
            case "recommend_before_bed;preset_hear_notification_aloud":
            case "recommend_exercise;preset_cycling":
            case "recommend_before_bed;preset_seamless_connection":
            case "recommend_work_school;preset_during_calls": {
                // These presets are hidden on Wi-Fi-only devices. The *_wifi_only variants below
                // use the inverse test, so each pair shows exactly one member.
                isUnavailable = DeviceUtils.isWifiOnlyDevice();
                break;
            }
            case "recommend_home;preset_read_comfortably": {
                // This is the complement of preset_read_comfortably_adaptive below, so only one of
                // the two reading presets is offered on a given build.
                isUnavailable = DeviceUtils.isOneUi12_1OrLaterAlt();
                break;
            }
            case "recommend_home;preset_read_comfortably_adaptive": {
                isUnavailable = !DeviceUtils.isOneUi12_1OrLaterAlt();
                break;
            }
            case "recommend_move;preset_going_out_wifi_only":
            case "recommend_move;preset_secure_wifi_wifi_only":
            case "recommend_work_school;preset_at_work_wifi_only":
            case "recommend_before_bed;preset_hear_notification_aloud_wifi_only":
            case "recommend_before_bed;preset_at_home_wifi_only":
            case "recommend_work_school;preset_at_school_wifi_only": {
                isUnavailable = !DeviceUtils.isWifiOnlyDevice();
                break;
            }
            case "recommend_home;recommend_flex": {
                // Offered only on the device type that isFoldableFlip reports.
                isUnavailable = !FeatureUtils.isFoldableFlip();
                break;
            }
            case "recommend_before_bed;preset_cover_screen_portrait_view": {
                // Offered only on the device type that isFoldableFold reports.
                isUnavailable = !FeatureUtils.isFoldableFold();
                break;
            }
            case "recommend_before_bed;preset_charging": {
                // The charging preset is hidden on tablets and offered everywhere else.
                isUnavailable = DeviceUtils.isTablet();
                break;
            }
            // Tags with no rule leave isUnavailable false.
            default:
                break;
        }
        return isUnavailable;

    }
}
