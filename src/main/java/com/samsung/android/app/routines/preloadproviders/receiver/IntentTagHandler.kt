/*
 * Acts on the tag extra of routine broadcasts. Some tags forward the intent to a preload action or
 * to the execution store, some record call, Wi-Fi or wired headset state in shared preferences,
 * and specify_bluetooth goes to BluetoothEventHandler. routeTagIntent does the work, while
 * shouldIgnoreTag separately tells the receiver whether the tag should also be reported as a
 * changed condition. Tags handled entirely as actions are ignored there.
 */
package com.samsung.android.app.routines.preloadproviders.receiver

import android.content.Context
import android.content.Intent
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager
import com.samsung.android.app.routines.action.AbstractAction
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.preload.PreloadFactoryHolder
import com.samsung.android.app.routines.aod.DeviceUtils
import java.util.Locale

class IntentTagHandler {

    /**
     * A null or empty tag is always ignored. Tags not listed, such as calling or wifi_rssi, are
     * not ignored, so the receiver saves their state first and then reports them.
     */
    fun shouldIgnoreTag(context: Context, intent: Intent) : Boolean {
        val tag = intent.getStringExtra("tag")
        if (tag == null || tag.isEmpty()) return true
        return when(tag) {
            "action_night_theme",
            "show_action_list",
            "confirmation_action",
            "quick_decline_message",
            "delay_action" -> true
            "specify_bluetooth" -> !isBluetoothTagMatch(context, intent)
            else -> false
        }
    }

    /**
     * Returns an empty string both when the phone_number extra is missing and when formatting
     * yields nothing, so callers store an empty number instead of the raw one. The country code
     * comes from DeviceUtils, using the context and the default locale.
     */
    fun getFormattedPhoneNumber(context: Context, intent: Intent): String {
        val incomingNumber = intent.getStringExtra("phone_number")
        if (incomingNumber == null || incomingNumber.isEmpty()) {
            RoutineLog.info(TAG, "incoming number is null or empty")
            return ""
        }
        val formatNumber = PhoneNumberUtils.formatNumber(
            incomingNumber,
            DeviceUtils.getCountryCode(context, Locale.getDefault())
        )
        if (formatNumber == null || formatNumber.isEmpty()) {
            RoutineLog.info(TAG, "Invalid phone number. Received number:%d$incomingNumber")
            return ""
        }
        return formatNumber
    }

    fun dispatchIntent(context: Context, intent: Intent) {
        routeTagIntent(context, intent)
    }

    /**
     * Tags not listed fall through silently, and a null tag does nothing.
     */
    fun routeTagIntent(context: Context, intent: Intent) {
        val tag = intent.getStringExtra("tag")
        RoutineLog.info(TAG, "handleIntent - $tag")
        tag?.apply {
            when (this) {
                "action_night_theme" -> notifyNightTheme(context, intent)
                "quick_decline_message" -> notifyQuickDeclineMessage(context, intent)

                "show_action_list", "confirmation_action", "delay_action" ->
                    notifyDelayAction(context, intent)

                "calling" -> saveIncomingCallState(context, intent)
                "during_call" -> saveDuringCallState(context, intent)
                "missed_call" -> saveCallStatus(context, intent)
                "wifi_rssi" -> saveWifiRssi(context, intent)
                "connected_headset" -> saveWiredHeadsetState(context, intent)
                "specify_bluetooth" -> handleBluetoothTag(context,intent)
            }
        }
    }

    /**
     * A fresh handler per call is enough because BluetoothEventHandler keeps no state.
     */
    fun handleBluetoothTag(context: Context, intent: Intent) {
        BluetoothEventHandler().handleSpecificBluetoothConnected(context, intent)
    }

    fun isBluetoothTagMatch(context: Context, intent: Intent): Boolean {
        return BluetoothEventHandler().isBluetoothEventRelevant(context, intent)
    }

