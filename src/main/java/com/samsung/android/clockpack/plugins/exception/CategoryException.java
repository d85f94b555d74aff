/*
 * Checked exception declared by the ClockProvider methods that take a category; each constructor
 * just hands its message and cause to AndroidException.
 */
package com.samsung.android.clockpack.plugins.exception;

import android.util.AndroidException;

public class CategoryException extends AndroidException {

    public CategoryException() {
    }

    public CategoryException(String name) {
        super(name);
    }

    public CategoryException(String name, Throwable cause) {
        super(name, cause);
    }

    public CategoryException(Exception cause) {
        super(cause);
    }
}
