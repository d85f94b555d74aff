/*
 * Reads one condition element of package metadata XML into a RawCondition builder. parse needs the
 * parser on the opening condition tag; it walks events up to the matching end tag and copies
 * attributes from every condition start tag it meets. getItem then builds the RawCondition, and
 * returns null only when parse has never run. Text attributes are read as strings and resource
 * attributes as ids defaulting to -1, all looked up under NAMESPACE.
 */
package com.samsung.android.app.routines.core.service.serviceimpl.loader;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.samsung.android.app.routines.core.provider.RawCondition;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ConditionMetaItem implements IMetaItem {

    private static final String TAG = ConditionMetaItem.class.getSimpleName();

    /**
     * Attribute names read from the condition element; "class" is consulted only when "component"
     * is missing or empty.
     */
    private static class XML_ELEMENT {
        public static final String XML_ATTR_NAME_COMPONENT = "component";
        public static final String XML_ATTR_NAME_CLASS = "class";
        public static final String XML_ATTR_NAME_URI = "uri";
        public static final String XML_ATTR_NAME_CATEGORY = "category";
        public static final String XML_ATTR_NAME_COMPONENT_TYPE = "component_type";
        public static final String XML_ATTR_NAME_DESCRIPTION = "description";
        public static final String XML_ATTR_NAME_ICON = "icon";
        public static final String XML_ATTR_NAME_LABEL = "label";

        public static final String XML_ATTR_NAME_ENABLE_LABEL_FORMAT = "enabled_label_format";
        public static final String XML_ATTR_NAME_NEGATIVE_ENABLE_LABEL_FORMAT = "negative_enabled_label_format";
        public static final String XML_ATTR_NAME_SUPPORT_NEGATIVE = "support_negative";

        public static final String XML_ATTR_ATTRIBUTE = "attribute";
        public static final String XML_ATTR_NAME_TAG = "tag";
        public static final String XML_ATTR_NAME_CORRECT_PARAM = "correct_param";

        public static final String XML_ATTR_NAME_CONFIG_ACTIVITY = "config_activity";

        public static final String XML_ATTR_NAME_DEFAULT_INTENT_PARAM = "default_intent_param";
        public static final String XML_ATTR_NAME_DEFAULT_LABEL_PARAM = "default_label_param";
    }

    /**
     * parse accepts only XML_TAG_COMMAND; XML_TAG, the enclosing list name, is not read here.
     */
    public static final String XML_TAG_COMMAND = "condition";
    public static final String XML_TAG = "conditions";

    /**
     * Null until parse. Each parse call makes a new builder, dropping any earlier data.
     */
    private RawCondition.Builder mConditionBuilder;

    public ConditionMetaItem() {
        mConditionBuilder = null;
    }

    /**
     * Builds a new RawCondition on every call. A parse that failed after creating the builder
     * still yields an item holding only the package name and whatever was set before the failure.
     */
    public RawCondition getItem() {
        if (mConditionBuilder != null)
            return mConditionBuilder.build();
        else
            return null;
    }

    @Override
    public boolean parse(Context context, String pkgName, XmlResourceParser xmlResourceParser) {
        // Set up ahead of the tag check, so even a rejected element leaves a builder with the
        // package name.
        mConditionBuilder =  new RawCondition.Builder();
        mConditionBuilder.setPackageName(pkgName);

        try {
            int eventType = xmlResourceParser.getEventType();
            // The parser must already be on the START_TAG of "condition"; any other position
            // returns false immediately.
            if ((eventType != XmlPullParser.START_TAG) || (!XML_TAG_COMMAND.equals(xmlResourceParser.getName()))) {
                Log.d(TAG, "parse error start tag: " + xmlResourceParser.getName());
                return false;
            }

            // The opening tag is handled in the first pass, so its attributes are read at once;
            // the walk stops at the first END_TAG named "condition".
            while(true) {
                if ((eventType == XmlPullParser.END_TAG) && (XML_TAG_COMMAND.equals(xmlResourceParser.getName()))) {
                    break;
                }

                String tagName = xmlResourceParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (XML_TAG_COMMAND.equals(tagName)) {
                            addCommandAttribute(xmlResourceParser);
                        }
                        break;
                    default:
                        break;
                }
                // Advancing can throw XmlPullParserException or IOException; both end parse with
                // false.
                eventType = xmlResourceParser.next();
            }

        } catch (XmlPullParserException e) {
            // Errors are only printed and turned into false; the builder keeps its partial state.
            e.printStackTrace();
            return false;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void addCommandAttribute(XmlResourceParser xpp) {

        // A missing or empty "component" falls back to "class"; with neither attribute the
        // component name is null.
        String componentName = xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_COMPONENT);
        if (componentName == null || componentName.isEmpty()) {
            componentName = xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CLASS);
        }

        mConditionBuilder.setComponentName(componentName);
        mConditionBuilder.setComponentType(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_COMPONENT_TYPE));
        mConditionBuilder.setUri(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_URI));
        mConditionBuilder.setCorrectParam(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CORRECT_PARAM));
        mConditionBuilder.setCategory(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CATEGORY));

        mConditionBuilder.setConfigActivity(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CONFIG_ACTIVITY));
        // Resource attributes resolve to -1 when absent or not a resource reference.
        mConditionBuilder.setDescriptionId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_DESCRIPTION, -1));

        mConditionBuilder.setEnabledLabelRsrcId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_ENABLE_LABEL_FORMAT, -1));
        mConditionBuilder.setNegEnabledLabelRsrcId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_NEGATIVE_ENABLE_LABEL_FORMAT, -1));
        // Stored as 1 only when the text parses as true ignoring case, for example "TRUE"; "no",
        // "1" or absence give 0.
        mConditionBuilder.setSupportNegative(Boolean.parseBoolean(xpp.getAttributeValue(NAMESPACE,
                XML_ELEMENT.XML_ATTR_NAME_SUPPORT_NEGATIVE)) ? 1 : 0);

        mConditionBuilder.setIconResourceId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_ICON, -1));
        mConditionBuilder.setLabelResourceId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_LABEL, -1));

        // The remaining string attributes are null when not present.
        mConditionBuilder.setTagName(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_TAG));
        mConditionBuilder.setDefaultIntentParam(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_DEFAULT_INTENT_PARAM));
        mConditionBuilder.setDefaultLabelParam(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_DEFAULT_LABEL_PARAM));
        mConditionBuilder.setAttribute(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_ATTRIBUTE));
    }
}
