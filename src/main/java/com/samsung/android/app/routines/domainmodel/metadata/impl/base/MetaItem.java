/*
 * Contract for one XML element handler: it reads its own tag, hands nested tags to child items,
 * and reports collected data.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.base;

import android.content.Context;
import android.content.res.XmlResourceParser;

public interface MetaItem<DataT> {
    DataT getData();

    String getTagName();

    MetaItem<?> getChild(String tagName);

    void clear();

    boolean parseElement(Context context, String packageName, XmlResourceParser parser);
}
