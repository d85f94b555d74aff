/*
 * Reads a configuration element's targetUi attribute and its nested parameters element, and
 * combines them into a TargetParameter for ActionMetaItem or ConditionMetaItem. Parameters are
 * collected through a single ParameterListMetaItem handed out by getChild. getData yields nothing
 * unless a target UI was read.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3.TargetParameter;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.RawParameter;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;

import java.util.ArrayList;

public class ConfigurationMetaItem implements MetaItem<TargetParameter> {

    /**
     * Kept non-null, because both parseElement and clear replace null with the empty string.
     */
    private String targetUi = "";
    private ParameterListMetaItem parameters;
    private final String childTag = new ParameterListMetaItem().getTagName();

    public ConfigurationMetaItem() {
    }

    @Override
    public MetaItem<?> getChild(String tagName) {
        if (childTag.equals(tagName)) {
            // There is one parameter list per configuration, so repeated parameters tags add to
            // the same list.
            if (parameters == null) {
                parameters = new ParameterListMetaItem();
            }

            return parameters;
        }
        return null;
    }

    @Override
    public void clear() {
        targetUi = "";
        // Sets a fresh list rather than null, so getChild after clear reuses it.
        parameters = new ParameterListMetaItem();
    }

    @Override
    public boolean parseElement(Context context, String tagName, XmlResourceParser parser) {
        RoutineLog.verbose("Sdk3ConfigurationMetaItem","parseAttribute");
        targetUi = parser.getAttributeValue(null, "targetUi");
        if(targetUi == null) {
            targetUi = "";
        }

        return true;
    }

    @Override
    public TargetParameter getData() {
        // Without a target UI the whole configuration is dropped, and callers then skip the config
        // activity and extra.
        if (TextUtils.isEmpty(targetUi)) {
            RoutineLog.error("Sdk3ConfigurationMetaItem","target ui is null or empty");
            return null;
        }

        RawParameter parametersData = parameters != null ? parameters.getData() : null;
        // When no parameters element was seen, an empty list is used, so the result never carries
        // null parameters.
        if (parametersData == null) {
            parametersData = new RawParameter(new ArrayList<>());
        }

        return new TargetParameter(targetUi, parametersData);
    }

    @Override
    public String getTagName() {
        return "configuration";
    }
}
