/*
 * Holds one routine condition offered by another package. It keeps that package's resource ids and
 * component fields, plus an optional ConditionInstance that carries the per-routine parameters and
 * the negation flag. Objects come from a provider row through create, from a joined view through
 * updateFromConditionView, or from a Parcel. An instance can be attached afterwards with
 * setConditionInstance or updateConditionInstance. The static helpers resolve icons and labels
 * inside the provider's package, and getEnabledLabel picks the positive or negative label from the
 * attached instance before formatting it. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order, with an int presence flag before most strings.
 */
package com.samsung.android.app.routines.core.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.provider.RawCondition;
import com.samsung.android.app.routines.core.provider.RawConditionView;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

/**
 * Parcelable so a condition can be passed through Intents or Binder calls; ConditionInstance does
 * not implement Parcelable, so its fields are flattened inline into this object's parcel.
 */
public class RoutineCondition implements Parcelable {
    private static final String TAG = "RoutineCondition";

    private int mId;
    private String mTag;
    private String mPackage;  // Package name where the condition is provided
    private String mComponentName;
    private String mComponentType;
    private int mEnabledLabelRsrcId;  // Label resource id in positive condition
    private int mNegativeEnabledLabelRsrcId;  // Label resource id in negative condition
    /**
     * Kept as a plain int that is copied, parcelled and compared as is; getDisplayLabelRsrcId
     * ignores it and looks only at the attached instance's negation flag.
     */
    private int mIsSupportNegative;
    private int mIconResourceId;
    private int mLabelResourceId;
    private int mDescriptionResourceId;

    private String mConfigActivity;
    private String mCategory;
    private String mDefaultIntentParam;
    private String mDefaultLabelParam;

    /**
     * Null until an instance is attached; getDisplayLabelRsrcId, getEnabledLabel, toString,
     * writeToParcel, clone and equals each check for null before using it.
     */
    private ConditionInstance mConditionInstance;

    private String mUri;
    private String mCorrectParam;
    /**
     * Free-form attribute string from the provider; isHidden scans it with a substring test, and
     * it is the only string parcelled without a presence flag.
     */
    private String mAttributes;
    private static String ATTRIBUTE_HIDDEN = "hidden";

    public RoutineCondition() {}

    /**
     * Ids of zero or below mean "no icon" and return null without touching the provider package;
     * any positive id is looked up in the condition's own package, so it must be a resource id of
     * that package, not of this app.
     */
    public static Drawable getImageDrawable(Context context, RoutineCondition item) {
        if (item.getIconRsrcId() <= 0) {
            return null;
        }

        return Utils.getDrawableFromAnotherPackage(context,
                item.getPackage(), item.getIconRsrcId());
    }

    /**
     * Uses the plain label id whatever the instance's negation flag is, unlike getEnabledLabel,
     * which switches to the negative label id.
     */
    public static String getLabel(Context context, RoutineCondition item) {
        return Utils.getStringFromAnotherPackage(context, item.getPackage(), item.getLabelRsrcId());
    }

