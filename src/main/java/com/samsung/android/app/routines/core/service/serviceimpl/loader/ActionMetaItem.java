/*
 * Reads one action element of package metadata XML into a RawAction builder. parse needs the
 * parser positioned on the opening action tag; it then walks events up to the matching end tag and
 * copies attributes from each action start tag it meets. getItem builds the RawAction afterwards
 * and returns null only if parse was never called. Text attributes are read as strings and
 * resource attributes as ids defaulting to -1, all looked up under NAMESPACE.
 */
package com.samsung.android.app.routines.core.service.serviceimpl.loader;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.samsung.android.app.routines.core.provider.RawAction;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActionMetaItem implements IMetaItem{

    private static final String TAG = ActionMetaItem.class.getSimpleName();

    /**
     * Attribute names read from the action element; "component" is preferred, with "class" as the
     * fallback for the same value.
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
        public static final String XML_ATTR_NAME_NEGATIVE_ENABLE_LABEL_FORMAT =
                "negative_enabled_label_format";
        public static final String XML_ATTR_NAME_SUPPORT_NEGATIVE = "support_negative";

        public static final String XML_ATTR_NAME_TAG = "tag";
        public static final String XML_ATTR_NAME_CORRECT_PARAM = "correct_param";

        public static final String XML_ATTR_NAME_CONFIG_ACTIVITY = "config_activity";
        public static final String XML_ATTR_NAME_ATTRIBUTE = "attribute";

        public static final String XML_ATTR_NAME_DEFAULT_INTENT_PARAM = "default_intent_param";
        public static final String XML_ATTR_NAME_DEFAULT_LABEL_PARAM = "default_label_param";
    }

    /**
     * XML_TAG_COMMAND is the element parse accepts; XML_TAG names the enclosing list and is not
     * read in this class.
     */
    public static final String XML_TAG_COMMAND = "action";
    public static final String XML_TAG = "actions";

    /**
     * Null until parse runs. Each parse call replaces the builder, so data from an earlier call is
     * discarded.
     */
    private RawAction.Builder mActionBuilder;

    public ActionMetaItem() {
        mActionBuilder = null;
    }

    /**
     * Builds a new RawAction on every call. After a failed parse the builder still exists, so the
     * result is a partly filled item carrying only what was set before the failure.
     */
    public RawAction getItem() {
        if (mActionBuilder != null)
            return mActionBuilder.build();
        else
            return null;
    }

    @Override
    public boolean parse(Context context, String pkgName, XmlResourceParser xmlResourceParser) {
        // Created before the tag check, so the package name is set even when parse returns false.
        mActionBuilder = new RawAction.Builder();
        mActionBuilder.setPackageName(pkgName);

        try {
            int eventType = xmlResourceParser.getEventType();
            // Precondition: the current event must be the START_TAG of "action", otherwise nothing
            // else is read.
            if ((eventType != XmlPullParser.START_TAG) || (!XML_TAG_COMMAND.equals(xmlResourceParser.getName()))) {
                Log.d(TAG, "parse error start tag: " + xmlResourceParser.getName());
                return false;
            }

            // The first pass sees the opening tag itself, so its attributes are copied straight
            // away; the loop ends at the first END_TAG named "action".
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
                // next() can throw XmlPullParserException or IOException, which the handlers below
                // turn into false.
                eventType = xmlResourceParser.next();
            }

            Log.d(TAG, "parse:" + this.toString());
        } catch (XmlPullParserException e) {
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

        // Falls back to "class" when "component" is missing or empty; if both are missing the
        // component name stays null.
        String componentName = xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_COMPONENT);
        if (componentName == null || componentName.isEmpty()) {
            componentName = xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CLASS);
        }

        mActionBuilder.setComponentName(componentName);
        mActionBuilder.setComponentType(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_COMPONENT_TYPE));
        mActionBuilder.setUri(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_URI));
        mActionBuilder.setCorrectParam(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CORRECT_PARAM));
        mActionBuilder.setCategoryName(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CATEGORY));
        mActionBuilder.setConfigActivity(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_CONFIG_ACTIVITY));

        // getAttributeResourceValue returns -1 when the attribute is absent or not a resource
        // reference.
        mActionBuilder.setDescriptionId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_DESCRIPTION, -1));
        mActionBuilder.setEnabledLabelRsrcId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_ENABLE_LABEL_FORMAT, -1));
        mActionBuilder.setNegativeEnabledLabelRsrcId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_NEGATIVE_ENABLE_LABEL_FORMAT, -1));
        // parseBoolean is true only for "true" in any case, so "True" gives 1 while "yes", "1" or
        // a missing attribute give 0.
        mActionBuilder.setIsSupportNegative(Boolean.parseBoolean(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_SUPPORT_NEGATIVE))?1:0);
        mActionBuilder.setIconResourceId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_ICON, -1));
        mActionBuilder.setLabelResourceId(xpp.getAttributeResourceValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_LABEL, -1));
        // These plain string attributes become null when absent.
        mActionBuilder.setTagName(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_TAG));
        mActionBuilder.setDefaultIntentParam(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_DEFAULT_INTENT_PARAM));
        mActionBuilder.setDefaultLabelParam(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_DEFAULT_LABEL_PARAM));
        mActionBuilder.setAttribute(xpp.getAttributeValue(NAMESPACE, XML_ELEMENT.XML_ATTR_NAME_ATTRIBUTE));
    }
}
