/*
 * Publishes a single switch-style menu entry for routines to the external settings host.
 * getRoutineMenuData builds the entry from whether the routine service is enabled and which user
 * is current. Building it also enables or disables the launch activity component to match the
 * entry's visibility. The entry is added when the provider creates its data and rebuilt on the two
 * update methods handled in call(). A toggle of the switch writes the new enabled state.
 */
package com.samsung.android.app.routines.settings;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.settings.external.DynamicMenuData;
import com.samsung.android.settings.external.ExternalSettingsProvider;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RoutineDynamicSettingProvider extends ExternalSettingsProvider {
    private static final String ROUTINE_DYNAMIC_SETTING_KEY = "key_dynamic_routines_setting";
    public static final String METHOD_UPDATE_MENU_DATA = "updateMenuData";

    public static final String AUTHORITY = "com.samsung.android.app.routines."
            + "dynamic_setting_provider";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY);
    public static final String CLASS_SETTING_LAUNCH_ACTIVITY_ALIAS =
            "com.samsung.android.app.routines" +
                    ".DummyCategoryUpper";
    /**
     * Nested launch activity whose component state setEnableRoutineSettingCategory switches on and
     * off.
     */
    public static final String CLASS_SETTING_LAUNCH_ACTIVITY =
            "com.samsung.android.app.routines.settings.RoutineLaunchActivity" +
                    "$DynamicSettingsMenuLaunchActivity";

    @Override
    protected void onCreateData() {
        DynamicMenuData routineMenuData = getRoutineMenuData();
        addMenuData(routineMenuData);
        if (routineMenuData.isVisible()) {
            // The menu summary is set only when the entry is visible.
            setMenuSummary(450, R.string.app_name);
        }
    }

    @Override
    protected boolean onCheckedChanged(String key, boolean isChecked) {
        // Clearing the calling identity makes the enable change run with this app's own identity
        // rather than the caller's; the identity is restored straight after.
        final long binderId = Binder.clearCallingIdentity();
        Utils.setRoutineEnable(getContext(), isChecked);
        Binder.restoreCallingIdentity(binderId);
        return false;
    }

    @Override
    @Nullable
    public Bundle call(
            @NonNull final String method,
            @Nullable final String arg,
            @Nullable final Bundle extras) {
        // Either method name rebuilds the entry and reports a change for its key; every call,
        // matched or not, is still passed to the superclass.
        if (METHOD_UPDATE_MENU_DATA.equals(method) || "get_menu_list".equals(method)) {
            final DynamicMenuData routineMenuData = getRoutineMenuData();
            addMenuData(routineMenuData);
            reportDataChange(ROUTINE_DYNAMIC_SETTING_KEY);
        }
        return super.call(method, arg, extras);
    }

    private DynamicMenuData getRoutineMenuData() {
        // Enabled state drives the summary text, highlight and checked state together, so all
        // three always agree.
        final boolean isEnabled = Utils.isRoutineServiceEnable(getContext());
        // Only the owner user (user 0) sees the menu
        final boolean isVisible = (SemApiWrapper.getCurrentUser() == 0);
        final DynamicMenuData externalSettingsAdapter = new DynamicMenuData.DynamicMenuDataBuilder()
                .setKey(ROUTINE_DYNAMIC_SETTING_KEY)
                .setTitle(getContext().getString(R.string.app_name))
                .setSummary(getContext().getString(
                        isEnabled ? R.string.settings_subappbar_switch_on
                                : R.string.add_routines))
                .setHighlighted(isEnabled)
                .setChecked(isEnabled)
                .setVisible(isVisible)
                .build();
        // Each build also syncs the launch component with visibility, so a non-owner user gets it
        // disabled.
        setEnableRoutineSettingCategory(getContext(), isVisible);
        return externalSettingsAdapter;
    }

    public static void setEnableRoutineSettingCategory(Context context, boolean isEnabled) {
        ComponentName componentName = new ComponentName(context,
                CLASS_SETTING_LAUNCH_ACTIVITY);
        PackageManager packageManager = context.getPackageManager();

        // The early returns skip redundant writes. The default state is neither ENABLED nor
        // DISABLED, so the first call writes in both directions; DONT_KILL_APP keeps the process
        // alive across the change.
        int currentEnableState = packageManager.getComponentEnabledSetting(componentName);
        RoutineLog.d("ExternalSettingsProvider", "setEnableRoutineSettingCategory: " + isEnabled + currentEnableState);
        if (isEnabled && currentEnableState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            return;
        }
        if (!isEnabled && currentEnableState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return;
        }

        packageManager.setComponentEnabledSetting(new ComponentName(context,
                        CLASS_SETTING_LAUNCH_ACTIVITY),
                isEnabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

}