    public static Spannable getEnabledLabel(Context context, RoutineCondition item) {
        // Resolved first from the id that getDisplayLabelRsrcId chooses, so a negated instance
        // reads the negative label string; this lookup runs even on paths that later use the
        // custom label or return null.
        String enabledLabel = Utils.getStringFromAnotherPackage(context,
                item.getPackage(),
                item.getDisplayLabelRsrcId());

        String LabelParams = null;
        // With no instance attached the params stay null, and RoutineString.format receives null;
        // the ternary yields the same value either way.
        if (item.getInstance() != null) {
            LabelParams = item.getInstance().getLabelParams()!=null?item.getInstance().getLabelParams():null;
        }

        String customRawContextLabel = null;
        //custom label
        if (SepPreloadFactory.getConditionByTag(item.getTag())!=null && item.getInstance()!=null){
            // Preload condition provides its own label
             customRawContextLabel = SepPreloadFactory.getConditionByTag(item.getTag())
                    .getLabelParam(context, item.getTag(), item.getInstance().getParam(), item.getInstance().getIsNegative() == 1);
        }

        Spannable enabledSpannableLabel;
        // A null or empty custom label both fall back to the provider string, so a preload handler
        // can return "" to decline.
        if (TextUtils.isEmpty(customRawContextLabel)) {
            // For these three tags with no custom label, null is returned instead of a formatted
            // provider string, so callers must accept a null Spannable; getTag must be non-null
            // here because equals is called on it.
            if (item.getTag().equals("runestone_time_occasion/context_work_place")||
                item.getTag().equals("runestone_time_occasion/context_home_place")||
                item.getTag().equals("runestone_time_occasion/context_school_place")){
                return null;
            }

            // Formulate the label from the provider string and the label params
            enabledSpannableLabel = RoutineString.format(
                    context,
                    item.getPackage(),
                    enabledLabel,
                    LabelParams);
        } else {
            // The custom label is wrapped as a Spannable with no spans, so both branches return
            // the same type.
            enabledSpannableLabel = new SpannableStringBuilder(customRawContextLabel);
        }
        return enabledSpannableLabel;
    }
    public String getTag() {
        return mTag;
    }

    public String getPackage() {
        return mPackage;
    }

    public String getComponentName() {
        return mComponentName;
    }

    public String getComponentType() {
        return mComponentType;
    }

    public int getEnabledLabelRsrcId() {
        return mEnabledLabelRsrcId;
    }

    public int getIconRsrcId() {
        return mIconResourceId;
    }

    public int getDescriptionRsrcId() {
        return mDescriptionResourceId;
    }

