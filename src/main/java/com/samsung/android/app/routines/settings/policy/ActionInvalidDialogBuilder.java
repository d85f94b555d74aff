/*
 * Picks the dialog builder to show for a routine action that cannot run as it is set, using the
 * policy check first and then the action's tag. Every builder gets the same dialog theme and the
 * caller's callback. Null is returned when no dialog applies.
 */
package com.samsung.android.app.routines.settings.policy;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.policy.PolicyUtils;
import com.samsung.android.app.routines.p_preload.actions.welnetix.WelnetixQuickCommandInvalidDialog;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.AbsExceptionDialogBuilder;
import com.samsung.android.app.routines.settings.runestone.runestone_exception.IExceptionDialogCallback;

public class ActionInvalidDialogBuilder {
    public static AbsExceptionDialogBuilder getInvalidDialogBuilder(Context context, RoutineAction action, IExceptionDialogCallback callback) {
        // Rejecting a null or empty tag here also keeps the string switch below from receiving
        // null, which would throw a NullPointerException.
        if (action == null || TextUtils.isEmpty(action.getTag())) {
            return null;
        }

        // The unsupported check runs before the tag switch, so an unsupported action gets the
        // generic dialog even if its tag has its own case below; "trust_lock" is the only tag
        // given a separate dialog here.
        if (PolicyUtils.isUnsupportAction(action)) {
            if ("trust_lock".equals(action.getTag())) {
                return new UnlockInvalidDialog(context, R.style.CustomThemeForDialog, callback);
            } else {
                return new UnsupportActionInvalidDialog(context, R.style.CustomThemeForDialog, callback);
            }
        }

        AbsExceptionDialogBuilder dialog = null;
        // Tags are matched exactly with String.equals. A tag with no case, such as "trust_lock" on
        // a supported action, leaves dialog null, so the method returns null.
        switch (action.getTag()) {
            case "aod_on":
                dialog = new AodInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "welnetix_voice_wake_up_on":
                dialog = new VoiceWakeUpInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "run_a_scene":
                dialog = new RunASceneInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "hotspot_on":
                dialog = new MobileHotSpotInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "upsm_on":
                dialog = new UPSMInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "color_adjustment":
                dialog = new ColorAdjustmentInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "screen_zoom":
                dialog = new ScreenZoomInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "screen_resolution":
                dialog = new ScreenResolutionInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "blue_light_filter_on":
                dialog = new BlueLightFilterInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
            case "welnetix_quick_command":
                dialog = new WelnetixQuickCommandInvalidDialog(context, R.style.CustomThemeForDialog, callback);
                break;
        }
        return dialog;
    }
}
