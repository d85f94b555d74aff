/*
 * Implements a routine condition that compares whether Wi-Fi is on, read from the global "wifi_on"
 * setting, with a stored toggle value. Enabled condition instance ids are kept in shared
 * preferences as one semicolon-joined string. onEnabled and onDisabled read that list, drop ids
 * whose routine status is -1, add or remove their own id and write the list back. A content URI
 * listener on the setting, delivered as a broadcast to SepUnionReceiver, is registered on each
 * enable and removed only when the stored list becomes empty.
 */
package com.samsung.android.app.routines.condition.wifi

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import com.samsung.android.sdk.routines.v3.data.ConditionEffect
import com.samsung.android.sdk.routines.v3.data.ConditionSatisfaction
import com.samsung.android.sdk.routines.v3.data.ErrorContents
import com.samsung.android.sdk.routines.v3.data.ParameterValues
import com.samsung.android.sdk.routines.v3.data.SupportStatus
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler
import com.samsung.android.sdk.routines.v3.interfaces.ResultCallback
import com.samsung.android.sdk.routines.v3.template.ToggleTemplate
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.platform.EventDelegation
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.preloadproviders.receiver.SepUnionReceiver
import com.samsung.android.app.routines.resources3.StringIds

class WifiOnConditionHandler : ConditionHandler {

