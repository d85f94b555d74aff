package com.samsung.android.app.routines.preload

/**
 * Each constant wraps a fixed tag string.
 */
enum class PreloadConditionType(val tag: String) {
    WIFI_ON("wifi_on_sdk3"),
    MESSAGE_RECEIVED("message_received")
}
