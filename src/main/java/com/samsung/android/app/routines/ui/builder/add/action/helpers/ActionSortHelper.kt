/*
 * Orders actions for display using a fixed list of action tags for each category.
 * sortByActionOrder ranks each action with actionIndex, which is the action's position in its own
 * category's list, and sorts by that rank. Listed actions come first in list order, and anything
 * unknown goes last. Ranks only have meaning within one category, so actions from different
 * categories at the same position compare as equal.
 */
package com.samsung.android.app.routines.ui.builder.add.action.helpers

import com.samsung.android.app.routines.action.sdk.SdkActionType
import com.samsung.android.app.routines.datamodel.data.RoutineAction

object ActionSortHelper {

    // Display order of action tags within each category
    private val actionOrderMap: HashMap<String, List<String>> = hashMapOf(
        "connection_setting" to arrayListOf(
            "wifi_on",
            "bluetooth_on",
            SdkActionType.CONNECT_BLUETOOTH.tag,
            SdkActionType.DISCONNECT_BLUETOOTH.tag,
            "instant_session",
            "nfc_on",
            "airplane_mode_on",
            "mobile_network_mode_setting",
            "mobile_data_on",
            "hotspot_on"
        ),

        "sound_vibration" to arrayListOf(
            "volume",
            "media_volume",
            "dialing_keypad_tones",
            "keyboard_sound",
            "keyboard_vibration",
            "dolby_atmos",
            "dolby",
            "separate_app_sound"
        ),

        "notifications" to arrayListOf(
            "zen_mode_on",
            "custom_notification",
            "notification_tts",
            "read_notifications"
        ),

        "display_setting" to arrayListOf(
            "night_mode",
            "brightness",
            "cover_screen_brightness",
            "adaptive_brightness",
            "motion_smoothness",
            "motion_smoothness_and_screen_resolution",
            "blue_light_filter_on",
            "font_size",
            "screen_zoom",
            "screen_layout_and_zoom",
            "screen_resolution",
            "screen_timeout",
            "rotation_screen",
            "multi_window_tray"
        ),

        "lock_screen" to arrayListOf(
            "trust_lock",
            "aod_on",
            "lockscreen_shortcut"
        ),

        "security" to arrayListOf(
            "Secure Wi-Fi"
        ),

        "location" to arrayListOf(
            "gps_on"
        ),

        "account_cloud" to arrayListOf(
            "data_auto_sync"
        ),

        "battery" to arrayListOf(
            "upsm_on",
            "enhanced_processing",
            "processing_speed",
            "fast_cable_charging",
            "super_fast_cable_charging",
            "fast_wireless_charging"
        ),

        "accessibility" to arrayListOf(
            "command://com.samsung.accessibility.command/toggle_inversion_preference",
            "color_adjustment",
            "command://com.samsung.accessibility.command/ColorCorrectionRoutine",
            "command://com.samsung.accessibility.command/ColorLensRoutine",
            "command://com.samsung.accessibility.command/AmplifyAmbientSoundRoutine",
            "command://com.samsung.accessibility.command/mono_audio_key",
            "command://com.samsung.accessibility.command/MuteAllSoundsRoutine",
            "command://com.samsung.accessibility.command/LiveCaptionRoutine",
            "command://com.samsung.accessibility.command/camera_light",
            "command://com.samsung.accessibility.command/screen"
        ),

        "welnetix_setting" to arrayListOf(
            "welnetix_text_command",
            "welnetix_quick_command",
            "welnetix_voice_wake_up_on"
        ),

        "music" to arrayListOf(
            "play_media",
            "spotify_playlist"
        ),

        "effects" to arrayListOf(
            "sound",
            "edge_panel",
            "vibration"
        ),

        "apps" to arrayListOf(
            "launch_app",
            "preload_close_app"
        ),

        "function" to arrayListOf(
            "connect_url",
            "routine_focus_mode",
            "flash",
            "hard_key",
            "quick_decline_message",
            "video_enhancer"
        )
    )

    private fun actionIndex(categoryTag: String?, actionTag: String): Int {
        if (categoryTag.isNullOrEmpty() || actionTag.isEmpty()) return Integer.MAX_VALUE
        val actions = actionOrderMap[categoryTag] ?: return Integer.MAX_VALUE
        return actions.indexOf(actionTag).let { if (it == -1) Integer.MAX_VALUE else it }
    }

    /**
     * Sort actions by the predefined order in [actionOrderMap].
     * Actions not in the map will be placed at the end.
     */
    fun sortByActionOrder(actions: List<RoutineAction>): List<RoutineAction> {
        // sortedWith returns a new list and leaves the input unchanged. The sort is stable, so
        // actions with equal rank, including all unlisted ones at MAX_VALUE, keep their original
        // order. Example: wifi_on (rank 0 in connection_setting) and volume (rank 0 in
        // sound_vibration) tie, so they stay in input order.
        return actions.sortedWith { a1, a2 ->
            val n1 = actionIndex(a1.category, a1.tag)
            val n2 = actionIndex(a2.category, a2.tag)
            // compareTo is used instead of subtracting the ranks, so comparing MAX_VALUE with a
            // small rank cannot overflow into the wrong sign.
            n1.compareTo(n2)
        }
    }
}
