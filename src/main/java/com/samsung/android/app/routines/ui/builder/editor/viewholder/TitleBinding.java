/*
 * Declares the binding for an editor title row: one MaterialTextView plus the title item it shows.
 * setItem is left to the concrete subclass, which also performs the binding. inflate passes the
 * default binding component to inflateInternal, which inflates the title layout resource and casts
 * the result.
 */
package com.samsung.android.app.routines.ui.builder.editor.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.builder.editor.adapter.EditorListItem;

public abstract class TitleBinding extends ViewDataBinding {
    public final MaterialTextView titleView;

    /**
     * This is set only through setItem. The subclass reads it on each binding pass to fill
     * titleView.
     */
    protected EditorListItem.TitleItem item;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setItem(EditorListItem.TitleItem item);

    public static TitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TitleBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (TitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_routine_editor_item_title, root, attachToRoot, component);
    }
}
