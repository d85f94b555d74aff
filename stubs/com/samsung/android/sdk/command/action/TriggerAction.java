// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: the action that arms or disarms a trigger command, whose provider reports back under the
// action id.
package com.samsung.android.sdk.command.action;

import android.os.Bundle;

public class TriggerAction extends CommandAction {
    private static final String KEY_EXTRAS = "extras";
    private static final String KEY_ACTION_ID = "action_id";

    private final Bundle extras;
    private String actionId;

    public TriggerAction(Bundle extras) {
        super(TYPE_TRIGGER);
        this.extras = extras;
    }

    public TriggerAction setActionId(String actionId) {
        this.actionId = actionId;
        return this;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getActionId() {
        return actionId;
    }

    @Override
    protected void writeTo(Bundle bundle) {
        bundle.putBundle(KEY_EXTRAS, extras);
        bundle.putString(KEY_ACTION_ID, actionId);
    }

    static TriggerAction from(Bundle bundle) {
        return new TriggerAction(bundle.getBundle(KEY_EXTRAS)).setActionId(bundle.getString(KEY_ACTION_ID));
    }
}
