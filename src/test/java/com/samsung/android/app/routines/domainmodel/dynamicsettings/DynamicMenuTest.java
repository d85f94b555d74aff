package com.samsung.android.app.routines.domainmodel.dynamicsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.settings.external.DynamicMenuData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The Settings app lists the routines' entry in its dynamic menu and flips its switch. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMenuTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        PreloadInteractions.setFactory(new SepPreloadFactory());
    }

    private DynamicMenuData menu() {
        Bundle answer = context.getContentResolver().call(RoutineDynamicSettingProvider.DYNAMIC_SETTING_URI,
                "get_menu_list", null, null);
        ArrayList<DynamicMenuData> menus = answer.getParcelableArrayList("menu_list");
        assertEquals(1, menus.size());
        return menus.get(0);
    }

    @Test
    public void theEntryShowsTheSwitchAndTheSwitchTurnsRoutinesOff() {
        DynamicMenuData entry = menu();
        assertEquals("key_dynamic_routines_setting", entry.getKey());
        assertTrue(entry.isVisible());
        assertTrue(entry.isChecked());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(
                new ComponentName(context, "com.samsung.android.app.routines.ui.main.DynamicSettingsMenuLaunchActivity")));

        Bundle checked = new Bundle();
        checked.putBoolean("checked", false);
        context.getContentResolver().call(RoutineDynamicSettingProvider.DYNAMIC_SETTING_URI,
                "set_checked", "key_dynamic_routines_setting", checked);
        assertFalse(ServiceStatus.isRoutineEnabled(context));
        assertFalse(menu().isChecked());
    }
}
