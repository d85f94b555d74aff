/*
 * Implements the AndroidX data binding mapper for a fixed set of layouts. A layout resource id is
 * first turned into a small local id, and then the view's tag, which names the layout folder and
 * the layout, picks which generated binding class to construct. LAYOUT_IDS drives getDataBinder,
 * and LayoutIdMap.LAYOUT_TAGS drives the reverse lookup in getLayoutId. Both maps must list the
 * same layouts, and each tag string accepted in a switch case needs a matching entry in
 * LAYOUT_TAGS. Layout ids and tags not listed here give null or 0 rather than an exception.
 */
package com.samsung.android.app.routines.resources3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppListBindingAltImpl;
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppListBindingImpl;
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppSettingItemBindingImpl;
import com.samsung.android.app.routines.preloadproviders.apps.actions.openapp.databinding.AppSettingPackageBindingImpl;
import com.samsung.android.app.routines.preloadproviders.common.keyword.databinding.KeywordViewholderBindingImpl;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker.ExercisePickerBindingAltImpl;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.picker.ExercisePickerBindingImpl;
import com.samsung.android.app.routines.preloadproviders.samsunghealth.conditions.exercise.select.ExerciseSelectItemBindingImpl;
import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.WifiApAddItemBindingImpl;
import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.WifiApItemBindingImpl;
import com.samsung.android.app.routines.preloadproviders.settings.conditions.wifi.WifiListBindingImpl;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.AddDevicesItemBindingImpl;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.ControlDevicesBindingImpl;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.ControlTvDialogBindingImpl;
import com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.databinding.DeviceItemBindingImpl;
import com.samsung.android.app.routines.preloadproviders.system.actions.customnoti.databinding.CustomNotiBindingImpl;
import com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword.NotificationKeywordSettingBindingImpl;
import com.samsung.android.app.routines.preloadproviders.system.conditions.specifictime.ui.SpecificTimeBindingImpl;
import com.samsung.android.app.routines.preloadproviders.system.conditions.time.databinding.TimeConditionLayoutBindingImpl;
import com.samsung.android.app.routines.preloadproviders.v3.settings.actions.coverscreenbrightness.databinding.CoverScreenBrightnessBindingImpl;
import com.samsung.android.app.routines.preloadproviders.v3.system.conditions.message.binding.MessageConditionBindingImpl;
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.CustomDelayPickerBindingImpl;
import com.samsung.android.app.routines.preloadproviders.common.time.databinding.SwitchWith1LineTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ViewDataBinderMapper extends DataBinderMapper {


    // Maps layout resource ids to the local ids switched on in getDataBinder
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

    static {
        // Local ids 1 to 21 follow the alphabetical order of the layout names and must match the
        // case labels in getDataBinder. Adding a layout needs an entry here, a new case and a
        // LAYOUT_TAGS entry.
        LAYOUT_IDS.put(Layout.action_keyword_viewholder, 1);
        LAYOUT_IDS.put(Layout.activity_message_setting, 2);
        LAYOUT_IDS.put(Layout.activity_preload_launch_app_setting, 3);
        LAYOUT_IDS.put(Layout.activity_samsung_health_exercise_select, 4);
        LAYOUT_IDS.put(Layout.activity_smartthings_control_devices, 5);
        LAYOUT_IDS.put(Layout.activity_smartthings_tv_control, 6);
        LAYOUT_IDS.put(Layout.configuration_notification_include_keyword, 7);
        LAYOUT_IDS.put(Layout.cover_screen_brightness_layout, 8);
        LAYOUT_IDS.put(Layout.custom_delay_picker, 9);
        LAYOUT_IDS.put(Layout.layout_selected_ap_list_layout, 10);
        LAYOUT_IDS.put(Layout.layout_switch_with_1line_text, 11);
        LAYOUT_IDS.put(Layout.preload_custom_notification_setting_main, 12);
        LAYOUT_IDS.put(Layout.preload_specific_time_setting_main, 13);
        LAYOUT_IDS.put(Layout.preload_time_trigger_setting_main, 14);
        LAYOUT_IDS.put(Layout.viewholder_preload_launch_app_setting_item, 15);
        LAYOUT_IDS.put(Layout.viewholder_preload_launch_app_setting_package, 16);
        LAYOUT_IDS.put(Layout.viewholder_samsung_health_exercise_select, 17);
        LAYOUT_IDS.put(Layout.viewholder_smartthings_control_devices__add_devices, 18);
        LAYOUT_IDS.put(Layout.viewholder_smartthings_control_devices_device, 19);
        LAYOUT_IDS.put(Layout.viewholder_wifi_ap_add_item, 20);
        LAYOUT_IDS.put(Layout.viewholder_wifi_ap_item, 21);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());

        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // An unknown layout id reads as 0 and goes straight to the null return without touching
        // the view.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout must carry its tag, and an untagged root is an error rather than a
            // null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch (localizedLayoutId) {

                // Each case accepts only the exact tag strings listed and otherwise throws with
                // the received tag, so a layout variant without a matching branch fails at bind
                // time.
                case 1: {
                    if ("layout/action_keyword_viewholder_0".equals(tag)) {
                        return new KeywordViewholderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for action_keyword_viewholder is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_message_setting_0".equals(tag)) {
                        return new MessageConditionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_setting is invalid. Received: " + tag);
                }

                // Two tags map to this layout: the default folder gets AppListBindingImpl and the
                // landscape folder gets AppListBindingAltImpl. Both tags share one layout id in
                // LAYOUT_TAGS.
                case 3: {
                    if ("layout/activity_preload_launch_app_setting_0".equals(tag)) {
                        return new AppListBindingImpl(bindingComponent, view);
                    }
                    if ("layout-land/activity_preload_launch_app_setting_0".equals(tag)) {
                        return new AppListBindingAltImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preload_launch_app_setting is invalid. Received: " + tag);
                }

                // Landscape is checked first here, the reverse of case 3, but the order makes no
                // difference because the two tags are distinct strings.
                case 4: {
                    if ("layout-land/activity_samsung_health_exercise_select_0".equals(tag)) {
                        return new ExercisePickerBindingAltImpl(bindingComponent, view);
                    }
                    if ("layout/activity_samsung_health_exercise_select_0".equals(tag)) {
                        return new ExercisePickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_samsung_health_exercise_select is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_smartthings_control_devices_0".equals(tag)) {
                        return new ControlDevicesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smartthings_control_devices is invalid. Received: " + tag);

                }

                case 6: {
                    if ("layout/activity_smartthings_tv_control_0".equals(tag)) {
                        return new ControlTvDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_smartthings_tv_control is invalid. Received: " + tag);
                }

                case 7: {
                    if ("layout/configuration_notification_include_keyword_0".equals(tag)) {
                        return new NotificationKeywordSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for configuration_notification_include_keyword is invalid. Received: " + tag);

                }

                case 8: {
                    if ("layout/cover_screen_brightness_layout_0".equals(tag)) {
                        return new CoverScreenBrightnessBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cover_screen_brightness_layout is invalid. Received: " + tag);
                }

                case 9: {
                    if ("layout/custom_delay_picker_0".equals(tag)) {
                        return new CustomDelayPickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_delay_picker is invalid. Received: " + tag);
                }

                case 10: {
                    if ("layout/layout_selected_ap_list_layout_0".equals(tag)) {
                        return new WifiListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_selected_ap_list_layout is invalid. Received: " + tag);

                }

                case 11: {
                    if ("layout/layout_switch_with_1line_text_0".equals(tag)) {
                        return new SwitchWith1LineTextBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_switch_with_1line_text is invalid. Received: " + tag);
                }

                case 12: {
                    if ("layout/preload_custom_notification_setting_main_0".equals(tag)) {
                        return new CustomNotiBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for preload_custom_notification_setting_main is invalid. Received: " + tag);

                }

                case 13: {
                    if ("layout/preload_specific_time_setting_main_0".equals(tag)) {
                        return new SpecificTimeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for preload_specific_time_setting_main is invalid. Received: " + tag);
                }

                case 14: {
                    if ("layout/preload_time_trigger_setting_main_0".equals(tag)) {
                        return new TimeConditionLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for preload_time_trigger_setting_main is invalid. Received: " + tag);

                }

                case 15: {
                    if ("layout/viewholder_preload_launch_app_setting_item_0".equals(tag)) {
                        return new AppSettingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_preload_launch_app_setting_item is invalid. Received: " + tag);

                }

                case 16: {
                    if ("layout/viewholder_preload_launch_app_setting_package_0".equals(tag)) {
                        return new AppSettingPackageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_preload_launch_app_setting_package is invalid. Received: " + tag);

                }

                case 17: {
                    if ("layout/viewholder_samsung_health_exercise_select_0".equals(tag)) {
                        return new ExerciseSelectItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_samsung_health_exercise_select is invalid. Received: " + tag);

                }

                // The double underscore in this tag matches the layout name used in LAYOUT_IDS and
                // LAYOUT_TAGS, and the strings must agree exactly.
                case 18: {
                    if ("layout/viewholder_smartthings_control_devices__add_devices_0".equals(tag)) {
                        return new AddDevicesItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_smartthings_control_devices__add_devices is invalid. Received: " + tag);

                }

                case 19: {
                    if ("layout/viewholder_smartthings_control_devices_device_0".equals(tag)) {
                        return new DeviceItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_smartthings_control_devices_device is invalid. Received: " + tag);
                }

                case 20: {
                    if ("layout/viewholder_wifi_ap_add_item_0".equals(tag)) {
                        return new WifiApAddItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_wifi_ap_add_item is invalid. Received: " + tag);
                }

                case 21: {
                    if ("layout/viewholder_wifi_ap_item_0".equals(tag)) {
                        return new WifiApItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for viewholder_wifi_ap_item is invalid. Received: " + tag);
                }

            }
        }
        // Reached only for layout ids absent from LAYOUT_IDS, because every local id from 1 to 21
        // has a case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }

        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For a listed layout only the first view's tag is checked, and an untagged first view
        // throws. No binding is constructed on this path, so the result is null whenever no
        // exception is thrown.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.LAYOUT_TAGS.get(tag);
        // Unboxes only after the null check, so an unknown tag gives 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holding the map in a nested class means, by Java's class initialization rules, that it is
     * filled only when getLayoutId first touches LayoutIdMap.
     */
    private static class LayoutIdMap {

        /**
         * A capacity of 23 matches the tag entries: 21 layouts plus the extra landscape tags for
         * two of them.
         */
        static final HashMap<String, Integer> LAYOUT_TAGS = new HashMap<String, Integer>(23);

        static {
            LAYOUT_TAGS.put("layout/action_keyword_viewholder_0", Layout.action_keyword_viewholder);
            LAYOUT_TAGS.put("layout/activity_message_setting_0", Layout.activity_message_setting);
            LAYOUT_TAGS.put("layout/activity_preload_launch_app_setting_0", Layout.activity_preload_launch_app_setting);
            // The default and landscape tags resolve to the same layout id, and getDataBinder then
            // tells them apart by the tag.
            LAYOUT_TAGS.put("layout-land/activity_preload_launch_app_setting_0", Layout.activity_preload_launch_app_setting);
            LAYOUT_TAGS.put("layout-land/activity_samsung_health_exercise_select_0", Layout.activity_samsung_health_exercise_select);
            LAYOUT_TAGS.put("layout/activity_samsung_health_exercise_select_0", Layout.activity_samsung_health_exercise_select);
            LAYOUT_TAGS.put("layout/activity_smartthings_control_devices_0", Layout.activity_smartthings_control_devices);
            LAYOUT_TAGS.put("layout/activity_smartthings_tv_control_0", Layout.activity_smartthings_tv_control);
            LAYOUT_TAGS.put("layout/configuration_notification_include_keyword_0", Layout.configuration_notification_include_keyword);
            LAYOUT_TAGS.put("layout/cover_screen_brightness_layout_0", Layout.cover_screen_brightness_layout);
            LAYOUT_TAGS.put("layout/custom_delay_picker_0", Layout.custom_delay_picker);
            LAYOUT_TAGS.put("layout/layout_selected_ap_list_layout_0", Layout.layout_selected_ap_list_layout);
            LAYOUT_TAGS.put("layout/layout_switch_with_1line_text_0", Layout.layout_switch_with_1line_text);
            LAYOUT_TAGS.put("layout/preload_custom_notification_setting_main_0", Layout.preload_custom_notification_setting_main);
            LAYOUT_TAGS.put("layout/preload_specific_time_setting_main_0", Layout.preload_specific_time_setting_main);
            LAYOUT_TAGS.put("layout/preload_time_trigger_setting_main_0", Layout.preload_time_trigger_setting_main);
            LAYOUT_TAGS.put("layout/viewholder_preload_launch_app_setting_item_0", Layout.viewholder_preload_launch_app_setting_item);
            LAYOUT_TAGS.put("layout/viewholder_preload_launch_app_setting_package_0", Layout.viewholder_preload_launch_app_setting_package);
            LAYOUT_TAGS.put("layout/viewholder_samsung_health_exercise_select_0", Layout.viewholder_samsung_health_exercise_select);
            LAYOUT_TAGS.put("layout/viewholder_smartthings_control_devices__add_devices_0", Layout.viewholder_smartthings_control_devices__add_devices);
            LAYOUT_TAGS.put("layout/viewholder_smartthings_control_devices_device_0", Layout.viewholder_smartthings_control_devices_device);
            LAYOUT_TAGS.put("layout/viewholder_wifi_ap_add_item_0", Layout.viewholder_wifi_ap_add_item);
            LAYOUT_TAGS.put("layout/viewholder_wifi_ap_item_0", Layout.viewholder_wifi_ap_item);
        }
    }
}
