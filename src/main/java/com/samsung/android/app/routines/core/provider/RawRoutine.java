/*
 * Carries one row of the routine table between a database cursor, Java fields and a ContentValues
 * used for writing. create copies the cursor's current row into the fields, the setters change
 * them in memory, and makeContentValue packs them back under the FIELD column names. A
 * read-modify-write therefore runs create, then setters, then makeContentValue. The id is read but
 * never written back, and toString always prints identity and flags, adding the rest only in debug
 * builds.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.samsung.android.app.routines.util.Constants;

public class RawRoutine {

    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";

    public static final String TABLE_NAME = "routine";

    public static final Uri CONTENT_URI =
            Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    /**
     * -1 marks an object that was not read from a row; only create assigns a real id, and no
     * setter changes it.
     */
    private int mId = -1;

    /**
     * Both setRunning and isEnabled use this field, so running and enabled are the same state
     * here.
     */
    private boolean mIsRunning;

    private String mName;

    private String mRoutineExtra;

    private long mToggleTime;

    private int mIcon;

    private int mIconBgColor;

    private String mPlusWidgetIds;

    private String mAttributes;

    private int mPresetImage;

    private int mPresetBgStartColor;

    private int mPresetBgEndColor;

    private String mTag;

    /**
     * An int rather than a boolean, passed unchanged through create, the accessors and
     * makeContentValue.
     */
    private int mIsShowNotification;

    private boolean mIsManualRoutine;

    /**
     * These names serve both reading in create and writing in makeContentValue, so renaming one
     * changes both paths.
     */
    public static class FIELD {
        public static final String _ID = "_id";

        public static final String IS_RUNNING = "is_running";

        public static final String NAME = "name";

        public static final String TOGGLE_TIMESTAMP = "toggle_time";

        public static final String ICON = "icon";

        public static final String ICON_BG_COLOR = "color";

        public static final String PLUS_WIDGET_IDS = "plus_widget_ids";

        public static final String ROUTINE_EXTRA = "routine_extra";

        public static final String ATTRIBUTES = "attributes";

        public static final String PRESET_IMAGE = "preset_image";

        public static final String PRESET_BG_START_COLOR = "preset_bg_start_color";

        public static final String PRESET_BG_END_COLOR = "preset_bg_end_color";

        public static final String TAG = "tag";

        public static final String IS_SHOW_NOTIFICATION = "is_show_notification";

        public static final String IS_MANUAL_ROUTINE = "is_manual_routine";
    }

    /**
     * Copies the cursor's current row. The cursor must already sit on a row, and it is left in
     * place and open. is_running and is_manual_routine become true only for exactly 1, so 0, 2 or
     * any other value reads as false.
     */
    public static RawRoutine create(Cursor cursor) {
        RawRoutine result = new RawRoutine();
        result.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        result.mIsRunning = (cursor.getInt(cursor.getColumnIndex(FIELD.IS_RUNNING)) == 1);
        result.mName = cursor.getString(cursor.getColumnIndex(FIELD.NAME));
        result.mRoutineExtra = cursor.getString(cursor.getColumnIndex(FIELD.ROUTINE_EXTRA));
        result.mToggleTime = cursor.getLong(cursor.getColumnIndex(FIELD.TOGGLE_TIMESTAMP));
        result.mIcon = cursor.getInt(cursor.getColumnIndex(FIELD.ICON));
        result.mIconBgColor = cursor.getInt(cursor.getColumnIndex(FIELD.ICON_BG_COLOR));
        result.mPlusWidgetIds = cursor.getString(cursor.getColumnIndex(FIELD.PLUS_WIDGET_IDS));
        result.mAttributes = cursor.getString(cursor.getColumnIndex(FIELD.ATTRIBUTES));
        result.mPresetImage = cursor.getInt(cursor.getColumnIndex(FIELD.PRESET_IMAGE));
        result.mPresetBgStartColor = cursor.getInt(cursor.getColumnIndex(FIELD.PRESET_BG_START_COLOR));
        result.mPresetBgEndColor = cursor.getInt(cursor.getColumnIndex(FIELD.PRESET_BG_END_COLOR));
        result.mTag = cursor.getString(cursor.getColumnIndex(FIELD.TAG));
        result.mIsShowNotification = cursor.getInt(cursor.getColumnIndex(FIELD.IS_SHOW_NOTIFICATION));
        result.mIsManualRoutine = cursor.getInt(cursor.getColumnIndex(FIELD.IS_MANUAL_ROUTINE)) == 1;

        return result;
    }

    public void setRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRoutineExtra(String routineExtra) {
        mRoutineExtra = routineExtra;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public boolean isEnabled() {
        return mIsRunning;
    }

    public String getRoutineExtra() {
        return mRoutineExtra;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int iconId) {
        mIcon = iconId;
    }

    public int getIconBgColor() {
        return mIconBgColor;
    }

    public void setIconBgColor(int colorId) {
        mIconBgColor = colorId;
    }

    public String getPlusWidgetIds() {
        return mPlusWidgetIds;
    }

    public void setPlusWidgetIds(String widgetIds) {
        mPlusWidgetIds = widgetIds;
    }

    public String getAttributes() {
        return mAttributes;
    }

    public void setAttributes(String ats) {
        mAttributes = ats;
    }

    public int getPresetImage() {
        return mPresetImage;
    }

    public void setPresetImage(int presetImage) {
        mPresetImage = presetImage;
    }

    public int getPresetBgStartColor() {
        return mPresetBgStartColor;
    }

    public void setPresetBgStartColor(int mPresetBgStartColor) {
        this.mPresetBgStartColor = mPresetBgStartColor;
    }

    public int getPresetBgEndColor() {
        return mPresetBgEndColor;
    }

    public void setPresetBgEndColor(int mPresetBgEndColor) {
        this.mPresetBgEndColor = mPresetBgEndColor;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public int getIsShowNotification(){
        return mIsShowNotification;
    }

    public void  setIsShowNotification(int isShowNotification){
        this.mIsShowNotification = isShowNotification;
    }

    public boolean isManualRoutine() {
        return mIsManualRoutine;
    }

    public void setIsManualRoutine(boolean manualRoutine) {
        mIsManualRoutine = manualRoutine;
    }

    /**
     * Packs every field except mId under its column name. Leaving _ID out keeps the key from being
     * rewritten, so which row an update touches must come from the caller's selection. The two
     * booleans go in as Boolean values, which create reads back through its == 1 test.
     */
    public ContentValues makeContentValue() {
        ContentValues value = new ContentValues();
        value.put(FIELD.IS_RUNNING, mIsRunning);
        value.put(FIELD.NAME, mName);
        value.put(FIELD.ROUTINE_EXTRA, mRoutineExtra);
        value.put(FIELD.TOGGLE_TIMESTAMP, mToggleTime);
        value.put(FIELD.ICON, mIcon);
        value.put(FIELD.ICON_BG_COLOR, mIconBgColor);
        value.put(FIELD.PLUS_WIDGET_IDS, mPlusWidgetIds);
        value.put(FIELD.ATTRIBUTES, mAttributes);
        value.put(FIELD.PRESET_IMAGE, mPresetImage);
        value.put(FIELD.PRESET_BG_START_COLOR, mPresetBgStartColor);
        value.put(FIELD.PRESET_BG_END_COLOR, mPresetBgEndColor);
        value.put(FIELD.TAG, mTag);
        value.put(FIELD.IS_SHOW_NOTIFICATION, mIsShowNotification);
        value.put(FIELD.IS_MANUAL_ROUTINE, mIsManualRoutine);
        return value;
    }

    public long getToggleTime() {
        return mToggleTime;
    }

    public void setToggleTime(long toggleTime) {
        this.mToggleTime = toggleTime;

    }

    /**
     * Starts with hashCode so that two objects for the same row can be told apart in logs. Name,
     * icon, colors, widget ids, attributes, preset values, toggle time and tag are added only when
     * Constants.DEBUG is set; the notification and manual flags always follow.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();


        sb.append(hashCode());
        sb.append(",id=");
        sb.append(mId);
        sb.append(",isRunning=");
        sb.append(mIsRunning);
        if (Constants.DEBUG) {
            sb.append(",name=");
            sb.append(mName);
            sb.append(", icon=");
            sb.append(mIcon);
            sb.append(", bg color=0x");
            // Colors print as unsigned hex, so an int of -16777216 appears as ff000000.
            sb.append(Integer.toHexString(mIconBgColor));
            sb.append(", plusWidgetIds=");
            sb.append(mPlusWidgetIds);
            sb.append(", mAttrs=");
            sb.append(mAttributes);
            sb.append(", preset image=");
            sb.append(mPresetImage);
            sb.append(", preset bg start color=0x");
            sb.append(Integer.toHexString(mPresetBgStartColor));
            sb.append(", preset bg end color=0x");
            sb.append(Integer.toHexString(mPresetBgEndColor));
            sb.append(", toggleTime");
            sb.append(mToggleTime);
            sb.append(", tag=");
            sb.append(mTag);
        }
        sb.append(", isShowNotification=");
        sb.append(mIsShowNotification);
        sb.append(", isManualRoutine=");
        sb.append(mIsManualRoutine);


        return sb.toString();
    }

}
