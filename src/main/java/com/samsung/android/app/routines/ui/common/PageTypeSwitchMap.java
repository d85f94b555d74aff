/*
 * Holds two int tables indexed by RoutineExceptionChecker.UiType ordinal. Each table is sized to
 * the number of UiType constants and filled once in the static block. MY_ROUTINE maps to 1 and
 * DETAIL to 2. Every other constant keeps the default 0, so a switch reading either table takes
 * its default branch for those constants.
 */
package com.samsung.android.app.routines.ui.common;

/**
 * Ordinal lookup tables used by switches over {@link RoutineExceptionChecker.UiType}.
 */
public final class PageTypeSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType = new int[RoutineExceptionChecker.UiType.values().length];
    public static final int[] $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType$;

    static {
        $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType[RoutineExceptionChecker.UiType.MY_ROUTINE.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType[RoutineExceptionChecker.UiType.DETAIL.ordinal()] = 2;
        // The second table is allocated here rather than at its declaration, and it gets the same
        // two entries as the first.
        $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType$ = new int[RoutineExceptionChecker.UiType.values().length];
        $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType$[RoutineExceptionChecker.UiType.MY_ROUTINE.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$ui$common$RoutinePage$PageType$[RoutineExceptionChecker.UiType.DETAIL.ordinal()] = 2;
    }
}
