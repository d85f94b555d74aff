/*
 * Handles the new-message broadcast from the RCS instant messaging service. It clears the three
 * stored message preferences and looks the message up synchronously by the message_imdn_id extra.
 * It then stores the message's number and body with an empty display name. Finally, it notifies
 * the built-in message-received condition when the routine DAO counts any routine for that tag.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.PhoneNumberUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.preload.PreloadConditionType
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import java.util.Locale

class RcsMessageReceiver : BroadcastReceiver() {

    /**
     * Called with the condition tag, not a sender; the result is true when at least one routine is
     * counted for it.
     */
    private fun isKnownSender(context: Context, sender: String): Boolean {
        val daoRoutine = DaoProvider.getRoutineDao()
        return daoRoutine.countByConditionTag(context, sender) > 0
    }

    private fun readRcsMessage(context: Context, id: String?): MessageItem? {
        // Never set from a contact lookup, so every stored RCS display name is empty.
        var displayName = ""
        RoutineLog.info(TAG, "parseRcsMessage() : id = $id")
        // Matches rows whose direction is "0" and whose imdn_message_id equals the id; a null id
        // is matched as an empty string.
        context.contentResolver.query(
            Uri.parse("content://com.samsung.rcs.im/message/"), null,
            "direction = ? and imdn_message_id = ?", arrayOf("0", id ?: ""), null
        )?.use { cursor ->
            if (cursor.count == 0) {
                RoutineLog.error(TAG, "parseRcsMessage - cursor count is 0")
                cursor.close()
                return null
            }
            cursor.moveToFirst()
            val body = cursor.getString(cursor.getColumnIndex("body"))
            var number = cursor.getString(cursor.getColumnIndex("remote_uri"))
            // Strips a leading tel: scheme, so tel:5551234 becomes 5551234; a value without the
            // prefix is unchanged.
            number = number.removePrefix("tel:")
            return MessageItem(
                    displayName, body, PhoneNumberUtils.formatNumber(
                    number, DeviceUtils.getCountryCode(context, Locale.getDefault())
            ) ?: number
            )
        }
        // Reached only when query returns null, since every path inside use returns.
        RoutineLog.error(TAG, "parseRcsMessage() : query failed. can't use cursor")
        return null
    }

    override fun onReceive(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "onReceive()")
        val action = intent.action


        if (RECIEVE_NEW_MESSAGE == action) {
            // Cleared first, so a failed lookup leaves no earlier message's values behind.
            Pref.removeSharedPrefsData(context, "pref_key_message_number")
            Pref.removeSharedPrefsData(context, "pref_key_message_display_name")
            Pref.removeSharedPrefsData(context, "pref_key_message_body")

            val messageId = intent.getStringExtra("message_imdn_id")
            val messageItem = readRcsMessage(context, messageId)
            if (messageItem != null) {
                Pref.putSharedPrefsData(context, "pref_key_message_number", messageItem.number)
                Pref.putSharedPrefsData(context, "pref_key_message_display_name", messageItem.displayName)
                Pref.putSharedPrefsData(context, "pref_key_message_body", messageItem.messageBody)
            }
            if (isKnownSender(context, PreloadConditionType.MESSAGE_RECEIVED.tag)) {
                PreloadConditionSupport.notifyBuiltinConditionStateChanged(
                    context, PreloadConditionType.MESSAGE_RECEIVED.tag
                )
            }
        }
    }

    companion object {
        private const val TAG = "RcsMessageReceiver"

        private const val RECIEVE_NEW_MESSAGE =
            "com.samsung.rcs.framework.instantmessaging.action.RECEIVE_NEW_MESSAGE"
    }
}
