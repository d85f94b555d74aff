/*
 * Base for preloaded routine actions. Subclasses must supply getCurrentParam and the four-argument
 * onAct, and may override the other hooks. The result constants give the return codes: RESULT_OK,
 * an invalid parameter, or an unavailable action. PREV_PARAM_ENABLED and PREV_PARAM_DISABLED are
 * the string forms of an on/off previous parameter.
 */
package com.samsung.android.app.routines.p_preload;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public abstract class SepPreloadAction {
    public static final int RESULT_OK = 1;
    public final static int RESULT_FAIL_INVALID_PARAM = -1;
    public final static int RESULT_FAIL_NOT_AVAILABLE = -2;
    public static final String KEY_TAG = "tag";
    public static final String PREV_PARAM_ENABLED = "1";
    public static final String PREV_PARAM_DISABLED = "0";

    /**
     * Default ignores state-change broadcasts. Subclasses that observe state override it.
     */
    public void onObserveStateChanged(Context context, Intent intent) {
        return;
    }

    public abstract String getCurrentParam(Context context, String actionTag);

    public String getRecommendParam(Context context, String actionTag) {
        // Default recommendation is the action tag itself.
        return actionTag;
    }

    public String getLabelParam(Context context, String actionTag, String param, boolean isTransientMode) {
        return null;
    }

    public int isValid(Context context, String actionTag, String param, boolean isTransientMode) {
        // Default 0 matches none of the RESULT_ constants.
        return 0;
    }

    public abstract int onAct(Context context, String actionTag, String param, boolean isTransientMode);

    /**
     * The overload with isLastAction returns 0 by default, while the group-package overload below
     * returns RESULT_OK.
     */
    public int onAct(
            Context context,
            String actionTag,
            String action,
            boolean isLastAction,
            boolean isTransientMode) {
        return 0;
    }
    public int onAct(Context context, String actionTag, String param, ArrayList<String> groupPackageList, boolean isTransientMode) {
        return  RESULT_OK;
    }
}
