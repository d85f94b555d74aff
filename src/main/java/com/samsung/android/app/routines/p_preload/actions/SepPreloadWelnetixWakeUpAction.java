/*
 * Reads and sets the voice wake-up enabled flag held by an external content provider. The same
 * isWakeUpEnabled name is used as the query column and as the update key. getCurrentParam reports
 * the flag as "1" or "0", and onAct writes the flag chosen from the param and trigger state.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadWelnetixWakeUpAction extends SepPreloadAction {
    private static final String TAG = SepPreloadWelnetixWakeUpAction.class.getSimpleName();
    private static final String WELNETIX_WAKE_UP_ENABLE_URI =
            "content://com.samsung.android.voicewakeup.setting.provider/isWakeUpEnabled";
    private static final String WELNETIX_VOICE_ENABLE_PATH = "isWakeUpEnabled";

    @Override
    public String getCurrentParam(Context context, String tag) {
        if (isWelnetixVoiceEnabled(context)) {
            return "1";
        } else {
            return "0";
        }
    }

    @Override
    public int onAct(Context mContext, String tag, String param, boolean isTriggerOn) {
        // Param "1" with the trigger on disables wake-up, and with the trigger off enables it; any
        // other param reverses both cases. onAct always returns 1.
        if ("1".equals(param)) {
            if (isTriggerOn) {
                updateWelnetixEnabled(mContext.getContentResolver(), false);
            } else {
                updateWelnetixEnabled(mContext.getContentResolver(), true);
            }
        } else {
            if (isTriggerOn) {
                updateWelnetixEnabled(mContext.getContentResolver(), true);
            } else {
                updateWelnetixEnabled(mContext.getContentResolver(), false);
            }
        }
        return 1;
    }

    public static boolean isWelnetixVoiceEnabled(Context context) {
        Cursor cursor = null;
        boolean isWelnetixServiceEnabled = false;
        Uri uri = Uri.parse(WELNETIX_WAKE_UP_ENABLE_URI);
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // If there are several rows, the last row's value wins. Boolean.parseBoolean gives
                // true only for "true" in any case, and gives false for null.
                while (cursor.moveToNext()) {
                    isWelnetixServiceEnabled =
                            Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex(WELNETIX_VOICE_ENABLE_PATH)));
                }
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "isWelnetixVoiceEnabled: can not get setting value");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isWelnetixServiceEnabled;
    }

    private void updateWelnetixEnabled(ContentResolver cr, boolean value) {
        ContentValues values = new ContentValues();
        values.put(WELNETIX_VOICE_ENABLE_PATH, value);
        // The update has no selection, so every row the provider exposes at this URI gets the new
        // value.
        cr.update(Uri.parse(WELNETIX_WAKE_UP_ENABLE_URI), values, null, null);
    }
}
