/*
 * Holds the category keys that group actions and maps each key to a title string resource and an
 * icon drawable resource. allCategories, phoneCategories and deviceCategories are ordered lists of
 * the same keys. titleResourceIds and iconResourceIds are lookups keyed by them, so a key added to
 * a list also needs an entry in both maps. Both maps are filled when the object is first used. The
 * title map is mutable: updateSoundVibrationTitle rewrites one entry later, so callers that want
 * the device-specific title must call it before reading that key.
 */
package com.samsung.android.app.routines.ui.builder.add.action.helpers

import android.content.Context
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.RegionUtils
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.StringResourceIds

object ActionCategoryResources {

    /**
     * All 27 category keys, and each one has an entry in both titleResourceIds and
     * iconResourceIds. phoneCategories and deviceCategories together hold exactly these keys, each
     * once, but in their own order.
     */
    val allCategories = listOf(
        "advanced_options",

        "connection_setting",
        "sound_vibration",
        "display_setting",
        "battery",
        "lock_screen",
        "account_cloud",
        "welnetix_setting",
        "function",

        "smart_things",
        "galaxy_buds_plus",
        "galaxy_buds_live",
        "galaxy_buds_pro",
        "galaxy_buds2",
        "galaxy_watch",

        "security",

        "notifications",
        "wallpaper",
        "privacy",
        "location",
        "digital_wellbeing",
        "accessibility",
        "effects",
        "music",

        "DEFAULT_CATEGORY",
        "routines_plus",
        "apps"
    )

    /**
     * A lookup with a key not put here returns null. The values are computed once, during object
     * initialization, not on each lookup.
     */
    val titleResourceIds = HashMap<String, Int>().apply {
        put("DEFAULT_CATEGORY", StringResourceIds.action_group_title_plugin)
        put("connection_setting", StringResourceIds.action_group_title_connection_setting)
        put("sound_vibration", StringResourceIds.action_group_title_sound_vibration)
        put("display_setting", StringResourceIds.action_group_title_display_setting)
        put("battery", StringResourceIds.action_group_title_battery)
        put("lock_screen", StringResourceIds.action_group_title_lock_screen)
        put("account_cloud", StringResourceIds.action_group_title_account_backup)
        put("welnetix_setting", StringResourceIds.action_group_title_welnetix_setting)
        put("function", StringResourceIds.action_group_title_function)
        // The smart_things title depends on the region: China gets the samsung_connect string and
        // every other region gets the smart_things string. The region is checked only once, when
        // the map is built.
        put(
            "smart_things",
            if (RegionUtils.isChina()) StringResourceIds.action_group_title_samsung_connect
            else StringResourceIds.action_group_title_smart_things
        )
        put("security", StringResourceIds.action_group_title_security)
        put("notifications", StringResourceIds.action_group_title_notifications)
        put("wallpaper", StringResourceIds.action_group_title_wallpaper)
        put("privacy", StringResourceIds.action_group_title_privacy)
        put("location", StringResourceIds.action_group_title_location)
        put("digital_wellbeing", StringResourceIds.action_group_title_digital_wellbeing)
        put("accessibility", StringResourceIds.action_group_title_accessibility)
        put("effects", StringResourceIds.action_group_title_effects)
        put("music", StringResourceIds.action_group_title_music)
        put("galaxy_buds_plus", StringResourceIds.action_group_title_galaxy_buds_plus)
        put("galaxy_buds_live", StringResourceIds.action_group_title_galaxy_buds_live)
        put("galaxy_buds_pro", StringResourceIds.action_group_title_galaxy_buds_pro)
        put("galaxy_buds2", StringResourceIds.action_group_title_galaxy_buds2)
        put("galaxy_watch", StringResourceIds.action_group_title_galaxy_watch)
        put("routines_plus", StringResourceIds.action_group_title_routines_plus)
        // advanced_options takes its title from a string resource named for a notification
        // channel, not from an action_group_title resource.
        put("advanced_options", StringResourceIds.routine_notification_channel_advanced_options)
        put("apps", StringResourceIds.action_category_label_apps)
    }

