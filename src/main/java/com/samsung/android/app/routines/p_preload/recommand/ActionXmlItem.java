/*
 * Turns one action element of a preload routine XML into a registered action that carries this
 * routine's parameters. XmlParser calls parseAttribute at the element's start tag. That call
 * stores package and tag in a template RoutineAction and keeps the label, intent parameter and
 * negative flag. At the end tag, buildData finds the action that RoutineManager lists under the
 * same package and tag, and attaches a new ActionInstance built from the kept values.
 */
package com.samsung.android.app.routines.p_preload.recommand;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineAction.ActionInstance;
import com.samsung.android.app.routines.core.manager.RoutineManager;

import java.util.ArrayList;
import java.util.List;

public class ActionXmlItem implements IXmlItem {
    private static final String TAG = "ActionXmlItem";

    /**
     * Holds only package and tag, as the lookup key for buildData; this object itself is never
     * returned.
     */
    private RoutineAction mData = new RoutineAction();

    private int mLabelId;
    private String mIntent_param;
    private String mLabel_param;
    private boolean mIsNegative = false;

    /**
     * No child kinds, so XmlParser steps past any elements nested inside an action without parsing
     * them.
     */
    public ArrayList getChildType() { return null; }

    @Override
    public IXmlItem parseAttribute(XmlResourceParser parser, Context context) {
        String packageName = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_PACKAGE);
        String tag = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_TAG);

        // A reference such as @string/x yields its resource id, which buildData resolves later;
        // plain text yields -1, and the raw string read two lines below is used instead.
        mLabelId = parser.getAttributeResourceValue(null, "label_param", -1);
        mIntent_param = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_INTENT_PARAM);
        mLabel_param = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_LABEL_PARAM);
        // A missing negative attribute reads as false.
        mIsNegative = parser.getAttributeBooleanValue(null, XML_ELEMENT.XML_ATTR_NEGATIVE, false);

        mData.setPackage(packageName);
        mData.setTag(tag);

        return this;
    }

    public IXmlItem setChild(ArrayList child) { return this; }
    @Override
    public Object buildData(Context context) {
        RoutineManager manager = RoutineManager.getInstance(context);
        List<RoutineAction> actionlist = manager.getActionList();

        for (RoutineAction action: actionlist) {
            boolean isSamePackage = action.getPackage().equals(mData.getPackage());
            boolean isSameAction = action.getTag().equals(mData.getTag());

            // The first listed action that matches both package and tag wins; with no match
            // buildData returns null, and XmlParser still adds that null to its result list.
            if (isSamePackage && isSameAction) {
                ActionInstance actionInstance = new ActionInstance();

                // A resource label overrides the raw attribute text, so label_param="@string/x"
                // gives the localized string rather than the literal reference.
                if (mLabelId != -1) {
                    mLabel_param = context.getResources()
                            .getString(mLabelId);
                }
                actionInstance.setParams(mLabel_param, mIntent_param);
                // The flag is passed on as an int, 1 for negative and 0 otherwise.
                actionInstance.setIsNegative(mIsNegative ? 1 : 0);

                action.setActionInstance(actionInstance);

                return action;
            }
        }
        return null;
    }

    @Override
    public String getStartTag() { return "action"; }

    private static class XML_ELEMENT {
        public static final String XML_ATTR_PACKAGE = "package";
        public static final String XML_ATTR_TAG = "tag";
        public static final String XML_ATTR_INTENT_PARAM = "intent_param";
        public static final String XML_ATTR_LABEL_PARAM = "label_param";
        public static final String XML_ATTR_NEGATIVE = "negative";
    }
}
