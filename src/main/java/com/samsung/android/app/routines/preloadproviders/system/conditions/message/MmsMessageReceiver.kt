/*
 * Reacts to a WAP push broadcast by clearing three stored message preferences and then, two
 * seconds later on the main thread, reading the newest MMS from the content provider. It stores
 * that message's formatted sender number, contact name and plain-text body in the same keys, and
 * notifies the two message conditions when a routine uses them. parseLatestMessage drives the
 * reads: it fetches the message id first, then getSenderAddress, lookupContactName and
 * findMessageText each query using that id or the address it yields. When parseLatestMessage
 * returns null the keys stay cleared.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.message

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
import com.samsung.android.app.routines.baseutils.log.RoutineLog as Logger
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.preload.PreloadConditionSupport
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.MessageItem
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import java.text.MessageFormat
import java.util.Locale

class MmsMessageReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.debug(TAG, "onReceive()")
        if ("android.provider.Telephony.WAP_PUSH_RECEIVED" == intent.action) {
            // Clearing before the delay means anything reading these keys in the meantime, or
            // after a parse that finds no message, sees no sender or body from an earlier message.
            Pref.removeSharedPrefsData(context, "pref_key_message_number")
            Pref.removeSharedPrefsData(context, "pref_key_message_display_name")
            Pref.removeSharedPrefsData(context, "pref_key_message_body")

            // The MMS may not be in the provider yet, so read it a little later
            val mainHandler = Handler(Looper.getMainLooper())
            // The runnable is posted to the main looper, so every provider query below runs on the
            // main thread after onReceive has already returned.
            mainHandler.postDelayed({
                parseLatestMessage(context)?.let { message: MessageItem ->
                    Pref.putSharedPrefsData(context, "pref_key_message_number", message.number)
                    Pref.putSharedPrefsData(context, "pref_key_message_display_name", message.displayName)
                    Pref.putSharedPrefsData(context, "pref_key_message_body", message.messageBody)
                }

                // Each notification is sent only when at least one routine uses the tag, and it is
                // sent whether or not a message was parsed.
                if (hasMatchingSetting(context, "message_from_someone")) {
                    PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, "message_from_someone")
                }

                if (hasMatchingSetting(context, "message_include_keyword")) {
                    PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, "message_include_keyword")
                }
            }, 2000)
        }
    }

    /**
     * True when the routine DAO counts one or more routines whose condition carries presetKey as
     * its tag.
     */
    private fun hasMatchingSetting(context: Context, presetKey: String): Boolean {
        return DaoProvider.getRoutineDao().countByConditionTag(context, presetKey) > 0
    }

    /**
     * Falls back to the raw number: if the query gives a null cursor or no row, name stays equal
     * to number, so an unknown sender shows its address as the display name.
     */
    private fun lookupContactName(context: Context, number: String): String {
        var name = number
        val lookupUri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(number)
        )
        // The PhoneLookup filter URI matches the encoded number against contacts; only the first
        // row's display_name is used.
        val query = context.contentResolver.query(
            lookupUri,
            arrayOf("display_name"),
            null,
            null,
            null
        )
        query?.use {
            if (it.moveToFirst()) {
                name = it.getString(0)
            }
        }
        return name
    }

    /**
     * Returns null only when the mms table has no rows; a null cursor from the provider throws at
     * the !! below instead.
     */
    private fun parseLatestMessage(context: Context): MessageItem? {
        // The sort order "_id desc limit 1" returns only the row with the highest id, which is
        // taken as the latest message.
        val query = context.contentResolver.query(
            Uri.parse("content://mms"), arrayOf("_id"),
            null, null, "_id desc limit 1"
        )

        val messageId = query!!.use { cursor ->
            if (cursor.count == 0) {
                Logger.warn(TAG, "parseMMS - cursor count is 0")
                // This return leaves parseLatestMessage from inside use, which still closes the
                // cursor.
                return null
            }

            cursor.moveToFirst()
            cursor.getString(cursor.getColumnIndex("_id"))
        }

        val senderAddress = getSenderAddress(context, messageId)
        val contactName = lookupContactName(context, senderAddress)
        val messageText = findMessageText(context, messageId)

        Logger.verbose(TAG, contactName + "|" + senderAddress + "|" + messageText)
        // formatNumber can return null, for example for an empty or unformattable address; the
        // elvis then keeps the raw address.
        val formattedNumber = PhoneNumberUtils.formatNumber(
            senderAddress,
            DeviceUtils.getCountryCode(context, Locale.getDefault())
        ) ?: senderAddress
        return MessageItem(contactName, messageText, formattedNumber)
    }

    @SuppressLint("NewApi")
    private fun findMessageText(context: Context, messageId: String): String {
        // Every MMS part is fetched with no selection and filtered here by mid, so the work grows
        // with the total number of parts stored.
        val query = context.contentResolver.query(
            Telephony.Mms.Part.CONTENT_URI,
            null, null, null, null
        )
        var message = ""

        query!!.use { cursor ->
            if (cursor.count == 0) {
                Logger.warn(TAG, "parseMessage - cursor count is 0")
                return message
            }
            // message is overwritten on each match, so with several text/plain parts for one
            // message the last one read wins; with none it stays the empty string.
            while (cursor.moveToNext()) {
                if (messageId == cursor.getString(cursor.getColumnIndex("mid"))) {
                    if ("text/plain" == cursor.getString(cursor.getColumnIndex("ct"))) {
                        message = cursor.getString(cursor.getColumnIndex("text"))
                    }
                }
            }
        }
        return message
    }

    private fun getSenderAddress(context: Context, messageId: String): String {
        // Only address rows of type 137 for this message are selected, lowest _id first; an empty
        // result gives an empty string, which is then passed to lookupContactName as the number.
        val addressUri = Uri.parse(MessageFormat.format("content://mms/{0}/addr", messageId))
        val query = context.contentResolver.query(
            addressUri,
            arrayOf("address"),
            "msg_id = ? and type = 137",
            arrayOf(messageId),
            "_id asc limit 1"
        )

        query!!.use { cursor ->
            if (cursor.count == 0) {
                Logger.warn(TAG, "parseNumber - cursor count is 0")
                return ""
            }

            cursor.moveToFirst()
            return cursor.getString(cursor.getColumnIndex("address"))
        }
    }

    companion object {
        private const val TAG = "MmsMessageReceiver"
    }
}
