/*
 * Content provider through which the routine framework runs the app's own built-in actions by tag.
 * Each request looks up the action object that the preload factory stores under the tag. The
 * request is then forwarded to that object together with this provider's Context. Most overrides
 * differ only in which action method they reach and what they log.
 */
package com.samsung.android.app.routines.preloadproviders.provider;

import android.os.Binder;
import android.os.Bundle;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;

import java.util.ArrayList;

import app.provider.ParamProvider;

/**
 * The SDK v2 provider of the app's own actions: each call is answered by the action that the
 * preload factory hands out for the call's tag.
 */
public class PreloadRoutineActionProvider extends ParamProvider {
    private static final String TAG = PreloadRoutineActionProvider.class.getSimpleName();

    private AbstractAction getActionByTag(String tag) {
        // The value stored for the tag is cast to AbstractAction, and null is returned for tags
        // without an entry.
        return (AbstractAction) PreloadFactoryHolder.getFactory().getStore(tag);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Command-URI actions answer with the command provider's whole response.
        if ("onCommandAct".equals(method)) {
            // Resets the calling identity on this binder thread, so the action runs with this
            // app's own permissions rather than the caller's.
            Binder.clearCallingIdentity();
            String tag = extras.getString("tag");
            RoutineLog.d(TAG, "onCommandAct: " + tag);
            return getActionByTag(tag).getExtras(getContext(), tag, extras.getString("param"),
                    extras.getBoolean("is_recovery"));
        }
        // Any other method name is left to ParamProvider's own handling.
        return super.call(method, arg, extras);
    }

    @Override
    public String getCurrentParam(String tag) {
        RoutineLog.d(TAG, "getCurrentParam: " + tag);

        // An unknown tag yields an empty string here. The other overrides look the tag up and use
        // the result without checking for null.
        if (getActionByTag(tag) == null) {
            RoutineLog.d(TAG, "getCurrentParam-getActionByTag is null");
            return "";
        }
        return getActionByTag(tag).getCurrentParam(getContext(), tag);
    }

    @Override
    public int act(String tag, String param, boolean isNegative) {
        RoutineLog.d(TAG, "onAct: " + tag + "_" + param + "_" + isNegative);
        // The SDK's act request is answered by the action's applyState.
        return getActionByTag(tag).applyState(getContext(), tag, param, isNegative);
    }

    @Override
    public int actWithRecovery(String tag, String param, boolean isNegative, boolean isRecovery) {
        // The recovery flag is passed through unchanged, so the action decides how a recovery run
        // differs.
        return getActionByTag(tag).actWithRecovery(getContext(), tag, param, isNegative, isRecovery);
    }

    @Override
    public int actAll(String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        RoutineLog.d(TAG, "onAct: " + tag + "_" + param + "_" + isNegative + "_" + allParam);
        // Both the chosen param and the full list of allowed params go to the action.
        return getActionByTag(tag).actAll(getContext(), tag, param, allParam, isNegative);
    }

    @Override
    public int isValid(String tag, String param, boolean isNegative) {
        int isValid = getActionByTag(tag).isValid(getContext(), tag, param, isNegative);
        RoutineLog.d(TAG, "isValid: " + tag + " p=" + param + " neg=" + isNegative + " isValid=" + isValid);
        return isValid;
    }

    @Override
    public String getLabelParams(String tag, String param, boolean isNegative) {
        return getActionByTag(tag).getLabelParams(getContext(), tag, param, isNegative);
    }

    @Override
    public int isSupported(String tag) {
        // The support check depends only on the tag and the Context, not on any parameter.
        return getActionByTag(tag).isSupported(getContext(), tag);
    }
}
