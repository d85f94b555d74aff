/*
 * Switches the "motion_pick_up" system setting on or off for a routine action and reads it back as
 * "1" or "0".
 */
package com.samsung.android.app.routines.preload.motion;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.action.AbstractAction;

public class PreloadMotionPickUpAction extends AbstractAction {
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // Value "1" applies the opposite of isNegative; any other value applies isNegative as given.
        if ("1".equals(param)) {
            setMotionPickUp(context, !isNegative);
        } else {
            setMotionPickUp(context, isNegative);
        }
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        // An unset "motion_pick_up" counts as on, because the default passed here is 1.
        if (Settings.System.getInt(context.getContentResolver(), "motion_pick_up", 1) == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Writes 1 or 0; for example, param "1" with isNegative true writes 0.
     */
    private void setMotionPickUp(final Context context, boolean value) {
        if (value) {
            Settings.System.putInt(context.getContentResolver(), "motion_pick_up", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "motion_pick_up", 0);
        }
    }

}
