// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: a command whose value is a string that its own config screen sets.
package com.samsung.android.sdk.command.template;

import android.os.Bundle;

public class CustomTemplate extends CommandTemplate {
    private static final String KEY_VALUE = "value";

    private final String value;

    public CustomTemplate(String value) {
        super(TYPE_CUSTOM);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    protected void writeTo(Bundle bundle) {
        bundle.putString(KEY_VALUE, value);
    }

    static CustomTemplate from(Bundle bundle) {
        return new CustomTemplate(bundle.getString(KEY_VALUE));
    }
}
