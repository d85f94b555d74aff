/*
 * Pairs each settings search preference key string with an integer index, with the top-level group
 * entry at -1.
 */
package com.samsung.android.app.routines.ui.settings

enum class SearchPreferenceKey(val key: String, val index: Int) {
    /**
     * The top-level group uses -1, which puts it outside the 0 to 5 range used by the six
     * preferences.
     */
    TOP_LEVEL_GROUP(key = "top_level_group_setting_key", index = -1),
    NOTIFICATION("setting_search_pref_notification", 0),
    SHOW_APPS_ICON("setting_search_pref_show_apps_icon", 1),
    USE_LOCKSCREEN_WIDGET("setting_search_pref_use_lockscreen_widget", 2),
    CUSTOMIZED_SERVICED("setting_search_pref_customized_serviced", 3),
    PROVIDE_LOCATION_INFORMATION("setting_search_pref_provide_location_information", 4),
    ABOUT_ROUTINE("setting_search_pref_about_routine", 5)
}
