/*
 * Holds a routine's raw routine, condition and action strings, plus a separate data string, as
 * plain mutable fields with getters and setters. The no-argument constructor leaves all four null
 * so the values can be filled in one by one.
 */
package com.samsung.android.app.routines.sharevia;

public class RoutineShareViaValue {

    /**
     * Set only through setData; neither constructor touches it.
     */
    String mData;

    String mRawRoutine;
    String mRawCondition;
    String mRawAction;

    public RoutineShareViaValue() {

    }

    public RoutineShareViaValue(String mRawRoutine, String mRawCondition, String mRawAction) {
        this.mRawRoutine = mRawRoutine;
        this.mRawCondition = mRawCondition;
        this.mRawAction = mRawAction;
    }

    public String getData() {
        return mData;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    public String getRawRoutine() {
        return mRawRoutine;
    }

    public String getRawCondition() {
        return mRawCondition;
    }

    public void setRawRoutine(String rawRoutine) {
        this.mRawRoutine = rawRoutine;
    }

    public void setRawCondition(String rawCondition) {
        this.mRawCondition = rawCondition;
    }

    public String getRawAction() {
        return mRawAction;
    }

    public void setRawAction(String rawAction) {
        this.mRawAction = rawAction;
    }
}
