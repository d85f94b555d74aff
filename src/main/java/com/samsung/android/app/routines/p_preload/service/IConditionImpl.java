/*
 * Contract for a condition: enable or disable instances by tag and parameter, report whether it is
 * running, reload saved state, and notify a start listener.
 */
package com.samsung.android.app.routines.p_preload.service;

import android.content.Context;
import android.os.Bundle;

public interface IConditionImpl {
    void setOnStartListener(OnImplStartListener onStartListener);
    void onEnabled(Context context, String tag, String param, Bundle data);
    void onDisabled(Context context, String tag, String param, Bundle data);
    boolean isRunning();
    void reloadCondition(Context context);
}
