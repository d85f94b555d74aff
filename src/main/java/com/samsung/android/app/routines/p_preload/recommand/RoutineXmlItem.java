/*
 * Builds one Routine from a routine element. parseAttribute runs at the start tag: it stores
 * plain-text name and hint at once, and keeps resource ids and colours in fields with -1 meaning
 * absent. Condition and action children, built by nested parsers, are added through setChild as
 * each one finishes. buildData runs at the element's end tag and resolves name and hint strings
 * through the given Context, then reapplies the icon, colours and preset image. It returns the
 * single Routine that has accumulated everything.
 */
package com.samsung.android.app.routines.p_preload.recommand;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.util.RoutineIconConverter;

import java.util.ArrayList;
import java.util.Iterator;

public class RoutineXmlItem implements IXmlItem {
    private static final String TAG = "RoutineXmlItem";

    /**
     * Resource id of the name when it is given as a reference, else -1.
     */
    private int mTitleId;
    private int mHintRsrcId;

    private int mIconRsrcId;
    /**
     * Colours share the -1 sentinel, so an explicit value of -1 (0xFFFFFFFF) counts as missing and
     * is never set on the routine.
     */
    private int mIconLayoutColor;

    private int mPresetBgStartColor;
    private int mPresetBgEndColor;
    private int mPresetImageRsrcId;

    /**
     * One Routine per item; children and attributes are both written into this same object.
     */
    private Routine mData = new Routine();

    /**
     * Every field starts at -1 so that buildData skips anything parseAttribute did not find.
     */
    public RoutineXmlItem() {
        mTitleId = -1;
        mHintRsrcId = -1;
        mIconRsrcId = -1;
        mIconLayoutColor = -1;
        mPresetImageRsrcId = -1;
        mPresetBgStartColor = -1;
        mPresetBgEndColor = -1;
    }

    private static class XML_ELEMENT {
        public static final String XML_ATTR_NAME = "name";
        public static final String XML_ATTR_HINT = "hint";
        public static final String XML_ATTR_ICON = "icon";
        public static final String XML_ATTR_ICON_BG_COLOR = "color";
        public static final String XML_ATTR_PRESET_IMAGE = "image";
        public static final String XML_ATTR_PRESET_BG_START_COLOR = "start_color";
        public static final String XML_ATTR_PRESET_BG_END_COLOR = "end_color";
        public static final String XML_ATTR_TAG = "tag";
        public static final String XML_ATTR_PLUS_WIDGET_PROVIDER = "plus_widget_provider";
        public static final String XML_ATTR_ATTRIBUTES = "attributes";
    }

    /**
     * Each call creates new child items, so each condition or action element is parsed with fresh
     * state.
     */
    public ArrayList getChildType() {
        ArrayList list = new ArrayList();

        list.add(new ConditionXmlItem());
        list.add(new ActionXmlItem());

        return list;
    }

    public IXmlItem setChild(ArrayList childlist) {
        if (childlist != null) {
            Iterator itor = childlist.iterator();
            while (itor.hasNext()) {
                Object obj = itor.next();

                // Actions and conditions are added in document order; any other value, including a
                // null from an unmatched child, is ignored.
                if (obj instanceof RoutineAction) {
                    mData.addAction((RoutineAction) obj);
                } else if (obj instanceof RoutineCondition) {
                    mData.addCondition((RoutineCondition) obj);
                }
            }
        }
        return this;
    }

    public IXmlItem parseAttribute(XmlResourceParser parser, Context context) {
        // Get title
        mTitleId = parser.getAttributeResourceValue(null, XML_ELEMENT.XML_ATTR_NAME, -1);
        // Plain text is stored now; a reference leaves the name unset until buildData resolves it,
        // e.g. name="@string/x" gives a resource id here and the localized text later.
        if (mTitleId == -1) {
            mData.setName(parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_NAME));
        }

        // Get hint
        mHintRsrcId = parser.getAttributeResourceValue(null, XML_ELEMENT.XML_ATTR_HINT, -1);
        if (mHintRsrcId == -1) {
            mData.setHint(parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_HINT));
        }

        // Get icon
        mIconRsrcId = parser.getAttributeResourceValue(null, XML_ELEMENT.XML_ATTR_ICON, -1);
        if (mIconRsrcId != -1) {
            // The icon is converted from the resource id here and again in buildData.
            mData.setIcon(RoutineIconConverter.getIcon(mIconRsrcId));
        }

        // Get icon background color
        mIconLayoutColor = parser.getAttributeIntValue(null, XML_ELEMENT.XML_ATTR_ICON_BG_COLOR, -1);
        if (mIconLayoutColor != -1) {
            mData.setIconLayoutColor(mIconLayoutColor);
        }

        // Get preset image
        mPresetImageRsrcId = parser.getAttributeResourceValue(null, XML_ELEMENT.XML_ATTR_PRESET_IMAGE, -1);
        if (mPresetImageRsrcId != -1) {
            // buildData later sets the preset image through getPresetIcon, replacing what is
            // stored here.
            mData.setPresetImage(RoutineIconConverter.getPresetIconRsrcId(mPresetImageRsrcId));
        }

        // Get preset background start color
        mPresetBgStartColor = parser.getAttributeIntValue(null, XML_ELEMENT.XML_ATTR_PRESET_BG_START_COLOR, -1);
        if (mPresetBgStartColor != -1) {
            mData.setPresetBgStartColor(mPresetBgStartColor);
        }

        // Get preset background end color
        mPresetBgEndColor = parser.getAttributeIntValue(null, XML_ELEMENT.XML_ATTR_PRESET_BG_END_COLOR, -1);
        if (mPresetBgEndColor != -1) {
            mData.setPresetBgEndColor(mPresetBgEndColor);
        }

        //routine tag
        mData.setTag(parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_TAG));

        mData.setPlusWidgetProviders(parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_PLUS_WIDGET_PROVIDER));
        mData.setAttributes(parser.getAttributeValue(null, XML_ELEMENT.XML_ATTR_ATTRIBUTES));

        return this;
    }

    /**
     * Runs after all children were added, so it only fills in scalar fields. Strings are resolved
     * through this Context's resources.
     */
    public Object buildData(Context context) {
        if (mTitleId != -1) {
            mData.setName(context.getResources()
                    .getString(mTitleId));
        }
        if (mHintRsrcId != -1) {
            mData.setHint(context.getResources()
                    .getString(mHintRsrcId));
        }
        if (mIconRsrcId != -1) {
            mData.setIcon(RoutineIconConverter.getIcon(mIconRsrcId));
        }
        if (mIconLayoutColor != -1) {
            mData.setIconLayoutColor(mIconLayoutColor);
        }
        if (mPresetImageRsrcId != -1) {
            mData.setPresetImage(RoutineIconConverter.getPresetIcon(mPresetImageRsrcId));
        }
        if (mPresetBgStartColor != -1) {
            mData.setPresetBgStartColor(mPresetBgStartColor);
        }
        if (mPresetBgEndColor != -1) {
            mData.setPresetBgEndColor(mPresetBgEndColor);
        }

        return mData;
    }

    /**
     * XmlParser compares this against element names to detect both the routine's start tag and its
     * matching end tag.
     */
    public String getStartTag() { return "routine"; }
}