    /**
     * Icons are keyed by the same 27 category keys as the titles; an unknown key yields null.
     */
    val iconResourceIds = HashMap<String, Int>().apply {
        put("connection_setting", DrawableResources.ic_routines_ic_category_connections)
        put("sound_vibration", DrawableResources.ic_routines_ic_category_sounds)
        put("display_setting", DrawableResources.ic_routines_ic_category_display)
        put("battery", DrawableResources.ic_routines_ic_category_battery)
        put("lock_screen", DrawableResources.ic_routines_ic_category_lockscreen)
        put("account_cloud", DrawableResources.ic_routines_ic_category_accounts_backup)
        put("welnetix_setting", DrawableResources.ic_routines_ic_category_welnetix_voice)
        put("function", DrawableResources.ic_routines_ic_category_functions)
        put("smart_things", DrawableResources.ic_routines_ic_category_smartthings)
        put("security", DrawableResources.ic_routines_ic_category_security)
        put("notifications", DrawableResources.ic_routines_ic_category_notifications)
        put("wallpaper", DrawableResources.ic_routines_ic_category_connections)
        put("privacy", DrawableResources.ic_routines_ic_category_security)
        put("location", DrawableResources.ic_routines_ic_category_location)
        put("digital_wellbeing", DrawableResources.ic_routines_ic_category_connections)
        put("accessibility", DrawableResources.ic_routines_ic_category_accessibility)
        put("effects", DrawableResources.ic_routines_ic_category_effect)
        put("music", DrawableResources.ic_routines_ic_category_music)
        put("DEFAULT_CATEGORY", DrawableResources.ic_routines_ic_category_functions)
        put("galaxy_buds_plus", DrawableResources.ic_routines_ic_category_galaxy_bud_plus)
        put("galaxy_buds_live", DrawableResources.ic_routines_ic_category_beans)
        put("galaxy_buds_pro", DrawableResources.ic_routines_ic_attic)
        put("galaxy_buds2", DrawableResources.ic_routines_ic_berry)
        put("galaxy_watch", DrawableResources.ic_routines_ic_category_galaxy_watch)
        put("routines_plus", DrawableResources.ic_routines_ic_routines_plus)
        put("advanced_options", DrawableResources.ic_routines_ic_category_advanced_options)
        put("apps", DrawableResources.ic_routines_ic_category_apps)
    }

    /**
     * Overwrites the sound_vibration title in the shared map. A device with a vibrator gets the
     * sound-and-vibration title, and one without gets the sound-only title. Every later reader of
     * titleResourceIds sees the change, and repeated calls only overwrite the same key.
     */
    @JvmStatic
    fun updateSoundVibrationTitle(context: Context) {
        val title = if (DeviceUtils.hasVibrator(context)) {
            StringResourceIds.action_group_title_sound_vibration
        } else {
            StringResourceIds.action_group_title_sound
        }
        titleResourceIds["sound_vibration"] = title
    }

    /**
     * The 21 phone-side categories in display order. The list ends with DEFAULT_CATEGORY, which
     * isDefaultOrAppsCategory groups together with apps.
     */
    val phoneCategories = listOf(
        "connection_setting",
        "sound_vibration",
        "notifications",
        "display_setting",
        "lock_screen",
        "security",
        "location",
        "account_cloud",
        "battery",
        "accessibility",
        "welnetix_setting",
        "music",
        "effects",
        "function",
        "apps",
        "wallpaper",
        "privacy",
        "digital_wellbeing",
        "advanced_options",
        "routines_plus",
        "DEFAULT_CATEGORY" // plug in
    )

    /**
     * Connected-device categories: the six keys of allCategories that are not in phoneCategories.
     */
    val deviceCategories = listOf(
        "smart_things",
        "galaxy_buds_plus",
        "galaxy_buds_live",
        "galaxy_buds_pro",
        "galaxy_buds2",
        "galaxy_watch"
    )

    /**
     * An empty List<String>, of the same type as the category lists above.
     */
    val emptyCategories = emptyList<String>()
}
