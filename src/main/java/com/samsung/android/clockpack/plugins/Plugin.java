package com.samsung.android.clockpack.plugins;

import android.content.Context;

/**
 * A plug-in that a host app loads from another package's code: onCreate hands it the host's
 * context and a context of its own package (its resources and class loader).
 */
public interface Plugin {
    void onCreate(Context hostContext, Context pluginContext);
}
