/*
 * Checked exception that every ClockProvider method declares; its constructors forward the message
 * and cause unchanged to AndroidException.
 */
package com.samsung.android.clockpack.plugins.exception;

import android.util.AndroidException;

public class PluginException extends AndroidException {

    public PluginException() {
    }

    public PluginException(String name) {
        super(name);
    }

    public PluginException(String name, Throwable cause) {
        super(name, cause);
    }

    public PluginException(Exception cause) {
        super(cause);
    }
}
