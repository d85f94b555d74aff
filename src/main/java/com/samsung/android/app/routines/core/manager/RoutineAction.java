/*
 * Holds the metadata for one routine action and, optionally, the user's configured instance of it.
 * The metadata covers the tag, the package and component, resource ids of labels, description and
 * icon that live in the action's own package, category, config activity, default params and an
 * attribute string. An object is filled either by create from a RawAction, by the setters, or by
 * the Parcel constructor. The static helpers resolve the icon and labels against getPackage(). The
 * Parcel constructor and writeToParcel share one fixed field order, so any field added to one must
 * be added to the other at the same position.
 */
package com.samsung.android.app.routines.core.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.provider.RawAction;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

/**
 * Parcelable value object. Equality and copying are done field by field through
 * equals(RoutineAction) and clone(), not through Object's defaults.
 */
public class RoutineAction implements Parcelable {
    private static final String TAG = RoutineAction.class.getSimpleName();

    private int mId;
    private String mTag;
    private String mPackage;
    private String mComponent;
    private int mLabelRsrcId;           /* Normal label string resource id */
    private int mDescriptionRsrcId;
    private int mEnabledLabelRsrcId;      /* Enabled label (will be used pairing with action instance) */
    private int mNegativeEnabledLabelRsrcId; /* Negative enabled label (will be used pairing with action instance ) */
    /**
     * Kept as an int flag rather than a boolean, and copied, parcelled and compared as a plain
     * int.
     */
    private int mIsSupportNegative;
    private int mIconResourceId;
    /**
     * Optional user instance. When null, getDisplayLabelRsrcId falls back to the positive enabled
     * label, getEnabledLabel skips label params and the preload template, and writeToParcel writes
     * a single 0 marker.
     */
    private ActionInstance mActionInstances;
    private String mCategory;
    private String mConfigActivity;
    private String mDefaultIntentParam;
    private String mDefaultLabelParam;
    /**
     * Component type, URI and correct param are set only through their setters. create and the
     * Parcel constructor leave them null, but equals and clone do include them.
     */
    private String mComponentType;
    private String mUri;
    private String mCorrectParam;
    /**
     * Free-form attribute string that isHidden searches for the ATTRIBUTE_HIDDEN token.
     */
    private String mAttribute;
    /**
     * Attribute tokens are public and mutable statics, while ATTRIBUTE_HIDDEN is private. isHidden
     * reads the current value of ATTRIBUTE_HIDDEN at each call.
     */
    public static String ATTRIBUTE_GET_ALL_PARAM = "get_all_params";
    public static String ATTRIBUTE_FORCED_RECOVER = "forced_recover";
    private static String ATTRIBUTE_HIDDEN = "hidden";

    public RoutineAction() {
    }

    /**
     * Returns null for any icon id of zero or below, because Android never hands out 0 or negative
     * values as resource ids. Otherwise the drawable is loaded from the resources of the action's
     * own package, not this app's.
     */
    public static Drawable getIcon(Context context, RoutineAction action) {
        if (action.getIconResourceId() <= 0) {
            return null;
        }
        return Utils.getDrawableFromAnotherPackage(
                context, action.getPackage(), action.getIconResourceId());
    }

    // A non-empty label from the preload action overrides the formatted package resource
    public static Spannable getEnabledLabel(Context context, RoutineAction action) {
        // Get label (embedded with param) for display
        String resource = Utils.getStringFromAnotherPackage(context,
                action.getPackage(), action.getDisplayLabelRsrcId());

        // labelParams stays null when no instance is attached, and RoutineString.format then
        // receives null as its params.
        String labelParams = action.getInstance() != null ? action.getInstance().getLabelParams() : null;
        String labelParamTemplate = null;
        // A preload template is looked up only when the tag has a registered preload action and an
        // instance exists. The instance's param and its negative flag (only the value 1 counts as
        // true) are passed so the template can word a negative action differently.
        if (SepPreloadFactory.getActionByTag(action.getTag()) != null && action.getInstance() != null) {
            labelParamTemplate = SepPreloadFactory.getActionByTag(action.getTag())
                    .getLabelParam( context, action.getTag(), action.getInstance().getParam(),
                            action.getInstance().getIsNegative() == 1);
        }
        // An empty or null template falls back to formatting the package string with the stored
        // label params. For example, a preload action returning "" or null gives the formatted
        // resource, while one returning a text gives that text unformatted as a Spannable.
        return TextUtils.isEmpty(labelParamTemplate) ?
                RoutineString.format(context, action.getPackage(), resource, labelParams) : new SpannableStringBuilder(labelParamTemplate);
    }

