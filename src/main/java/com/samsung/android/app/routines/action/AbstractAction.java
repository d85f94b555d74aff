package com.samsung.android.app.routines.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.preload.PreloadStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for routine actions. It gives every PreloadStore hook a do-nothing default, so a subclass
 * only overrides the hooks it needs.
 */
public abstract class AbstractAction extends PreloadStore {
    @Override
    public void applyConflictItem(Context context, String packageName, String tag) {

    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        return null;
    }

    @Override
    public String getTitle(Context context, String tag) {
        return null;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return null;
    }


    /**
     * Echoes the param back unchanged. convertIntentParam does the same.
     */
    @Override
    public String getValue(Context context, String param) {
        return param;
    }

    @Override
    public boolean needsMigrationWarning(Context context, String param) {
        return false;
    }

    @Override
    public List<String> getConflictItems(Context context) {
        // Returns a new empty list on each call, never null.
        return new ArrayList<>();
    }


    @Override
    public String convertIntentParam(String param) {
        return param;
    }

    public int isSupported(Context context, String tag) {
        return 1;
    }

    public int isValid(Context context, String tag, String param, boolean isNegative) {
        return 0;
    }

    public int actAll(Context context, String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        return 1;
    }

    /**
     * Performs the action. Actions that do their work in actWithRecovery (the call that also says whether
     * it is a recovery) keep this default, which reports success.
     */
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        return 1;
    }

    public int actWithRecovery(Context context, String tag, String param, boolean isNegative, boolean isRecovery) {
        return 0;
    }

    /**
     * There are no extras by default, so callers must accept null.
     */
    public Bundle getExtras(Context context, String tag, String param, boolean isRecovery) {
        return null;
    }

    public void onIntent(Context context, Intent intent) {

    }

}
