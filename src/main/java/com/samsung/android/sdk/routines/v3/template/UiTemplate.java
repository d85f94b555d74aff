package com.samsung.android.sdk.routines.v3.template;

import android.os.Bundle;

/**
 * Contents of a configuration screen that the host draws for a handler.
 */
public class UiTemplate {

    UiTemplate() {
    }

    /**
     * @return a template with no contents
     */
    public static UiTemplate emptyContents() {
        return new UiTemplate();
    }

    /**
     * @return the contents as the host receives them
     */
    public Bundle toBundle() {
        return new Bundle();
    }
}
