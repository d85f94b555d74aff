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
    private final boolean logEnabled = DebugFlags.DEBUG;

    private boolean hasRoutinesForTag(Context context, String str) {
        return DaoProvider.getRoutineDao().countByConditionTag(context, str) > 0;
    }

    private List<MessageItem> extractMessages(Context context, Bundle bundle) {
        ArrayList arrayList = new ArrayList();
        // Each PDU becomes one MessageItem, in the order the bundle holds them.
        for (Object obj : (Object[]) bundle.get("pdus")) {
            String string = bundle.getString("format");
            SmsMessage createFromPdu = SmsMessage.createFromPdu((byte[]) obj, string);
            String originatingAddress = createFromPdu.getOriginatingAddress();
            String messageBody = createFromPdu.getMessageBody();
            // Looks up a contact name for the sender; the number is URI-encoded so characters such
            // as '+' or spaces survive as one path segment.
            Cursor query = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(originatingAddress)), new String[]{"display_name"}, null, null, null);
            // Contact name of the sender, or the number itself when no contact matches
            String displayName = originatingAddress;
            // A null cursor or no matching row leaves the raw number as the display name.
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        displayName = query.getString(0);
                    }
                } finally {
                    // Closed in finally so the cursor is released even if reading the name throws.
                    query.close();
                }
            }
            MessageItem messageItem = new MessageItem(displayName, messageBody, originatingAddress);
            arrayList.add(messageItem);
            if (this.logEnabled) {
                RoutineLog.debug("SmsMessageReceiver", messageItem.toString());
            }
        }
        return arrayList;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String stringExtra = intent.getStringExtra("tag");
        RoutineLog.info("SmsMessageReceiver", "tag: " + stringExtra);
        // Null-safe check; broadcasts with any other tag, or none, are ignored.
        if (stringExtra != null && stringExtra.equals(PreloadConditionType.MESSAGE_RECEIVED.getTag())) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                RoutineLog.error("SmsMessageReceiver", "message extras is null");
                return;
            }
            // The previous message's values are cleared first, so the three keys never mix fields
            // from two messages.
            Pref.removeSharedPrefsData(context, "pref_key_message_number");
            Pref.removeSharedPrefsData(context, "pref_key_message_display_name");
            Pref.removeSharedPrefsData(context, "pref_key_message_body");
            // Sender comes from the first PDU; the bodies of all PDUs are joined in order.
            List<MessageItem> messageItems = extractMessages(context, extras);
            MessageItem messageItem = messageItems.get(0);
            if (messageItem != null) {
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
            // Prefs are updated either way, but notification goes out only when at least one
            // routine is stored under this tag.
            if (hasRoutinesForTag(context, PreloadConditionType.MESSAGE_RECEIVED.getTag())) {
                PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, PreloadConditionType.MESSAGE_RECEIVED.getTag());
            }
        }
    }
}
