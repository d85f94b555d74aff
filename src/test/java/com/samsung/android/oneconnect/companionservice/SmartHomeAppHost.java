package com.samsung.android.oneconnect.companionservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * Installs the smart-home app stand-in in the Robolectric host as the phone has the app: its
 * package with the companion service version in its metadata, the companion service under its bind
 * action, the scene picker under its pick action, the scene provider under its authority and its
 * resources (the device icons).
 */
public final class SmartHomeAppHost {
    private SmartHomeAppHost() {
    }

    public static void install(Application app) {
        SmartHomeData.reset();
        String pkg = SmartHomeCompanionService.PACKAGE;
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = pkg;
        appInfo.enabled = true;
        appInfo.metaData = new Bundle();
        appInfo.metaData.putInt("com.samsung.android.oneconnect.companion_service.version", 9);

        ProviderInfo provider = new ProviderInfo();
        provider.packageName = pkg;
        provider.name = SceneProvider.class.getName();
        provider.authority = SceneProvider.AUTHORITY;
        provider.exported = true;
        provider.applicationInfo = appInfo;

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = appInfo;
        info.providers = new ProviderInfo[] {provider};
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);

        ComponentName serviceName = new ComponentName(pkg, SmartHomeCompanionService.class.getName());
        packages.addServiceIfNotPresent(serviceName).exported = true;
        packages.addIntentFilterForService(serviceName, new IntentFilter(SmartHomeCompanionService.ACTION_BIND));
        ComponentName pickerName = new ComponentName(pkg, ScenePickerActivity.class.getName());
        packages.addActivityIfNotPresent(pickerName).exported = true;
        IntentFilter pick = new IntentFilter(ScenePickerActivity.ACTION_SCENE_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(pickerName, pick);
        Robolectric.buildContentProvider(SceneProvider.class).create(provider);
        ShadowPackageManager.resources.put(pkg, new SmartHomeResources(app.getResources()));

        Intent bind = new Intent(SmartHomeCompanionService.ACTION_BIND).setPackage(pkg);
        SmartHomeCompanionService companion = Robolectric.buildService(SmartHomeCompanionService.class, bind)
                .create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, serviceName, companion.onBind(bind));
    }
}
