package com.samsung.android.app.routines.preload;

import android.content.Context;

/**
 * Set once through PreloadInteractions.setFactory; init receives the Context.
 */
public interface PreloadFactory {
    PreloadStore getStore(String storeName);

    PreloadQuery getQuery(String content);

    void init(Context context);
}