    /**
     * Builds the broadcast used by the content URI listener, with the tag as both the action and
     * the "tag" extra. With request code 0 and the same action and class, the same tag yields a
     * matching PendingIntent, so onDisabled refers to the one onEnabled registered.
     */
    private fun createPendingIntent(context: Context, tag: String): PendingIntent {
        val intent: Intent = android.content.Intent(tag).apply {
            setClass(context, SepUnionReceiver::class.java)
            putExtra("tag", tag)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    // Stored instance ids whose routine still exists.
    private fun getValidInstanceIds(context: Context): MutableList<String> {
        val result = mutableListOf<String>()
        val prefData = Pref.getSharedPrefsData(
            context,
            "routine_wifi_condition_instance_ids"
        )
        // A null or empty preference gives an empty list without querying the DAO.
        if (prefData.isNullOrEmpty()) return result

        val finalData = mutableListOf<String>()
        // Each id is parsed as an Int and kept only when getRoutineStatus does not return -1. For
        // example, "5;9" where status for 9 is -1 yields ["5"].
        prefData.split(";").forEach {
            val status = DaoProvider.getRoutineDao()
                .getRoutineStatus(context, it.toInt())
            if (status != -1) finalData.add(it)
        }

        return finalData
    }

    /**
     * A null or empty list is written as an empty string, which getValidInstanceIds reads back as
     * no ids.
     */
    private fun saveInstanceIds(context: Context, instances: MutableList<String>?) {
        if (instances.isNullOrEmpty()) {
            Pref.putSharedPrefsData(
                context,
                "routine_wifi_condition_instance_ids",
                ""
            )
            return
        }

        var instanceIds = ""
        // Puts ";" between entries and none after the last, so ["5", "7"] becomes "5;7", matching
        // the split in getValidInstanceIds.
        instances.forEachIndexed { index, instance ->
            instanceIds += instance
            if (index != instances.lastIndex) {
                instanceIds += ";"
            }
        }

        Pref.putSharedPrefsData(
            context,
            "routine_wifi_condition_instance_ids",
            instanceIds
        )
    }

    override fun getParameterLabel(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<String>
    ) {
        RoutineLog.debug("WifiOnConditionHandler", "getParameterLabel: tag($tag)")

        // A missing toggle_value reads as false, so the label falls back to the off text.
        val value = parameterValues.getBoolean(
            "toggle_value",
            false
        )
        callback.onResult(
            if (value) {
                context.getString(StringIds.on)
            } else {
                context.getString(StringIds.off)
            }
        )
    }

    override fun getSupportStatus(context: Context, tag: String): SupportStatus {
        return SupportStatus.SUPPORTED
    }

    override fun onRequestErrorDialogContents(
        context: Context,
        tag: String,
        errorCode: Int,
        instanceId: Long
    ): ErrorContents {
        return ErrorContents.Builder(
            context.getString(StringIds.action_invalid_message_general_error)
        ).run {
            setTitle(context.getString(StringIds.action_invalid_title))
            build()
        }
    }

    override fun validateParameters(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ConditionEffect>
    ) {
        // Every parameter set is accepted with the default effect.
        callback.onResult(ConditionEffect.ConditionEffectDefault())
    }

    override fun isSatisfied(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long,
        callback: ResultCallback<ConditionSatisfaction>
    ) {
        RoutineLog.debug("WifiOnConditionHandler", "isSatisfied: tag($tag)")
        try {
            val wifiState =
                SettingsWrapper.getGlobalIntOrThrow(context.getContentResolver(), "wifi_on")
            // Setting values 1 and 2 both count as on; any other value counts as off.
            val currentValue = wifiState == 1 || wifiState == 2
            val conditionValue =
                parameterValues.getBoolean("toggle_value", false)
            // Satisfied when the current state equals the toggle, so a toggle of false is
            // satisfied while Wi-Fi counts as off.
            when (currentValue) {
                conditionValue -> {
                    callback.onResult(ConditionSatisfaction.SATISFIED)
                }
                else -> {
                    callback.onResult(ConditionSatisfaction.NOT_SATISFIED)
                }
            }
        } catch (e: Settings.SettingNotFoundException) {
            RoutineLog.errorWithThrowable("WifiOnConditionHandler", "isSatisfied: setting not found", e)
            // A missing setting is reported as undetermined, not as not satisfied.
            callback.onResult(ConditionSatisfaction.ERROR_UNDETERMINED)
        }
    }

    override fun onEnabled(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long
    ) {
        RoutineLog.debug("WifiOnConditionHandler", "onEnabled: tag($tag)")
        // An unknown condition id returns without changing the stored list or the listener.
        val routineCondition =
            DaoProvider.getConditionDao().getConditionById(context, instanceId) ?: return

        val validInstances = getValidInstanceIds(context)
        // The id is stored as the string form of the instance id. The add does not check for an
        // existing entry, so enabling the same instance twice stores it twice.
        validInstances.add(routineCondition.instance?.id.toString())
        saveInstanceIds(context, validInstances)
        EventDelegation.addContentUriListener(
            context,
            SettingsWrapper.getGlobalUri("wifi_on"),
            createPendingIntent(context, tag)
        )
    }

    override fun onDisabled(
        context: Context,
        tag: String,
        parameterValues: ParameterValues,
        instanceId: Long
    ) {
        RoutineLog.debug("WifiOnConditionHandler", "onDisabled: tag($tag)")
        val routineCondition =
            DaoProvider.getConditionDao().getConditionById(context, instanceId) ?: return

        val validInstances = getValidInstanceIds(context)
        // remove drops only the first matching entry, so a duplicated id stays in the list once.
        validInstances.remove(routineCondition.instance?.id.toString())
        saveInstanceIds(context, validInstances)

        // Stop listening only once no wifi condition is left.
        if (validInstances.isEmpty()) {
            EventDelegation.removeContentUriListener(
                context,
                SettingsWrapper.getGlobalUri("wifi_on"),
                createPendingIntent(context, tag)
            )
        }
    }

    /**
     * Template for choosing the toggle, starting at true, which the getParameterLabel branch shows
     * as the on text.
     */
    override fun onRequestTemplateContents(context: Context, tag: String): ToggleTemplate {
        return ToggleTemplate.Builder().apply {
            setTitle(context.getString(StringIds.wifi_on_condition_label))
            setOnLabel(context.getString(StringIds.on))
            setOffLabel(context.getString(StringIds.off))
            setDefaultValue(true)
        }.build()
    }
}
