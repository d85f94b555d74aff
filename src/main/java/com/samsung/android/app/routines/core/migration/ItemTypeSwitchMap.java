package com.samsung.android.app.routines.core.migration;

// Ordinal lookup tables for switch statements over InstanceType.
public final class ItemTypeSwitchMap {
    /**
     * Each table maps InstanceType.ordinal() to a case number. Sizing by values().length keeps every
     * ordinal in range, and an ordinal with no entry reads 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$routines$common$item$ItemType = new int[InstanceType.values().length];
    public static final int[] $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$;
    public static final int[] $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$;

    static {
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType[InstanceType.ACTION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType[InstanceType.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType[InstanceType.UNKNOWN.ordinal()] = 3;
        // This table has no UNKNOWN entry, so UNKNOWN reads 0 here.
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$ = new int[InstanceType.values().length];
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$[InstanceType.ACTION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$[InstanceType.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$ = new int[InstanceType.values().length];
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$[InstanceType.ACTION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$[InstanceType.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$[InstanceType.UNKNOWN.ordinal()] = 3;
    }
}
