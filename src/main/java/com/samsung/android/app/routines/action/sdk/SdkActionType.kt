/*
 * Defines thirteen routine action kinds, each carrying a distinct tag string, so a lookup by tag
 * matches at most one constant.
 */
package com.samsung.android.app.routines.action.sdk

enum class SdkActionType(val tag: String) {
    BEEP_ONCE("sound_sdk3"),
    WIFI_ON("wifi_on_sdk3"),
    CONNECT_URL("connect_url_sdk3"),
    COVER_SCREEN_BRIGHTNESS("cover_screen_brightness"),
    ADAPTIVE_BRIGHTNESS("adaptive_brightness"),
    TURN_ON_FLASH("turn_on_flash_sdk3"),
    FLASHLIGHT("flashlight"),
    SHOW_ACTION_LIST("show_action_list"),
    CONNECT_BLUETOOTH("connect_bluetooth"),
    DISCONNECT_BLUETOOTH("disconnect_bluetooth"),
    DELAY_ACTION("delay_action"),
    CONFIRMATION_ACTION("confirmation_action"),
    READ_NOTIFICATIONS("read_notifications"),
}