    public int getLabelRsrcId() {
        return mLabelResourceId;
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

    /**
     * Example: an instance with getIsNegative() == 1 gives mNegativeEnabledLabelRsrcId; no
     * instance, or any other flag value such as 0 or 2, gives mEnabledLabelRsrcId.
     */
    public int getDisplayLabelRsrcId() {
        if (mConditionInstance != null && mConditionInstance.getIsNegative() == 1) {
            return mNegativeEnabledLabelRsrcId;
        }

        return mEnabledLabelRsrcId;
    }

    public String getUri() {
        return mUri;
    }

    public String getCorrectParam() {
        return mCorrectParam;
    }

    public String getAttrs() {
        return mAttributes;
    }

    /**
     * A substring match, not a token match: any attribute string that contains "hidden", such as
     * "a|hidden", gives true, and a null string gives false.
     */
    public boolean isHidden() {
        return mAttributes != null && mAttributes.contains(ATTRIBUTE_HIDDEN);
    }

    @Override
    public String toString() {
        // Id, package and tag are always printed; DEBUG adds the resource ids and strings, and
        // DEBUG_BUILD adds the instance through its own toString. The two flags are checked
        // separately, so the instance can appear without the resource fields.
        StringBuilder sb = new StringBuilder();

        sb.append("RoutineCondition:")
                .append("0x").append(hashCode())
                .append(",_id=").append(mId)
                .append(",mPackageName=").append(mPackage)
                .append(",mTag=").append(mTag);

        if (Constants.DEBUG) {
            sb.append(",mEnabledLabelRsrcId=").append(mEnabledLabelRsrcId)
                    .append(",mIconResourceId=").append(mIconResourceId)
                    .append(",mLabelResourceId=").append(mLabelResourceId)
                    .append(",mDescriptionResourceId=").append(mDescriptionResourceId)
                    .append(",mConfigActivity=").append(mConfigActivity)
                    .append(",mCategory=").append(mCategory)
                    .append(",mDefaultIntentParam=").append(mDefaultIntentParam)
                    .append(",mDefaultLabelParam=").append(mDefaultLabelParam)
                    .append(",mAttrs=").append(mAttributes);
        }

        if (Constants.DEBUG_BUILD) {
            sb.append(",mConditionInstances=").append(mConditionInstance);
        }
        return sb.toString();
    }

    /**
     * Copies every field except the instance from the row, so the result shows the positive label
     * until an instance is attached.
     */
    public static RoutineCondition create(RawCondition rowCondition) {
        RoutineCondition condition = new RoutineCondition();

        condition.mId = rowCondition.getId();
        condition.mTag = rowCondition.getTag();
        condition.mPackage = rowCondition.getPackage();
        condition.mComponentName = rowCondition.getComponentName();
        condition.mComponentType = rowCondition.getComponentType();
        condition.mEnabledLabelRsrcId = rowCondition.getEnabledLabelResource();
        condition.mNegativeEnabledLabelRsrcId = rowCondition.getNegEnabledLabelResourceId();
        condition.mIsSupportNegative = rowCondition.isSupportNegative();
        condition.mIconResourceId = rowCondition.getIconResource();
        condition.mLabelResourceId = rowCondition.getLabelResourceId();
        condition.mDescriptionResourceId = rowCondition.getDescriptionResource();
        condition.mConfigActivity = rowCondition.getConfigActivity();
        condition.mCategory = rowCondition.getCategory();
        condition.mDefaultIntentParam = rowCondition.getDefaultIntentParam();
        condition.mDefaultLabelParam = rowCondition.getDefaultLabelParam();
        condition.mUri = rowCondition.getUri();
        condition.mCorrectParam = rowCondition.getCorrectParam();
        condition.mAttributes = rowCondition.getAttributes();

        return condition;
    }

    /**
     * Stores the reference without copying it, so later changes to that ConditionInstance object
     * are visible through this condition.
     */
    public void setConditionInstance(ConditionInstance conditionInstance) {
        this.mConditionInstance = conditionInstance;
    }

    public int getId() {
        return mId;
    }

    public String getCategory() {
        return mCategory;
    }

    public ConditionInstance getInstance() {
        return mConditionInstance;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setTag(String Tag) {
        this.mTag = Tag;
    }

    public void setUri(String Uri) {
        this.mUri = Uri;
    }

    public void setCorrectParam(String mCorrectParam) {
        this.mCorrectParam = mCorrectParam;
    }

    public void setPackage(String mPackage) {
        this.mPackage = mPackage;
    }

    public void setComponentName(String componentName) {
        this.mComponentName = componentName;
    }

    public void setComponentType(String componentType) {
        this.mComponentType = componentType;
    }

    public void setLabelResourceId(int labelResourceId) {
        this.mLabelResourceId = labelResourceId;
    }

    public void setEnabledLabelRsrcId(int enabledlabelResourceId) {
        this.mEnabledLabelRsrcId = enabledlabelResourceId;
    }

    public void setIconResourceId(int IconResourceId) {
        this.mIconResourceId = IconResourceId;
    }

    public void setDescriptionResourceId(int DescriptionResourceId) {
        this.mDescriptionResourceId = DescriptionResourceId;
    }

    public void setConfigActivity(String configActivity) {
        this.mConfigActivity = configActivity;
    }

    public void updateConditionInstance(RoutineCondition conditionFromDb) {

        // The two conditions now share one instance object; the argument must be non-null, but a
        // null instance on it detaches this condition's instance.
        setConditionInstance(conditionFromDb.getInstance());

    }

    public void setNegativeEnabledLabelRsrcId(int mNegativeEnabledLabelRsrcId) {
        this.mNegativeEnabledLabelRsrcId = mNegativeEnabledLabelRsrcId;
    }

    public void setIsSupportNegative(int mIsSupportNegative) {
        this.mIsSupportNegative = mIsSupportNegative;
    }

    public void setAttributes(String mAttributes) {
        this.mAttributes = mAttributes;
    }

    public void setCategory(String mCategory) {
        this.mCategory = mCategory;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////                                    Parcelable part                                    /////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so no content flags are reported.
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field on
     * only one side shifts every later read. Most strings go through readStringFromParcel, which
     * expects a flag int first.
     */
    public RoutineCondition(Parcel in) {
        this.mId = in.readInt();
        this.mTag = readStringFromParcel(in);
        this.mPackage = readStringFromParcel(in);
        this.mComponentName = readStringFromParcel(in);
        this.mComponentType = readStringFromParcel(in);
        this.mEnabledLabelRsrcId = in.readInt();
        this.mNegativeEnabledLabelRsrcId = in.readInt();
        this.mIsSupportNegative = in.readInt();
        this.mIconResourceId = in.readInt();
        this.mLabelResourceId = in.readInt();
        this.mDescriptionResourceId = in.readInt();
        this.mConfigActivity = readStringFromParcel(in);
        this.mCategory = readStringFromParcel(in);
        this.mDefaultIntentParam = readStringFromParcel(in);
        this.mDefaultLabelParam = readStringFromParcel(in);
        // The writer puts 1 when an instance is present and 0 when it is not; with 0, nothing else
        // about the instance follows and reading goes straight on to mUri.
        boolean hasConditionInstances = in.readInt() > 0;
        if (hasConditionInstances) {
            this.mConditionInstance = new ConditionInstance();
            this.mConditionInstance.setRoutineId(in.readInt());
            this.mConditionInstance.setId(in.readInt());
            // Java evaluates arguments left to right, so the first read becomes the label param
            // and the second the intent param, matching writeToParcel, which writes getLabelParams
            // before getParam.
            this.mConditionInstance.setParams(readStringFromParcel(in),readStringFromParcel(in));
            this.mConditionInstance.setEnable(in.readInt());
            // The timestamp is a long on both sides; reading it with readInt would misalign every
            // field after it.
            this.mConditionInstance.setTimestamp(in.readLong());
            this.mConditionInstance.setIsNegative(in.readInt());
            this.mConditionInstance.setValidState(in.readInt());
            this.mConditionInstance.setConditionInstanceExtra(readStringFromParcel(in));
        }

        this.mUri = readStringFromParcel(in);
        this.mCorrectParam = readStringFromParcel(in);
        // Read with plain readString and no flag, matching the plain writeString in writeToParcel.
        this.mAttributes = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is not used; the layout is the same for every write.
        dest.writeInt(this.mId);
        writeStringToParcel(dest, this.mTag);
        writeStringToParcel(dest, this.mPackage);
        writeStringToParcel(dest, this.mComponentName);
        writeStringToParcel(dest, this.mComponentType);
        dest.writeInt(this.mEnabledLabelRsrcId);
        dest.writeInt(this.mNegativeEnabledLabelRsrcId);
        dest.writeInt(this.mIsSupportNegative);
        dest.writeInt(this.mIconResourceId);
        dest.writeInt(this.mLabelResourceId);
        dest.writeInt(this.mDescriptionResourceId);
        writeStringToParcel(dest, this.mConfigActivity);
        writeStringToParcel(dest, this.mCategory);
        writeStringToParcel(dest, this.mDefaultIntentParam);
        writeStringToParcel(dest, this.mDefaultLabelParam);
        // The instance's fields are written inline after a 1 in the order routine id, id, label
        // param, intent param, enabled, timestamp, negation, valid state, extra; the constructor
        // reads them back in that order.
        if (this.mConditionInstance != null) {
            dest.writeInt(1);
            // An outer class may read a nested class's private fields, so these are accessed
            // directly instead of through getters.
            dest.writeInt(this.mConditionInstance.mRoutineId);
            dest.writeInt(this.mConditionInstance.getId());
            writeStringToParcel(dest, this.mConditionInstance.getLabelParams());
            writeStringToParcel(dest, this.mConditionInstance.getParam());
            dest.writeInt(this.mConditionInstance.mEnabled);
            dest.writeLong(this.mConditionInstance.mTimestamp);
            dest.writeInt(this.mConditionInstance.mIsNegative);
            dest.writeInt(this.mConditionInstance.mValidState);
            writeStringToParcel(dest, this.mConditionInstance.getConditionInstanceExtra());

        } else {
            dest.writeInt(0);
        }

        writeStringToParcel(dest, this.mUri);
        writeStringToParcel(dest, this.mCorrectParam);
        dest.writeString(this.mAttributes);
    }

    /**
     * Example: null writes only the int 0, while "abc" writes 1 followed by "abc";
     * readStringFromParcel turns these back into null and "abc".
     */
    private void writeStringToParcel(Parcel out, String content) {
        if (content != null) {
            out.writeInt(1);
            out.writeString(content);
        } else {
            out.writeInt(0);
        }
    }

    private String readStringFromParcel(Parcel in) {

        // Only a flag of exactly 1 counts as present; any other value yields null and reads no
        // string.
        int StringContentEnabled = in.readInt();
        String parcelString = null;

        if (StringContentEnabled == 1) {
            parcelString = in.readString();
        }

        return parcelString;
    }

    /**
     * Required by Parcelable for unmarshalling; createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls.
     */
    public static final Creator<RoutineCondition> CREATOR = new Creator<RoutineCondition>() {
        @Override
        public RoutineCondition createFromParcel(Parcel in) {
            return new RoutineCondition(in);
        }

        @Override
        public RoutineCondition[] newArray(int size) {
            return new RoutineCondition[size];
        }
    };

    public void setDefaultIntentParam(String mDefaultIntent) {
        this.mDefaultIntentParam = mDefaultIntent;
    }

    public void setDefaultLabelParam(String mDefaultLabel) {
        this.mDefaultLabelParam = mDefaultLabel;
    }

    /** Updates this condition from a condition view, which holds the raw interface and the instance parameters
     */
    public void updateFromConditionView(RawConditionView conditionView) {
        // Overwrites the interface fields from the view; the description id, category and both
        // default params are not set here and keep whatever this object already held.
        this.setId(conditionView.getConditionId());
        this.setPackage(conditionView.getPackage());
        this.setComponentName(conditionView.getComponentName());
        this.setComponentType(conditionView.getComponentType());
        this.setIconResourceId(conditionView.getIconResourceId());
        this.setEnabledLabelRsrcId(conditionView.getEnabledLabelRsrcId());

        this.setNegativeEnabledLabelRsrcId(conditionView.getNegativeEnabledLabelRsrcId());
        this.setIsSupportNegative(conditionView.getIsSupportNegative());
        this.setConfigActivity(conditionView.getConfigActivity());
        this.setTag(conditionView.getConditionTag());
        this.setUri(conditionView.getUri());
        this.setCorrectParam(conditionView.getCorrectParam());
        this.setAttributes(conditionView.getAttributes());
        this.setLabelResourceId(conditionView.getLabelRsrcid());

        // A new instance replaces any existing one instead of updating it in place, so objects
        // obtained earlier from getInstance no longer follow this condition; its enabled value is
        // not set and stays 0.
        ConditionInstance newInstance = new ConditionInstance();
        newInstance.setRoutineId(conditionView.getRoutineId());
        // Label param first, intent param second, which is the order setParams takes.
        newInstance.setParams(conditionView.getLabelParam(), conditionView.getIntentParam());
        newInstance.setId(conditionView.getConditionInstanceId());
        newInstance.setIsNegative(conditionView.getIsNegative());
        newInstance.setTimestamp(conditionView.getTimestamp());
        newInstance.setValidState(conditionView.getValidState());
        newInstance.setConditionInstanceExtra(conditionView.getConditionInstanceExtra());
        this.setConditionInstance(newInstance);
    }

    @Override
    public RoutineCondition clone() throws CloneNotSupportedException {
        // Builds the copy field by field instead of calling super.clone. Strings are copied by
        // reference, which is enough because they are immutable, and the instance is cloned so the
        // two objects do not share it.
        RoutineCondition cloneCond = new RoutineCondition();

        // Skipping a null string leaves the new object's default null, which is the same result as
        // copying it.
        if (this.getTag() != null) {
            cloneCond.setTag(this.getTag());
        }

        if (this.getPackage() != null) {
            cloneCond.setPackage(this.getPackage());
        }

        if (this.getComponentName() != null) {
            cloneCond.setComponentName(this.getComponentName());
        }

        if (this.getComponentType() != null) {
            cloneCond.setComponentType(this.getComponentType());
        }

        if (this.getConfigActivity() != null) {
            cloneCond.setConfigActivity(this.getConfigActivity());
        }

        if (this.getCategory() != null) {
            cloneCond.setCategory(this.getCategory());
        }

        if (this.getDefaultIntentParam() != null) {
            cloneCond.setDefaultIntentParam(this.getDefaultIntentParam());
        }

        if (this.getDefaultLabelParam() != null) {
            cloneCond.setDefaultLabelParam(this.getDefaultLabelParam());
        }

        if (this.getUri() != null) {
            cloneCond.setUri(this.getUri());
        }

        if (this.getCorrectParam() != null) {
            cloneCond.setCorrectParam(this.getCorrectParam());
        }

        if (this.getAttrs() != null) {
            cloneCond.setAttributes(this.getAttrs());
        }

        if (this.getInstance() != null) {
            cloneCond.setConditionInstance(this.getInstance().clone());
        }


        // The int fields are copied without any check, since they have no null case.
        cloneCond.setId(this.getId());

        cloneCond.setEnabledLabelRsrcId(this.getEnabledLabelRsrcId());
        cloneCond.setNegativeEnabledLabelRsrcId(this.getNegativeEnabledLabelRsrcId());
        cloneCond.setIsSupportNegative(this.getIsSupportNegative());
        cloneCond.setIconResourceId(this.getIconRsrcId());
        cloneCond.setLabelResourceId(this.getLabelRsrcId());
        cloneCond.setDescriptionResourceId(this.getDescriptionRsrcId());

        return cloneCond;
    }

    /**
     * Overloads Object.equals instead of overriding it, so it runs only when the argument's static
     * type is RoutineCondition; calls through an Object reference, including those made by
     * collections, fall back to Object.equals.
     */
    public boolean equals(RoutineCondition other) {
        if (other == null) {
            return false;
        }

        boolean result = true;

        // Each clause is joined with &&, so once one check fails, the later comparisons are
        // skipped by short-circuiting and the result stays false.
        result = result && (this.getId() == other.getId());
        // Each string field uses three clauses. The first fails when this is null and other is
        // not, the second fails when this is non-null and other is null, and the third compares
        // contents when both are set. So null/null passes, null/"a" fails, and "a"/"a" passes.
        result = result && ((this.getTag() != null ? true : other.getTag() == null));
        result = result && ((this.getTag() != null ? other.getTag() != null : true));
        result = result && ((this.getTag() == null || other.getTag() == null) ? true : this.getTag().equals(other.getTag()));

        result = result && ((this.getPackage() != null ? true : other.getPackage() == null));
        result = result && ((this.getPackage() != null ? other.getPackage() != null : true));
        result = result && ((this.getPackage() == null || other.getPackage() == null) ? true : this.getPackage().equals(other.getPackage()));

        result = result && ((this.getComponentName() != null ? true : other.getComponentName() == null));
        result = result && ((this.getComponentName() != null ? other.getComponentName() != null : true));
        result = result && ((this.getComponentName() == null || other.getComponentName() == null) ? true : this.getComponentName().equals(other.getComponentName()));

        result = result && ((this.getComponentType() != null ? true : other.getComponentType() == null));
        result = result && ((this.getComponentType() != null ? other.getComponentType() != null : true));
        result = result && ((this.getComponentType() == null || other.getComponentType() == null) ? true : this.getComponentType().equals(other.getComponentType()));

        result = result && (this.getEnabledLabelRsrcId() == other.getEnabledLabelRsrcId());

        result = result && (this.getNegativeEnabledLabelRsrcId() == other.getNegativeEnabledLabelRsrcId());
        result = result && (this.getIsSupportNegative() == other.getIsSupportNegative());

        result = result && (this.getIconRsrcId() == other.getIconRsrcId());

        result = result && (this.getLabelRsrcId() == other.getLabelRsrcId());

        result = result && (this.getDescriptionRsrcId() == other.getDescriptionRsrcId());

        result = result && ((this.getConfigActivity() != null ? true : other.getConfigActivity() == null));
        result = result && ((this.getConfigActivity() != null ? other.getConfigActivity() != null : true));
        result = result && ((this.getConfigActivity() == null || other.getConfigActivity() == null) ? true : this.getConfigActivity().equals(other.getConfigActivity()));

        result = result && ((this.getCategory() != null ? true : other.getCategory() == null));
        result = result && ((this.getCategory() != null ? other.getCategory() != null : true));
        result = result && ((this.getCategory() == null || other.getCategory() == null) ? true : this.getCategory().equals(other.getCategory()));

        result = result && ((this.getDefaultIntentParam() != null ? true : other.getDefaultIntentParam() == null));
        result = result && ((this.getDefaultIntentParam() != null ? other.getDefaultIntentParam() != null : true));
        result = result && ((this.getDefaultIntentParam() == null || other.getDefaultIntentParam() == null) ? true : this.getDefaultIntentParam().equals(other.getDefaultIntentParam()));

        result = result && ((this.getDefaultLabelParam() != null ? true : other.getDefaultLabelParam() == null));
        result = result && ((this.getDefaultLabelParam() != null ? other.getDefaultLabelParam() != null : true));
        result = result && ((this.getDefaultLabelParam() == null || other.getDefaultLabelParam() == null) ? true : this.getDefaultLabelParam().equals(other.getDefaultLabelParam()));

        result = result && ((this.getUri() != null ? true : other.getUri() == null));
        result = result && ((this.getUri() != null ? other.getUri() != null : true));
        result = result && ((this.getUri() == null || other.getUri() == null) ? true : this.getUri().equals(other.getUri()));

        result = result && ((this.getCorrectParam() != null ? true : other.getCorrectParam() == null));
        result = result && ((this.getCorrectParam() != null ? other.getCorrectParam() != null : true));
        result = result && ((this.getCorrectParam() == null || other.getCorrectParam() == null) ? true : this.getCorrectParam().equals(other.getCorrectParam()));

        result = result && ((this.getAttrs() != null ? true : other.getAttrs() == null));
        result = result && ((this.getAttrs() != null ? other.getAttrs() != null : true));
        result = result && ((this.getAttrs() == null || other.getAttrs() == null) ? true : this.getAttrs().equals(other.getAttrs()));

        // Instances are compared with ConditionInstance.equals, which covers only some of their
        // fields; two conditions whose instances differ only in routine id, valid state or extra
        // still compare equal.
        result = result && ((this.getInstance() != null ? true : other.getInstance() == null));
        result = result && ((this.getInstance() != null ? other.getInstance() != null : true));
        result = result && ((this.getInstance() == null || other.getInstance() == null) ? true : this.getInstance().equals(other.getInstance()));

        return result;
    }

    /**
     * Per-routine settings of one condition: label and intent params, enabled value, negation
     * flag, timestamp, valid state and an extra string. RoutineCondition writes and reads these
     * fields itself when it is parcelled.
     */
    public static class ConditionInstance {

        private int mRoutineId;
        private int mId;
        private String mLabelParam;
        private String mParam;
        private int mEnabled;
        private int mIsNegative;
        private long mTimestamp;
        private int mValidState;
        private String mConditionInstanceExtra;

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();

            // Label params are printed only on DEBUG_BUILD, while valid state and extra are always
            // printed.
            sb.append("ConditionInstance:")
                    .append("0x").append(hashCode()).append(",_id=").append(mId);

            if (Constants.DEBUG_BUILD) {
                sb.append(",LabelParams=").append(mLabelParam);
            }

            sb.append(",ValidState=").append(mValidState)
                    .append(",ConditionInstanceExtra=").append(mConditionInstanceExtra);

            return sb.toString();
        }

        public void setEnable(int enabled) {
            this.mEnabled = enabled;
        }

        public int getId() {
            return mId;
        }

        public void setLabelParam(String labelParam) {
            this.mLabelParam = labelParam;
        }

        /**
         * Takes the label param first and the intent param second; every caller in this file
         * passes them in that order.
         */
        public void setParams(String labelParam, String intentParam) {
            this.mLabelParam = labelParam;
            this.mParam = intentParam;
        }

        public String getLabelParams() {
            return mLabelParam;
        }

        public String getParam() {
            return mParam;
        }

        public int getEnabled() {
            return mEnabled;
        }

        public void setId(int id) {
            this.mId = id;
        }

        public int getIsNegative() {
            return mIsNegative;
        }

        public void setIsNegative(int isNegative) {
            this.mIsNegative = isNegative;
        }

        public long getTimestamp() {
            return mTimestamp;
        }

        public void setTimestamp(long time) {
            this.mTimestamp = time;
        }

        public int getRoutineId() {
            return mRoutineId;
        }

        public void setRoutineId(int mRoutineId) {
            this.mRoutineId = mRoutineId;
        }

        /**
         * Private and called only by clone; callers outside this class set the intent param
         * through setParams, which also replaces the label param.
         */
        private void setIntentParam(String paramString){
            this.mParam = paramString;
        }

        public int getValidState() {
            return mValidState;
        }

        public void setValidState(int mValidState) {
            this.mValidState = mValidState;
        }

        public String getConditionInstanceExtra() {
            return mConditionInstanceExtra;
        }

        public void setConditionInstanceExtra(String mConditionInstanceExtra) {
            this.mConditionInstanceExtra = mConditionInstanceExtra;
        }


        /**
         * Copies every field into a new object; null params are skipped, which leaves the copy's
         * defaults at null and gives the same result.
         */
        @Override
        protected ConditionInstance clone() throws CloneNotSupportedException {
            ConditionInstance cloned = new ConditionInstance();

            if (this.getLabelParams() != null) {
                cloned.setLabelParam(this.getLabelParams());
            }

            if (this.getParam() != null) {
                cloned.setIntentParam(this.getParam());
            }

            cloned.setRoutineId(this.getRoutineId());
            cloned.setId(this.getId());
            cloned.setEnable(this.getEnabled());
            cloned.setIsNegative(this.getIsNegative());
            cloned.setTimestamp(this.getTimestamp());
            cloned.setValidState(this.getValidState());
            cloned.setConditionInstanceExtra(this.getConditionInstanceExtra());

            return cloned;
        }

        /**
         * Compares id, enabled value, negation flag, timestamp, label param and intent param;
         * routine id, valid state and extra are not compared, so instances differing only in those
         * are equal. The param checks use the same three-clause null handling as
         * RoutineCondition.equals.
         */
        public boolean equals(ConditionInstance other) {

            if (other == null) {
                return false;
            }

            boolean result = true;

            result = result && (this.getId() == other.getId());
            result = result && (this.getEnabled() == other.getEnabled());
            result = result && (this.getIsNegative() == other.getIsNegative());
            result = result && (this.getTimestamp() == other.getTimestamp());

            result = result && ((this.getLabelParams() != null ? true : other.getLabelParams() == null));
            result = result && ((this.getLabelParams() != null ? other.getLabelParams() != null : true));
            result = result && ((this.getLabelParams() == null || other.getLabelParams() == null) ? true : this.getLabelParams().equals(other.getLabelParams()));

            result = result && ((this.getParam() != null ? true : other.getParam() == null));
            result = result && ((this.getParam() != null ? other.getParam() != null : true));
            result = result && ((this.getParam() == null || other.getParam() == null) ? true : this.getParam().equals(other.getParam()));

            return result;
        }
    }

}
