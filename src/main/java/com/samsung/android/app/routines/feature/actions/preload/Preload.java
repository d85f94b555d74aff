package com.samsung.android.app.routines.feature.actions.preload;

import android.content.Context;

/**
 * A built-in action as the preload factory hands it out by tag.
 */
public interface Preload {
    String getCurrentParam(Context context, String actionTag);
}
