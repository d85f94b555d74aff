/*
 * Typed view holder binding for the keyword row layout. The inflate methods pass the layout
 * resource to the data-binding runtime, which builds the concrete binding and hands the row's
 * delete icon, divider and text views to the protected constructor.
 */
package com.samsung.android.app.routines.preloadproviders.common.keyword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.resources3.Layout;

public abstract class KeywordViewholderBinding extends ViewDataBinding {

    public final ImageView deleteKeywordIcon;
    public final View keywordDivider;
    public final TextView keywordText;


    /**
     * The three views are looked up once by the subclass and stored in final fields, so they stay
     * fixed for the binding's life.
     */
    protected KeywordViewholderBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteKeywordIcon, View keywordDivider, TextView keywordText) {
        super(bindingComponent, root, localFieldCount);
        this.deleteKeywordIcon = deleteKeywordIcon;
        this.keywordDivider = keywordDivider;
        this.keywordText = keywordText;
    }

    public static KeywordViewholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses whatever default component was set on DataBindingUtil, which may be null.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeywordViewholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object component) {
        // The cast holds only when the runtime maps this layout to a subclass of this type. With
        // attachToParent true, the inflated root is added to parent.
        return (KeywordViewholderBinding) ViewDataBinding.inflateInternal(inflater, Layout.action_keyword_viewholder, parent, attachToParent, component);
    }
}
