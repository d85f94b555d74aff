/*
 * Holds one parameter element's key, type and name attributes and turns them into a
 * RawParameter.Parameter; it has no children.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.RawParameter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;

public class ParameterMetaItem implements MetaItem<RawParameter.Parameter> {
    private String key;
    private String type;
    private String paramName;

    @Override
    public MetaItem<?> getChild(String tagName) {
        // A leaf element, so nested tags are not handled.
        return null;
    }

    /**
     * Nothing is reset, because ParameterListMetaItem creates a fresh instance for each tag.
     */
    @Override
    public void clear() {}

    @Override
    public boolean parseElement(Context context, String tagName, XmlResourceParser parser) {
        RoutineLog.verbose("Sdk3ParameterMetaItem","parseAttribute");
        // Any absent attribute leaves its field null.
        key = parser.getAttributeValue(null, "key");
        type = parser.getAttributeValue(null, "type");
        paramName = parser.getAttributeValue(null, "name");

        return true;
    }

    @Override
    public RawParameter.Parameter getData() {
        // Key and type are required; the name is optional and becomes an empty string when absent.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(type)) {
            RoutineLog.error("Sdk3ParameterMetaItem","key or type is empty" + " key=" + key + ",type"
                    + type);
            return null;
        }

        return new RawParameter.Parameter(key, type, paramName == null ? "" : paramName);
    }

    @Override
    public String getTagName() {
        return "parameter";
    }
}
