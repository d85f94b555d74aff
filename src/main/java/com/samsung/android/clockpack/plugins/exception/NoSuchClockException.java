/*
 * Checked exception declared by ClockProvider.getClockView for a requested clock; the constructors
 * pass the message and cause straight to AndroidException.
 */
package com.samsung.android.clockpack.plugins.exception;

import android.util.AndroidException;

public class NoSuchClockException extends AndroidException {

    public NoSuchClockException() {
    }

    public NoSuchClockException(String name) {
        super(name);
    }

    public NoSuchClockException(String name, Throwable cause) {
        super(name, cause);
    }

    public NoSuchClockException(Exception cause) {
        super(cause);
    }
}
