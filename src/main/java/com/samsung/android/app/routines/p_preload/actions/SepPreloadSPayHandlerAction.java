/*
 * Switches three favorite-card display settings of a payment app on or off together, through that
 * app's content provider call interface, and reports their current values. getCurrentParam joins
 * the three values as home;lock;screen-off. onAct writes all three at once: param "1" turns them
 * on when isOnAct is false and off when it is true, and any other param does the opposite.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class SepPreloadSPayHandlerAction extends SepPreloadAction {
    private static final String TAG = SepPreloadSPayHandlerAction.class.getSimpleName();

    /**
     * Each of these strings is passed as the arg of the provider call, not as a URI.
     */
    private static final String HOME_SCREEN_SETTING_URI = "samsung_pay_favorite_cards_on_home";
    private static final String LOCK_SCREEN_SETTING_URI = "samsung_pay_favorite_cards_on_lock";
    private static final String SCREEN_OFF_SETTING_URI = "samsung_pay_favorite_cards_on_screenoff";

    /**
     * Example result "1;0;-1": home on, lock off, screen-off unreadable. Any exception from the
     * provider makes the whole result null.
     */
    @Override
    public String getCurrentParam(Context context, String paramArg) {
        try {
            return getValue(context, HOME_SCREEN_SETTING_URI)
                    + ";" + getValue(context, LOCK_SCREEN_SETTING_URI)
                    + ";" + getValue(context, SCREEN_OFF_SETTING_URI);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int onAct(Context context, String id, String param, boolean isOnAct) {
        // ("1", false) and (other, true) write 1 to all three settings; ("1", true) and (other,
        // false) write 0.
        if ("1".equals(param)) {
            if (!isOnAct) {
                setValue(context, HOME_SCREEN_SETTING_URI, true);
                setValue(context, LOCK_SCREEN_SETTING_URI, true);
                setValue(context, SCREEN_OFF_SETTING_URI, true);
            } else {
                setValue(context, HOME_SCREEN_SETTING_URI, false);
                setValue(context, LOCK_SCREEN_SETTING_URI, false);
                setValue(context, SCREEN_OFF_SETTING_URI, false);
            }
        } else {
            if (!isOnAct) {
                setValue(context, HOME_SCREEN_SETTING_URI, false);
                setValue(context, LOCK_SCREEN_SETTING_URI, false);
                setValue(context, SCREEN_OFF_SETTING_URI, false);
            } else {
                setValue(context, HOME_SCREEN_SETTING_URI, true);
                setValue(context, LOCK_SCREEN_SETTING_URI, true);
                setValue(context, SCREEN_OFF_SETTING_URI, true);
            }
        }

        return 1;
    }

    /**
     * Sends PUT_global with the key as arg and "1" or "0" under "value" in the extras. Exceptions
     * from the provider are not caught here and reach onAct's caller.
     */
    private void setValue(Context context, final String key, boolean paramValue) {
        final String value = paramValue ? "1" : "0";
        Bundle argReq = new Bundle();
        argReq.putString("value", value);

        context.getContentResolver().call(
                Uri.parse("content://com.samsung.android.spay.common.share/global"),
                "PUT_global", key, argReq);
    }

    /**
     * Sends GET_global with no extras and reads "value" from the reply. A null reply gives "-1"; a
     * reply with no value entry gives null, which shows up as "null" in getCurrentParam's joined
     * string.
     */
    private String getValue(Context context, final String key) {
        String value;
        Bundle argReq = null;

        Bundle returnValue = context.getContentResolver().call(
                Uri.parse("content://com.samsung.android.spay.common.share/global"),
                "GET_global", key, argReq);

        try {
            value = returnValue.getString("value");
        } catch (NullPointerException e) {
            RoutineLog.d(TAG, "getValue: can not get value");
            value = "-1";
        } catch (NumberFormatException e) {
            RoutineLog.d(TAG, "getValue: can not get value");
            value = "-1";
        }
        return value;
    }
}
