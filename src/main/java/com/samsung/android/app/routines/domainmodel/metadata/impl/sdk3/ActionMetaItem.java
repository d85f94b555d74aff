/*
 * Holds one action element. parseAttributes copies its attributes into the inherited RawAction
 * builder and records the version limits and test flag that ActionListMetaItem reads before asking
 * for data. A nested configuration element is captured in a single ConfigurationMetaItem obtained
 * through getChild. getData then merges the configuration's target UI and parameters into the
 * builder, builds the action, and rejects it when its tag is empty. Attribute parsing and child
 * parsing must both be finished before getData is called.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3;

import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3.Sdk3ParserCommon;
import com.samsung.android.app.routines.domainmodel.metadata.impl.meta.sdk3.TargetParameter;

import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.BaseBuilder;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.BaseMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.base.MetaItem;
import com.google.gson.Gson;

public class ActionMetaItem extends BaseMetaItem {
    private final String configTag = new ConfigurationMetaItem().getTagName();

    /**
     * Created lazily by getChild; it stays null if the element has no configuration child.
     */
    private ConfigurationMetaItem configuration;

    private int minHostVersion;
    private int maxHostVersion;
    private int minOsVersion;
    private int maxOsVersion;
    /**
     * Set only by parseAttributes, and only ever to true.
     */
    private boolean testOnly;

    @Override
    public MetaItem<?> getChild(String tagName) {
        if (configTag.equals(tagName)) {
            // A repeated configuration tag returns the same instance, so its content lands in one
            // object instead of a list.
            if (configuration == null) {
                configuration = new ConfigurationMetaItem();
            }
            return configuration;
        }

        return null;
    }

    @Override
    public void clear() {
        // Only the configuration is dropped; the version limits and test flag keep their values.
        configuration = null;
    }

    @Override
    protected void parseAttributes(BaseBuilder<RawAction> builder, XmlResourceParser parser) {
        RoutineLog.verbose("Sdk3ActionMetaItem","addAttributeValues ");

        builder.setComponentType("v3");
        builder.setCategory(parser.getAttributeValue(null, "category"));
        // Each resource attribute falls back to -1 when absent.
        builder.setDescriptionResourceId(parser.getAttributeResourceValue(null, "description", -1));
        builder.setIconResourceId(parser.getAttributeResourceValue(null, "icon", -1));
        builder.setLabelResourceId(parser.getAttributeResourceValue(null, "label", -1));
        builder.setSubLabelResourceId(parser.getAttributeResourceValue(null, "subLabel", -1));

        String tag = parser.getAttributeValue(null, "tag");
        // A missing tag is stored as empty, which getData later treats as invalid.
        builder.setTag(tag == null ? "" : tag);

        String isReversible = parser.getAttributeValue(null, "reversible");
        String actionFlag = "";
        // Mapping: "false" gives "irreversible", "forced" gives "forced_reversible", and any other
        // value or a missing attribute gives an empty flag.
        if(isReversible != null){
            if(isReversible.equals("false")){
                actionFlag = "irreversible";
            }else if(isReversible.equals("forced")) {
                actionFlag = "forced_reversible";
            }else{
                actionFlag = "";
            }
        }

        String extraFlag = parser.getAttributeValue(null, "extraFlags");
        if(extraFlag != null) {
            // The pipe is added only when both parts are present: reversible="forced" with
            // extraFlags="a" gives "forced_reversible|a", while extraFlags="a" alone gives "a".
            actionFlag = actionFlag.isEmpty() ? actionFlag + extraFlag : actionFlag + "|" + extraFlag;
        }
        builder.setAttributes(actionFlag);

        // The raw tag, possibly null, is passed along with the attribute name to the shared
        // integer parser.
        minHostVersion = Sdk3ParserCommon.parseIntAttribute(parser,  "dir_minHostVersion",tag);
        maxHostVersion = Sdk3ParserCommon.parseIntAttribute(parser,  "dir_maxHostVersion",tag);
        minOsVersion =  Sdk3ParserCommon.parseIntAttribute(parser,  "dir_minOsVersion",tag);
        maxOsVersion =  Sdk3ParserCommon.parseIntAttribute(parser,  "dir_maxOsVersion",tag);

        String testItem = parser.getAttributeValue(null, "dir_test");
        // Only the exact text "true" marks the item; "TRUE" or "1" do not.
        if (testItem != null && testItem.equals("true")) {
            testOnly = true;
        }
    }

    @Override
    public RawAction getData() {
        if (configuration != null) {
            TargetParameter configurationProperty = configuration.getData();
            // ConfigurationMetaItem returns null when its targetUi is empty, and in that case
            // neither the config activity nor the extra is set.
            if (configurationProperty != null) {
                builder.setConfigActivity(configurationProperty.getTargetUi());

                String parameterGson = "";
                // The extra stays an empty string when there are no parameters; otherwise it is
                // the Gson JSON of the whole parameter object.
                if (!configurationProperty.getParameter().getParameters().isEmpty()) {
                    parameterGson = new Gson().toJson(configurationProperty.getParameter());
                }

                builder.setExtra(parameterGson);
            }
        }

        RawAction actionData = builder.build();
        // TextUtils.isEmpty covers both null and the empty string stored by parseAttributes.
        if (TextUtils.isEmpty(actionData.getTag())) {
            RoutineLog.error("Sdk3ActionMetaItem","action tag is empty:"+actionData.getPackageName());
            actionData = null;
        }

        return actionData;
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
