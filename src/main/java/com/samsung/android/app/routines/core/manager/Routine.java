/*
 * Holds one routine: its display settings, its conditions and its actions, and moves it between
 * the storage rows and an Android Parcel. A Routine is built from a RawRoutine by create, its
 * lists are then filled from provider cursors by updateFromConditionView and updateFromActionView,
 * and it goes back to storage through convertToRaw plus the two convertToRaw*Instance methods.
 * Widget ids live in memory as a list but travel as one comma-joined string in both the raw form
 * and the parcel. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order, because the parcel carries no field names.
 */
package com.samsung.android.app.routines.core.manager;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.core.provider.RawActionView;
import com.samsung.android.app.routines.core.provider.RawConditionInstance;
import com.samsung.android.app.routines.core.provider.RawConditionView;
import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.util.Constants;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutinePreference;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class Routine implements Parcelable {
    /**
     * Rebuilds a Routine through the Parcel constructor; newArray only sizes the array, and every
     * slot holds null.
     */
    public static final Creator<Routine> CREATOR = new Creator<Routine>() {
        @Override
        public Routine createFromParcel(Parcel in) {
            return new Routine(in);
        }

        @Override
        public Routine[] newArray(int size) {
            return new Routine[size];
        }
    };
    /*for attributes*/
    public static final int ATTR_HIDDEN = (1 << 0);
    /*for is show notification*/
    public static final int RUNNING_NOTIFICATION_OFF = 0;
    public static final int RUNNING_NOTIFICATION_ON = 1;
    private static final String TAG = "Routine";
    /**
     * Stays -1 until setId or create assigns it; the raw condition and action instances copy this
     * value as their routine id.
     */
    private int mId = -1;
    private String mName;
    private String mHint;
    private boolean mEnable = true;
    /**
     * Both lists start as null and are created on first use by the getters or the add methods; the
     * parcel format records whether each list is null or empty.
     */
    private ArrayList<RoutineCondition> mConditions;
    private ArrayList<RoutineAction> mActions;
    private String mPlusWidgetProviders;
    /**
     * Starts as an empty list; convertToRawWidgetIdsInstance walks this list in writeToParcel and
     * convertToRaw, so a null set here reaches that loop.
     */
    private ArrayList<String> mPlusWidgetIds = new ArrayList<>();
    private int mIcon = -1;
    private int mIconLayoutColor = -1;
    private String mAttributes;
    private int mPresetImage = -1;
    private int mPresetBgStartColor = -1;
    private int mPresetBgEndColor = -1;
    private String mTag;
    /**
     * The default 1 equals RUNNING_NOTIFICATION_ON.
     */
    private int mIsShowNotification = 1;
    private boolean mIsManualRoutine = false;
    /**
     * Has no setter here; only create and the Parcel constructor change it from -1.
     */
    private long mToggleTime = -1;

    public Routine() {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Name, widget providers and
     * widget ids go through the presence-flag helper, while attributes, tag and hint use plain
     * readString.
     */
    public Routine(Parcel src) {
        mId = src.readInt();
        mName = readStringFromParcel(src);
        mEnable = (src.readInt() > 0);
        mIsShowNotification = src.readInt();
        mIsManualRoutine = (src.readInt() > 0);
        mIcon = src.readInt();
        mIconLayoutColor = src.readInt();
        mPlusWidgetProviders = readStringFromParcel(src);
        // The ids arrive as one comma-joined string and are split back into a list; a null or
        // empty string gives an empty list.
        mPlusWidgetIds = convertToWidgetIdsInstance(readStringFromParcel(src));
        // A flag above 0 means the sender's list was non-null, so it is created and filled;
        // otherwise the field stays null, which keeps null and empty apart across the round trip.
        if (src.readInt() > 0) {
            if (mConditions == null) {
                mConditions = new ArrayList<RoutineCondition>();
            }
            src.readTypedList(mConditions, RoutineCondition.CREATOR);
        }
        if (src.readInt() > 0) {
            if (mActions == null) {
                mActions = new ArrayList<RoutineAction>();
            }
            src.readTypedList(mActions, RoutineAction.CREATOR);
        }
        mAttributes = src.readString();
        mToggleTime = src.readLong();
        mPresetImage = src.readInt();
        mPresetBgStartColor = src.readInt();
        mPresetBgEndColor = src.readInt();
        mTag = src.readString();
        mHint = src.readString();
    }

    /**
     * Copies only the scalar fields of the stored row. Conditions, actions, hint and widget
     * providers keep their defaults, so the lists must be loaded afterwards from the condition and
     * action view cursors.
     */
    public static Routine create(RawRoutine raw) {
        Routine routine = new Routine();
        routine.mId = raw.getId();
        routine.mName = raw.getName();
        routine.mEnable = raw.isEnabled();
        routine.mPlusWidgetIds = convertToWidgetIdsInstance(raw.getPlusWidgetIds());
        routine.mIcon = raw.getIcon();
        routine.mIconLayoutColor = raw.getIconBgColor();
        routine.mAttributes = raw.getAttributes();
        routine.mPresetImage = raw.getPresetImage();
        routine.mPresetBgStartColor = raw.getPresetBgStartColor();
        routine.mPresetBgEndColor = raw.getPresetBgEndColor();
        routine.mTag = raw.getTag();
        routine.mIsShowNotification = raw.getIsShowNotification();
        routine.mIsManualRoutine = raw.isManualRoutine();
        routine.mToggleTime = raw.getToggleTime();
        return routine;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public boolean isEnabled() {
        return mEnable;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setHint(String mHint) {
        this.mHint = mHint;
    }

    public String getHint() {
        return mHint;
    }

    public String getAttribute() {
        return mAttributes;
    }

    /**
     * Returns the live field, so changes made to the returned list change this routine.
     */
    public ArrayList<RoutineCondition> getConditions() {
        if (mConditions == null) {
            mConditions = new ArrayList<>();
        }
        return mConditions;

    }

    /**
     * Same lazy creation as getConditions; the returned list is the routine's own.
     */
    public ArrayList<RoutineAction> getActions() {
        if (mActions == null) {
            mActions = new ArrayList<>();
        }
        return mActions;
    }

    public String getPlusWidgetProviders() {
        return mPlusWidgetProviders;
    }

    public void setPlusWidgetProviders(String plusWidgetProviders) {
        this.mPlusWidgetProviders = plusWidgetProviders;
    }

    public ArrayList<String> getPlusWidgetIds() {
        return mPlusWidgetIds;
    }

    public void setPlusWidgetIds(ArrayList<String> plusWidgetIds) {
        this.mPlusWidgetIds = plusWidgetIds;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public int getIconLayoutColor() {
        return mIconLayoutColor;
    }

    public void setIconLayoutColor(int iconLayoutColor) {
        this.mIconLayoutColor = iconLayoutColor;
    }

    public int getPresetImage() {
        return mPresetImage;
    }

    public void setPresetImage(int presetImage) {
        this.mPresetImage = presetImage;
    }

    public int getPresetBgStartColor() {
        return mPresetBgStartColor;
    }

    public void setPresetBgStartColor(int presetBgStartColor) {
        this.mPresetBgStartColor = presetBgStartColor;
    }

    public int getPresetBgEndColor() {
        return mPresetBgEndColor;
    }

    public void setPresetBgEndColor(int presetBgEndColor) {
        this.mPresetBgEndColor = presetBgEndColor;
    }

    public void setAttributes(String attributes) {
        this.mAttributes = attributes;
    }

    public int getIsShowNotification() {
        return mIsShowNotification;
    }

    public void setIsShowNotification(int isShowNotification) {
        this.mIsShowNotification = isShowNotification;
    }

    public boolean isManualRoutine() {
        return mIsManualRoutine;
    }

    public void setIsManualRoutine(boolean isManualRoutine) {
        this.mIsManualRoutine = isManualRoutine;
    }

    /**
     * Creates the list on first add, so a routine that is never given a condition keeps a null
     * list through the parcel.
     */
    public void addCondition(RoutineCondition condition) {
        if (mConditions == null) {
            mConditions = new ArrayList<RoutineCondition>();
        }
        mConditions.add(condition);
    }

    public void addAction(RoutineAction action) {
        if (mActions == null) {
            mActions = new ArrayList<RoutineAction>();
        }
        mActions.add(action);
    }

    /**
     * Reads the running state from Utils.isRoutineToggleOn by routine id, not from mEnable; a null
     * context returns false.
     */
    public boolean isRunning(Context cxt) {
        if (cxt == null) {
            return false;
        }
        return Utils.isRoutineToggleOn(cxt, getId());
    }

    public long getToggleTime() {
        return mToggleTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Routine:");
        sb.append("0x");
        sb.append(hashCode());
        sb.append(",_id=").append(mId);
        sb.append(",name=").append(mName);
        sb.append(", plusWidgetIds=").append(mPlusWidgetIds);
        sb.append(",mEnable=").append(mEnable);
        // Condition and action lists are printed only in debug builds.
        if (Constants.DEBUG_BUILD) {
            sb.append(",mConditions=").append(mConditions);
            sb.append(",mActions=").append(mActions);
        }
        sb.append(",mIcon=").append(mIcon);
        sb.append(",mColor=").append(mIconLayoutColor);
        sb.append(",mAttrs=").append(mAttributes);
        sb.append(",mPresetImage=").append(mPresetImage);
        sb.append(",mPresetBgStartColor=").append(mPresetBgStartColor);
        sb.append(",mPresetBgEndColor=").append(mPresetBgEndColor);
        sb.append(",mTag=").append(mTag);
        sb.append(", mIsHoswNotification=").append(mIsShowNotification);
        sb.append(", mIsManualRoutine=").append(mIsManualRoutine);
        sb.append(", mToggleTime=").append(mToggleTime);
        return sb.toString();
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    public boolean getEnable() {
        return this.mEnable;
    }

    public int getId() {
        return this.mId;
    }

    /**
     * True when the preference store maps at least one home widget id to this routine's id; a null
     * or empty mapping gives false.
     */
    public boolean isHaveHomeWidget(Context cxt) {
        ArrayList<Integer> appWidgetIds = RoutinePreference.getWidgetIdByRoutineId(cxt, getId());
        return (appWidgetIds != null && !appWidgetIds.isEmpty());
    }

    /**
     * A substring test on the attributes string: "system,hidden" returns true, and a null string
     * returns false.
     */
    public boolean isSystemRoutine() {
        if (mAttributes != null) {
            return mAttributes.contains("system");
        }

        return false;
    }


    /**
     * Builds the stored row form. The id, hint and widget providers are not copied, and mEnable is
     * written through setRunning.
     */
    public RawRoutine convertToRaw() {
        RawRoutine raw = new RawRoutine();
        raw.setRunning(mEnable);
        raw.setName(mName);
        raw.setIcon(mIcon);
        raw.setIconBgColor(mIconLayoutColor);
        // The list becomes one comma-joined string, e.g. ["3","5"] becomes "3,5".
        raw.setPlusWidgetIds(convertToRawWidgetIdsInstance(mPlusWidgetIds));
        raw.setAttributes(mAttributes);
        raw.setPresetImage(mPresetImage);
        raw.setPresetBgStartColor(mPresetBgStartColor);
        raw.setPresetBgEndColor(mPresetBgEndColor);
        raw.setTag(mTag);
        raw.setIsShowNotification(mIsShowNotification);
        raw.setIsManualRoutine(mIsManualRoutine);
        raw.setToggleTime(mToggleTime);
        return raw;
    }

    /**
     * Produces one RawActionInstance per action, in list order. Package and tag are always copied;
     * the instance values only when the action has an ActionInstance. Each gets mId as its routine
     * id, so the id should be set before this call.
     */
    public ArrayList<RawActionInstance> convertToRawActionInstance() {
        ArrayList<RawActionInstance> instances = new ArrayList<>();
        // getActions creates an empty list if none exists, so a routine without actions yields an
        // empty result.
        ArrayList<RoutineAction> actions = getActions();

        for (RoutineAction action : actions) {
            RawActionInstance instance = new RawActionInstance();
            instance.setPackage(action.getPackage());
            instance.setActionTag(action.getTag());

            if (action.getInstance() != null) {
                instance.setLabelParams(action.getInstance().getLabelParams());
                instance.setIntentParam(action.getInstance().getParam());
                instance.setIsNegative(action.getInstance().getIsNegative());
                instance.setTimestamp(action.getInstance().getTimestamp());
                instance.setPrevParam(action.getInstance().getPrevParam());
                instance.setValidState(action.getInstance().getValidState());
                instance.setActionInstanceExtra(action.getInstance().getActionInstanceExtra());
            }

            instance.setRoutineId(mId);
            instances.add(instance);
        }

        return instances;
    }

    /**
     * Same pattern as the action conversion, one RawConditionInstance per condition, with the
     * enabled flag added to the copied instance values and mId stamped as the routine id.
     */
    public ArrayList<RawConditionInstance> convertToRawConditionInstance() {
        ArrayList<RawConditionInstance> instances = new ArrayList<>();
        ArrayList<RoutineCondition> conditions = getConditions();

        for (RoutineCondition condition : conditions) {
            RawConditionInstance instance = new RawConditionInstance();
            instance.setPackage(condition.getPackage());
            instance.setConditionTag(condition.getTag());

            if (condition.getInstance() != null) {
                instance.setLabelParams(condition.getInstance().getLabelParams());
                instance.setIntentParam(condition.getInstance().getParam());
                instance.setIsEnabled(condition.getInstance().getEnabled());
                instance.setIsNegative(condition.getInstance().getIsNegative());
                instance.setTimestamp(condition.getInstance().getTimestamp());
                instance.setValidState(condition.getInstance().getValidState());
                instance.setConditioninstanceExtra(
                        condition.getInstance().getConditionInstanceExtra());
            }

            instance.setRoutineId(mId);
            instances.add(instance);
        }

        return instances;
    }

    /**
     * Splits on commas and drops empty pieces: "3,,5," gives ["3","5"], and null gives an empty
     * list.
     */
    private static ArrayList<String> convertToWidgetIdsInstance(String widgetStr) {
        ArrayList<String> widgetIds = new ArrayList<>();
        if (widgetStr != null) {
            String[] widgetStrs = widgetStr.split(",");
            for (int i = 0; i < widgetStrs.length; i++) {
                if (!widgetStrs[i].isEmpty()) {
                    widgetIds.add(widgetStrs[i]);
                }
            }
        }
        return widgetIds;
    }

    /**
     * Joins the ids with commas and no trailing separator: ["3","5"] gives "3,5", and an empty
     * list gives "". An id that itself holds a comma splits into two ids when read back.
     */
    public String convertToRawWidgetIdsInstance(ArrayList<String> widgetIds) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < widgetIds.size(); i++) {
            if (i == 0) {
                s.append(widgetIds.get(i));
            } else {
                s.append(",");
                s.append(widgetIds.get(i));
            }
        }
        return s.toString();
    }

    /**
     * Reads rows with moveToNext from the cursor's current position, so a fresh cursor before its
     * first row gives every row. The cursor is not closed here.
     */
    public void updateFromConditionView(Cursor cursor) {
        if (cursor == null) {
            RoutineLog.e(TAG, "updateFromConditionView : cursor is null.");
            return;
        }
        // Clearing first makes a repeated call replace the conditions instead of appending to
        // them.
        if (mConditions != null && mConditions.size() > 0) {
            RoutineLog.w(TAG, "updateFromConditionView : mConditions is not empty.");
            mConditions.clear();
        }
        // Each row is parsed into a RawConditionView, and the new condition fills itself from it.
        while (cursor.moveToNext()) {
            RoutineCondition condition = new RoutineCondition();
            RawConditionView rawConditionView = RawConditionView.create(cursor);
            condition.updateFromConditionView(rawConditionView);
            addCondition(condition);
        }
    }

    /**
     * Builds one RoutineAction per cursor row, reading from the current position with moveToNext
     * and leaving the cursor open.
     */
    public void updateFromActionView(Cursor cursor) {
        if (cursor == null) {
            RoutineLog.e(TAG, "updateFromActionView : cursor is null.");
            return;
        }
        RoutineLog.e(TAG, "updateFromActionView : count = " + cursor.getCount());
        // Clearing first makes a repeated call replace the actions instead of appending to them.
        if (mActions != null && mActions.size() > 0) {
            RoutineLog.w(TAG, "updateFromActionView : mActions is not empty.");
            mActions.clear();
        }
        // One row carries both the action's definition and its instance values, so each action and
        // its ActionInstance come from the same RawActionView.
        while (cursor.moveToNext()) {
            RoutineAction action = new RoutineAction();
            RawActionView rawActionView = RawActionView.create(cursor);
            action.setId(rawActionView.getActionId());
            action.setPackage(rawActionView.getPackage());
            action.setComponent(rawActionView.getComponent());
            action.setComponentType(rawActionView.getComponentType());
            action.setEnabledLabelResourceId(rawActionView.getEnabledLabelResourceId());
            action.setNegativeEnabledLabelRsrcId(rawActionView.getNegativeEnabledLabelResourceId());
            action.setIconResourceId(rawActionView.getIconReousrceId());
            action.setIsSupportNegative(rawActionView.getIsSupportNegative());
            action.setConfigActivityClass(rawActionView.getConfigActivityClass());
            action.setTag(rawActionView.getActionTag());
            action.setUri(rawActionView.getUri());
            action.setCorrectParam(rawActionView.getCorrectParam());

            action.setLabelRsrcId(rawActionView.getLabelRsrcid());

            // A fresh instance per row, holding the row's instance id, label and intent params,
            // negative flag, timestamp, previous param, valid state and extra.
            RoutineAction.ActionInstance instance = new RoutineAction.ActionInstance();
            instance.setId(rawActionView.getActionInstanceId());
            instance.setParams(rawActionView.getLabelParam(), rawActionView.getIntentParam());
            instance.setIsNegative(rawActionView.getIsNegative());
            instance.setTimestamp(rawActionView.getTimestamp());
            instance.setPrevParam(rawActionView.getPrevParam());
            instance.setValidState(rawActionView.getValidState());
            instance.setActionInstanceExtra(rawActionView.getActionInstanceExtra());

            action.setActionInstance(instance);
            addAction(action);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format; any field added, removed or moved must change the
     * Parcel constructor the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);

        writeStringToParcel(dest, mName);
        // Booleans go out as 1 or 0, and the reader takes any value above 0 as true.
        if (mEnable) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(mIsShowNotification);
        if (mIsManualRoutine) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(mIcon);
        dest.writeInt(mIconLayoutColor);
        writeStringToParcel(dest, mPlusWidgetProviders);
        // Widget ids are written as a comma-joined string through the presence-flag helper; an
        // empty list writes "" with flag 1.
        writeStringToParcel(dest, convertToRawWidgetIdsInstance(mPlusWidgetIds));
        // The leading flag lets the reader tell a null list from an empty one.
        if (mConditions != null) {
            dest.writeInt(1);
            dest.writeTypedList(mConditions);
        } else {
            dest.writeInt(0);
        }
        if (mActions != null) {
            dest.writeInt(1);
            dest.writeTypedList(mActions);
        } else {
            dest.writeInt(0);
        }
        // From here on the values are written without presence flags, matching the plain reads at
        // the end of the Parcel constructor.
        dest.writeString(mAttributes);
        dest.writeLong(mToggleTime);
        dest.writeInt(mPresetImage);
        dest.writeInt(mPresetBgStartColor);
        dest.writeInt(mPresetBgEndColor);
        dest.writeString(mTag);
        dest.writeString(mHint);
    }

    /**
     * Writes 1 then the string, or 0 alone for null, so the reader knows whether a string follows.
     */
    private void writeStringToParcel(Parcel dest, String value) {
        if (value != null) {
            dest.writeInt(1);
            dest.writeString(value);
        } else {
            dest.writeInt(0);
        }
    }

    /**
     * Returns null unless the flag read is exactly 1, in which case the string after the flag is
     * read.
     */
    private String readStringFromParcel(Parcel src) {
        if (src.readInt() == 1) {
            return src.readString();
        }
        return null;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public String getTag() {
        return this.mTag;
    }
}
