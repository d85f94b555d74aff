/*
 * Holds one routine's run state in memory, filled either field by field through the setters or
 * from a cursor row parsed by RawRoutineRunningHistory, whose getters copyFromRow feeds into the
 * setters. Readers always get a non-null RunState from getStatus, even when none was set, and
 * isEnabled derives a boolean from the stored int.
 */
package com.samsung.android.app.routines.datamodel.data;

import android.database.Cursor;

import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineRunningHistory;

/**
 * In-memory copy of one routine running history row. It is filled either through setters or
 * from a cursor via RawRoutineRunningHistory.
 */
public class RoutineRecord {
    private int routineId;
    private int order;
    private String name;
    private int period;
    private int duration;
    /**
     * Left null by the default constructor; getStatus turns that into UNKNOWN.
     */
    private RunState status;
    private String description;
    private String extra;
    private long lastRunTime;
    /**
     * Only the value 1 counts as enabled in isEnabled; any other number, including 0 and 2, reads
     * as disabled.
     */
    private int enabledState;

    /**
     * Default constructor
     */
    public RoutineRecord() {
    }

    /**
     * Copy the values from given row source
     *
     * @param row - the source
     */
    private void copyFromRow(RawRoutineRunningHistory row) {
        // Each row getter feeds exactly one setter as written here, so swapping a getter changes
        // what that record field holds for every caller.
        setRoutineId(row.getId());
        setOrder(row.getRoutineId());
        setName(row.getRoutineName());
        setPeriod(row.getRoutineIconCode());
        setDuration(row.getRoutineIconBGColor());
        // An unrecognised running type becomes UNKNOWN instead of failing: for example 2 maps to
        // ONE_OFF_RUNNING and 5 maps to UNKNOWN.
        setStatus(RunState.fromValue(row.getRunningType()));
        setDescription(row.getInvalidActionInstanceIds());
        setExtra(row.getUnknownActionInstanceIds());
        setLastRunTime(row.getTimestamp());
        setEnabledState(row.getRecoverType());
    }

    public int getRoutineId() {
        return routineId;
    }

    public String getDescription() {
        return description;
    }

    public int getEnabledState() {
        return enabledState;
    }

    public int getDuration() {
        return duration;
    }

    public int getPeriod() {
        return period;
    }

    public int getOrder() {
        return order;
    }

    public String getName() {
        return name;
    }

    public RunState getStatus() {
        // Covers the null status of a default-built record, so callers need no null check.
        return status == null ? RunState.UNKNOWN : status;
    }

    public long getLastRunTime() {
        return lastRunTime;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isEnabled() {
        return this.enabledState == 1;
    }

    //  ---    setter  ---
    public void setRoutineId(int routineId) {
        this.routineId = routineId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabledState(int enabledState) {
        this.enabledState = enabledState;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(RunState status) {
        this.status = status;
    }

    public void setLastRunTime(long lastRunTime) {
        this.lastRunTime = lastRunTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * All fields come from RawRoutineRunningHistory.fromCursor and are then copied through the
     * setters.
     */
    public RoutineRecord(Cursor cursor) {
        copyFromRow(RawRoutineRunningHistory.fromCursor(cursor));
    }

    /**
     * The int values are the running-type codes that fromValue matches; if two constants shared a
     * value, the one declared first would always win.
     */
    public enum RunState {
        ONE_OFF_RUNNING(2), PERIOD_RUNNING_START(1), PERIOD_RUNNING_STOP(0), ERROR_STOPPED(-1), UNKNOWN(-1000);

        private final int value;

        RunState(int value) {
            this.value = value;
        }

        /**
         * Scans all constants in declaration order; -1000 matches UNKNOWN itself, and any
         * unmatched value falls back to UNKNOWN, so the result is never null.
         */
        public static RunState fromValue(int value) {
            for (RunState item : values()) {
                if (item.value == value) {
                    return item;
                }
            }

            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }
}
