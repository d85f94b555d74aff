package com.samsung.android.app.routines.preload;

import android.content.Context;

import com.samsung.android.app.routines.feature.actions.preload.Preload;

import java.util.List;

/**
 * Action contract obtained from PreloadFactory.getStore; its methods take the action's tag and
 * param.
 */
public abstract class PreloadStore implements Preload {
    public abstract boolean needsMigrationWarning(Context context, String param);

    public abstract String getCurrentParam(Context context, String tag);

    public abstract List<String> getConflictItems(Context context);

    public abstract String getTitle(Context context, String tag);

    public abstract String getValue(Context context, String param);

    public abstract String getRoutineTitle(Context context, String param, boolean isNegative);

    public abstract void applyConflictItem(Context context, String packageName, String tag);

    public abstract String getLabelParams(Context context, String tag, String param, boolean isNegative);

    /**
     * A stored instance parameter in the form this version reads. Stores whose parameter format
     * changed override this; the others keep the parameter as it is.
     */
    public String convertIntentParam(String param) {
        return param;
    }
}
