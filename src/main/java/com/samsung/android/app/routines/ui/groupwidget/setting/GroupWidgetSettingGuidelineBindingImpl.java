package com.samsung.android.app.routines.ui.groupwidget.setting;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

/**
 * Variant of {@link GroupWidgetSettingBindingImpl} for the landscape layout that positions its
 * content with a guideline and has a bottom view instead of the action buttons.
 */
public class GroupWidgetSettingGuidelineBindingImpl extends GroupWidgetSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.routine_group_widget_setting_toolbar, 1);
        sViewsWithIds.put(ViewIds.widget_layout_top, 2);
        sViewsWithIds.put(ViewIds.group_widget_activity_container, 3);
        sViewsWithIds.put(ViewIds.preview_widget_layout, 4);
        sViewsWithIds.put(ViewIds.preview_widget_start, 5);
        sViewsWithIds.put(ViewIds.preview_widget, 6);
        sViewsWithIds.put(ViewIds.preview_widget_end, 7);
        // Only this variant maps a guideline. The action button layout and buttons are absent.
        sViewsWithIds.put(ViewIds.guideline, 8);
        sViewsWithIds.put(ViewIds.group_widget_setting_scroll_view, 9);
        sViewsWithIds.put(ViewIds.preview_group_widget_routine_info, 10);
        sViewsWithIds.put(ViewIds.group_widget_routine_text, 11);
        sViewsWithIds.put(ViewIds.group_widget_routine_name, 12);
        sViewsWithIds.put(ViewIds.group_widget_preview_detail, 13);
        sViewsWithIds.put(ViewIds.group_widget_sub_header_text_view, 14);
        sViewsWithIds.put(ViewIds.group_widget_setting_layout, 15);
        sViewsWithIds.put(ViewIds.group_widget_radio_layout, 16);
        sViewsWithIds.put(ViewIds.radio_white, 17);
        sViewsWithIds.put(ViewIds.radio_black, 18);
        sViewsWithIds.put(ViewIds.group_widget_slide_layout, 19);
        sViewsWithIds.put(ViewIds.group_widget_slide_percent, 20);
        sViewsWithIds.put(ViewIds.group_widget_setting_seek_bar, 21);
        sViewsWithIds.put(ViewIds.group_widget_switch_dark_mode_layout, 22);
        sViewsWithIds.put(ViewIds.text_match_dark_mode, 23);
        sViewsWithIds.put(ViewIds.switch_match_dark_mode, 24);
        sViewsWithIds.put(ViewIds.widget_layout_bottom, 25);
    }
    // views
    private final LinearLayout rootLayout;

    public GroupWidgetSettingGuidelineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 slots are the root plus the 25 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private GroupWidgetSettingGuidelineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // actionButtonLayout, cancelButton and saveButton are passed as null.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) null
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.view.View) bindings[5]
                , (android.widget.RadioButton) bindings[18]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RadioButton) bindings[17]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.Switch) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.Button) null
                , (android.widget.Button) null
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ScrollView) bindings[9]
                , (android.widget.SeekBar) bindings[21]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize
        invalidateAll();
    }

    /**
     * Nothing is bound in this layout; only the dirty flags are cleared.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
