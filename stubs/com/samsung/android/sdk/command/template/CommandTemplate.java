// Stand-in for the phone maker's command SDK (com.samsung.android.sdk.command), which no registry
// serves: how a command shows and holds its current value.
package com.samsung.android.sdk.command.template;

import android.os.Bundle;

/** The base of the templates; a loaded command carries one, as a Bundle. */
public abstract class CommandTemplate {
    public static final int TYPE_TOGGLE = 2;
    public static final int TYPE_CUSTOM = 6;

    static final String KEY_TEMPLATE_TYPE = "template_type";

    private final int templateType;

    protected CommandTemplate(int templateType) {
        this.templateType = templateType;
    }

    public int getTemplateType() {
        return templateType;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TEMPLATE_TYPE, templateType);
        writeTo(bundle);
        return bundle;
    }

    protected abstract void writeTo(Bundle bundle);

    /** Null for a missing bundle or a type this SDK does not know. */
    public static CommandTemplate fromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        switch (bundle.getInt(KEY_TEMPLATE_TYPE, -1)) {
            case TYPE_TOGGLE:
                return ToggleTemplate.from(bundle);
            case TYPE_CUSTOM:
                return CustomTemplate.from(bundle);
            default:
                return null;
        }
    }
}
