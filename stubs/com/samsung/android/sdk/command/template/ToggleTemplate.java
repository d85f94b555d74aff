// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: a command shown as a switch that is on or off.
package com.samsung.android.sdk.command.template;

import android.os.Bundle;

public class ToggleTemplate extends CommandTemplate {
    private static final String KEY_ON = "on";

    private final boolean on;

    public ToggleTemplate(boolean on) {
        super(TYPE_TOGGLE);
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    @Override
    protected void writeTo(Bundle bundle) {
        bundle.putBoolean(KEY_ON, on);
    }

    static ToggleTemplate from(Bundle bundle) {
        return new ToggleTemplate(bundle.getBoolean(KEY_ON));
    }
}
