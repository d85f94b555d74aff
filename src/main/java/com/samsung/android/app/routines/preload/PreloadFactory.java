/*
 * Contract for getting preload stores by name, queries by content and preload actions by tag, plus
 * an init hook that takes a Context.
 */
package com.samsung.android.app.routines.preload;

import android.content.Context;

import com.samsung.android.app.routines.feature.actions.preload.Preload;

public interface PreloadFactory {
    PreloadStore getStore(String storeName);

    PreloadQuery getQuery(String content);

    Preload getPreload(String tag);

    void init(Context context);
}
