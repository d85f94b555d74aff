/*
 * Builds a MetadataCollection of conditions and actions for one target app package.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.collection;

import android.content.Context;

public interface MetadataCollector {
    MetadataCollection createCollection(Context context, String targetAppPackageName);
}
