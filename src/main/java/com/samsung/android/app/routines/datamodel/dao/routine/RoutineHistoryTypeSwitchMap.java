package com.samsung.android.app.routines.datamodel.dao.routine;

/**
 * Ordinal lookup table for switches over {@link RawRoutineHistory.Type}.
 */
public final class RoutineHistoryTypeSwitchMap {
    /**
     * Indexed by enum ordinal, and each value is a case label from 1 to 5. A constant with no
     * entry keeps 0 and matches no case.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type = new int[RawRoutineHistory.Type.values().length];

    static {
        // Filled from ordinal() when the class loads, so reordering the enum constants keeps every
        // mapping correct.
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Type.ROUTINE.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Type.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Type.ACTION.ordinal()] = 3;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Type.SERVICE_STATUS.ordinal()] = 4;
        $SwitchMap$com$samsung$android$app$routines$datamodel$dao$routine$RawRoutineHistory$Type[RawRoutineHistory.Type.CUSTOM.ordinal()] = 5;
    }
}
