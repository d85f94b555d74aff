/*
 * Reacts to the WAP push broadcast for an incoming MMS by clearing the three stored message
 * preferences and then, 2000 ms later on the main thread, reading the newest MMS and storing its
 * number, sender name and body. The read goes from the newest id to that id's sender address, then
 * to a contact name lookup, then to the text part. After the delayed read, the built-in
 * message-received condition is notified whenever the routine DAO counts any routine for its tag,
 * even when no message could be read.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Telephony
import android.telephony.PhoneNumberUtils
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.preload.PreloadConditionType
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import java.text.MessageFormat
import java.util.Locale

class MmsMessageReceiver : BroadcastReceiver() {

    /**
     * Despite the name, callers pass a condition tag, not a sender; the result is true when the
     * DAO counts at least one routine for it.
     */
    private fun isKnownSender(context: Context, sender: String): Boolean {
        val daoRoutine = DaoProvider.getRoutineDao()
        return daoRoutine.countByConditionTag(context, sender) > 0
    }

    private fun readSenderName(context: Context, sender: String): String {
        // Starts as the raw sender, so a missing contact match or a null cursor returns the number
        // itself.
        var displayName = sender

        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(sender))
        val projection = arrayOf("display_name")
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                displayName = cursor.getString(0)
            }
        }
        return displayName
    }

    private fun readLatestMms(context: Context): MessageItem? {
        val contentResolver = context.contentResolver

        val projection = arrayOf("_id")
        val mmsUri = Uri.parse("content://mms")
        // Passed as the sort order; with a descending id order and limit 1, only the row with the
        // highest _id comes back.
        val queryText = "_id desc limit 1"
        var id = ""
        contentResolver.query(mmsUri, projection, null, null, queryText).use { cursor ->
            if (cursor!!.count == 0) {
                RoutineLog.error(TAG, "parseMMS - cursor count is 0")
                cursor.close()
                // Nothing is stored in this case, but onReceive still runs the condition check.
                return null
            }
            cursor.moveToFirst()
            id = cursor.getString(cursor.getColumnIndex("_id"))
        }
        val sender = readSenderAddress(context, id)
        val senderName = readSenderName(context, sender)
        val body = readMessageText(context, id)
        RoutineLog.debug(TAG, "$senderName|$sender|$body")
        // If formatNumber returns null, for example for an address it cannot format, the
        // unformatted sender is kept.
        val formattedNumber =
            PhoneNumberUtils.formatNumber(sender, DeviceUtils.getCountryCode(context, Locale.getDefault())) ?: sender
        return MessageItem(senderName, body, formattedNumber)
    }

    @SuppressLint("NewApi")
    private fun readMessageText(context: Context, id: String): String {
        var body = ""

        // Reads every MMS part row and filters by message id inside the loop rather than in the
        // query.
        context.contentResolver.query(Telephony.Mms.Part.CONTENT_URI, null, null, null, null).use { cursor ->
            if (cursor!!.count == 0) {
                RoutineLog.error(TAG, "parseMessage - cursor count is 0")
                cursor.close()
                return body
            }

            while (cursor.moveToNext()) {
                // Every text/plain part of this message overwrites body, so with two text parts
                // the last one read wins; no match leaves it empty.
                if (id == cursor.getString(cursor.getColumnIndex("mid"))) {
                    if ("text/plain" == cursor.getString(cursor.getColumnIndex("ct"))) {
                        body = cursor.getString(cursor.getColumnIndex("text"))
                    }
                }
            }
        }
        return body
    }

    private fun readSenderAddress(context: Context, id: String): String {
        val uri = Uri.parse(MessageFormat.format("content://mms/{0}/addr", id))
        val projection = arrayOf("address")
        val selection = "msg_id = ? and type = 137"
        val selectionArgs = arrayOf(id)
        // Only the first address row in ascending _id order is read; an empty result gives an
        // empty sender, which readSenderName then returns unchanged as the name.
        val queryText = "_id asc limit 1"
        context.contentResolver.query(uri, projection, selection, selectionArgs, queryText).use { cursor ->
            if (cursor!!.count == 0) {
                RoutineLog.error(TAG, "parseNumber - cursor count is 0")
                cursor.close()
                return ""
            }
            cursor.moveToFirst()
            return cursor.getString(cursor.getColumnIndex("address"))
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        RoutineLog.info(TAG, "onReceive()")
        val action = intent.action
        if (WAP_PUSH_RECEIVED == action) {
            // Cleared up front so that values from an earlier message never remain when the
            // delayed read finds nothing.
            Pref.removeSharedPrefsData(context, "pref_key_message_number")
            Pref.removeSharedPrefsData(context, "pref_key_message_display_name")
            Pref.removeSharedPrefsData(context, "pref_key_message_body")

            // Read the newest MMS after a delay
            Handler(Looper.getMainLooper()).postDelayed({
                val messageItem = readLatestMms(context)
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
            }, 2000)
        }
    }

    companion object {

        private const val TAG = "MmsMessageReceiver"

        private const val WAP_PUSH_RECEIVED = "android.provider.Telephony.WAP_PUSH_RECEIVED"
    }
}
