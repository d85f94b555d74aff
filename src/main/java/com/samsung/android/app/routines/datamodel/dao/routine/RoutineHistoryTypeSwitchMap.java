/*
 * Maps each RawRoutineHistory.Category ordinal to a case number from 1 to 5, filled once in the
 * static block; for example, the slot at CONDITION's ordinal holds 2. The array is sized by the
 * enum's value count, so any constant not listed here keeps the value 0.
 */
package com.samsung.android.app.routines.datamodel.dao.routine;

/**
 * Ordinal lookup table for switches over {@link RawRoutineHistory.Category}.
 */
public final class RoutineHistoryTypeSwitchMap {
    public static final int[] $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type = new int[RawRoutineHistory.Category.values().length];

    static {
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Category.ROUTINE.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Category.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Category.ACTION.ordinal()] = 3;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Category.SERVICE_STATUS.ordinal()] = 4;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Category.CUSTOM.ordinal()] = 5;
    }
}
