/*
 * Resolves data-binding objects for the app's layouts: given a layout resource id and an inflated
 * root view, it returns the binding object that matches both that layout and the view's tag. A
 * static table turns each layout resource id into a dense local number from 1 to 72. getDataBinder
 * switches on that number and hands it to one of two creation helpers, split at 50, and each
 * helper checks the root view's tag string before constructing a binding. A second static table,
 * in a nested class, maps those tag strings back to layout resource ids for getLayoutId.
 */
package com.samsung.android.app.routines.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding library looks bindings up through these DataBinderMapper overrides. Returning
 * null from getDataBinder, or 0 from getLayoutId, signals that the layout id or tag is not one of
 * the 72 layouts known here. Throwing instead means the layout is known but the view does not
 * match it.
 */
public class LayoutBinderMapper extends DataBinderMapper {

    /**
     * Maps each layout resource id to a local number from 1 to 72 that drives every switch below.
     * SparseIntArray.get answers 0 for a key that was never put, so 0 means the layout is not
     * handled here and the local numbers have to start at 1. The capacity of 72 matches the number
     * of entries put in the static block.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(72);

    static {
        // The number given to each layout here must equal the case label that builds its binding,
        // both in getDataBinder and in the helper that owns that range. For example
        // activity_debug_mode gets 1, and case 1 of createBindingGroupOne then checks for the tag
        // layout/activity_debug_mode_0. Renumbering an entry without changing the switches would
        // build the wrong binding, or throw on a valid tag.
        layoutIdMap.put(LayoutResources.activity_debug_mode, 1);
        layoutIdMap.put(LayoutResources.activity_fake_condition_trigger, 2);
        layoutIdMap.put(LayoutResources.activity_fake_context_manager, 3);
        layoutIdMap.put(LayoutResources.activity_group_widget_config, 4);
        layoutIdMap.put(LayoutResources.activity_group_widget_select_routine, 5);
        // Numbers are handed out in ascending alphabetical order of the layout names.
        // activity_routine_add takes 6 and activity_routine_add_search takes 7. The two tags share
        // a prefix, but the helpers compare whole strings with equals, so neither tag is accepted
        // for the other layout.
        layoutIdMap.put(LayoutResources.activity_routine_add, 6);
        layoutIdMap.put(LayoutResources.activity_routine_add_search, 7);
        layoutIdMap.put(LayoutResources.activity_routine_editor, 8);
        layoutIdMap.put(LayoutResources.activity_running_time_configuration, 9);
        layoutIdMap.put(LayoutResources.activity_settings_lockscreen_widget_select_routine_layout, 10);
        layoutIdMap.put(LayoutResources.activity_settings_select_manual_routine, 11);
        layoutIdMap.put(LayoutResources.activity_show_action_list_editor, 12);
        layoutIdMap.put(LayoutResources.activity_time_condition_debug_mode, 13);
        layoutIdMap.put(LayoutResources.dialog_guided_tour, 14);
        layoutIdMap.put(LayoutResources.fragment_add_item, 15);
        layoutIdMap.put(LayoutResources.fragment_discover_layout, 16);
        layoutIdMap.put(LayoutResources.fragment_my_routine_layout, 17);
        layoutIdMap.put(LayoutResources.my_routine_main_card_layout, 18);
        layoutIdMap.put(LayoutResources.quick_tutorial_edit_fragment, 19);
        layoutIdMap.put(LayoutResources.quick_tutorial_expandable_list_child, 20);
        layoutIdMap.put(LayoutResources.quick_tutorial_expandable_list_child_app_title, 21);
        layoutIdMap.put(LayoutResources.quick_tutorial_expandable_list_child_condition, 22);
        layoutIdMap.put(LayoutResources.quick_tutorial_expandable_list_child_item, 23);
        layoutIdMap.put(LayoutResources.quick_tutorial_expandable_list_child_radio, 24);
        layoutIdMap.put(LayoutResources.quick_tutorial_expandable_list_header, 25);
        layoutIdMap.put(LayoutResources.quick_tutorial_intro, 26);
        layoutIdMap.put(LayoutResources.quick_tutorial_setting_main, 27);
        // Layouts 28 and 29, like 70 further down, have a layout-land variant. Both variants share
        // this single resource id and local number, and the helper tells them apart only by the
        // tag string.
        layoutIdMap.put(LayoutResources.routine_homescreen_group_widget_setting_layout, 28);
        layoutIdMap.put(LayoutResources.routine_homescreen_widget_setting_layout, 29);
        layoutIdMap.put(LayoutResources.routine_recommend_preset_recycler_view, 30);
        layoutIdMap.put(LayoutResources.routine_recommend_quick_tutorial_layout, 31);
        layoutIdMap.put(LayoutResources.routine_recommend_suggestion_layout, 32);
        layoutIdMap.put(LayoutResources.routine_setting_tab_main, 33);
        layoutIdMap.put(LayoutResources.routine_settings_history_item, 34);
        layoutIdMap.put(LayoutResources.routine_settings_history_last_description, 35);
        layoutIdMap.put(LayoutResources.routine_settings_history_subheader, 36);
        layoutIdMap.put(LayoutResources.routine_settings_recommend_expandable_child_layout, 37);
        layoutIdMap.put(LayoutResources.routine_settings_recommend_expandable_group_layout, 38);
        layoutIdMap.put(LayoutResources.routine_settings_recommend_expandable_tail_layout, 39);
        layoutIdMap.put(LayoutResources.routine_tip_card_list, 40);
        layoutIdMap.put(LayoutResources.settings_detail_activity, 41);
        layoutIdMap.put(LayoutResources.settings_detail_fragment, 42);
        // Entries 43 to 50 are view-holder layouts, yet they are still built by
        // createBindingGroupOne. The split between the two helpers falls after number 50 by count
        // alone, not by the kind of layout.
        layoutIdMap.put(LayoutResources.viewholder_add_item, 43);
        layoutIdMap.put(LayoutResources.viewholder_add_item_category, 44);
        layoutIdMap.put(LayoutResources.viewholder_add_item_category_item, 45);
        layoutIdMap.put(LayoutResources.viewholder_add_item_face_widget, 46);
        layoutIdMap.put(LayoutResources.viewholder_add_search_history, 47);
        layoutIdMap.put(LayoutResources.viewholder_add_suggested_action, 48);
        layoutIdMap.put(LayoutResources.viewholder_add_title, 49);
        layoutIdMap.put(LayoutResources.viewholder_choose_facewidget_manual_routine_item, 50);
        // 51 is the first number that getDataBinder routes to createBindingGroupTwo. A layout
        // appended after 72 needs a case in getDataBinder, a case in a helper, and a tag entry in
        // LayoutTagMap, or it will be skipped or rejected.
        layoutIdMap.put(LayoutResources.viewholder_debug_mode_build_config, 51);
        layoutIdMap.put(LayoutResources.viewholder_debug_mode_feature, 52);
        layoutIdMap.put(LayoutResources.viewholder_debug_mode_feature_command, 53);
        layoutIdMap.put(LayoutResources.viewholder_detail_item_action, 54);
        layoutIdMap.put(LayoutResources.viewholder_detail_item_condition, 55);
        layoutIdMap.put(LayoutResources.viewholder_detail_item_profile, 56);
        layoutIdMap.put(LayoutResources.viewholder_detail_item_recovery_action, 57);
        layoutIdMap.put(LayoutResources.viewholder_detail_item_recovery_title, 58);
        layoutIdMap.put(LayoutResources.viewholder_detail_item_title, 59);
        layoutIdMap.put(LayoutResources.viewholder_fake_condition_item, 60);
        layoutIdMap.put(LayoutResources.viewholder_fake_context_item, 61);
        layoutIdMap.put(LayoutResources.viewholder_group_widget_config_add_item, 62);
        layoutIdMap.put(LayoutResources.viewholder_group_widget_config_item, 63);
        layoutIdMap.put(LayoutResources.viewholder_group_widget_select_routine_item, 64);
        layoutIdMap.put(LayoutResources.viewholder_routine_editor_item_add_card, 65);
        layoutIdMap.put(LayoutResources.viewholder_routine_editor_item_card, 66);
        layoutIdMap.put(LayoutResources.viewholder_routine_editor_item_title, 67);
        layoutIdMap.put(LayoutResources.viewholder_routine_editor_recovery_card, 68);
        layoutIdMap.put(LayoutResources.viewholder_show_action_list_editor_item_add_button, 69);
        // This layout has both a portrait and a layout-land tag; case 70 accepts either one and
        // builds a different binding class for each.
        layoutIdMap.put(LayoutResources.viewholder_show_action_list_editor_item_description_image, 70);
        layoutIdMap.put(LayoutResources.viewholder_show_face_widget_item, 71);
        // 72 is the highest local number. It matches the map's capacity and the last case label in
        // both getDataBinder and createBindingGroupTwo.
        layoutIdMap.put(LayoutResources.viewholder_time_condition_debug_item, 72);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The class is named in full because it is not imported. It has the same simple name as
        // the mapper classes the library looks up, which an import would make ambiguous.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For any id not put in the static block, this is SparseIntArray's default of 0, which the
        // next test treats as an unknown layout.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Only positive numbers are known layouts. A 0 skips the tag check entirely, so an
        // untagged view of a foreign layout gets null here rather than an exception.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed down to the helper, so the helper compares the same
            // object that was null-checked here.
            final Object tag = view.getTag();
            // Without a tag the helpers could not pick between the portrait and layout-land
            // variants, so a known layout with an untagged root fails at once. The check runs
            // before the switch, for every one of the 72 layouts.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Lists every number from 1 to 72. All cases in a range make the identical helper
            // call, so this switch only picks the helper, and the helper switches again on the
            // same number to pick the binding.
            switch(localizedLayoutId) {
                // Cases 1 through 50 call createBindingGroupOne, whose switch has exactly these
                // labels.
                case  1:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  2:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  3:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  4:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  5:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  6:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  7:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  8:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  9:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  10:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  11:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  12:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  13:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  14:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  15:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  16:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  17:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  18:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  19:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  20:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  21:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  22:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  23:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  24:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  25:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  26:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  27:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  28:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  29:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  30:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  31:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  32:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  33:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  34:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  35:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  36:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  37:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  38:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  39:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  40:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  41:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  42:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  43:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  44:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  45:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  46:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  47:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  48:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                case  49:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                // 50 is the last number handled by the first helper. Sending it to
                // createBindingGroupTwo instead would reach that helper's final return null and
                // yield no binding.
                case  50:  return createBindingGroupOne(bindingComponent,view,localizedLayoutId,tag);
                // From 51 on, createBindingGroupTwo is used; its switch holds the labels 51 to 72.
                case  51:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  52:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  53:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  54:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  55:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  56:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  57:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  58:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  59:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  60:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  61:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  62:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  63:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  64:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  65:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  66:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  67:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  68:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  69:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  70:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                case  71:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
                // 72 is the last number that layoutIdMap holds, so as the map is filled, every
                // positive value it returns has a case in this switch.
                case  72:  return createBindingGroupTwo(bindingComponent,view,localizedLayoutId,tag);
            }
        }
        // Reached only when layoutId is absent from layoutIdMap. Every positive number has a case
        // above, and each case ends in its helper, which returns a binding or throws.
        return null;
    }

    /**
     * Handles local numbers 1 to 50. Each case accepts only the exact tag strings recorded for its
     * layout and wraps the view in the matching binding with the given component. Any other tag,
     * including a non-String object, makes equals return false and ends in an
     * IllegalArgumentException that quotes the received tag. For layouts 28 and 29, the portrait
     * tag is tried first and the layout-land tag second, and each tag gives a different binding
     * class.
     */
    private final ViewDataBinding createBindingGroupOne( DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  1: {
                // The string literal is the receiver of equals, so a tag of any type is compared
                // without a cast. Case 1 succeeds only for exactly layout/activity_debug_mode_0,
                // including the trailing _0.
                if ("layout/activity_debug_mode_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeBindingImpl(bindingComponent, view);
                }
                // Reaching this throw, after getDataBinder has checked that the tag is not null,
                // means the view's tag names some other layout than the one layoutId selects. The
                // message names the layout that was expected and the tag that was actually seen.
                throw new IllegalArgumentException("The tag for activity_debug_mode is invalid. Received: " + tag);
            }
            case  2: {
                if ("layout/activity_fake_condition_trigger_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding.FakeConditionTriggerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fake_condition_trigger is invalid. Received: " + tag);
            }
            case  3: {
                if ("layout/activity_fake_context_manager_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding.FakeContextManagerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_fake_context_manager is invalid. Received: " + tag);
            }
            case  4: {
                if ("layout/activity_group_widget_config_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.databinding.GroupWidgetConfigBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_widget_config is invalid. Received: " + tag);
            }
            case  5: {
                if ("layout/activity_group_widget_select_routine_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.databinding.GroupWidgetSelectBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_group_widget_select_routine is invalid. Received: " + tag);
            }
            case  6: {
                if ("layout/activity_routine_add_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.SearchActivityBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_routine_add is invalid. Received: " + tag);
            }
            case  7: {
                if ("layout/activity_routine_add_search_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.AddSearchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_routine_add_search is invalid. Received: " + tag);
            }
            // Example: getDataBinder with the activity_routine_editor id gets 8 from layoutIdMap
            // and lands here. With tag layout/activity_routine_editor_0 it returns an
            // EditorCardsBindingImpl. With tag layout/activity_routine_add_0 it throws instead of
            // building the binding for case 6.
            case  8: {
                if ("layout/activity_routine_editor_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.editor.viewholder.EditorCardsBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_routine_editor is invalid. Received: " + tag);
            }
            case  9: {
                if ("layout/activity_running_time_configuration_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.runningtime.RunningTimeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_running_time_configuration is invalid. Received: " + tag);
            }
            case  10: {
                if ("layout/activity_settings_lockscreen_widget_select_routine_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.FaceWidgetListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_lockscreen_widget_select_routine_layout is invalid. Received: " + tag);
            }
            case  11: {
                if ("layout/activity_settings_select_manual_routine_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ManualRoutineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_settings_select_manual_routine is invalid. Received: " + tag);
            }
            case  12: {
                if ("layout/activity_show_action_list_editor_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.ShowActionListEditorBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_show_action_list_editor is invalid. Received: " + tag);
            }
            case  13: {
                if ("layout/activity_time_condition_debug_mode_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding.TimeConditionDebugModeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_time_condition_debug_mode is invalid. Received: " + tag);
            }
            case  14: {
                if ("layout/dialog_guided_tour_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.common.guidedtour.GuidedTourBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dialog_guided_tour is invalid. Received: " + tag);
            }
            case  15: {
                if ("layout/fragment_add_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.recycler.RecyclerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_item is invalid. Received: " + tag);
            }
            case  16: {
                if ("layout/fragment_discover_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_discover_layout is invalid. Received: " + tag);
            }
            case  17: {
                if ("layout/fragment_my_routine_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.home.HomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_routine_layout is invalid. Received: " + tag);
            }
            case  18: {
                if ("layout/my_routine_main_card_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.routinelist.RoutineCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for my_routine_main_card_layout is invalid. Received: " + tag);
            }
            // Cases 19 to 27 build the quick tutorial bindings. Several of these classes come from
            // a binding package and several from a databinding package, but the pattern is the
            // same: one accepted tag per case, and otherwise an exception.
            case  19: {
                if ("layout/quick_tutorial_edit_fragment_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.binding.RecyclerBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_edit_fragment is invalid. Received: " + tag);
            }
            case  20: {
                if ("layout/quick_tutorial_expandable_list_child_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.ExpandableListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_expandable_list_child is invalid. Received: " + tag);
            }
            case  21: {
                if ("layout/quick_tutorial_expandable_list_child_app_title_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.FrameLabelBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_expandable_list_child_app_title is invalid. Received: " + tag);
            }
            case  22: {
                if ("layout/quick_tutorial_expandable_list_child_condition_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.RadioItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_expandable_list_child_condition is invalid. Received: " + tag);
            }
            case  23: {
                if ("layout/quick_tutorial_expandable_list_child_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.ActionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_expandable_list_child_item is invalid. Received: " + tag);
            }
            case  24: {
                if ("layout/quick_tutorial_expandable_list_child_radio_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.RadioImageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_expandable_list_child_radio is invalid. Received: " + tag);
            }
            case  25: {
                if ("layout/quick_tutorial_expandable_list_header_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.databinding.ExpandableListItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_expandable_list_header is invalid. Received: " + tag);
            }
            case  26: {
                if ("layout/quick_tutorial_intro_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.binding.IntroBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_intro is invalid. Received: " + tag);
            }
            case  27: {
                if ("layout/quick_tutorial_setting_main_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.discover.tutorial.binding.QuickTutorialBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for quick_tutorial_setting_main is invalid. Received: " + tag);
            }
            case  28: {
                // Case 28 accepts two tags for one resource id.
                // layout/routine_homescreen_group_widget_setting_layout_0 gives
                // GroupWidgetSettingBindingImpl. The layout-land form of the same tag gives
                // GroupWidgetSettingGuidelineBindingImpl. Any third spelling falls through to the
                // throw.
                if ("layout/routine_homescreen_group_widget_setting_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.setting.GroupWidgetSettingBindingImpl(bindingComponent, view);
                }
                // Tested only after the portrait tag failed to match. LayoutTagMap maps this
                // layout-land string to the same resource id as the portrait one, so getLayoutId
                // followed by getDataBinder reaches this line.
                if ("layout-land/routine_homescreen_group_widget_setting_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.setting.GroupWidgetSettingGuidelineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_homescreen_group_widget_setting_layout is invalid. Received: " + tag);
            }
            case  29: {
                // Case 29 follows the same two-variant pattern as case 28: the portrait tag builds
                // AppWidgetSettingBindingImpl, and the layout-land tag below builds
                // AppWidgetSettingGuidelineBindingImpl.
                if ("layout/routine_homescreen_widget_setting_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.appwidget.AppWidgetSettingBindingImpl(bindingComponent, view);
                }
                // A landscape root for the widget setting screen is accepted here, and only
                // through this exact layout-land string.
                if ("layout-land/routine_homescreen_widget_setting_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.appwidget.AppWidgetSettingGuidelineBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_homescreen_widget_setting_layout is invalid. Received: " + tag);
            }
            case  30: {
                if ("layout/routine_recommend_preset_recycler_view_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendPresetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_recommend_preset_recycler_view is invalid. Received: " + tag);
            }
            case  31: {
                if ("layout/routine_recommend_quick_tutorial_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendTutorialBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_recommend_quick_tutorial_layout is invalid. Received: " + tag);
            }
            case  32: {
                if ("layout/routine_recommend_suggestion_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.RecommendSuggestionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_recommend_suggestion_layout is invalid. Received: " + tag);
            }
            case  33: {
                if ("layout/routine_setting_tab_main_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.databinding.RoutineMainBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_setting_tab_main is invalid. Received: " + tag);
            }
            // Cases 34 to 36 build the three history row bindings from the history package. Each
            // of these layouts has a single portrait tag, so a layout-land tag for them throws.
            case  34: {
                if ("layout/routine_settings_history_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.history.RoutineHistoryItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_settings_history_item is invalid. Received: " + tag);
            }
            case  35: {
                if ("layout/routine_settings_history_last_description_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.history.RoutineHistoryTextBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_settings_history_last_description is invalid. Received: " + tag);
            }
            case  36: {
                if ("layout/routine_settings_history_subheader_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.history.RoutineHistorySubheaderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_settings_history_subheader is invalid. Received: " + tag);
            }
            case  37: {
                // Cases 37 to 39 build the expandable rows of the recommend settings list. The
                // tail layout in case 39 is bound by TipCardItemBinding, and case 40 by
                // TipCardSingleBinding, both from the recommend databinding package.
                if ("layout/routine_settings_recommend_expandable_child_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.ExpandableChildBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_settings_recommend_expandable_child_layout is invalid. Received: " + tag);
            }
            case  38: {
                if ("layout/routine_settings_recommend_expandable_group_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.ExpandableGroupBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_settings_recommend_expandable_group_layout is invalid. Received: " + tag);
            }
            case  39: {
                if ("layout/routine_settings_recommend_expandable_tail_layout_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.TipCardItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_settings_recommend_expandable_tail_layout is invalid. Received: " + tag);
            }
            case  40: {
                if ("layout/routine_tip_card_list_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.recommend.databinding.TipCardSingleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_tip_card_list is invalid. Received: " + tag);
            }
            case  41: {
                if ("layout/settings_detail_activity_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.activitylayout.DrawerLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_detail_activity is invalid. Received: " + tag);
            }
            case  42: {
                if ("layout/settings_detail_fragment_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.DetailListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_detail_fragment is invalid. Received: " + tag);
            }
            case  43: {
                // Cases 43 to 49 build the add-item screen's view-holder bindings. They live in
                // the same package as the bindings for cases 6 and 7, except case 46, which uses a
                // lockscreenwidget binding.
                if ("layout/viewholder_add_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.AddItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_item is invalid. Received: " + tag);
            }
            case  44: {
                if ("layout/viewholder_add_item_category_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.AddItemCategoryBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_item_category is invalid. Received: " + tag);
            }
            case  45: {
                if ("layout/viewholder_add_item_category_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.CategoryItemViewHolderBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_item_category_item is invalid. Received: " + tag);
            }
            case  46: {
                if ("layout/viewholder_add_item_face_widget_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.AddItemFaceWidgetBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_item_face_widget is invalid. Received: " + tag);
            }
            case  47: {
                if ("layout/viewholder_add_search_history_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.SearchHistoryItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_search_history is invalid. Received: " + tag);
            }
            case  48: {
                if ("layout/viewholder_add_suggested_action_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.ConstraintLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_suggested_action is invalid. Received: " + tag);
            }
            case  49: {
                if ("layout/viewholder_add_title_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.databinding.AddTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_add_title is invalid. Received: " + tag);
            }
            case  50: {
                // This is the last case of this helper; numbers 51 and above belong to
                // createBindingGroupTwo.
                if ("layout/viewholder_choose_facewidget_manual_routine_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ChooseManualRoutineItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_choose_facewidget_manual_routine_item is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case here. getDataBinder never passes such a number,
        // since it sends only 1 to 50 to this helper.
        return null;
    }

    /**
     * Handles local numbers 51 to 72 with the same exact-tag rule as createBindingGroupOne. Only
     * case 70 accepts two tags: the portrait tag first, then the layout-land tag.
     */
    private final ViewDataBinding createBindingGroupTwo( DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            case  51: {
                // Example: the viewholder_debug_mode_build_config id maps to 51, which is the
                // first number getDataBinder forwards here. Tag
                // layout/viewholder_debug_mode_build_config_0 yields a
                // DebugModeBuildConfigBindingImpl; any other tag throws.
                if ("layout/viewholder_debug_mode_build_config_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeBuildConfigBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_debug_mode_build_config is invalid. Received: " + tag);
            }
            case  52: {
                if ("layout/viewholder_debug_mode_feature_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_debug_mode_feature is invalid. Received: " + tag);
            }
            case  53: {
                if ("layout/viewholder_debug_mode_feature_command_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureCommandBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_debug_mode_feature_command is invalid. Received: " + tag);
            }
            case  54: {
                // Cases 54 to 59 build the detail-list item bindings, all from the main.details
                // package. Each accepts only its single portrait tag.
                if ("layout/viewholder_detail_item_action_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.ActionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_detail_item_action is invalid. Received: " + tag);
            }
            case  55: {
                if ("layout/viewholder_detail_item_condition_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.ConditionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_detail_item_condition is invalid. Received: " + tag);
            }
            case  56: {
                if ("layout/viewholder_detail_item_profile_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.ProfileItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_detail_item_profile is invalid. Received: " + tag);
            }
            case  57: {
                if ("layout/viewholder_detail_item_recovery_action_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.TpoItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_detail_item_recovery_action is invalid. Received: " + tag);
            }
            case  58: {
                if ("layout/viewholder_detail_item_recovery_title_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.RecoveryTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_detail_item_recovery_title is invalid. Received: " + tag);
            }
            case  59: {
                if ("layout/viewholder_detail_item_title_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.main.details.DetailTitleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_detail_item_title is invalid. Received: " + tag);
            }
            case  60: {
                if ("layout/viewholder_fake_condition_item_0".equals(tag)) {
                    // Cases 60 and 61 build the item rows of the two debug-mode screens whose
                    // activities are bound by cases 2 and 3.
                    return new com.samsung.android.app.routines.ui.debugmode.fakeconditiontrigger.databinding.FakeConditionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_fake_condition_item is invalid. Received: " + tag);
            }
            case  61: {
                if ("layout/viewholder_fake_context_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding.FakeContextItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_fake_context_item is invalid. Received: " + tag);
            }
            case  62: {
                if ("layout/viewholder_group_widget_config_add_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.config.viewholder.GroupWidgetConfigAddItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_widget_config_add_item is invalid. Received: " + tag);
            }
            case  63: {
                if ("layout/viewholder_group_widget_config_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.config.viewholder.GroupWidgetConfigItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_widget_config_item is invalid. Received: " + tag);
            }
            case  64: {
                if ("layout/viewholder_group_widget_select_routine_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.groupwidget.databinding.ViewholderGroupWidgetSelectRoutineItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_group_widget_select_routine_item is invalid. Received: " + tag);
            }
            case  65: {
                // Cases 65 to 68 build the editor's view-holder bindings, all from the
                // editor.viewholder package that also supplies the binding for case 8.
                if ("layout/viewholder_routine_editor_item_add_card_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.editor.viewholder.AddCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_routine_editor_item_add_card is invalid. Received: " + tag);
            }
            case  66: {
                if ("layout/viewholder_routine_editor_item_card_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.editor.viewholder.RoutineEditorCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_routine_editor_item_card is invalid. Received: " + tag);
            }
            case  67: {
                if ("layout/viewholder_routine_editor_item_title_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.editor.viewholder.TitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_routine_editor_item_title is invalid. Received: " + tag);
            }
            case  68: {
                if ("layout/viewholder_routine_editor_recovery_card_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.editor.viewholder.RecoveryCardBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_routine_editor_recovery_card is invalid. Received: " + tag);
            }
            case  69: {
                if ("layout/viewholder_show_action_list_editor_item_add_button_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.AddButtonItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_show_action_list_editor_item_add_button is invalid. Received: " + tag);
            }
            case  70: {
                // Case 70 is the only two-variant layout in this helper. The portrait tag gives
                // DescriptionImageItemBindingImpl, and the layout-land tag below gives
                // DescriptionImageItemBindingAltImpl.
                if ("layout/viewholder_show_action_list_editor_item_description_image_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.DescriptionImageItemBindingImpl(bindingComponent, view);
                }
                // Checked only after the portrait tag failed. LayoutTagMap maps this string to the
                // same resource id, so the id and number stay 70 for both variants.
                if ("layout-land/viewholder_show_action_list_editor_item_description_image_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.builder.showactionlisteditor.databinding.DescriptionImageItemBindingAltImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_show_action_list_editor_item_description_image is invalid. Received: " + tag);
            }
            case  71: {
                if ("layout/viewholder_show_face_widget_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.settings.lockscreenwidget.databinding.ShowFaceWidgetItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_show_face_widget_item is invalid. Received: " + tag);
            }
            case  72: {
                // This is the last case overall; its number, 72, is the highest one layoutIdMap
                // assigns.
                if ("layout/viewholder_time_condition_debug_item_0".equals(tag)) {
                    return new com.samsung.android.app.routines.ui.debugmode.timeconditiondebugmode.databinding.ViewholderTimeConditionDebugItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for viewholder_time_condition_debug_item is invalid. Received: " + tag);
            }
        }
        // Reached only for a number outside 51 to 72, which getDataBinder never sends to this
        // helper.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Both tests come before views[0] is read, so an empty array never reaches an index error.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same lookup as the single-view overload: an unknown id yields SparseIntArray's
        // default of 0, and the tag is then not examined at all.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; the tags of the other views in the array are
            // not checked.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Both unknown layouts and known layouts with a tagged first view return null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also find nothing here, since no null key is stored, so this
        // early return gives the same 0 without the lookup.
        if (tag == null) {
            return 0;
        }
        // The Integer result is boxed so that an absent key shows up as null. This is the first
        // reference to LayoutTagMap, so per Java class initialization its static block runs on the
        // first getLayoutId call, not when the outer class loads.
        Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
        // The null test comes before unboxing, so an unknown tag yields 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the tag-to-id table in its own class so the table is built only once getLayoutId is
     * first used, separately from layoutIdMap, which is filled when the outer class initializes.
     */
    private static class LayoutTagMap {

        /**
         * Holds 75 entries: one portrait tag for each of the 72 layouts, plus layout-land tags for
         * layouts 28, 29 and 70. Each key must be exactly a string that one of the helpers
         * compares against, or getLayoutId and getDataBinder disagree.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(75);

        static {
            // Values are layout resource ids, not local numbers. That way getLayoutId's answer can
            // be passed straight to getDataBinder, which converts it through layoutIdMap. Entries
            // follow the same alphabetical order as layoutIdMap.
            tagToLayoutId.put("layout/activity_debug_mode_0", LayoutResources.activity_debug_mode);
            tagToLayoutId.put("layout/activity_fake_condition_trigger_0", LayoutResources.activity_fake_condition_trigger);
            tagToLayoutId.put("layout/activity_fake_context_manager_0", LayoutResources.activity_fake_context_manager);
            tagToLayoutId.put("layout/activity_group_widget_config_0", LayoutResources.activity_group_widget_config);
            tagToLayoutId.put("layout/activity_group_widget_select_routine_0", LayoutResources.activity_group_widget_select_routine);
            tagToLayoutId.put("layout/activity_routine_add_0", LayoutResources.activity_routine_add);
            tagToLayoutId.put("layout/activity_routine_add_search_0", LayoutResources.activity_routine_add_search);
            tagToLayoutId.put("layout/activity_routine_editor_0", LayoutResources.activity_routine_editor);
            tagToLayoutId.put("layout/activity_running_time_configuration_0", LayoutResources.activity_running_time_configuration);
            tagToLayoutId.put("layout/activity_settings_lockscreen_widget_select_routine_layout_0", LayoutResources.activity_settings_lockscreen_widget_select_routine_layout);
            tagToLayoutId.put("layout/activity_settings_select_manual_routine_0", LayoutResources.activity_settings_select_manual_routine);
            tagToLayoutId.put("layout/activity_show_action_list_editor_0", LayoutResources.activity_show_action_list_editor);
            tagToLayoutId.put("layout/activity_time_condition_debug_mode_0", LayoutResources.activity_time_condition_debug_mode);
            tagToLayoutId.put("layout/dialog_guided_tour_0", LayoutResources.dialog_guided_tour);
            tagToLayoutId.put("layout/fragment_add_item_0", LayoutResources.fragment_add_item);
            tagToLayoutId.put("layout/fragment_discover_layout_0", LayoutResources.fragment_discover_layout);
            tagToLayoutId.put("layout/fragment_my_routine_layout_0", LayoutResources.fragment_my_routine_layout);
            tagToLayoutId.put("layout/my_routine_main_card_layout_0", LayoutResources.my_routine_main_card_layout);
            tagToLayoutId.put("layout/quick_tutorial_edit_fragment_0", LayoutResources.quick_tutorial_edit_fragment);
            tagToLayoutId.put("layout/quick_tutorial_expandable_list_child_0", LayoutResources.quick_tutorial_expandable_list_child);
            tagToLayoutId.put("layout/quick_tutorial_expandable_list_child_app_title_0", LayoutResources.quick_tutorial_expandable_list_child_app_title);
            tagToLayoutId.put("layout/quick_tutorial_expandable_list_child_condition_0", LayoutResources.quick_tutorial_expandable_list_child_condition);
            tagToLayoutId.put("layout/quick_tutorial_expandable_list_child_item_0", LayoutResources.quick_tutorial_expandable_list_child_item);
            tagToLayoutId.put("layout/quick_tutorial_expandable_list_child_radio_0", LayoutResources.quick_tutorial_expandable_list_child_radio);
            tagToLayoutId.put("layout/quick_tutorial_expandable_list_header_0", LayoutResources.quick_tutorial_expandable_list_header);
            tagToLayoutId.put("layout/quick_tutorial_intro_0", LayoutResources.quick_tutorial_intro);
            tagToLayoutId.put("layout/quick_tutorial_setting_main_0", LayoutResources.quick_tutorial_setting_main);
            tagToLayoutId.put("layout/routine_homescreen_group_widget_setting_layout_0", LayoutResources.routine_homescreen_group_widget_setting_layout);
            // Maps the landscape tag to the same resource id as the portrait tag on the line
            // above. That id leads getDataBinder to case 28, where this string then selects the
            // guideline binding.
            tagToLayoutId.put("layout-land/routine_homescreen_group_widget_setting_layout_0", LayoutResources.routine_homescreen_group_widget_setting_layout);
            tagToLayoutId.put("layout/routine_homescreen_widget_setting_layout_0", LayoutResources.routine_homescreen_widget_setting_layout);
            // Same pairing as above, for layout 29: both strings resolve to one id, and case 29
            // picks the binding class by the tag.
            tagToLayoutId.put("layout-land/routine_homescreen_widget_setting_layout_0", LayoutResources.routine_homescreen_widget_setting_layout);
            tagToLayoutId.put("layout/routine_recommend_preset_recycler_view_0", LayoutResources.routine_recommend_preset_recycler_view);
            tagToLayoutId.put("layout/routine_recommend_quick_tutorial_layout_0", LayoutResources.routine_recommend_quick_tutorial_layout);
            tagToLayoutId.put("layout/routine_recommend_suggestion_layout_0", LayoutResources.routine_recommend_suggestion_layout);
            tagToLayoutId.put("layout/routine_setting_tab_main_0", LayoutResources.routine_setting_tab_main);
            tagToLayoutId.put("layout/routine_settings_history_item_0", LayoutResources.routine_settings_history_item);
            tagToLayoutId.put("layout/routine_settings_history_last_description_0", LayoutResources.routine_settings_history_last_description);
            tagToLayoutId.put("layout/routine_settings_history_subheader_0", LayoutResources.routine_settings_history_subheader);
            tagToLayoutId.put("layout/routine_settings_recommend_expandable_child_layout_0", LayoutResources.routine_settings_recommend_expandable_child_layout);
            tagToLayoutId.put("layout/routine_settings_recommend_expandable_group_layout_0", LayoutResources.routine_settings_recommend_expandable_group_layout);
            tagToLayoutId.put("layout/routine_settings_recommend_expandable_tail_layout_0", LayoutResources.routine_settings_recommend_expandable_tail_layout);
            tagToLayoutId.put("layout/routine_tip_card_list_0", LayoutResources.routine_tip_card_list);
            tagToLayoutId.put("layout/settings_detail_activity_0", LayoutResources.settings_detail_activity);
            tagToLayoutId.put("layout/settings_detail_fragment_0", LayoutResources.settings_detail_fragment);
            tagToLayoutId.put("layout/viewholder_add_item_0", LayoutResources.viewholder_add_item);
            tagToLayoutId.put("layout/viewholder_add_item_category_0", LayoutResources.viewholder_add_item_category);
            tagToLayoutId.put("layout/viewholder_add_item_category_item_0", LayoutResources.viewholder_add_item_category_item);
            tagToLayoutId.put("layout/viewholder_add_item_face_widget_0", LayoutResources.viewholder_add_item_face_widget);
            tagToLayoutId.put("layout/viewholder_add_search_history_0", LayoutResources.viewholder_add_search_history);
            tagToLayoutId.put("layout/viewholder_add_suggested_action_0", LayoutResources.viewholder_add_suggested_action);
            tagToLayoutId.put("layout/viewholder_add_title_0", LayoutResources.viewholder_add_title);
            tagToLayoutId.put("layout/viewholder_choose_facewidget_manual_routine_item_0", LayoutResources.viewholder_choose_facewidget_manual_routine_item);
            tagToLayoutId.put("layout/viewholder_debug_mode_build_config_0", LayoutResources.viewholder_debug_mode_build_config);
            tagToLayoutId.put("layout/viewholder_debug_mode_feature_0", LayoutResources.viewholder_debug_mode_feature);
            tagToLayoutId.put("layout/viewholder_debug_mode_feature_command_0", LayoutResources.viewholder_debug_mode_feature_command);
            tagToLayoutId.put("layout/viewholder_detail_item_action_0", LayoutResources.viewholder_detail_item_action);
            tagToLayoutId.put("layout/viewholder_detail_item_condition_0", LayoutResources.viewholder_detail_item_condition);
            tagToLayoutId.put("layout/viewholder_detail_item_profile_0", LayoutResources.viewholder_detail_item_profile);
            tagToLayoutId.put("layout/viewholder_detail_item_recovery_action_0", LayoutResources.viewholder_detail_item_recovery_action);
            tagToLayoutId.put("layout/viewholder_detail_item_recovery_title_0", LayoutResources.viewholder_detail_item_recovery_title);
            tagToLayoutId.put("layout/viewholder_detail_item_title_0", LayoutResources.viewholder_detail_item_title);
            tagToLayoutId.put("layout/viewholder_fake_condition_item_0", LayoutResources.viewholder_fake_condition_item);
            tagToLayoutId.put("layout/viewholder_fake_context_item_0", LayoutResources.viewholder_fake_context_item);
            tagToLayoutId.put("layout/viewholder_group_widget_config_add_item_0", LayoutResources.viewholder_group_widget_config_add_item);
            tagToLayoutId.put("layout/viewholder_group_widget_config_item_0", LayoutResources.viewholder_group_widget_config_item);
            tagToLayoutId.put("layout/viewholder_group_widget_select_routine_item_0", LayoutResources.viewholder_group_widget_select_routine_item);
            tagToLayoutId.put("layout/viewholder_routine_editor_item_add_card_0", LayoutResources.viewholder_routine_editor_item_add_card);
            tagToLayoutId.put("layout/viewholder_routine_editor_item_card_0", LayoutResources.viewholder_routine_editor_item_card);
            tagToLayoutId.put("layout/viewholder_routine_editor_item_title_0", LayoutResources.viewholder_routine_editor_item_title);
            tagToLayoutId.put("layout/viewholder_routine_editor_recovery_card_0", LayoutResources.viewholder_routine_editor_recovery_card);
            tagToLayoutId.put("layout/viewholder_show_action_list_editor_item_add_button_0", LayoutResources.viewholder_show_action_list_editor_item_add_button);
            tagToLayoutId.put("layout/viewholder_show_action_list_editor_item_description_image_0", LayoutResources.viewholder_show_action_list_editor_item_description_image);
            // The third and last layout-land key. It resolves to the id of layout 70, where the
            // tag chooses DescriptionImageItemBindingAltImpl.
            tagToLayoutId.put("layout-land/viewholder_show_action_list_editor_item_description_image_0", LayoutResources.viewholder_show_action_list_editor_item_description_image);
            tagToLayoutId.put("layout/viewholder_show_face_widget_item_0", LayoutResources.viewholder_show_face_widget_item);
            // Final entry, for layout 72. A new layout needs its tag here as well as a number in
            // layoutIdMap and a case in the switches.
            tagToLayoutId.put("layout/viewholder_time_condition_debug_item_0", LayoutResources.viewholder_time_condition_debug_item);
        }
    }
}
