/*
 * Handles a broadcast whose "tag" extra names one of two message conditions. It decodes the SMS
 * PDUs in the extras and resolves the sender to a contact name through a phone lookup query. It
 * then stores the number, the display name and the joined body in shared prefs, and tells each of
 * the two conditions that its state changed if any routine uses it. The prefs are cleared before
 * they are rewritten, so values from an earlier message do not linger.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.message;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsMessage;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.receiver.MessageItem;
import com.samsung.android.app.routines.resources.state.DebugFlags;

import java.util.ArrayList;
import java.util.List;

public class SmsMessageReceiver extends BroadcastReceiver {
    /**
     * Set once from DebugFlags.DEBUG and used to gate the per-message debug log.
     */
    private final boolean logEnabled = DebugFlags.DEBUG;

    /**
     * A condition counts as registered when at least one routine carries its tag.
     */
    private boolean isConditionRegistered(Context context, String conditionPresetId) {
        return DaoProvider.getRoutineDao().countByConditionTag(context, conditionPresetId) > 0;
    }

    /**
     * Builds one MessageItem per PDU, in PDU order, each decoded with the bundle's "format"
     * string.
     */
    private List<MessageItem> extractMessages(Context context, Bundle bundle) {
        List<MessageItem> messages = new ArrayList<>();
        Object[] pdus = (Object[]) bundle.get("pdus");
        for (int msgNum = 0; msgNum < pdus.length; msgNum++) {
            String format = bundle.getString("format");
            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdus[msgNum], format);
            String number = message.getOriginatingAddress();
            String body = message.getMessageBody();
            String displayName = number;

            Cursor cursor = null;
            ContentResolver cr = context.getContentResolver();
            // The number is URI-encoded into a phone lookup URI, and only the display name column
            // is requested, so it is read at index 0.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            String[] projection = new String[] {"display_name"};

            // Falls back to the sender's number when no contact matches.
            try {
                cursor = cr.query(uri, projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    displayName = cursor.getString(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            MessageItem msg = new MessageItem(displayName, body, number);
            messages.add(msg);
            if (this.logEnabled) {
                RoutineLog.d("SmsMessageReceiver", msg.toString());
            }
        }
        return messages;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a tag is ignored.
        String tag = intent.getStringExtra("tag");
        if (tag != null) {
            int i = -1;
            // Matching on the hash first and then on equals accepts only the exact tag strings;
            // any other tag leaves i at -1 and reaches the default return.
            switch (tag.hashCode()) {
                case 198542997:
                    if (tag.equals("message_from_someone")) {
                        i = 0;
                        break;
                    }
                    break;
                case -1529587430:
                    if (tag.equals("message_include_keyword")) {
                        i = 1;
                        break;
                    }
                    break;
            }
            switch (i) {
                // Both tags take the same path, and either one leads to notifying both conditions.
                case 0:
                case 1:
                    Bundle bundle = intent.getExtras();
                    if (bundle == null) {
                        RoutineLog.e("SmsMessageReceiver", "message extras is null");
                        return;
                    }

                    Pref.removeSharedPrefsData(context, "pref_key_message_number");
                    Pref.removeSharedPrefsData(context, "pref_key_message_display_name");
                    Pref.removeSharedPrefsData(context, "pref_key_message_body");

                    // The first message's sender is stored with the text of all segments joined.
                    List<MessageItem> parts = extractMessages(context, bundle);
                    // Segments with a null body are skipped. For example, the segments "Hel" and
                    // "lo" are stored as "Hello".
                    StringBuilder fullBody = new StringBuilder();
                    for (MessageItem part : parts) {
                        if (part.getMessageBody() != null) {
                            fullBody.append(part.getMessageBody());
                        }
                    }
                    MessageItem incomingMessage = parts.get(0);
                    if (incomingMessage != null) {
                        Pref.putSharedPrefsData(context, "pref_key_message_number", incomingMessage.getNumber());
                        Pref.putSharedPrefsData(context, "pref_key_message_display_name", incomingMessage.getDisplayName());
                        Pref.putSharedPrefsData(context, "pref_key_message_body", fullBody.toString());
                    }

                    // A condition is notified only when some routine uses it.
                    if (isConditionRegistered(context, "message_from_someone")) {
                        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, "message_from_someone");
                    }

                    if (isConditionRegistered(context, "message_include_keyword")) {
                        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, "message_include_keyword");
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
