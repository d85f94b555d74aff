/*
 * Represents one condition element. parseAttributes fills the inherited RawCondition builder from
 * the element's attributes and stores the version bounds and test flag that ConditionListMetaItem
 * checks first. A nested configuration element is routed through getChild into one
 * ConfigurationMetaItem. getData folds that configuration's target UI and parameters into the
 * builder, builds the condition, and returns null if its tag is empty. Both the attributes and any
 * children must be parsed before getData runs.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3.Sdk3ParserCommon;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3.TargetParameter;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.BaseConditionMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;
import com.google.gson.Gson;

public class ConditionMetaItem extends BaseConditionMetaItem {
    private final String configTag = new ConfigurationMetaItem().getTagName();
    /**
     * Null until a configuration child appears; getChild creates it once.
     */
    private ConfigurationMetaItem configuration;

    private int minHostVersion;
    private int maxHostVersion;
    private int minOsVersion;
    private int maxOsVersion;
    /**
     * Only parseAttributes changes it, and only to true.
     */
    private boolean testOnly;

    @Override
    public MetaItem<?> getChild(String tagName) {
        if (configTag.equals(tagName)) {
            // Later configuration tags reuse this instance, so they overwrite or add to the first
            // one rather than creating another.
            if (configuration == null) {
                configuration = new ConfigurationMetaItem();
            }
            return configuration;
        }

        return null;
    }

    @Override
    public void clear() {
        // Clears only the configuration; the bounds and test flag are kept.
        configuration = null;
    }

    @Override
    protected void parseAttributes(BaseBuilder<RawCondition> builder, XmlResourceParser parser) {
        builder.setComponentType("v3");
        builder.setCategory(parser.getAttributeValue(null, "category"));
        // Each resource id defaults to -1 when its attribute is missing.
        builder.setDescriptionResourceId(parser.getAttributeResourceValue(null, "description", -1));
        builder.setIconResourceId(parser.getAttributeResourceValue(null, "icon", -1));
        builder.setLabelResourceId(parser.getAttributeResourceValue(null, "label", -1));
        builder.setSubLabelResourceId(parser.getAttributeResourceValue(null, "subLabel", -1));
        String tag = parser.getAttributeValue(null, "tag");
        // Null becomes empty so the builder never gets a null tag; getData rejects the empty tag
        // later.
        builder.setTag(tag == null ? "" : tag);

        // ConditionListMetaItem reads these bounds before calling getData.
        minHostVersion = Sdk3ParserCommon.parseIntAttribute(parser,  "dir_minHostVersion",tag);
        maxHostVersion = Sdk3ParserCommon.parseIntAttribute(parser,  "dir_maxHostVersion",tag);
        minOsVersion =  Sdk3ParserCommon.parseIntAttribute(parser,  "dir_minOsVersion",tag);
        maxOsVersion =  Sdk3ParserCommon.parseIntAttribute(parser,  "dir_maxOsVersion",tag);

        String triggerType = parser.getAttributeValue(null, "triggerType");
        String conditionFlag = "";
        // Only triggerType="event" sets a flag; any other value leaves it empty.
        if(triggerType != null) {
            if(triggerType.equals("event")) {
                conditionFlag = "event_trigger";
            }
        }
        String extraFlag = parser.getAttributeValue(null, "extraFlags");
        if(extraFlag != null) {
            // triggerType="event" with extraFlags="x" gives "event_trigger|x", while
            // extraFlags="x" alone gives "x" with no leading pipe.
            conditionFlag = conditionFlag.isEmpty() ? conditionFlag + extraFlag : conditionFlag + "|" + extraFlag;
        }
        builder.setAttributes(conditionFlag);

        String testItem = parser.getAttributeValue(null, "dir_test");
        // Requires an exact match on "true"; other spellings leave the flag unset.
        if (testItem != null && testItem.equals("true")) {
            testOnly = true;
        }
    }

    @Override
    public RawCondition getData() {
        if (configuration != null) {
            TargetParameter configurationProperty = configuration.getData();
            // Null when the configuration's targetUi was empty, which leaves the config activity
            // and extra untouched.
            if (configurationProperty != null) {
                builder.setConfigActivity(configurationProperty.getTargetUi());

                String parameterGson = "";
                // With no parameters the extra stays an empty string; otherwise Gson serializes
                // the whole parameter object.
                if (!configurationProperty.getParameter().getParameters().isEmpty()) {
                    parameterGson = new Gson().toJson(configurationProperty.getParameter());
                }
                builder.setConditionExtra(parameterGson);
            }
        }
        RawCondition conditionData = builder.build();
        // Covers both a missing tag attribute and an empty one.
        if (TextUtils.isEmpty(conditionData.getTag())) {
            RoutineLog.error("Sdk3ConditionMetaItem","condition tag is empty:"
                    + conditionData.getPackageName());
            conditionData = null;
        }
        return conditionData;
    }

    public int getMaxOsVersion() {
        return maxOsVersion;
    }

    public int getMaxHostVersion() {
        return maxHostVersion;
    }

    public int getMinOsVersion() {
        return minOsVersion;
    }

    public int getMinHostVersion() {
        return minHostVersion;
    }

    public boolean isTestOnly() {
        return testOnly;
    }
}
