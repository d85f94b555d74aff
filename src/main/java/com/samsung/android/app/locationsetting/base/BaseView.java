/*
 * Contract for views that receive their presenter, of type T, through a setter.
 */
package com.samsung.android.app.locationsetting.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
