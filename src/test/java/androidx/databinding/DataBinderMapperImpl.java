// Test class path only, until the app's own entry mapper (src/main/java/androidx/databinding/
// DataBinderMapperImpl.java) is in the build: its chain (RoutinesDataBinderMapper, resources3.ViewDataBinderMapper,
// ui.LayoutBinderMapper) still names setup-screen and main-screen bindings that other parts have not brought in.
// It maps the builder's layouts to the project's own binding classes, as ui.LayoutBinderMapper does.
// Delete this file once the app's mapper compiles (it would otherwise shadow it in tests).
package androidx.databinding;

import android.view.View;

import com.samsung.android.app.routines.ui.LayoutResources;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View view, int layoutId) {
        if (layoutId == LayoutResources.activity_routine_editor) return new com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorCardsBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_routine_editor_item_add_card) return new com.samsung.android.app.routines.ui.builder.editor.viewholder.AddCardBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_routine_editor_item_card) return new com.samsung.android.app.routines.ui.builder.editor.viewholder.RoutineEditorCardBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_routine_editor_item_title) return new com.samsung.android.app.routines.ui.builder.editor.viewholder.TitleBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_routine_editor_recovery_card) return new com.samsung.android.app.routines.ui.builder.editor.viewholder.RecoveryCardBindingImpl(c, view);
        if (layoutId == LayoutResources.activity_routine_add) return new com.samsung.android.app.routines.ui.databinding.SearchActivityBindingImpl(c, view);
        if (layoutId == LayoutResources.activity_routine_add_search) return new com.samsung.android.app.routines.ui.databinding.AddSearchBindingImpl(c, view);
        if (layoutId == LayoutResources.fragment_add_item) return new com.samsung.android.app.routines.ui.databinding.recycler.RecyclerBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_add_item) return new com.samsung.android.app.routines.ui.databinding.AddItemBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_add_item_category) return new com.samsung.android.app.routines.ui.databinding.AddItemCategoryBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_add_item_category_item) return new com.samsung.android.app.routines.ui.databinding.CategoryItemViewHolderBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_add_title) return new com.samsung.android.app.routines.ui.databinding.AddTitleBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_add_search_history) return new com.samsung.android.app.routines.ui.databinding.SearchHistoryItemBindingImpl(c, view);
        if (layoutId == LayoutResources.dialog_guided_tour) return new com.samsung.android.app.routines.ui.common.guidedtour.GuidedTourBindingImpl(c, view);
        if (layoutId == LayoutResources.activity_show_action_list_editor) return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.ShowActionListEditorBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_show_action_list_editor_item_add_button) return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.AddButtonItemBindingImpl(c, view);
        if (layoutId == LayoutResources.viewholder_show_action_list_editor_item_description_image) return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.DescriptionImageItemBindingImpl(c, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/dialog_guided_tour_0".equals(tag)) return LayoutResources.dialog_guided_tour;
        return 0;
    }
}