    /**
     * Uses the plain label id, not the enabled or negative label, so the result does not depend on
     * any attached instance.
     */
    public static String getLabel(Context context, RoutineAction action) {
        return Utils.getStringFromAnotherPackage(context, action.getPackage(),
                action.getLabelRsrcId());
    }

    public int getId() {
        return mId;
    }
    public String getTag() {
        return mTag;
    }
    public String getPackage() {
        return mPackage;
    }
    public String getComponent() {
        return mComponent;
    }
    public void setLabelRsrcId(int labelRsrcId) {
        this.mLabelRsrcId = labelRsrcId;
    }
    public void setDescriptionResourceId(int descriptionRsrcId) {
        this.mDescriptionRsrcId = descriptionRsrcId;
    }
    public int getLabelRsrcId() {
        return mLabelRsrcId;
    }
    public int getDescriptionRsrcId() { return mDescriptionRsrcId; }
    public int getEnabledLabelRsrcId() {
        return mEnabledLabelRsrcId;
    }
    /**
     * Picks the negative label only when an instance exists and its flag is exactly 1. A flag of
     * 0, 2 or no instance at all selects the positive enabled label.
     */
    public int getDisplayLabelRsrcId() {
        if (mActionInstances != null && mActionInstances.getIsNegative() == 1) {
            return mNegativeEnabledLabelRsrcId;
        } else {
            return mEnabledLabelRsrcId;
        }
    }
    public int getIconResourceId() {
        return mIconResourceId;
    }public void setIconResourceId(int iconResourceId) {
        this.mIconResourceId = iconResourceId;
    }
    public String getCategory() {
        return mCategory;
    }
    public String getConfigActivity() {
        return mConfigActivity;
    }
    public String getDefaultIntentParam() {
        return mDefaultIntentParam;
    }
    public String getDefaultLabelParam() {
        return mDefaultLabelParam;
    }
    public int getNegativeEnabledLabelRsrcId() {
        return mNegativeEnabledLabelRsrcId;
    }
    public int getIsSupportNegative() {
        return mIsSupportNegative;
    }
    public String getComponentType() {
        return mComponentType;
    }
    public void setComponentType(String componentType) {
        this.mComponentType = componentType;
    }
    public String getUri() {
        return mUri;
    }
    public void setUri(String uri) {
        this.mUri = uri;
    }
    public String getCorrectParam() {
        return mCorrectParam;
    }
    public void setCorrectParam(String correctParam) {
        this.mCorrectParam = correctParam;
    }
    public String getAttrs() {
        return mAttribute;
    }

    /**
     * Substring test, so any attribute text containing the hidden token counts, e.g. a value made
     * of the forced-recover token, a separator and the hidden token returns true. A null attribute
     * means not hidden.
     */
    public boolean isHidden() {
        if (mAttribute == null) {
            return false;
        }
        return mAttribute.contains(ATTRIBUTE_HIDDEN);
    }

