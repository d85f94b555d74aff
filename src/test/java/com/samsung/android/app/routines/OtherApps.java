package com.samsung.android.app.routines;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.samsung.android.rubin.app.ContextServiceProvider;
import com.samsung.android.scs.ai.search.SearchIndexProvider;
import com.samsung.android.app.telephonyui.netsettings.ui.preference.service.WelnetixRoutineNetworkSetService;
import com.samsung.android.routines.sharebackend.ShareBackendServer;
import com.sec.android.app.samsungapps.UpdateCheckServer;

import placeapi.PlaceApiServer;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Puts the other apps' stand-ins (stubs/README.md) in the host the way the phone has them: the
 * context service app installed with its providers under their authorities, and the store's
 * update check and the place web APIs and the routine-share server on loopback servers. Start and the tests that reach them call install.
 */
public final class OtherApps {
    public static final String CONTEXT_SERVICE_PACKAGE = "com.samsung.android.rubin.app";
    public static final String[] CONTEXT_SERVICE_AUTHORITIES = {
            "com.samsung.android.rubin.state",
            "com.samsung.android.rubin.context.tpocontext",
            "com.samsung.android.rubin.context.placeevent",
            "com.samsung.android.rubin.persona.placepattern",
            "com.samsung.android.rubin.persona.preferredapps",
            "com.samsung.android.rubin.persona.preferredplaces",
            "com.samsung.android.rubin.persona.preferredsettings",
            "com.samsung.android.rubin.persona.sleeppattern",
            "com.samsung.android.rubin.persona.tpopreference",
    };

    public static final String SEARCH_INDEX_AUTHORITY = "com.samsung.android.scs.ai.search";
    private static final String TELEPHONY_PACKAGE = "com.samsung.android.app.telephonyui";

    private static final Map<String, ContextServiceProvider> contextService = new HashMap<>();
    private static SearchIndexProvider searchIndex;
    private static UpdateCheckServer store;
    private static PlaceApiServer places;
    private static ShareBackendServer shareServer;

    private OtherApps() {
    }

    public static void install(Context context) throws IOException {
        PackageInfo contextServiceApp = new PackageInfo();
        contextServiceApp.packageName = CONTEXT_SERVICE_PACKAGE;
        contextServiceApp.applicationInfo = new ApplicationInfo();
        contextServiceApp.applicationInfo.packageName = CONTEXT_SERVICE_PACKAGE;
        contextServiceApp.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(contextServiceApp);
        contextService.clear();
        for (String authority : CONTEXT_SERVICE_AUTHORITIES) {
            contextService.put(authority, Robolectric.setupContentProvider(ContextServiceProvider.class, authority));
        }

        searchIndex = Robolectric.setupContentProvider(SearchIndexProvider.class, SEARCH_INDEX_AUTHORITY);

        // The telephony app's network-mode service, bound by its class name in that package.
        Intent networkModeIntent = new Intent()
                .setClassName(TELEPHONY_PACKAGE, WelnetixRoutineNetworkSetService.class.getName())
                .setPackage(TELEPHONY_PACKAGE);
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindServiceForIntent(
                networkModeIntent, networkModeIntent.getComponent(),
                Robolectric.setupService(WelnetixRoutineNetworkSetService.class).onBind(networkModeIntent));

        if (store == null) {
            store = new UpdateCheckServer();
        }
        store.setLatestVersionCode(0);
        System.setProperty(UpdateCheckServer.URL_PROPERTY, store.getUrl());

        if (places == null) {
            places = new PlaceApiServer();
        }
        System.setProperty(PlaceApiServer.URL_PROPERTY, places.getUrl());

        if (shareServer == null) {
            shareServer = new ShareBackendServer();
        }
        System.setProperty(ShareBackendServer.URL_PROPERTY, shareServer.getUrl());
    }

    /** The AI search service's index provider, for a test to look into the index. */
    public static SearchIndexProvider searchIndex() {
        return searchIndex;
    }

    /** The routine-share server, for a test to see the links shared. */
    public static ShareBackendServer shareServer() {
        return shareServer;
    }

    /** The store's update-check server, for a test to give it a newer build. */
    public static UpdateCheckServer store() {
        return store;
    }

    /** The context service's provider installed under the authority, for a test to set its data. */
    public static ContextServiceProvider contextService(String authority) {
        return contextService.get(authority);
    }

    /** The user has agreed to the context service and to its use of location, as its state provider answers. */
    public static void agreeToContextService() {
        Bundle agreed = new Bundle();
        agreed.putBoolean("isIcsEnabledOnDevice", true);
        agreed.putBoolean("isEnabledInSupportedApps", true);
        agreed.putString("currentRubinState", "SERVICE_ENABLED");
        agreed.putBoolean("location", true);
        contextService("com.samsung.android.rubin.state").putState(agreed);
    }
}