    fun notifyDelayAction(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "notifyToDelayAction - action(" + intent.action + ")")
        // A missing action_instance_id is passed on as -1.
        val holdingActionInstanceId = intent.getIntExtra("action_instance_id", -1)
        val executionStore = ExecutionFactory.provideExecutionStore(context)
        // EXECUTE_NEXT_ACTIONS resumes the routine after the holding action (not finished), and
        // END_OF_EXECUTION ends it there (finished). Any other action leaves the store unchanged.
        when (intent.action) {
            "com.samsung.android.app.routines.preload.HOLDING_ACTION_EXECUTE_NEXT_ACTIONS" ->
                executionStore.runWaitingRoutine(holdingActionInstanceId, false).subscribe()

            "com.samsung.android.app.routines.preload.HOLDING_ACTION_END_OF_EXECUTION" ->
                executionStore.runWaitingRoutine(holdingActionInstanceId, true).subscribe()
        }
    }

    /**
     * Uses the same action_night_theme store as IntentActionHandler. A null store means nothing is
     * notified.
     */
    fun notifyNightTheme(context: Context, intent: Intent) {
        val action = PreloadFactoryHolder.getFactory().getStore("action_night_theme") as AbstractAction?
        action?.onIntent(context, intent)
    }

    fun notifyQuickDeclineMessage(context: Context, intent: Intent) {
        val action =
            PreloadFactoryHolder.getFactory().getStore("quick_decline_message") as AbstractAction?
        action?.onIntent(context, intent)
    }

    /**
     * Only CALL_STATE_OFFHOOK stores the state and the formatted number. Any other value,
     * including a missing extra (0, idle), clears both keys, so the two preferences are always set
     * or removed together.
     */
    fun saveDuringCallState(context: Context, intent: Intent) {
        val state = intent.getIntExtra("call_state", 0)
        RoutineLog.debug(TAG, "saveDuringCallState - $state")
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            Pref.putSharedPrefsData(context, "pref_key_during_call", state.toString())
            Pref.putSharedPrefsData(
                context,
                "pref_key_during_call_number",
                getFormattedPhoneNumber(context, intent)
            )
        } else {
            Pref.removeSharedPrefsData(context, "pref_key_during_call")
            Pref.removeSharedPrefsData(context, "pref_key_during_call_number")
        }
    }

    /**
     * State 1 is stored as "true"; 0, a missing extra or any other value is stored as "false".
     */
    fun saveWiredHeadsetState(context: Context, intent: Intent) {
        val state = intent.getIntExtra("state", 0)
        Pref.putSharedPrefsData(
            context, "pref_key_wired_headset_connected", (state == 1).toString()
        )
    }

    /**
     * Works like saveDuringCallState, but for CALL_STATE_RINGING and under the receive call keys.
     */
    fun saveIncomingCallState(context: Context, intent: Intent) {
        val state = intent.getIntExtra("call_state", 0)
        RoutineLog.debug(TAG, "saveIncomingCallState - $state")
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            Pref.putSharedPrefsData(context, "pref_key_receive_call", state.toString())
            Pref.putSharedPrefsData(
                context,
                "pref_key_incoming_call_number",
                getFormattedPhoneNumber(context, intent)
            )
        } else {
            Pref.removeSharedPrefsData(context, "pref_key_receive_call")
            Pref.removeSharedPrefsData(context, "pref_key_incoming_call_number")
        }
    }

    /**
     * Stores whatever call_state arrives, unfiltered, as a decimal string; a missing extra becomes
     * "0".
     */
    fun saveCallStatus(context: Context, intent: Intent) {
        Pref.putSharedPrefsData(
            context,
            "pref_key_call_status",
            intent.getIntExtra("call_state", 0).toString()
        )
    }

    /**
     * A missing newRssi extra is stored as "-200".
     */
    fun saveWifiRssi(context: Context, intent: Intent) {
        Pref.putSharedPrefsData(
            context,
            "pref_key_wifi_rssi",
            intent.getIntExtra("newRssi", -200).toString()
        )
    }

    companion object {
        private const val TAG = "SepUnionIntentTagHandler"
    }
}
