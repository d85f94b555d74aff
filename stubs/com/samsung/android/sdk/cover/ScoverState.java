/*
 * Stand-in for the cover SDK's com.samsung.android.sdk.cover.ScoverState: whether a cover is
 * attached, and whether it is open (switch state true) or closed.
 */
package com.samsung.android.sdk.cover;

public class ScoverState {
    public final boolean attached;
    private final boolean mSwitchState;

    ScoverState(boolean attached, boolean switchState) {
        this.attached = attached;
        mSwitchState = switchState;
    }

    public boolean getSwitchState() {
        return mSwitchState;
    }
}
