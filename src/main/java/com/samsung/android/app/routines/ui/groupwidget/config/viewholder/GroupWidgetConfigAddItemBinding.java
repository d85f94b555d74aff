package com.samsung.android.app.routines.ui.groupwidget.config.viewholder;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;

/**
 * Binding for the "add routine" row at the end of the group widget config list. It has no
 * variables, so rebinding only clears the dirty flag.
 */
public class GroupWidgetConfigAddItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array; the root is index 0.
    static {
        viewsWithIds.put(ViewIds.group_widget_config_add_icon, 1);
        viewsWithIds.put(ViewIds.group_widget_config_add_text, 2);
    }

    public final ImageView addItemIcon;
    public final TextView addItemText;
    private final LinearLayout addItemLayout;

    private long mDirtyFlags = -1;

    public GroupWidgetConfigAddItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 plus the two ids at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private GroupWidgetConfigAddItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.addItemIcon = (ImageView) bindings[1];
        this.addItemText = (TextView) bindings[2];
        this.addItemLayout = (LinearLayout) bindings[0];
        this.addItemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupWidgetConfigAddItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_group_widget_config_add_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
