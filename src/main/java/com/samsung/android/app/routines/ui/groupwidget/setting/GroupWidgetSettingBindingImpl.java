package com.samsung.android.app.routines.ui.groupwidget.setting;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.ui.ViewIds;

/**
 * Binding for the group widget setting layout with cancel and save buttons. It observes nothing
 * (local field count 0), so the only dirty bit is the invalidate bit 0x1.
 */
public class GroupWidgetSettingBindingImpl extends GroupWidgetSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root, so ids start at 1.
     */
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
        sViewsWithIds.put(ViewIds.group_widget_setting_scroll_view, 8);
        sViewsWithIds.put(ViewIds.preview_group_widget_routine_info, 9);
        sViewsWithIds.put(ViewIds.group_widget_routine_text, 10);
        sViewsWithIds.put(ViewIds.group_widget_routine_name, 11);
        sViewsWithIds.put(ViewIds.group_widget_preview_detail, 12);
        sViewsWithIds.put(ViewIds.group_widget_sub_header_text_view, 13);
        sViewsWithIds.put(ViewIds.group_widget_setting_layout, 14);
        sViewsWithIds.put(ViewIds.group_widget_radio_layout, 15);
        sViewsWithIds.put(ViewIds.radio_white, 16);
        sViewsWithIds.put(ViewIds.radio_black, 17);
        sViewsWithIds.put(ViewIds.group_widget_slide_layout, 18);
        sViewsWithIds.put(ViewIds.group_widget_slide_percent, 19);
        sViewsWithIds.put(ViewIds.group_widget_setting_seek_bar, 20);
        sViewsWithIds.put(ViewIds.group_widget_switch_dark_mode_layout, 21);
        sViewsWithIds.put(ViewIds.text_match_dark_mode, 22);
        sViewsWithIds.put(ViewIds.switch_match_dark_mode, 23);
        sViewsWithIds.put(ViewIds.group_widget_action_button_layout, 24);
        sViewsWithIds.put(ViewIds.txt_cancel, 25);
        sViewsWithIds.put(ViewIds.txt_save, 26);
    }
    // views
    private final LinearLayout rootLayout;

    public GroupWidgetSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots are the root plus the 26 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private GroupWidgetSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds. Guideline and widgetLayoutBottom are null because this
        // layout maps no id for them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[5]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Switch) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.view.View) null
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.SeekBar) bindings[20]
            );
        // The root occupies slot 0 and has no id entry. Its tag is cleared once it has been
        // mapped.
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
