// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: the action that sets a toggle command on or off.
package com.samsung.android.sdk.command.action;

import android.os.Bundle;

public class BooleanAction extends CommandAction {
    private static final String KEY_NEW_STATE = "new_state";

    private final boolean newState;

    public BooleanAction(boolean newState) {
        super(TYPE_BOOLEAN);
        this.newState = newState;
    }

    public boolean getNewState() {
        return newState;
    }

    @Override
    protected void writeTo(Bundle bundle) {
        bundle.putBoolean(KEY_NEW_STATE, newState);
    }

    static BooleanAction from(Bundle bundle) {
        return new BooleanAction(bundle.getBoolean(KEY_NEW_STATE));
    }
}
