/*
 * Runs only for broadcasts whose "tag" extra names the message-received condition. extractMessages
 * decodes each PDU in the extras and looks up a contact name for its sender. onReceive then clears
 * three shared-preference keys and refills them from that list. Last, it asks the routine DAO
 * whether any routine uses the tag, and notifies the condition only if one does.
 */
package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.preload.PreloadConditionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the message-received condition broadcast: stores the message's sender number,
 * display name and body in shared prefs, then notifies the condition only if some routine uses the
 * tag.
 */
public class SmsMessageReceiver extends BroadcastReceiver {
    /**
     * Read once per receiver instance; it only gates the debug line that logs each decoded message
     * item.
     */
    private final boolean logEnabled = DebugFlags.DEBUG;

    /**
     * True when the routine DAO counts one or more routines with this condition tag; a count of
     * zero makes onReceive skip the notification.
     */
    private boolean hasRoutinesForTag(Context context, String tag) {
        return DaoProvider.getRoutineDao().countByConditionTag(context, tag) > 0;
    }

    /**
     * Returns one MessageItem per PDU, in the order the "pdus" extra lists them. Each item carries
     * the body of that PDU alone and the result of a PhoneLookup query for its sender.
     */
    private List<MessageItem> extractMessages(Context context, Bundle bundle) {
        ArrayList messages = new ArrayList();
        for (Object pdu : (Object[]) bundle.get("pdus")) {
            String format = bundle.getString("format");
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu, format);
            String originatingAddress = smsMessage.getOriginatingAddress();
            String messageBody = smsMessage.getMessageBody();
            // The projection has a single column, which is why getString(0) below reads
            // display_name; the sender number is URI-encoded into the filter path.
            Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(originatingAddress)), new String[]{"display_name"}, null, null, null);
            // Contact name of the sender, or the number itself when no contact matches
            String displayName = originatingAddress;
            if (cursor != null) {
                try {
                    // Only the first matching row is used, so when several contacts share a number
                    // the first one the provider returns wins.
                    if (cursor.moveToFirst()) {
                        displayName = cursor.getString(0);
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading the row throws.
                    cursor.close();
                }
            }
            MessageItem messageItem = new MessageItem(displayName, messageBody, originatingAddress);
            messages.add(messageItem);
            if (this.logEnabled) {
                RoutineLog.debug("SmsMessageReceiver", messageItem.toString());
            }
        }
        return messages;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = intent.getStringExtra("tag");
        RoutineLog.info("SmsMessageReceiver", "tag: " + tag);
        // Broadcasts with any other tag, or none, are logged above and otherwise ignored.
        if (tag != null && tag.equals(PreloadConditionType.MESSAGE_RECEIVED.getTag())) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                RoutineLog.error("SmsMessageReceiver", "message extras is null");
                return;
            }
            Pref.removeSharedPrefsData(context, "pref_key_message_number");
            Pref.removeSharedPrefsData(context, "pref_key_message_display_name");
            Pref.removeSharedPrefsData(context, "pref_key_message_body");
            // Sender comes from the first PDU; the bodies of all PDUs are joined in order.
            List<MessageItem> messageItems = extractMessages(context, extras);
            MessageItem messageItem = messageItems.get(0);
            if (messageItem != null) {
                // For PDUs with bodies "Hel", null and "lo" the stored body is "Hello", since
                // items without a body are skipped.
                StringBuilder messageBody = new StringBuilder();
                for (MessageItem item : messageItems) {
                    if (item != null && item.getMessageBody() != null) {
                        messageBody.append(item.getMessageBody());
                    }
                }
                Pref.putSharedPrefsData(context, "pref_key_message_number", messageItem.getNumber());
                Pref.putSharedPrefsData(context, "pref_key_message_display_name", messageItem.getDisplayName());
                Pref.putSharedPrefsData(context, "pref_key_message_body", messageBody.toString());
            }
            // Checked after the prefs are written, so a routine that evaluates the condition on
            // this notification reads the new number, name and body.
            if (hasRoutinesForTag(context, PreloadConditionType.MESSAGE_RECEIVED.getTag())) {
                PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, PreloadConditionType.MESSAGE_RECEIVED.getTag());
            }
        }
    }
}
