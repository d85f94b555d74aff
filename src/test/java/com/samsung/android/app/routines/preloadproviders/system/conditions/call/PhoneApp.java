package com.samsung.android.app.routines.preloadproviders.system.conditions.call;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;

import com.routines.standin.ReadOnlyProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone app's providers that the call conditions read: the call log (newest entry, and the
 * unread new missed calls) and the contacts' phone lookup. Held in memory by the tests.
 */
public class PhoneApp {
    static final List<Object[]> CALLS = new ArrayList<>();
    static final List<String[]> CONTACTS = new ArrayList<>();

    public static void reset() {
        CALLS.clear();
        CONTACTS.clear();
    }

    public static void call(String number, int type, boolean isNew) {
        CALLS.add(new Object[]{CALLS.size() + 1, number, type, isNew ? 1 : 0, isNew ? 0 : 1});
    }

    public static class CallLogProvider extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls._ID, CallLog.Calls.NUMBER,
                    CallLog.Calls.TYPE, CallLog.Calls.NEW, CallLog.Calls.IS_READ});
            if (selection == null) {
                if (!CALLS.isEmpty()) {
                    cursor.addRow(CALLS.get(CALLS.size() - 1));
                }
                return cursor;
            }
            for (Object[] call : CALLS) {
                if ((int) call[2] == CallLog.Calls.MISSED_TYPE && (int) call[3] == 1 && (int) call[4] == 0) {
                    cursor.addRow(call);
                }
            }
            return cursor;
        }
    }

    public static class ContactsProvider extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{PhoneLookup._ID, PhoneLookup.NUMBER, PhoneLookup.DISPLAY_NAME});
            String number = uri.getLastPathSegment();
            for (int i = 0; i < CONTACTS.size(); i++) {
                if (PhoneNumberUtils.compare(CONTACTS.get(i)[0], number)) {
                    cursor.addRow(new Object[]{i + 1, CONTACTS.get(i)[0], CONTACTS.get(i)[1]});
                }
            }
            return cursor;
        }
    }
}
