/*
 * Contract that XmlParser drives for each element kind: the tag name to match, the child kinds,
 * attribute parsing, child results and building the element's value.
 */
package com.samsung.android.app.routines.p_preload.recommand;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

public interface IXmlItem<T extends IXmlItem, V extends IXmlItem, Data, ChildData> {
    String getStartTag();
    ArrayList<V> getChildType();
    T parseAttribute(XmlResourceParser parser, Context context);

    T setChild(ArrayList<ChildData> childlist);
    Data buildData(Context context);
}
