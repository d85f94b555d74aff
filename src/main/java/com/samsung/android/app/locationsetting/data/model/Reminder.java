/*
 * Room entity for the reminder table, with a unique index on uuid, that also serves as a ListItem
 * for list display. Fields take their column names from Columns.Reminder, which the class
 * implements. Sync state is kept as int flags for GEAR and for cloud: dirty starts at 1, and
 * deleted and synced start at 0, so a newly built object begins marked dirty for both. The account
 * name and the static display cache are marked @Ignore and are not stored.
 */
package com.samsung.android.app.locationsetting.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.locationsetting.base.list.ListItem;

import java.util.HashMap;
import java.util.Map;

@Entity(tableName = Reminder.TABLE_NAME, indices = {@Index(value = "uuid", unique = true)})
public final class Reminder implements Columns.Reminder, ListItem {
    public static final String TABLE_NAME = "reminder";
    public static final int COLOR_NONE = 0;
    public static final int COLOR_RED = 1;
    public static final int COLOR_BLUE = 2;
    public static final int COLOR_YELLOW = 3;
    public static final int COLOR_GREEN = 4;
    public static final int COLOR_PURPLE = 5;
    public static final int COLOR_ORANGE = 6;
    public static final int COLOR_TURQUOISE = 7;

    // Item status codes. isCompleted treats only STATUS_COMPLETED as done, so both unread and read
    // count as open.
    public static final int STATUS_UNREAD = 0;
    public static final int STATUS_READ = 1;
    public static final int STATUS_COMPLETED = 2;