    /**
     * Id and tag are always printed. Package, component, config activity, category and default
     * params appear only when Constants.DEBUG is set, and the instance only when
     * Constants.DEBUG_BUILD is set.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RoutineAction:");
        builder.append("0x"); builder.append(hashCode());
        builder.append(",_id="); builder.append(mId);
        builder.append(",mTag="); builder.append(mTag);

        if (Constants.DEBUG) {
            builder.append(",mPackage="); builder.append(mPackage);
            builder.append(",mComponent="); builder.append(mComponent);
            builder.append(",mConfigActivity="); builder.append(mConfigActivity);
            builder.append(",mCategory="); builder.append(mCategory);
            builder.append(",mDefaultIntentParam="); builder.append(mDefaultIntentParam);
            builder.append(",mDefaultLabelParam="); builder.append(mDefaultLabelParam);
        }
        if (Constants.DEBUG_BUILD) {
            builder.append(",mActionInstances="); builder.append(mActionInstances);
        }

        return builder.toString();
    }

    /**
     * Copies every catalogue field from the RawAction. The instance, component type, URI and
     * correct param are left null, so callers must attach them afterwards when needed.
     */
    public static RoutineAction create(RawAction rawAction) {
        RoutineAction action = new RoutineAction();
        action.mId = rawAction.getId();

        action.mTag = rawAction.getTag();
        action.mPackage = rawAction.getPackage();
        action.mComponent = rawAction.getComponent();
        action.mLabelRsrcId = rawAction.getLabelResource();
        action.mIconResourceId = rawAction.getIconResourceId();
        action.mDescriptionRsrcId = rawAction.getDescriptionResource();
        action.mEnabledLabelRsrcId = rawAction.getEnabledLabelResource();
        action.mNegativeEnabledLabelRsrcId = rawAction.getNegativeEnabledResourceId();
        action.mIsSupportNegative = rawAction.getIsSupportNegative();
        action.mCategory = rawAction.getCategory();
        action.mConfigActivity = rawAction.getConfigActivity();
        action.mDefaultIntentParam = rawAction.getDefaultIntentParam();
        action.mDefaultLabelParam = rawAction.getDefaultLabelParam();
        action.mAttribute  = rawAction.getAttribute();
        return action;
    }

    public void setActionInstance(ActionInstance actionInstances) {
        this.mActionInstances = actionInstances;
    }

