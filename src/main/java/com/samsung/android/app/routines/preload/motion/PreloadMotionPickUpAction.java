package com.samsung.android.app.routines.preload.motion;

import android.content.Context;
import android.provider.Settings;

import com.samsung.android.app.routines.action.AbstractAction;

public class PreloadMotionPickUpAction extends AbstractAction {
    @Override
    public int applyState(Context context, String string, String actionValue, boolean state) {
        // Value "1" applies the opposite of state; any other value applies state as given.
        if ("1".equals(actionValue)) {
            setMotionPickUp(context, !state);
        } else {
            setMotionPickUp(context, state);
        }
        return 1;
    }

    @Override
    public String getCurrentParam(Context context, String string) {
        // A missing setting counts as enabled, because the default passed is 1.
        if (Settings.System.getInt(context.getContentResolver(), "motion_pick_up", 1) == 1) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Writes 1 or 0 to the system setting "motion_pick_up".
     */
    private void setMotionPickUp(final Context context, boolean value) {
        if (value) {
            Settings.System.putInt(context.getContentResolver(), "motion_pick_up", 1);
        } else {
            Settings.System.putInt(context.getContentResolver(), "motion_pick_up", 0);
        }
    }

}
