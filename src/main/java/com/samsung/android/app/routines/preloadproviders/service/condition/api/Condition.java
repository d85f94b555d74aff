/*
 * Contract for a condition hosted by the preload service: per-instance enable and disable, refresh
 * from stored state, a running flag and an end/start callback.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.api;

import android.content.Context;
import android.os.Bundle;

public interface Condition {
    void setListener(ConditionCallback listener);

    void onEnabled(Context context, String tag, String param, Bundle data);

    void refresh(Context context);

    void onDisabled(Context context, String tag, String param, Bundle data);

    boolean isRunning();
}
