/*
 * Feeds one switch entry for the routines feature to an external settings host and applies changes
 * made to that switch. createMenuData reads whether routines are on and whether the current user
 * is the primary user. It builds the entry from both values and also syncs the enabled state of
 * the menu launch activity. onCreateData and call both rebuild the entry through it, and call then
 * reports the key as changed. onCheckedChanged hands the new switch value to the running listener
 * from ExecutionFactory.
 */
package com.samsung.android.app.routines.domainmodel.dynamicsettings;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.settings.external.DynamicMenuData;
import com.samsung.android.settings.external.ExternalSettingsProvider;

/**
 * Builds the routines menu data under key key_dynamic_routines_setting and turns the routines
 * feature on or off in onCheckedChanged.
 */
public class RoutineDynamicSettingProvider extends ExternalSettingsProvider {
    public static final Uri DYNAMIC_SETTING_URI =
            Uri.parse("content://com.samsung.android.app.routines.dynamic_setting_provider");

    /**
     * Enables or disables the menu launch activity without killing the app. The write is skipped
     * only when the current state already matches. A component still in its default state matches
     * neither case, so isEnable true with state DEFAULT leads to writing ENABLED.
     */
    public static void updateSettingsVisibility(Context context, boolean isEnable) {
        ComponentName componentName = new ComponentName(context, "com.samsung.android.app.routines.ui.main.DynamicSettingsMenuLaunchActivity");
        PackageManager pm = context.getPackageManager();
        int curStatus = pm.getComponentEnabledSetting(componentName);

        RoutineLog.debug("RoutineDynamicSettingProvider",
                "setEnableRoutineSettingCategory: " + isEnable + curStatus);

        // Nothing to do when the launcher component already has the wanted state
        if ((isEnable && curStatus == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) || (!isEnable && curStatus == PackageManager.COMPONENT_ENABLED_STATE_DISABLED))
            return;

        ComponentName cn = new ComponentName(context, "com.samsung.android.app.routines.ui.main.DynamicSettingsMenuLaunchActivity");
        pm.setComponentEnabledSetting(cn, isEnable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    private DynamicMenuData createMenuData() {
        boolean isRoutineOn = ServiceStatus.isRoutineEnabled(getContext());
        boolean isPrimaryUser = ServiceStatus.isPrimaryUser();

        DynamicMenuData.DynamicMenuDataBuilder builder = new DynamicMenuData.DynamicMenuDataBuilder();
        builder.setKey("key_dynamic_routines_setting");
        builder.setTitle(getContext().getString(StringRes.app_name));
        // With routines off, the entry shows the add-routines prompt as its summary. With routines
        // on, the summary is null and the entry is highlighted and checked.
        builder.setSummary(isRoutineOn ? null : getContext().getString(StringRes.add_routines));
        builder.setHighlighted(isRoutineOn);
        builder.setChecked(isRoutineOn);
        builder.setVisible(isPrimaryUser);
        DynamicMenuData menuData = builder.build();
        // Each build also enables the launch activity for the primary user and disables it for any
        // other user, matching the entry's visibility.
        updateSettingsVisibility(getContext(), isPrimaryUser);
        return menuData;
    }

    @Override
    protected boolean onCheckedChanged(String key, boolean onCheckedChanged) {
        // The listener runs under this app's identity instead of the binder caller's, and the
        // caller's identity is put back before returning.
        final long identity = Binder.clearCallingIdentity();
        RoutineLog.info("RoutineDynamicSettingProvider", "onCheckedChanged: " + onCheckedChanged);
        ExecutionFactory.provideRunningListener(getContext()).onRunningChanged(onCheckedChanged);
        Binder.restoreCallingIdentity(identity);
        return false;
    }

    @Override
    protected void onCreateData() {
        DynamicMenuData menuData = createMenuData();
        addMenuData(menuData);

        // The summary is set only when the freshly built data is visible.
        if(menuData.isVisible()) {
            setMenuSummary(1400000, StringRes.app_name);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only these two method names rebuild the entry and report it as changed. Every method,
        // these included, is then handled by the base class.
        if("updateMenuData".equals(method) || "get_menu_list".equals(method)) {
            addMenuData(createMenuData());
            reportDataChange("key_dynamic_routines_setting");
        }
        return super.call(method, arg, extras);
    }
}
