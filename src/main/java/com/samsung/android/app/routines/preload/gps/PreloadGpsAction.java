/*
 * Switches device location on or off for a routine action and reports whether location is
 * currently on as "1" or "0".
 */
package com.samsung.android.app.routines.preload.gps;

import android.content.Context;
import android.location.LocationManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.settings.LocationManagerHelper;
import com.samsung.android.app.routines.platform.CurrentUserHandle;
import com.samsung.android.app.routines.action.AbstractAction;

public class PreloadGpsAction extends AbstractAction {

    /**
     * Value "1" applies the opposite of isNegative, and any other value applies isNegative as given. For
     * example, isNegative true with "1" turns location off. Always returns 1.
     */
    @Override
    public int applyState(final Context context, String tag, String param, boolean isNegative) {
        if ("1".equals(param)) {
            setLocation(context, !isNegative);
        } else {
            setLocation(context, isNegative);
        }
        return 1;
    }

    /**
     * Changes location through LocationManagerHelper for the current user. A missing
     * LocationManager skips the change without logging, and any exception is only logged, so
     * applyState still returns 1 either way.
     */
    private void setLocation(final Context context, boolean value) {
        String tag = "SepPreloadGpsAction";
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            try {
                LocationManagerHelper.getInstance().setLocationEnabled(lm, value, CurrentUserHandle.getCurrentUserHandle());
                RoutineLog.i(tag, "set Location: " + value);
            } catch (Exception e) {
                RoutineLog.eWithThrowable(tag,"It fail to set Location", e);
            }
        }
    }

    /**
     * Reports "1" when location is enabled, the same value that applyState treats as on when
     * isNegative is false.
     */
    @Override
    public String getCurrentParam(Context context, String tag) {
        final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = lm.isLocationEnabled();
        return enabled ? "1" : "0";
    }
}
