/*
 * Contract for presenters, which expose a single start() entry point.
 */
package com.samsung.android.app.locationsetting.base;

public interface BasePresenter {
    void start();
}
