/*
 * Turns one condition element of a preload routine XML into a registered condition that carries
 * this routine's parameters. parseAttribute runs at the start tag and keeps package and tag in a
 * template RoutineCondition, along with the intent parameter, the label (as a resource id when it
 * is a reference) and the negative flag. buildData runs at the end tag and looks up the
 * RoutineManager condition with the same package and tag. It then attaches a ConditionInstance
 * built from those values and returns that condition.
 */
package com.samsung.android.app.routines.p_preload.recommand;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineCondition.ConditionInstance;
import com.samsung.android.app.routines.core.manager.RoutineManager;

import java.util.ArrayList;
import java.util.List;

public class ConditionXmlItem implements IXmlItem {
    private static final String TAG = "ConditionXmlItem";

    /**
     * Only package and tag are set here; the object serves purely as the key compared in
     * buildData.
     */
    private RoutineCondition mData = new RoutineCondition();

    private String mIntent_param;
    private int mLabelId;
    private String mLabel_param;
    private boolean mIsNegative = false;

    /**
     * Conditions have no child kinds, so nested elements are skipped by XmlParser.
     */
    public ArrayList getChildType() { return null; }

    @Override
    public IXmlItem parseAttribute(XmlResourceParser parser, Context context) {
        String packageName = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_PACKAGE);
        String tag = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_TAG);
        mIntent_param = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_INTENT_PARAM);

        // Gives a resource id for references like @string/x and -1 for plain text, in which case
        // the raw string read on the next line stays in use.
        mLabelId = parser.getAttributeResourceValue(null, XML_ELEMENT.XML_ATTR_LABEL_PARAM, -1);
        mLabel_param = parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_LABEL_PARAM);
        mIsNegative = parser.getAttributeBooleanValue(null, XML_ELEMENT.XML_ATTR_NEGATIVE, false);

        mData.setPackage(packageName);
        mData.setTag(tag);

        return this;
    }

    /**
     * Never reached from XmlParser, because getChildType returns null and no child parser is ever
     * started.
     */
    public IXmlItem setChild(ArrayList child) { return null; }
    @Override
    public Object buildData(Context context) {
        RoutineManager manager = RoutineManager.getInstance(context);
        List<RoutineCondition> conditionList = manager.getConditionList();

        for (RoutineCondition condition: conditionList) {
            boolean isSamePackage = condition.getPackage().equals(mData.getPackage());
            boolean isSameCondition = condition.getTag().equals(mData.getTag());

            // Package and tag must both match; the first such condition is used, and if none
            // matches the result is null.
            if (isSamePackage && isSameCondition) {
                ConditionInstance conditionInstance = new ConditionInstance();

                // Resolving here, at build time, rather than during parsing means the label comes
                // from the Context passed to buildData.
                if (mLabelId != -1) {
                    mLabel_param = context.getResources()
                            .getString(mLabelId);
                }
                conditionInstance.setParams(mLabel_param, mIntent_param);
                // Negative is stored as 1 or 0; an absent attribute gives 0.
                conditionInstance.setIsNegative(mIsNegative ? 1 : 0);

                condition.setConditionInstance(conditionInstance);

                return condition;
            }
        }
        return null;
    }

    @Override
    public String getStartTag() { return "condition"; }

    private static class XML_ELEMENT {
        public static final String XML_ATTR_PACKAGE = "package";
        public static final String XML_ATTR_TAG = "tag";
        public static final String XML_ATTR_INTENT_PARAM = "intent_param";
        public static final String XML_ATTR_LABEL_PARAM = "label_param";
        public static final String XML_ATTR_NEGATIVE = "negative";
    }
}
