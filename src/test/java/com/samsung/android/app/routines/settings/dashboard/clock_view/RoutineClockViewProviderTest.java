package com.samsung.android.app.routines.settings.dashboard.clock_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.samsung.android.app.aodservice.clock.ClockPluginProvider;
import com.samsung.android.clockpack.plugins.clock.ClockProvider;
import com.samsung.android.clockpack.plugins.clock.ClockType;
import com.samsung.android.clockpack.plugins.clock.ClockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's clock comes from the always-on-display app's clock plug-in. */
@RunWith(RobolectricTestRunner.class)
public class RoutineClockViewProviderTest {
    private static final String AOD = "com.samsung.android.app.aodservice";

    private final Context context = RuntimeEnvironment.getApplication();

    private void installPlugin() {
        PackageInfo app = new PackageInfo();
        app.packageName = AOD;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = AOD;
        app.applicationInfo.sourceDir = context.getApplicationInfo().sourceDir;
        shadowOf(context.getPackageManager()).installPackage(app);
        ComponentName service = new ComponentName(AOD, ClockPluginProvider.class.getName());
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(context.getPackageManager()).addIntentFilterForService(service, new IntentFilter(ClockProvider.ACTION));
    }

    @Test
    public void theClockIsBuiltByThePluginThatTheAodAppOffers() {
        installPlugin();
        ClockView clock = new RoutineClockViewProvider(context).getClockView(ClockType.TYPE_DIGITAL_HORIZONTAL, true);
        assertEquals(ClockType.TYPE_DIGITAL_HORIZONTAL, clock.getClockType());
        assertTrue(((ClockPluginProvider.DigitalClockView) clock).getText().toString().contains(":"));

        // A clock type the plug-in does not have gives none.
        assertNull(new RoutineClockViewProvider(context).getClockView(ClockType.TYPE_DIGITAL_BIG_HOUR, true));
    }

    @Test
    public void withoutThePluginThereIsNoClock() {
        assertNull(new RoutineClockViewProvider(context).getClockView(ClockType.TYPE_DIGITAL_HORIZONTAL, true));
    }
}
