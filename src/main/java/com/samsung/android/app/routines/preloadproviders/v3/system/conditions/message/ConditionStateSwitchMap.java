package com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message;

public final class ConditionStateSwitchMap {
    /**
     * Indexed by ReceiverState ordinal: ENABLED maps to 1, DISABLED to 2, and any other state stays 0, the
     * switch default.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$routines$preloadproviders$v3$system$conditions$message$MessageConditionState$State = new int[MessageConditionHandler.ReceiverState.values().length];

    static {
        $SwitchMap$com$samsung$android$app$routines$preloadproviders$v3$system$conditions$message$MessageConditionState$State[MessageConditionHandler.ReceiverState.ENABLED.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$preloadproviders$v3$system$conditions$message$MessageConditionState$State[MessageConditionHandler.ReceiverState.DISABLED.ordinal()] = 2;
    }
}
