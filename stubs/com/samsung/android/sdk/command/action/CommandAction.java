// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: an action that one app asks another app's command provider to perform.
package com.samsung.android.sdk.command.action;

import android.os.Bundle;

/** The base of the actions; travels as a Bundle under "action" in a "method_ACTION" call. */
public abstract class CommandAction {
    public static final int TYPE_BOOLEAN = 1;
    public static final int TYPE_CUSTOM = 5;
    public static final int TYPE_TRIGGER = 7;

    static final String KEY_ACTION_TYPE = "action_type";

    private final int actionType;

    protected CommandAction(int actionType) {
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ACTION_TYPE, actionType);
        writeTo(bundle);
        return bundle;
    }

    protected abstract void writeTo(Bundle bundle);

    /** Null for a missing bundle or a type this SDK does not know. */
    public static CommandAction fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        switch (bundle.getInt(KEY_ACTION_TYPE, -1)) {
            case TYPE_BOOLEAN:
                return BooleanAction.from(bundle);
            case TYPE_CUSTOM:
                return CustomAction.from(bundle);
            case TYPE_TRIGGER:
                return TriggerAction.from(bundle);
            default:
                return null;
        }
    }
}
