/*
 * Represents one row of the routine_history table, holding a routine's name, running state,
 * routine id, timestamp and service status. create reads such a row from a cursor. New objects can
 * also be built with the setters and turned into insert values with makeContentValue, which leaves
 * the id out. toString shows the timestamp as a readable local date and time.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RawRoutineHistory {

    public static final String TABLE_NAME = "routine_history";

    /**
     * Same authority string as RawRoutine, so both CONTENT_URIs point at one provider and differ
     * only in table name.
     */
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineprovider";

    public static final Uri CONTENT_URI =
            Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

    /**
     * Stays -1 unless create fills it; there is no setter, so objects built in memory keep -1.
     */
    private int mId = -1;

    private boolean mIsRunning;

    private String mName;

    private long mTimestamp;

    private int mRoutineId;

    /**
     * 0 for an object built with new and never set; create replaces it with the column value.
     */
    private int mServiceStatus = 0;

    public static class FIELD {
        public static final String _ID = "_id";

        public static final String IS_RUNNING = "is_running";

        public static final String NAME = "name";

        public static final String TIMESTAMP = "timestamp";

        public static final String ROUTINE_ID = "routine_id";

        public static final String SERVICE_STATUS = "service_status";
    }

    /**
     * The cursor must already be on a row, and it is neither moved nor closed. is_running reads as
     * true only for exactly 1.
     */
    public static RawRoutineHistory create(Cursor cursor) {
        RawRoutineHistory result = new RawRoutineHistory();
        result.mId = cursor.getInt(cursor.getColumnIndex(FIELD._ID));
        result.mIsRunning = (cursor.getInt(cursor.getColumnIndex(FIELD.IS_RUNNING)) == 1);
        result.mName = cursor.getString(cursor.getColumnIndex(FIELD.NAME));
        result.mTimestamp = cursor.getLong(cursor.getColumnIndex(FIELD.TIMESTAMP));
        result.mRoutineId = cursor.getInt(cursor.getColumnIndex(FIELD.ROUTINE_ID));
        result.mServiceStatus = cursor.getInt(cursor.getColumnIndex(FIELD.SERVICE_STATUS));
        return result;
    }

    public void setRunning(boolean isRunning) {
        mIsRunning = isRunning;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRoutineId(int routineId) {
        mRoutineId = routineId;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public void setServiceStatus(int serviceStatus) {
        mServiceStatus = serviceStatus;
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

    public long getTimestamp() {
        return mTimestamp;
    }

    public int getRoutineId() {
        return mRoutineId;
    }

    public int getServiceStatus() {
        return mServiceStatus;
    }

    /**
     * Omits _ID, so values built from a new object carry no id; mIsRunning is put as a Boolean.
     */
    public ContentValues makeContentValue() {
        ContentValues value = new ContentValues();
        value.put(FIELD.IS_RUNNING, mIsRunning);
        value.put(FIELD.NAME, mName);
        value.put(FIELD.ROUTINE_ID, mRoutineId);
        value.put(FIELD.TIMESTAMP, mTimestamp);
        value.put(FIELD.SERVICE_STATUS, mServiceStatus);
        return value;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(hashCode());
        sb.append(",id=").append(mId);
        sb.append(",isRunning=").append(mIsRunning);
        sb.append(",name=").append(mName);
        sb.append(",routinedId=").append(mRoutineId);
        // The timestamp is taken as milliseconds since the epoch, as Date(long) expects, and
        // formatted in the default time zone as year/month/day with 24-hour time. A new formatter
        // is made for each call, so no instance is shared across threads.
        sb.append(",timestamp=")
                .append(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(mTimestamp)));
        sb.append(",ServiceStatus=").append(mServiceStatus);

        return sb.toString();
    }
}
