/*
 * Reads and writes the three Samsung Pay favorite-cards switches (home, lock and screen off)
 * through call on the Pay app's global share content provider. getCurrentParam joins the three
 * current values into one ;-separated string. applyState writes the same 0 or 1 to all three keys,
 * chosen from the param and the negative flag. Provider failures are logged and swallowed, so
 * reads report -1 and writes fail silently.
 */
package com.samsung.android.app.routines.spay.action;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.action.AbstractAction;

public class SPayFavoriteCardsAction extends AbstractAction {

    private String readGlobal(Context context, String key) {
        try {
            Bundle bundle = context.getContentResolver().call(Uri.parse("content://com.samsung.android.spay.common.share/global"), "GET_global", key, null);
            // A null reply makes getString throw NullPointerException, which is caught below, so a
            // missing provider ends in the -1 fallback.
            return bundle.getString("value");
        } catch (NullPointerException | NumberFormatException e) {
            RoutineLog.info("SepPreloadSPayHandlerAction", "getValue: can not get value");
        } catch (Exception e) {
            RoutineLog.info("SepPreloadSPayHandlerAction", "getValue: exception : " + e.toString());
        }
        // Any failure gives the text "-1".
        return String.valueOf(-1);
    }

    private void writeGlobal(Context context, String key, boolean state) {
        Bundle bundle = new Bundle();
        // The switch is stored as text: "1" for on and "0" for off.
        bundle.putString("value", state ? "1" : "0");
        try {
            context.getContentResolver().call(Uri.parse("content://com.samsung.android.spay.common.share/global"), "PUT_global", key, bundle);
        } catch (Exception e) {
            RoutineLog.info("SepPreloadSPayHandlerAction", "getValue: exception : " + e.toString());
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        try {
            // The order is always home;lock;screenoff, for example "1;0;-1" when only the
            // screen-off read fails. The tag argument is not used.
            return readGlobal(context, "samsung_pay_favorite_cards_on_home") + ";" + readGlobal(context, "samsung_pay_favorite_cards_on_lock") + ";" + readGlobal(context, "samsung_pay_favorite_cards_on_screenoff");
        } catch (Exception e) {
            return null;
        }
    }


    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // with param "1" the requested state is written inverted
        if ("1".equals(param)) {
            // With param "1", a negative run writes "0" to all three keys and a positive run
            // writes "1".
            if (isNegative) {
                writeGlobal(context, "samsung_pay_favorite_cards_on_home", false);
                writeGlobal(context, "samsung_pay_favorite_cards_on_lock", false);
                writeGlobal(context, "samsung_pay_favorite_cards_on_screenoff", false);
            } else {
                writeGlobal(context, "samsung_pay_favorite_cards_on_home", true);
                writeGlobal(context, "samsung_pay_favorite_cards_on_lock", true);
                writeGlobal(context, "samsung_pay_favorite_cards_on_screenoff", true);
            }
        } else {
            // Any other param, including null, writes the requested state unchanged, because the
            // constant-first equals is null-safe.
            if (isNegative) {
                // For any param other than "1" the mapping is reversed, so a negative run turns
                // all three switches on.
                writeGlobal(context, "samsung_pay_favorite_cards_on_home", true);
                writeGlobal(context, "samsung_pay_favorite_cards_on_lock", true);
                writeGlobal(context, "samsung_pay_favorite_cards_on_screenoff", true);
            } else {
                writeGlobal(context, "samsung_pay_favorite_cards_on_home", false);
                writeGlobal(context, "samsung_pay_favorite_cards_on_lock", false);
                writeGlobal(context, "samsung_pay_favorite_cards_on_screenoff", false);
            }
        }
        // Reports 1 even when writes failed, because writeGlobal only logs its errors.
        return 1;
    }
}
