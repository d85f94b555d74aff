/*
 * Keeps an in-memory event log for diagnostic dumps: a rolling history of routine events, newest
 * first and capped at MAX_DUMP_SIZE, plus the latest entry for each condition id. Both add methods
 * prefix the message with a local timestamp, and dump prints the history and then the condition
 * entries. Each collection is locked on itself, so writers to one never wait on the other.
 * getInstance creates the shared instance on its first call.
 */
package com.samsung.android.app.routines.util;

import android.icu.util.Calendar;
import android.util.SparseArray;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Locale;

public class EventDump {
    public static final int ID_PLUGIN_SET_ALARM = -1;
    private ArrayList<String> mLogHistory;
    private SparseArray<String> mConditionHistoryMap;
    private static EventDump sInstance;
    private final int MAX_DUMP_SIZE = 100;

    public EventDump() {
        mLogHistory = new ArrayList<>();
        mConditionHistoryMap = new SparseArray<>();
    }

    public static EventDump getInstance() {
        if (sInstance == null) {
            sInstance = new EventDump();
        }
        return sInstance;
    }

    public void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        synchronized (mLogHistory) {
            writer.println("[Routine Event history]");
            for (String log : mLogHistory) {
                writer.println("    " + log);
            }
        }
        writer.println("[latest Condition event]");
        synchronized (mConditionHistoryMap) {
            int size = mConditionHistoryMap.size();
            for (int i = 0; i < size; i++) {
                writer.println("    " + mConditionHistoryMap.keyAt(i) + " " + mConditionHistoryMap.valueAt(i));
            }
        }
    }

    public void addLogString(String log) {
        synchronized (mLogHistory) {
            // Inserting at index 0 keeps the newest entry first, so trimming the tail drops the
            // oldest ones.
            mLogHistory.add(0, toTimestampFormat(log));
            trimLogHistoryLocked();
        }
    }

    public void addConditionLog(int conditionId, String log) {
        String entry = toTimestampFormat(log);
        synchronized (mConditionHistoryMap) {
            // A later log for the same id replaces the earlier one.
            mConditionHistoryMap.put(conditionId, entry);
        }
    }

    /**
     * The caller must hold the mLogHistory lock.
     */
    private void trimLogHistoryLocked() {
        final int size = mLogHistory.size();
        if (size > MAX_DUMP_SIZE) {
            // Removes from the end back to index MAX_DUMP_SIZE, which leaves exactly 100 entries;
            // with one insert per call, this removes at most one entry.
            for (int i = size - 1; i >= MAX_DUMP_SIZE; i--) {
                mLogHistory.remove(i);
            }
        }
    }

    private String toTimestampFormat(String src) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1. The prefix reads month-day, then
        // hours:minutes:seconds.milliseconds on a 24-hour clock.
        return String.format(Locale.US, "[%02d-%02d %02d:%02d:%02d.%03d] %s",
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND), src);
    }
}
