/*
 * Maps each RecoveryParameterResolver.RecoveryMatchResult ordinal to a fixed case number: MATCHED
 * to 1, NOT_MATCHED to 2 and UNKNOWN to 3. The static initializer fills these once, and the slot
 * of any other constant keeps Java's default of 0.
 */
package com.samsung.android.app.routines.domainmodel.core.action.task;

// Case indexes for switching over RecoveryParameterResolver.RecoveryMatchResult, indexed by ordinal
public final class MatchStateSwitchMap {
    public static final int[] MATCH_STATE_CASES = new int[RecoveryParameterResolver.RecoveryMatchResult.values().length];

    static {
        MATCH_STATE_CASES[RecoveryParameterResolver.RecoveryMatchResult.MATCHED.ordinal()] = 1;
        MATCH_STATE_CASES[RecoveryParameterResolver.RecoveryMatchResult.NOT_MATCHED.ordinal()] = 2;
        MATCH_STATE_CASES[RecoveryParameterResolver.RecoveryMatchResult.UNKNOWN.ordinal()] = 3;
    }
}
