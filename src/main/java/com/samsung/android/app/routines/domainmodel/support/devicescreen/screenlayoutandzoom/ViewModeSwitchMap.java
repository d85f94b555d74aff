package com.samsung.android.app.routines.domainmodel.support.devicescreen.screenlayoutandzoom;

/**
 * Maps each {@link ViewMode} ordinal to the case index used when switching on the view mode.
 */
public final class ViewModeSwitchMap {
    /**
     * Sized from ViewMode.values() so every ordinal has a slot; modes not set below stay 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$samsung$android$app$routines$domainmodel$support$devicescreen$screenlayoutandzoom$ViewMode = new int[ViewMode.values().length];

    static {
        // Case numbers start at 1, so 0 always means "unmapped".
        $SwitchMap$com$samsung$android$app$routines$domainmodel$support$devicescreen$screenlayoutandzoom$ViewMode[ViewMode.MultiView.ordinal()] = 1;
        $SwitchMap$com$samsung$android$app$routines$domainmodel$support$devicescreen$screenlayoutandzoom$ViewMode[ViewMode.StandardView.ordinal()] = 2;
    }
}
