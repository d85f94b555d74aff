/*
 * Builds a table from UserInteractionType ordinals to case numbers, filled once when the class
 * loads: CONFIRMATION gets 1 and SHOW_ACTION_LIST gets 2.
 */
package com.samsung.android.app.routines.factory;

import com.samsung.android.app.routines.domainmodel.support.preload.userinteraction.UserInteractionType;

// Maps UserInteractionType ordinals to switch case indices.
public final class UserInteractionSwitchMap {
    /**
     * The array has one slot per enum constant, and any constant not assigned below keeps Java's
     * default 0.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$routines$domainmodel$support$preload$userinteraction$UserInteractionType = new int[UserInteractionType.values().length];

    static {
        $SwitchMap$com$samsung$android$app$routines$domainmodel$support$preload$userinteraction$UserInteractionType[UserInteractionType.CONFIRMATION.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$domainmodel$support$preload$userinteraction$UserInteractionType[UserInteractionType.SHOW_ACTION_LIST.ordinal()] = 2;
    }
}
