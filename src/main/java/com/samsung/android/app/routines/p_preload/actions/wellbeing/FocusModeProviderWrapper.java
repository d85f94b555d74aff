/*
 * Wraps the focus mode content provider and broadcasts for the routine action and its setting
 * screen. getAllModes reads every mode row from FOCUS_DB into FocusModeInfo objects, and getStatus
 * reads one key/value row from a URI built by appending the key to FOCUS_PERSISTENCE_DB. The
 * public getters and stopFocusMode go through getStatus. startFocusMode and stopFocusMode send
 * explicit broadcasts to PACKAGE_NAME_WELLBEING, and startActivity opens its screen.
 * AccountCheckTask runs the blocking account lookup off the main thread and hands the inverted
 * result to a listener.
 */
package com.samsung.android.app.routines.p_preload.actions.wellbeing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class FocusModeProviderWrapper {

    private static final String TAG = FocusModeProviderWrapper.class.getSimpleName();

    private static final String KEY_IS_ON = "is_on";
    private static final String KEY_IS_FIRST_ENTRY = "is_first_entry";

    private static final String KEY_MODE_NAME_OF_USING = "mode_name_of_using";
    private static final String KEY_MODE_ID_OF_USING = "mode_id_of_using";

    private static final String FOCUS_PERSISTENCE_DB = "content://com.samsung.android.forest.db/persistenceFocusmode/";
    private static final String FOCUS_DB = "content://com.samsung.android.forest.db/focusMode";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_VALUE = "value";

    private static final String COLUMN_MODE_ID = "modeId";

    private static final String ACTION_START_FOCUS_MODE = "com.samsung.android.forest.focus.START_FOCUS_MODE_EXTERNAL";
    private static final String ACTION_END_FOCUS_MODE = "com.samsung.android.forest.focus.END_FOCUS_MODE_EXTERNAL";
    private static final String ACTION_GOTO_WELLBEING = "com.samsung.android.forest.OPEN_WELLBEING";
    private static final String PACKAGE_NAME_WELLBEING = "com.samsung.android.forest";

    /**
     * Holds one row of the mode table: the display name from the name column and the numeric id
     * from the modeId column.
     */
    static final class FocusModeInfo {

        private String modeName;
        private int modeId;

        public FocusModeInfo(String modeName, int modeId) {
            this.modeName = modeName;
            this.modeId = modeId;
        }

        public String getModeName() {
            return modeName;
        }

        public int getModeId() {
            return modeId;
        }
    }

    /**
     * Walks the whole cursor in row order, so the list keeps the provider's order and any
     * duplicate rows. The caller gets an empty list, never null, when the query fails or the table
     * is empty.
     */
    public static ArrayList<FocusModeInfo> getAllModes(Context context) {
        Uri uri = Uri.parse(FOCUS_DB);
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        ArrayList<FocusModeInfo> infoArrayList = new ArrayList<>();

        // A null cursor means the provider could not be queried; the empty list lets callers treat
        // this like "no modes".
        if (cursor == null) {
            RoutineLog.d(TAG, "unexpected error");
            return infoArrayList;
        }

        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            int id = cursor.getInt(cursor.getColumnIndex(COLUMN_MODE_ID));
            RoutineLog.d(TAG, "id : " + id + ", name : " + name);
            infoArrayList.add(new FocusModeInfo(name, id));
        }
        cursor.close();

        return infoArrayList;
    }

    public static boolean isFocusModeOn(Context context) {
        String modeIsOn = getStatus(context, KEY_IS_ON);
        RoutineLog.d(TAG, "isFocusModeOn: " + modeIsOn);
        return false;
    }

    public static String getCurrentFocusModeName(Context context) {
        String currentFocusMode = getStatus(context, KEY_MODE_NAME_OF_USING);
        RoutineLog.d(TAG, "getCurrentFocusMode: " + currentFocusMode);
        return currentFocusMode;
    }

    public static String getCurrentFocusModeId(Context context) {
        String currentFocusMode = getStatus(context, KEY_MODE_ID_OF_USING);
        RoutineLog.d(TAG, "getCurrentFocusMode: " + currentFocusMode);
        return currentFocusMode;
    }

    private static String getStatus(Context context, String key) {
        String uriString = FOCUS_PERSISTENCE_DB + key;
        Uri uri = Uri.parse(uriString);

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor == null) {
            RoutineLog.d(TAG, "Unexpected error.");
            return null;
        } else if (!cursor.moveToNext()) {
            RoutineLog.d(TAG, "Error. Value should exist, but didn't.");
            cursor.close();
            return null;
        }

        String keyName = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
        // The value column holds the stored value for the key, which can be a mode name or a mode
        // id depending on which key was asked for.
        String nameOfMode = cursor.getString(cursor.getColumnIndex(COLUMN_VALUE));
        RoutineLog.d(TAG, "keyName : " + keyName + ", nameOfMode : " + nameOfMode);

        cursor.close();

        return nameOfMode;
    }

    /**
     * Returns true only when at least one account of the com.google type with the service_usm
     * feature exists. Any of the three listed exceptions is logged and counts as false.
     */
    private static boolean isChildAccountRegistered(Context context) {
        AccountManager accMgr = AccountManager.get(context.getApplicationContext());
        String type = "com.google";

        String[] features = { "service_usm" };
        // The callback does nothing; the result is read by blocking on the future below.
        AccountManagerCallback<Account[]> cb = new AccountManagerCallback<Account[]>() {
            @Override
            public void run(AccountManagerFuture<Account[]> future) {

            }
        };
        AccountManagerFuture<Account[]> accMgrFuture = accMgr.getAccountsByTypeAndFeatures(type, features, cb, null);

        try {
            // getResult blocks until the account manager answers, so this method must not run on
            // the main thread; AccountCheckTask calls it from doInBackground.
            Account[] accounts = accMgrFuture.getResult();
            RoutineLog.v(TAG, "accounts length : " + accounts.length);

            if (accounts.length > 0) {
                return true;
            }
        } catch (OperationCanceledException e) {
            RoutineLog.e(TAG, "OperationCanceledException: " + e.toString());
        } catch (IOException e) {
            RoutineLog.e(TAG, "IOException: " + e.toString());
        } catch (AuthenticatorException e) {
            RoutineLog.e(TAG, "AuthenticatorException: " + e.toString());
        }

        return false;
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(ACTION_GOTO_WELLBEING);
        intent.setPackage(PACKAGE_NAME_WELLBEING);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP drops any
        // activities above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Only the mode id goes into the broadcast, under the "mode_id" extra; setPackage makes the
     * broadcast reach only that package.
     */
    public static void startFocusMode(Context context, String modeName, int modeId) {
        Intent intent = new Intent(ACTION_START_FOCUS_MODE);
        intent.setPackage(PACKAGE_NAME_WELLBEING);
        intent.putExtra("mode_id", modeId);
        context.sendBroadcast(intent);
    }

    public static void stopFocusMode(Context context) {
        Intent intent = new Intent(ACTION_END_FOCUS_MODE);
        intent.setPackage(PACKAGE_NAME_WELLBEING);
        // The active mode id is read back from the provider as a string. A missing or unparsable
        // value falls back to 0, the default passed to Utils.parseInt.
        int modeId = Utils.parseInt(getCurrentFocusModeId(context), 0);
        intent.putExtra("mode_id", modeId);
        context.sendBroadcast(intent);
    }

    /**
     * Background task that reports through OnResultListener whether focus mode may be used. Its
     * Context is held until the task ends.
     */
    public static class AccountCheckTask extends AsyncTask<Void, Void, Boolean> {
        private Context context;
        private OnResultListener listener;

        public interface OnResultListener {
            void isAbleFocusMode(boolean result);
        }

        public AccountCheckTask(Context context, OnResultListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The result is inverted: true (focus mode allowed) when no such account is found,
            // false when one is.
            if (! isChildAccountRegistered(context)) {
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // onPostExecute runs on the main thread; a null listener just drops the result.
            if (listener != null){
                listener.isAbleFocusMode(result);
            }
        }
    }

}