    public ActionInstance getInstance() {
        return mActionInstances;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setPackage(String packageParam) {
        this.mPackage = packageParam;
    }

    public void setComponent(String component) {
        this.mComponent = component;
    }

    public void setEnabledLabelResourceId(int enabledLabelRsrcId) {
        this.mEnabledLabelRsrcId = enabledLabelRsrcId;
    }

    public void setConfigActivityClass(String configActivity) {
        this.mConfigActivity = configActivity;
    }

    public void setNegativeEnabledLabelRsrcId(int negativeEnabledLabelRsrcId) {
        this.mNegativeEnabledLabelRsrcId = negativeEnabledLabelRsrcId;
    }

    public void setIsSupportNegative(int isSupportNegative) {
        this.mIsSupportNegative = isSupportNegative;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public void setAttributes(String attributes) {
        this.mAttribute = attributes;
    }

    /**
     * Rebuilds objects through the Parcel constructor, so unparcelling follows exactly the order
     * writeToParcel uses.
     */
    public static final Creator<RoutineAction> CREATOR
            = new Creator<RoutineAction>() {
        public RoutineAction createFromParcel(Parcel in) {
            return new RoutineAction(in);
        }

        public RoutineAction[] newArray(int size) {
            return new RoutineAction[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them: id, tag, package, component, then
     * the six int resource and flag fields, five flagged strings, then the instance block.
     * Reordering either side shifts every later read.
     */
    public RoutineAction(Parcel in) {
        mId = in.readInt();
        mTag = readStringFromParcel(in);
        mPackage = readStringFromParcel(in);
        mComponent = readStringFromParcel(in);
        // Icon id comes before the label ids here and in writeToParcel, unlike the field
        // declaration order. The two methods must keep agreeing on this order.
        mIconResourceId = in.readInt();
        mLabelRsrcId = in.readInt();
        mDescriptionRsrcId = in.readInt();
        mEnabledLabelRsrcId = in.readInt();
        mNegativeEnabledLabelRsrcId = in.readInt();
        mIsSupportNegative = in.readInt();
        mCategory = readStringFromParcel(in);
        mConfigActivity = readStringFromParcel(in);
        mDefaultIntentParam = readStringFromParcel(in);
        mDefaultLabelParam = readStringFromParcel(in);
        mAttribute = readStringFromParcel(in);
        // Any positive marker means an instance block follows; writeToParcel writes 1 for present
        // and 0 for absent.
        boolean isActionInstance = in.readInt() > 0;
        if(isActionInstance) {
            // A fresh instance is built rather than reused, and its private fields are set
            // directly, which Java allows from the enclosing class.
            mActionInstances = new ActionInstance();
            mActionInstances.setId(in.readInt());
            // Java evaluates arguments left to right, so the first string read becomes the label
            // params and the second the param, matching the order writeToParcel writes them.
            mActionInstances.setParams(readStringFromParcel(in)
                    , readStringFromParcel(in));
            mActionInstances.mTimestamp = in.readLong();
            mActionInstances.mPrevParam = readStringFromParcel(in);
            mActionInstances.mIsNegative = in.readInt();
            mActionInstances.mValidState = in.readInt();
            mActionInstances.setActionInstanceExtra(readStringFromParcel(in));
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        writeStringToParcel(dest, mTag);
        writeStringToParcel(dest, mPackage);
        writeStringToParcel(dest, mComponent);
        dest.writeInt(mIconResourceId);
        dest.writeInt(mLabelRsrcId);
        dest.writeInt(mDescriptionRsrcId);
        dest.writeInt(mEnabledLabelRsrcId);
        dest.writeInt(mNegativeEnabledLabelRsrcId);
        dest.writeInt(mIsSupportNegative);
        writeStringToParcel(dest, mCategory);
        writeStringToParcel(dest, mConfigActivity);
        writeStringToParcel(dest, mDefaultIntentParam);
        writeStringToParcel(dest, mDefaultLabelParam);
        writeStringToParcel(dest, mAttribute);

        // The presence marker lets the reader know whether the eight instance fields follow.
        // Without it, a null instance could not be told apart from the next data.
        if(mActionInstances != null) {
            dest.writeInt(1);
            dest.writeInt(mActionInstances.mId);
            writeStringToParcel(dest, mActionInstances.getLabelParams());
            writeStringToParcel(dest, mActionInstances.getParam());
            dest.writeLong(mActionInstances.mTimestamp);
            writeStringToParcel(dest, mActionInstances.mPrevParam);
            dest.writeInt(mActionInstances.mIsNegative);
            dest.writeInt(mActionInstances.mValidState);
            writeStringToParcel(dest, mActionInstances.getActionInstanceExtra());
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Writes a presence int before the string, so null survives the round trip. For example, null
     * writes just 0, and "abc" writes 1 followed by "abc".
     */
    static void writeStringToParcel(final Parcel dest, final String value) {
        if(value != null) {
            dest.writeInt(1);
            dest.writeString(value);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Only a marker of exactly 1 reads a string. Any other value returns null without consuming
     * further data, so both helpers must be used in pairs.
     */
    static String readStringFromParcel(final Parcel in) {
        if (in.readInt() == 1) {
            return in.readString();
        }

        return null;
    }

    /**
     * User-configured state of one action: the intent param and label param, the previous param, a
     * timestamp, a negative flag, a validity state and an extra string. It is carried inside
     * RoutineAction and parcelled field by field by the outer class.
     */
    public static class ActionInstance {
        private int mId;
        private String mParam;
        private String mLabelParam;
        private String mActionInstanceExtra;
        private long mTimestamp;
        private String mPrevParam;
        private int mIsNegative;
        private int mValidState;

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append("ActionInstance:");
            builder.append("0x");
            builder.append(hashCode());
            builder.append(",_id=");
            builder.append(mId);
            if (Constants.DEBUG_BUILD) {
                builder.append(",LabelParams=");
                builder.append(mLabelParam);
            }
            builder.append(",isNegative=");
            builder.append(mIsNegative);
            builder.append(",validState=");
            builder.append(mValidState);
            builder.append(",actionInstanceExtra=");
            builder.append(mActionInstanceExtra);
            return builder.toString();
        }

        public void setParams(String labelParams, String param) {
            this.mLabelParam = labelParams;
            this.mParam = param;
        }

        public String getLabelParams() {
            return mLabelParam;
        }

        public int getIsNegative() {
            return mIsNegative;
        }

        public void setIsNegative(int isNegative) {
            this.mIsNegative = isNegative;
        }

        public String getParam() {
            return mParam;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public int getId() {
            return mId;
        }

        public void setLabelParam(String labelParams) {
            this.mLabelParam = labelParams;
        }

        public void setIntentParam(String param) {
            this.mParam = param;
        }

        public void setPrevParam(String prevParam) {
            this.mPrevParam = prevParam;
        }

        public void setTimestamp(long timestamp) {
            this.mTimestamp = timestamp;
        }

        public long getTimestamp() {
            return this.mTimestamp;
        }

        public String getPrevParam() {
            return this.mPrevParam;
        }

        public int getValidState() {
            return mValidState;
        }

        public void setValidState(int validState) {
            this.mValidState = validState;
        }

        public String getActionInstanceExtra() {
            return mActionInstanceExtra;
        }

        public void setActionInstanceExtra(String actionInstanceExtra) {
            this.mActionInstanceExtra = actionInstanceExtra;
        }

        @Override
        protected ActionInstance clone() throws CloneNotSupportedException {
            ActionInstance newInstance = new ActionInstance();
            if(this.getLabelParams() != null) {
                newInstance.setLabelParam(this.getLabelParams());
            }

            if(this.getParam() != null) {
                newInstance.setIntentParam(this.getParam());
            }

            if(this.getPrevParam() != null) {
                newInstance.setPrevParam(this.getPrevParam());
            }

            newInstance.setId(this.getId());
            newInstance.setIsNegative(this.getIsNegative());
            newInstance.setTimestamp(this.getTimestamp());
            newInstance.setValidState(this.getValidState());
            if(this.getActionInstanceExtra() != null) {
                newInstance.setActionInstanceExtra(this.getActionInstanceExtra());
            }
            return newInstance;
        }

        /**
         * Overloads rather than overrides Object.equals, so it runs only when the argument's
         * static type is ActionInstance. Equality compares id, negative flag, timestamp, label
         * params, param and previous param. Validity state and extra are not compared.
         */
        public boolean equals(ActionInstance obj) {
            return ( (obj != null) &&
                    (this.getId() == obj.getId()) &&
                    (this.getIsNegative() == obj.getIsNegative() ) &&
                    (this.getTimestamp() == obj.getTimestamp()) &&
                    ((this.getLabelParams() == null && obj.getLabelParams() == null)
                            || (this.getLabelParams() != null && obj.getLabelParams() != null
                            && this.getLabelParams().equals(obj.getLabelParams()))
                    ) &&
                    ((this.getParam() == null && obj.getParam() == null)
                            || (this.getParam() != null && obj.getParam() != null
                            && this.getParam().equals(obj.getParam()))
                    ) &&
                    ((this.getPrevParam() == null && obj.getPrevParam() == null)
                            || (this.getPrevParam() != null && obj.getPrevParam() != null
                            && this.getPrevParam().equals(obj.getPrevParam()))
                    )
            );
        }
    }

    public void setDefaultIntentParam(String param) {
        this.mDefaultIntentParam = param;
    }

    public void setDefaultLabelParam(String labelParam) {
        this.mDefaultLabelParam = labelParam;
    }

    /**
     * Also an overload of equals, not an override, so collections and equals(Object) still use
     * identity, and hashCode is unchanged. Strings match when both are null or both are equal. The
     * attached instances are compared with ActionInstance.equals, so two actions with no instance
     * are equal on that field.
     */
    public boolean equals(RoutineAction obj) {
        return ((obj != null) &&
                (this.getId() == obj.getId())  &&
                ((this.getTag() == null && obj.getTag() == null)
                        ||
                        (this.getTag() != null && obj.getTag() != null
                                && this.getTag().equals(obj.getTag()))
                ) &&
                ((this.getPackage() == null && obj.getPackage() == null)
                        ||
                        (this.getPackage() != null && obj.getPackage() != null
                                && this.getPackage().equals(obj.getPackage()))
                ) &&
                ((this.getComponent() == null && obj.getComponent() == null)
                        ||
                        (this.getComponent() != null && obj.getComponent() != null
                                && this.getComponent().equals(obj.getComponent()))
                ) &&
                ((this.getComponentType() == null && obj.getComponentType() == null)
                        ||
                        (this.getComponentType() != null && obj.getComponentType() != null
                                && this.getComponentType().equals(obj.getComponentType()))
                ) &&
                this.getEnabledLabelRsrcId() == obj.getEnabledLabelRsrcId() &&
                this.getNegativeEnabledLabelRsrcId() == obj.getNegativeEnabledLabelRsrcId() &&
                this.getIsSupportNegative() == obj.getIsSupportNegative() &&
                this.getIconResourceId() == obj.getIconResourceId() &&
                this.getLabelRsrcId() == obj.getLabelRsrcId() &&
                this.getDescriptionRsrcId() == obj.getDescriptionRsrcId() &&
                ((this.getConfigActivity() == null && obj.getConfigActivity()== null)
                        ||
                        (this.getConfigActivity() != null && obj.getConfigActivity() != null
                                && this.getConfigActivity().equals(obj.getConfigActivity()))
                ) &&
                ((this.getCategory() == null && obj.getCategory()== null)
                        ||
                        (this.getCategory() != null && obj.getCategory() != null
                                && this.getCategory().equals(obj.getCategory()))
                ) &&
                ((this.getDefaultIntentParam() == null && obj.getDefaultIntentParam() == null)
                        ||
                        (this.getDefaultIntentParam() != null && obj.getDefaultIntentParam() != null
                                && this.getDefaultIntentParam().equals(obj.getDefaultIntentParam()))
                ) &&
                ((this.getDefaultLabelParam() == null && obj.getDefaultLabelParam() == null)
                        ||
                        (this.getDefaultLabelParam() != null && obj.getDefaultLabelParam() != null
                                && this.getDefaultLabelParam().equals(obj.getDefaultLabelParam()))
                ) &&
                ((this.getUri() == null && obj.getUri()== null)
                        ||
                        (this.getUri() != null && obj.getUri() != null
                                && this.getUri().equals(obj.getUri()))
                ) &&
                ((this.getCorrectParam() == null && obj.getCorrectParam() == null)
                        ||
                        (this.getCorrectParam() != null && obj.getCorrectParam() != null
                                && this.getCorrectParam().equals(obj.getCorrectParam()))
                ) &&((this.getAttrs() == null && obj.getAttrs()== null)
                        ||
                        (this.getAttrs() != null && obj.getAttrs() != null
                                && this.getAttrs().equals(obj.getAttrs()))
                ) &&
                ((this.getInstance() == null && obj.getInstance()== null)
                        ||
                        (this.getInstance() != null && obj.getInstance() != null
                                && this.getInstance().equals(obj.getInstance()))
                )
        );
    }

    @Override
    public RoutineAction clone() throws CloneNotSupportedException {
        RoutineAction rAction = new RoutineAction();
        if(this.getTag() != null) {
            rAction.setTag(this.getTag());
        }

        if(this.getPackage() != null) {
            rAction.setPackage(this.getPackage());
        }

        if(this.getComponent() != null) {
            rAction.setComponent(this.getComponent());
        }

        if(this.getComponentType() != null) {
            rAction.setComponentType(this.getComponentType());
        }

        if(this.getConfigActivity() != null) {
            rAction.setConfigActivityClass(this.getConfigActivity());
        }

        if(this.getCategory() != null) {
            rAction.setCategory(this.getCategory());
        }

        if(this.getDefaultIntentParam() != null) {
            rAction.setDefaultIntentParam(this.getDefaultIntentParam());
        }

        if(this.getDefaultLabelParam() != null) {
            rAction.setDefaultLabelParam(this.getDefaultLabelParam());
        }

        if(this.getUri() != null) {
            rAction.setUri(this.getUri());
        }

        if(this.getCorrectParam() != null) {
            rAction.setCorrectParam(this.getCorrectParam());
        }

        if(this.getAttrs() != null) {
            rAction.setAttributes(this.getAttrs());
        }

        if(this.getInstance() != null) {
            rAction.setActionInstance(this.getInstance().clone());
        }

        // The id, resource ids and negative-support flag are ints and are copied unconditionally,
        // after the strings and the instance.
        rAction.setId(this.getId());
        rAction.setEnabledLabelResourceId(this.getEnabledLabelRsrcId());
        rAction.setNegativeEnabledLabelRsrcId(this.getNegativeEnabledLabelRsrcId());
        rAction.setIsSupportNegative(this.getIsSupportNegative());
        rAction.setIconResourceId(this.getIconResourceId());
        rAction.setLabelRsrcId(this.getLabelRsrcId());
        rAction.setDescriptionResourceId(this.getDescriptionRsrcId());

        return rAction;
    }
}
