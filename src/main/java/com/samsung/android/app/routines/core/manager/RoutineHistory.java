/*
 * Holds one routine history row read from a database Cursor and exposes its values through
 * setters, getters and a toString for logging. The constructor fills every field from the cursor
 * by column name. The routine_id and service_status columns are optional.
 */
package com.samsung.android.app.routines.core.manager;

import android.database.Cursor;

public class RoutineHistory {

	private int mId;
	private String mRoutineName;
	private boolean mIsRunning;
	private long mTimestamp;
	private int mRoutineId;
	/**
	 * Starts at -1, but the constructor always overwrites it, either with the column value or with
	 * -1 again.
	 */
	private int mServiceStatus=-1;


	public RoutineHistory(Cursor cursor) {
		// These four columns are read without a presence check, so the cursor must contain them.
		// For is_running, only the value 1 becomes true; 0 or any other integer reads as false.
		setIsRunning(cursor.getInt(cursor.getColumnIndex("is_running")) == 1 ? true : false);
		setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
		setRoutineName(cursor.getString(cursor.getColumnIndex("name")));
		setId(cursor.getInt(cursor.getColumnIndex("_id")));
		// missing columns keep -1 instead of throwing
		int routineIdColumn = cursor.getColumnIndex("routine_id");
		setRoutineId(routineIdColumn >= 0 ? cursor.getInt(routineIdColumn) : -1);
		int serviceStatusColumn = cursor.getColumnIndex("service_status");
		setServiceStatus(serviceStatusColumn >= 0 ? cursor.getInt(serviceStatusColumn) : -1);
	}

	public void setId(int id) {
		mId = id;
	}

	public void setRoutineName(String name) {
		mRoutineName = name;
	}

	public void setIsRunning(boolean value) {
		mIsRunning = value;
	}

	public void setTimestamp(long timestamp){
		mTimestamp=timestamp;
	}

	public void setRoutineId(int id){
		mRoutineId=id;
	}

	public void setServiceStatus(int status){
		mServiceStatus= status;
	}

	public String getRoutineName(){
		return mRoutineName;
	}

	public boolean isRunning(){
		return mIsRunning;
	}

	public long getTimestamp(){
		return mTimestamp;
	}

	public int getRoutineId(){
		return mRoutineId;
	}

	public int getId(){
		return mId;
	}

	public int getServiceStatus()   {
	    return  mServiceStatus;
    }


	@Override
	public String toString() {

		return "RoutineHistory{" +
				"Id=" + mId
				+ ", RoutineName='" + mRoutineName + '\''
				+ ", IsRunning=" + mIsRunning
				+ ", Timestamp=" + mTimestamp
				+ ", RoutineId=" + mRoutineId
                + ", ServiceStatus=" + mServiceStatus
				+ '}';
	}
}
