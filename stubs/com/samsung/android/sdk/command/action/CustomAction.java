// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: the action that hands a custom command its parameters as one string.
package com.samsung.android.sdk.command.action;

import android.os.Bundle;

public class CustomAction extends CommandAction {
    private static final String KEY_PARAMS = "params";

    private final String params;

    public CustomAction(String params) {
        super(TYPE_CUSTOM);
        this.params = params;
    }

    public String getParams() {
        return params;
    }

    @Override
    protected void writeTo(Bundle bundle) {
        bundle.putString(KEY_PARAMS, params);
    }

    static CustomAction from(Bundle bundle) {
        return new CustomAction(bundle.getString(KEY_PARAMS));
    }
}
