/*
 * Contract for an item that reads itself from a provider's XML meta-data and reports success.
 */
package com.samsung.android.app.routines.core.service.serviceimpl.loader;

import android.content.Context;
import android.content.res.XmlResourceParser;

public interface IMetaItem {
    String NAMESPACE = null;

    boolean parse(Context applicationContext, String packageName, XmlResourceParser parser);
}
