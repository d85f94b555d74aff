package com.routines.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import com.routines.standin.coffee.CoffeeApp;
import com.routines.standin.coffee.CoffeeCommandProvider;
import com.routines.standin.fan.FanApp;
import com.routines.standin.fan.FanRoutinesProvider;
import com.routines.standin.lamp.LampActionProvider;
import com.routines.standin.lamp.LampApp;
import com.routines.standin.lamp.LampConditionProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the plug-in apps' stand-ins (stubs/com/routines/standin) in the Robolectric host as
 * the phone has such apps: each package with its providers under their authorities and intent
 * filters, the meta-data that names its actions and conditions (SDK v2 on the providers, SDK v3 on
 * the application), and its resources (labels and the meta-data XML).
 */
public final class PluginApps {
    static final int LAMP_ACTIONS_XML = 0x7e140001;
    static final int LAMP_CONDITIONS_XML = 0x7e140002;
    static final int LAMP_POWER_LABEL = 0x7e110001;
    static final int LAMP_POWER_ON = 0x7e110002;
    static final int LAMP_POWER_OFF = 0x7e110003;
    static final int DOOR_LABEL = 0x7e110004;
    static final int FAN_ACTIONS_XML = 0x7e140011;
    static final int FAN_SPEED_LABEL = 0x7e110011;

    private PluginApps() {
    }

    public static void install(Application app) {
        LampApp.reset();
        FanApp.reset();
        CoffeeApp.reset();
        installLamp(app);
        installFan(app);
        installCoffee(app);
    }

    private static void installLamp(Application app) {
        String pkg = LampApp.PACKAGE;
        ApplicationInfo appInfo = application(pkg);
        ProviderInfo actions = provider(appInfo, LampActionProvider.class, LampApp.ACTION_AUTHORITY);
        actions.metaData = new Bundle();
        actions.metaData.putInt("com.samsung.android.SDK.routine.meta.ACTION", LAMP_ACTIONS_XML);
        ProviderInfo conditions = provider(appInfo, LampConditionProvider.class, LampApp.CONDITION_AUTHORITY);
        conditions.metaData = new Bundle();
        conditions.metaData.putInt("com.samsung.android.SDK.routine.meta.CONDITION", LAMP_CONDITIONS_XML);
        install(app, appInfo, actions, conditions);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addIntentFilterForProvider(new ComponentName(pkg, LampActionProvider.class.getName()),
                new IntentFilter("com.samsung.android.SDK.routine.ROUTINE_ACTION_UPDATE"));
        packages.addIntentFilterForProvider(new ComponentName(pkg, LampConditionProvider.class.getName()),
                new IntentFilter("com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE"));
        ShadowPackageManager.resources.put(pkg, new PluginResources(app.getResources())
                .putString(LAMP_POWER_LABEL, "Desk lamp")
                .putString(LAMP_POWER_ON, "Desk lamp on")
                .putString(LAMP_POWER_OFF, "Desk lamp off")
                .putString(DOOR_LABEL, "Door open")
                .putXml(LAMP_ACTIONS_XML, "<actions><action tag=\"" + LampApp.ACTION_POWER + "\""
                        + " component=\"" + LampActionProvider.class.getName() + "\""
                        + " label=\"@" + LAMP_POWER_LABEL + "\" enabled_label_format=\"@" + LAMP_POWER_ON + "\""
                        + " negative_enabled_label_format=\"@" + LAMP_POWER_OFF + "\""
                        + " support_negative=\"true\" category=\"lighting\" correct_param=\"on\"/></actions>")
                .putXml(LAMP_CONDITIONS_XML, "<conditions><condition tag=\"" + LampApp.CONDITION_DOOR_OPEN + "\""
                        + " component=\"" + LampConditionProvider.class.getName() + "\""
                        + " label=\"@" + DOOR_LABEL + "\" category=\"home\"/></conditions>"));
    }

    private static void installFan(Application app) {
        String pkg = FanApp.PACKAGE;
        ApplicationInfo appInfo = application(pkg);
        appInfo.metaData = new Bundle();
        appInfo.metaData.putInt("com.samsung.android.sdk.routines.v3.meta.ACTION", FAN_ACTIONS_XML);
        install(app, appInfo, provider(appInfo, FanRoutinesProvider.class, FanApp.AUTHORITY));
        ShadowPackageManager.resources.put(pkg, new PluginResources(app.getResources())
                .putString(FAN_SPEED_LABEL, "Ceiling fan speed")
                .putXml(FAN_ACTIONS_XML, "<actions><action tag=\"" + FanApp.ACTION_SPEED + "\""
                        + " label=\"@" + FAN_SPEED_LABEL + "\" category=\"climate\"/></actions>"));
    }

    private static void installCoffee(Application app) {
        String pkg = CoffeeApp.PACKAGE;
        ApplicationInfo appInfo = application(pkg);
        install(app, appInfo, provider(appInfo, CoffeeCommandProvider.class, CoffeeApp.AUTHORITY));
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(pkg, CoffeeCommandProvider.class.getName()),
                new IntentFilter("com.samsung.android.sdk.command.COMMAND_PROVIDER"));
    }

    private static ApplicationInfo application(String pkg) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.enabled = true;
        return appInfo;
    }

    private static ProviderInfo provider(ApplicationInfo appInfo, Class<? extends ContentProvider> cls,
            String authority) {
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = appInfo.packageName;
        provider.name = cls.getName();
        provider.authority = authority;
        provider.exported = true;
        provider.applicationInfo = appInfo;
        return provider;
    }

    @SuppressWarnings("unchecked")
    private static void install(Application app, ApplicationInfo appInfo, ProviderInfo... providers) {
        PackageInfo info = new PackageInfo();
        info.packageName = appInfo.packageName;
        info.applicationInfo = appInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
        for (ProviderInfo provider : providers) {
            shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
            try {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
