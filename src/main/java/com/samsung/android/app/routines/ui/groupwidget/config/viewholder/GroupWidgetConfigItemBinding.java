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
 * Binding for one routine row of the group widget config list: icon, name, reorder handle and
 * divider. It has no variables, so rebinding only clears the dirty flag.
 */
public class GroupWidgetConfigItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // View id -> index in the bindings array; the root is index 0.
    static {
        viewsWithIds.put(ViewIds.group_widget_config_item_icon, 1);
        viewsWithIds.put(ViewIds.group_widget_config_item_name, 2);
        viewsWithIds.put(ViewIds.group_widget_config_item_reorder, 3);
        viewsWithIds.put(ViewIds.group_widget_config_item_divider, 4);
    }

    public final ImageView icon;
    public final TextView name;
    public final ImageView dragHandle;
    public final View divider;
    public final LinearLayout container;

    private long mDirtyFlags = -1;

    public GroupWidgetConfigItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private GroupWidgetConfigItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        this.name = (TextView) bindings[2];
        this.dragHandle = (ImageView) bindings[3];
        this.divider = (View) bindings[4];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GroupWidgetConfigItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.viewholder_group_widget_config_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
