package com.samsung.android.sdk.routines.v3.interfaces;

/**
 * Receives a handler's answer; a handler may answer later, on another thread.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