    public static final int ALERT_OVERDUE = 0;
    public static final int ALERT_TODAY = 1;
    public static final int ALERT_FUTURE = 2;
    public static final int ALERT_PLACE = 3;
    public static final int ALERT_SOMEDAY = 4;
    public static final int ALERT_COMPLETED = 6;

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = _ID)
    private int mId = 0;

    // Must be unique across rows because of the index, so inserting a duplicate uuid fails the
    // constraint.
    @ColumnInfo(name = UUID)
    @NonNull
    private String mUuid;

    @ColumnInfo(name = CLOUD_UUID)
    @NonNull
    private String mCloudUuid;

    @ColumnInfo(name = CALENDAR_UUID)
    @Nullable
    private String mCalendarUuid;

    @ColumnInfo(name = ITEM_STATUS)
    private int mItemStatus = STATUS_UNREAD;

    @ColumnInfo(name = ITEM_COLOR)
    private int mItemColor = COLOR_NONE;

    @ColumnInfo(name = TITLE)
    @Nullable
    private String mTitle;

    @ColumnInfo(name = CREATED_TIME)
    private long mCreatedTime = 0;

    @ColumnInfo(name = MODIFIED_TIME)
    private long mModifiedTime = 0;

    @ColumnInfo(name = MAIN_IMAGE_NAME)
    private String mMainImageName;

    @ColumnInfo(name = MAIN_IMAGE_TYPE)
    private int mMainImageType = 0;

    // Stored as a raw BLOB. The getter and setter hand over the array reference itself, so later
    // changes to that array alter this object.
    @ColumnInfo(name = ICON, typeAffinity = ColumnInfo.BLOB)
    private byte[] mIconImage;

    @ColumnInfo(name = IS_DELETED_FOR_GEAR)
    private int mIsDeletedForGear = 0;
    @ColumnInfo(name = IS_GEAR_SYNCED)
    private int mIsGearSynced = 0;
    // Defaults to 1, so a freshly made reminder starts flagged dirty for GEAR until a caller sets
    // it otherwise; the cloud flag below works the same way.
    @ColumnInfo(name = IS_DIRTY_FOR_GEAR)
    private int mDirtyForGear = 1;

    @ColumnInfo(name = IS_DELETED_FOR_CLOUD)
    private int mIsDeletedForCloud = 0;
    @ColumnInfo(name = IS_CLOUD_SYNCED)
    private int mIsCloudSynced = 0;
    @ColumnInfo(name = IS_DIRTY_FOR_CLOUD)
    private int mDirtyForCloud = 1;
    @ColumnInfo(name = CLOUD_SYNCED_ACCOUNT)
    private String mCloudSyncedAccount;

    // Held only in memory. It reads back as empty, not null, on objects Room builds from rows,
    // because the initialiser runs on construction.
    @Ignore
    private String mAccountName = "";

    // Static, so one map is shared by all Reminder instances; Room never persists static fields.
    @Ignore
    private static Map<String, String> mAlarmDisplayCache = new HashMap<>();

    // Passing -1 as id keeps the default 0, so Room generates the key on insert; any other value,
    // including 0, is copied as given. Image name, image type, icon, sync flags and cloud account
    // are not parameters and keep their defaults until set.
    public Reminder(int id, @NonNull String uuid, @NonNull String cloudUuid,
            @Nullable String calendarUuid,
            int itemColor, @Nullable String title, long created, long modified, int status) {
        if (id != -1) {
            this.mId = id;
        }

        this.mUuid = uuid;
        this.mCalendarUuid = calendarUuid;
        this.mItemColor = itemColor;
        this.mCloudUuid = cloudUuid;
        this.mTitle = title;
        this.mCreatedTime = created;
        this.mModifiedTime = modified;
        this.mItemStatus = status;
    }


    public int getId() {
        return this.mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getUuid() {
        return this.mUuid;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    @NonNull
    public String getCloudUuid() {
        return this.mCloudUuid;
    }

    public void setCloudUuid(String uuid) {
        this.mCloudUuid = uuid;
    }

    @Nullable
    public String getCalendarUuid() {
        return this.mCalendarUuid;
    }

    public void setCalendarUuid(@Nullable String calendarUuid) {
        this.mCalendarUuid = calendarUuid;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String text) {
        this.mTitle = text;
    }

    public long getCreatedTime() {
        return this.mCreatedTime;
    }

    public void setCreatedTime(long time) {
        this.mCreatedTime = time;
    }

    public long getModifiedTime() {
        return this.mModifiedTime;
    }

    public void setModifiedTime(long time) {
        this.mModifiedTime = time;
    }

    public String getMainImageName() {
        return this.mMainImageName;
    }

    public void setMainImageName(String name) {
        this.mMainImageName = name;
    }

    public int getMainImageType() {
        return this.mMainImageType;
    }

    public void setMainImageType(int type) {
        this.mMainImageType = type;
    }

    public boolean isCompleted() {
        return this.mItemStatus == STATUS_COMPLETED;
    }

    public int getItemStatus() {
        return this.mItemStatus;
    }

    public void setItemStatus(int status) {
        this.mItemStatus = status;
    }

    public int getItemColor() {
        return this.mItemColor;
    }

    public void setItemColor(int color) {
        this.mItemColor = color;
    }

    public byte[] getIconImage() {
        return this.mIconImage;
    }

    public void setIconImage(byte[] icon) {
        this.mIconImage = icon;
    }

    public int getIsDeletedForGear() {
        return this.mIsDeletedForGear;
    }

    public void setIsDeletedForGear(int deleted) {
        this.mIsDeletedForGear = deleted;
    }

    public int getIsGearSynced() {
        return this.mIsGearSynced;
    }

    public void setIsGearSynced(int synced) {
        this.mIsGearSynced = synced;
    }

    public int getDirtyForGear() {
        return this.mDirtyForGear;
    }

    public void setDirtyForGear(int dirty) {
        this.mDirtyForGear = dirty;
    }

    public int getIsDeletedForCloud() {
        return this.mIsDeletedForCloud;
    }

    public void setIsDeletedForCloud(int deleted) {
        this.mIsDeletedForCloud = deleted;
    }

    public int getIsCloudSynced() {
        return this.mIsCloudSynced;
    }

    public void setIsCloudSynced(int synced) {
        this.mIsCloudSynced = synced;
    }

    public int getDirtyForCloud() {
        return this.mDirtyForCloud;
    }

    public void setDirtyForCloud(int dirty) {
        this.mDirtyForCloud = dirty;
    }

    public String getCloudSyncedAccount() {
        return this.mCloudSyncedAccount;
    }

    public void setCloudSyncedAccount(String account) {
        this.mCloudSyncedAccount = account;
    }

    public String getAccountName() {
        return mAccountName;
    }

    public void setAccountName(String name) {
        this.mAccountName = name;
    }

    // Returns false for any argument, so a caller comparing two reminders never finds them the
    // same in content.
    @Override
    public boolean isContentTheSame(ListItem item) {
        return false;
    }

    // List type code 1. SearchHistory reports 5, so callers can tell the two kinds apart.
    @Override
    public int getListType() {
        return 1;
    }
}
