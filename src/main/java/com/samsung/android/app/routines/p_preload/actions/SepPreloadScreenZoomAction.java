/*
 * Reads and applies the screen zoom level, expressed as a position in the list of proper densities
 * for the display. getCurrentParam finds where the current density sits in that list, and onAct
 * passes the parsed parameter to the density utility. The action is refused on the sub display of
 * a foldable device and in easy mode; isValid checks only for easy mode.
 */
package com.samsung.android.app.routines.p_preload.actions;

import com.samsung.android.app.routines.R;

import android.content.Context;
import android.util.Log;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.preloadproviders.settings.actions.screenlayoutandzoom.SepPreloadActionScreenZoomSettingActivity;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.util.SecDisplayUtils;
import com.samsung.android.app.routines.util.Utils;

public class SepPreloadScreenZoomAction extends SepPreloadAction {
    private static final String TAG = SepPreloadScreenZoomAction.class.getSimpleName();

    /**
     * Example: densities [360, 420, 480] with a current density of 420 give "1"; a density that is
     * not in the list gives "-1".
     */
    @Override
    public String getCurrentParam(Context context, String paramArg) {
        int[] arr = SecDisplayUtils.getProperDensities(context, SecDisplayUtils.DENSITY_BASE_PIXEL);
        int density = SecDisplayUtils.getCurrentDensity(context);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == density) {
                return Integer.toString(i);
            }
        }
        return "-1";
    }

    /**
     * Returns -1 for an empty value, -2 on a foldable's sub display or in easy mode, and 1
     * otherwise; a non-numeric value is only logged and still returns 1.
     */
    @Override
    public int onAct(Context context, String id, String value, boolean isOnAct) {
        if (value == null || value.isEmpty()) {
            Log.d(TAG, "onAct: null param");
            return -1;
        }

        if (Feature.isFoldableDevice() && SecDisplayUtils.isSubDisplay(context)) {
            Log.d(TAG, "onAct: current display type is sub.");
            return -2;
        }

        if (Utils.isEasyModeStatus(context.getContentResolver())) {
            Log.d(TAG, "onAct: not able on easy mode");
            return -2;
        }

        try {
            SecDisplayUtils.ApplyForcedDisplayDensity(context, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            Log.d(TAG, "onAct: invalid param=" + value);
        }

        return 1;
    }

    /**
     * Checks only for easy mode, returning -2 or 1; the foldable sub-display case is handled in
     * onAct alone.
     */
    @Override
    public int isValid(Context context, String id, String value, boolean isOnAct) {
        if (Utils.isEasyModeStatus(context.getContentResolver())) {
            return -2;
        }

        return 1;
    }

    @Override
    public String getLabelParam(Context context, String id, String param, boolean isSimpleSummary) {
        return SepPreloadActionScreenZoomSettingActivity.getZoomLabel(context, param, context.getString(R.string.not_assigned));
    }
}
