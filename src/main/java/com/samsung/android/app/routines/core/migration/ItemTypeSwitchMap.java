package com.samsung.android.app.routines.core.migration;

// Ordinal lookup tables for switch statements over ItemType.
public final class ItemTypeSwitchMap {
    /**
     * Each table maps ItemType.ordinal() to a case number. Sizing by values().length keeps every
     * ordinal in range, and an ordinal with no entry reads 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$routines$common$item$ItemType = new int[ItemType.values().length];
    public static final int[] $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$;
    public static final int[] $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$;

    static {
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType[ItemType.ACTION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType[ItemType.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType[ItemType.UNKNOWN.ordinal()] = 3;
        // This table has no UNKNOWN entry, so UNKNOWN reads 0 here.
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$ = new int[ItemType.values().length];
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$[ItemType.ACTION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$[ItemType.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$ = new int[ItemType.values().length];
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$[ItemType.ACTION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$[ItemType.CONDITION.ordinal()] = 2;
        $SwitchMap$com$samsung$android$app$routines$common$item$ItemType$$[ItemType.UNKNOWN.ordinal()] = 3;
    }
}
