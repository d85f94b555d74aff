/*
 * Implements a routine condition for incoming messages. onEnabled clears the stored message
 * fields, registers an SMS-received pending intent through EventDelegation, and enables the MMS
 * and RCS receiver components. onDisabled clears the fields and undoes that registration only when
 * isSmsAllowed permits it. isSatisfied reads the last stored number, display name and body from
 * shared preferences and tests them against the sender_type, contacts and keywords parameters.
 * Contacts arrive as a JSON array string that Gson maps to Contact objects in the label,
 * validation and satisfaction paths.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.provider.Telephony
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.samsung.android.sdk.routines.v3.data.ConditionEffect
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.summary.ServiceStatus
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.platform.EventDelegation
import com.samsung.android.app.routines.preloadproviders.common.contacts.Contact
import com.samsung.android.app.routines.preloadproviders.common.contacts.ContactsUtil
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.MmsMessageReceiver
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.RcsMessageReceiver
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.SmsMessageReceiver

class MessageConditionHandler : ConditionHandler {
    /**
     * Selects which branch applyReceiverState takes.
     */
    enum class ReceiverState {
        ENABLED, DISABLED
    }

    /**
     * The intent's action is the condition tag and its target is SmsMessageReceiver, so
     * registration and removal build equal intents for the same tag. Intent equality ignores
     * extras, and each tag gives a different action even though the request code is always 0.
     */
    private fun createPendingIntent(context: Context, conditionTag: String): PendingIntent {
        val intent = Intent(conditionTag).apply {
            setClass(context, SmsMessageReceiver::class.java)
            putExtra("tag", conditionTag)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
    }

    /**
     * Empty keywords match any body. Otherwise one case-sensitive substring hit is enough, so
     * ["Meet"] does not match "meet at 5".
     */
    private fun matchesKeywords(keywords: List<String>, body: String): Boolean {
        if (keywords.isEmpty()) {
            return true
        }
        return keywords.any { body.contains(it, ignoreCase = false) }
    }

    /**
     * Empty contacts never match. A contact counts only if ContactsUtil still finds it for its
     * number and its number is the same as the sender's.
     */
    private fun matchesContacts(context: Context, contacts: List<Contact>, number: String): Boolean {
        if (contacts.isEmpty()) {
            return false
        }
        return contacts.any {
            ContactsUtil.hasContactForNumber(context, it.number) && ContactsUtil.isSameNumber(number, it.number)
        }
    }

    private fun clearStoredMessage(context: Context) {
        Pref.removeSharedPrefsData(context, "pref_key_message_number")
        Pref.removeSharedPrefsData(context, "pref_key_message_display_name")
        Pref.removeSharedPrefsData(context, "pref_key_message_body")
    }

    /**
     * Both states clear the stored message first, so a message kept from before can't satisfy the
     * condition after the state changes.
     */
    private fun applyReceiverState(context: Context, conditionTag: String, state: ReceiverState) {
        val smsIntentFilter = IntentFilter().apply {
            addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
        }
        val mmsComponentName = ComponentName(context, MmsMessageReceiver::class.java)
        val rcsComponentName = ComponentName(context, RcsMessageReceiver::class.java)
        val packageManager = context.packageManager

        clearStoredMessage(context)
        when (state) {
            ReceiverState.ENABLED -> {
                EventDelegation.addIntentFilterListener(context, smsIntentFilter, createPendingIntent(context, conditionTag))
                packageManager.setComponentEnabledSetting(mmsComponentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                packageManager.setComponentEnabledSetting(rcsComponentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
            }
            ReceiverState.DISABLED -> {
                // The listener and components are turned off only when isSmsAllowed says so.
                // Otherwise they stay enabled.
                if (isSmsAllowed(context, conditionTag)) {
                    EventDelegation.removeIntentFilterListener(context, smsIntentFilter, createPendingIntent(context, conditionTag))
                    packageManager.setComponentEnabledSetting(mmsComponentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                    packageManager.setComponentEnabledSetting(rcsComponentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
                }
            }
        }
    }

    // show the label that includes parameter values
    override fun getParameterLabel(context: Context, tag: String, parameterValues: ParameterValues, conditionInstanceUuid: Long, callback: ResultCallback<String>) {
        RoutineLog.debug("MessageConditionHandler", "getParameterLabel: tag($tag)")
        // Sender type "1" is the default when none is given.
        val senderType = parameterValues.getString("sender_type", "1")
        val contacts: List<Contact> = (JsonParser.parseString(parameterValues.getString("contacts", "")) as JsonArray).map { Gson().fromJson(it, Contact::class.java) }
        val keywords: List<String> = parameterValues.getStringArray("keywords").toList()
        // With no keywords, only the sender label is shown. Sender type "1" with keywords shows
        // only the keywords label. Any other type with keywords shows both, separated by a
        // newline.
        val label = if (keywords.isEmpty())
            MessageSettingActivity.getSenderLabel(context, senderType, contacts)
        else if (senderType == "1")
            MessageSettingActivity.getKeywordsLabel(context, keywords)
        else
            MessageSettingActivity.getSenderLabel(context, senderType, contacts) + "\n" +
                MessageSettingActivity.getKeywordsLabel(context, keywords)

        callback.onResult(label)
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        // Wi-Fi-only devices report NOT_SUPPORTED; all other devices report SUPPORTED.
        return if (DeviceUtils.isWifiOnlyDevice()) {
            SupportStatus.NOT_SUPPORTED
        } else {
            SupportStatus.SUPPORTED
        }
    }

    override fun onRequestErrorDialogContents(context: Context, tag: String, errorCode: Int, conditionInstanceUuid: Long): ErrorContents {
        // The same general error content is returned for every error code.
        val errorContents = ErrorContents.Builder(context.getString(R.string.condition_invalid_message_general_error))
        errorContents.setTitle(context.getString(R.string.condition_invalid_message_general_warning))
        return errorContents.build()
    }

    // flow to condition is being created, check if parameters are contradicting or not
    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        conditionInstanceUuid: Long,
        callback: ResultCallback<ConditionEffect>
    ) {
        val senderType = parameterValues.getString("sender_type", "1")
        val contacts: List<Contact> = (JsonParser.parseString(parameterValues.getString("contacts", "")) as JsonArray).map { Gson().fromJson(it, Contact::class.java) }

        // The alternate effect applies to sender type "2" when no listed contact is still found.
        // This includes an empty contacts list, because none on an empty list is true.
        val conditionEffect: ConditionEffect = if ((senderType == "2") && contacts.none { ContactsUtil.hasContactForNumber(context, it.number) }) {
            ConditionEffect.ConditionEffectAlternate()
        } else {
            ConditionEffect.ConditionEffectDefault()
        }

        callback.onResult(conditionEffect)
    }

    // flow to evaluate the status of condition
    override fun isSatisfied(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        conditionInstanceUuid: Long,
        callback: ResultCallback<ConditionSatisfaction>
    ) {
        RoutineLog.debug("MessageConditionHandler", "isSatisfied: $tag")

        val number = Pref.getSharedPrefsData(context, "pref_key_message_number")
        val displayName = Pref.getSharedPrefsData(context, "pref_key_message_display_name")
        val body = Pref.getSharedPrefsData(context, "pref_key_message_body")
        // If any of the three stored fields is missing, the condition is not satisfied.
        if (number == null || displayName == null || body == null) {
            callback.onResult(ConditionSatisfaction.NOT_SATISFIED)
            return
        }

        val senderType = parameterValues.getString("sender_type", "1")
        val contacts: List<Contact> = (JsonParser.parseString(parameterValues.getString("contacts", "")) as JsonArray).map { Gson().fromJson(it, Contact::class.java) }
        val keywords: List<String> = parameterValues.getStringArray("keywords").toList()

        when (senderType) {
            "1" -> {
                // Sender type "1" ignores the sender and checks only the keywords.
                callback.onResult(if (matchesKeywords(keywords, body)) ConditionSatisfaction.SATISFIED else ConditionSatisfaction.NOT_SATISFIED)
            }
            "2" -> {
                // Sender type "2" needs both a matching contact and a keyword match. An empty
                // keyword list passes the keyword test, but an empty contact list fails the
                // contact test.
                callback.onResult(if (matchesContacts(context, contacts, number) && matchesKeywords(keywords, body)) ConditionSatisfaction.SATISFIED else ConditionSatisfaction.NOT_SATISFIED)
            }
        }
    }

    // flow to listen for the event
    override fun onEnabled(context: Context, tag: String, parameterValues: ParameterValues, conditionInstanceUuid: Long) {
        RoutineLog.debug("MessageConditionHandler", "onEnabled: $tag")
        // Starts listening for messages for this tag.
        applyReceiverState(context, tag, ReceiverState.ENABLED)
    }

    // flow to clear listener for the event
    override fun onDisabled(context: Context, tag: String, parameterValues: ParameterValues, conditionInstanceUuid: Long) {
        RoutineLog.debug("MessageConditionHandler", "onDisabled: $tag")
        // Stops listening only when isSmsAllowed allows it.
        applyReceiverState(context, tag, ReceiverState.DISABLED)
    }

    /**
     * Returns true when the routine service is inactive. Otherwise it returns true only when no
     * routine uses this condition tag; for example, a count of 1 gives false, which keeps the
     * receivers enabled.
     */
    fun isSmsAllowed(context: Context, tag: String): Boolean {
        val isActive = ServiceStatus.isRoutineEnabled(context)
        return if (!isActive) true else DaoProvider.getRoutineDao().countByConditionTag(context, tag) <= 0
    }
}
