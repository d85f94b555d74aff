/*
 * Implements the voice wake-up routine action by reading and writing one boolean flag exposed by
 * an external settings content provider. Reporting the current state, the label and applying a
 * change all share three checks: voice wake-up supported, provisioning completed and account
 * signed in. isSupported and applyState additionally require the device-level feature. The
 * provisioning dialog activity branches on isSupported's -1, 1 or other value.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.voicewakeup;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.welnetix.WelnetixUtils;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandUtils;

public class WelnetixWakeUpAction extends AbstractAction {
    /**
     * The column is read as text and parsed with Boolean.parseBoolean, so only "true" in any
     * letter case counts as enabled. With several rows, the last row wins. A null or empty cursor,
     * a missing column, or any provider exception all yield false.
     */
    public static boolean isWakeUpEnabled(Context context) {
        Uri uri =
                Uri.parse(
                        "content://com.samsung.android.voicewakeup.setting.provider/isWakeUpEnabled");

        boolean isEnabled = false;

        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null); ) {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String enable =
                            cursor.getString(cursor.getColumnIndex("isWakeUpEnabled"));
                    isEnabled = Boolean.parseBoolean(enable);
                }
            }
        } catch (Exception e) {
            RoutineLog.info("SepPreloadWelnetixWakeUpAction", "isWelnetixVoiceEnabled: can not get setting value");
        }
        return isEnabled;
    }

    /**
     * Writes to the same URI that isWakeUpEnabled reads. The number of rows updated is not
     * checked.
     */
    private void setWakeUpEnabled(ContentResolver resolver, boolean isEnable) {
        ContentValues values = new ContentValues();
        values.put("isWakeUpEnabled", isEnable);

        Uri uri =
                Uri.parse(
                        "content://com.samsung.android.voicewakeup.setting.provider/isWakeUpEnabled");
        resolver.update(uri, values, null, null);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // Returns null when any of the three checks fails, so no state is reported. Otherwise it
        // returns "1" or "0" from the provider flag.
        return !WelnetixUtils.isVoiceWakeUpSupported(context)
                        || !QuickCommandUtils.isProvisionCompleted2(context)
                        || !SamsungAccount.isSignedIn(context)
                ? null
                : (isWakeUpEnabled(context) ? "1" : "0");
    }

    @Override
    public String getLabelParams(
            Context context,
            String tag,
            String param, boolean isNegative) {
        // The "not assigned" text is shown only when a check fails. Otherwise null is returned and
        // the label is left to the caller.
        if (!WelnetixUtils.isVoiceWakeUpSupported(context)
                || !QuickCommandUtils.isProvisionCompleted2(context)
                || !SamsungAccount.isSignedIn(context)) {
            return context.getString(StringIds.not_assigned);
        }
        return null;
    }

    /**
     * The device-feature check comes first, so -1 wins even when the other checks pass. Example:
     * feature on and signed in but provisioning incomplete gives 0.
     */
    @Override
    public int isSupported(Context context, String tag) {
        if (!DeviceUtils.isWelnetixEnabled()) {
            return -1;
        } else if (WelnetixUtils.isVoiceWakeUpSupported(context)
                && SamsungAccount.isSignedIn(context)
                && QuickCommandUtils.isProvisionCompleted2(context)) {
            return 1;
        }

        return 0;
    }

    @Override
    public int applyState(
            Context context,
            String tag,
            String param, boolean isNegative) {
        // The same checks as isSupported's value 1. If any fails, nothing is written.
        if (DeviceUtils.isWelnetixEnabled()
                && WelnetixUtils.isVoiceWakeUpSupported(context)
                && SamsungAccount.isSignedIn(context)
                && QuickCommandUtils.isProvisionCompleted2(context)) {
            // A refresh applies the opposite of the requested state
            if ("1".equals(param)) {
                // The value written is (param is "1") XOR isNegative. "1" with positive gives
                // true, "1" with negative gives false, and any other param, null included, gives
                // false with positive and true with negative.
                if (isNegative) {
                    setWakeUpEnabled(context.getContentResolver(), false);
                } else {
                    setWakeUpEnabled(context.getContentResolver(), true);
                }
            } else {
                if (isNegative) {
                    setWakeUpEnabled(context.getContentResolver(), true);
                } else {
                    setWakeUpEnabled(context.getContentResolver(), false);
                }
            }
            return 1;
        }
        // Returned with no write whenever any check fails. 1 is returned only after a write.
        return -1130;
    }
}
