package com.samsung.android.sdk.routines.v3.internal;

/**
 * Types of Call
 */
public enum CallType {

    /** Unknown call type **/
    UNKNOWN("unknown"),

    /** Condition call type **/
    CALL_TYPE_CONDITION("condition"),

    /** Action call type */
    CALL_TYPE_ACTION("action");


    private static final String TAG = "ExtraValue";

    private String mValue;

    CallType(String value) {
        mValue = value;
    }

    /* package */ static CallType fromValue(String value) {
        // Exact, case-sensitive match on the stored string; a null or unknown value is logged and
        // yields UNKNOWN instead of throwing.
        for(CallType converter : CallType.values()) {
            if(converter.mValue.equals(value)) {
                return converter;
            }
        }
        RoutineLog.logError(TAG, TAG + " - not supported value: " + value);
        return UNKNOWN;
    }

    /**
     * get String value for CallType
     * @return value for CallType
     */
    public String getValue() {
        return mValue;
    }
}
