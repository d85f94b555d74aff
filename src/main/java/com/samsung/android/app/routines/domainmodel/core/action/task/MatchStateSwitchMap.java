package com.samsung.android.app.routines.domainmodel.core.action.task;

// Case indexes for switching over StateMatcher.MatchState, indexed by ordinal
public final class MatchStateSwitchMap {
    /**
     * Case numbers start at 1, so a state not listed keeps the array default 0 and matches no
     * case.
     */
    public static final int[] MATCH_STATE_CASES = new int[StateMatcher.MatchState.values().length];

    static {
        MATCH_STATE_CASES[StateMatcher.MatchState.MATCHED.ordinal()] = 1;
        MATCH_STATE_CASES[StateMatcher.MatchState.NOT_MATCHED.ordinal()] = 2;
        MATCH_STATE_CASES[StateMatcher.MatchState.UNKNOWN.ordinal()] = 3;
    }
}
