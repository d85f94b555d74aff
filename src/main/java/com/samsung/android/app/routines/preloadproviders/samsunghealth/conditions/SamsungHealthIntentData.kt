/*
 * Turns a Samsung Health broadcast intent into a value object and answers two questions about it
 * for the receiver: whether its check key matches a stored key, and whether its extras mark it as
 * a manual trigger. A missing string extra becomes an empty string, so none of the fields is ever
 * null.
 */
package com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.resource.JsonMapParser

data class SamsungHealthIntentData(
    private val checkKey: String,
    private val devices: Set<String>,
    val status: String,
    val type: String,
    private val extras: Map<String, String>
) {
    /**
     * Each extra falls back to an empty string. The devices extra is read by Gson as a JSON array
     * of strings, and a null result from Gson becomes an empty set.
     */
    constructor(intent: Intent) : this(
        checkKey = intent.getStringExtra("checkKey") ?: "",
        devices = Gson().fromJson(
            intent.getStringExtra("devices") ?: "",
            object : TypeToken<Set<String>>() {}.type
        ) ?: emptySet<String>(),
        status = intent.getStringExtra("status") ?: "",
        type = intent.getStringExtra("type") ?: "",
        extras = JsonMapParser().parseJsonMap(intent.getStringExtra("extra") ?: "")
    )

    fun isCheckKeyValid(savedCheckKey: String): Boolean {
        RoutineLog.debug(TAG, "isCheckKeyValid: savedCheckKey:$savedCheckKey, checkKey: $checkKey")
        // An empty incoming key never matches, even when the saved key is also empty.
        return checkKey.isNotEmpty() && savedCheckKey == checkKey
    }

    fun isManualTrigger(): Boolean {
        // True only when the extra map holds exactly "manual" under "trigger". A missing key gives
        // null, so the result is false.
        return extras["trigger"] == MANUAL_TRIGGER
    }

    companion object {
        private const val TAG = "SamsungHealthIntentData"
        private const val MANUAL_TRIGGER = "manual"
    }
}
