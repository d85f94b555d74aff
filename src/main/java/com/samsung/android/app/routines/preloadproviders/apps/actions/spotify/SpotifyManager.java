/*
 * Keeps one shared MediaBrowser connection to the Spotify app's media browser service and runs
 * playback commands through it. A caller first installs a browser with setMediaBrowser, then calls
 * connect, which starts the connection unless one is already pending. Once the browser is
 * connected, playMedia, subscribe and the playback-callback methods build a MediaController or
 * subscription from its session. disconnect closes the browser and discards the shared instance,
 * so the next getInstance call starts from scratch.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.widget.Toast;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.resources3.StringIds;

import java.util.List;

public class SpotifyManager {
    private MediaBrowser browser;
    private Context context;
    /**
     * Every accessor reads state through this static reference, including calls made on any older
     * instance.
     */
    private static SpotifyManager instance;
    /**
     * Set true when connect starts a connection and cleared only by disconnect. While true,
     * connect returns 1 and setMediaBrowser ignores new browsers.
     */
    private boolean connecting;

    private Context getContext() {
        return instance.context;
    }

    private MediaBrowser getBrowser() {
        return instance.browser;
    }

    /**
     * The context is stored only when the instance is created; later calls ignore their argument
     * until disconnect clears the instance.
     */
    public static SpotifyManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpotifyManager();
            instance.context = context;
            instance.connecting = false;
        }
        return instance;
    }

    /**
     * Returns -1 with no internet (after a toast), or when there is no browser or it is already
     * connected. Returns 1 while an earlier connect is still pending, and 0 when a new connection
     * attempt starts.
     */
    public synchronized int connect() {
        RoutineLog.i("SpotifyManager", "connect : " + instance.connecting);
        Context context = getContext();
        MediaBrowser browser = getBrowser();
        if(!DeviceUtils.hasInternetCapability(context)) {
            Toast.makeText(context, context.getString(StringIds.string_no_network_connection), Toast.LENGTH_SHORT).show();
            return -1;
        }

        // The pending check comes first, so repeated calls during a connection attempt never call
        // browser.connect twice.
        if(instance.connecting) {
            RoutineLog.i("SpotifyManager", "connect : now connecting");
            return 1;
        } else if (browser != null && !browser.isConnected()) {
            browser.connect();
            instance.connecting = true;
            return 0;
        }

        return -1;
    }

    public synchronized void disconnect() {
        RoutineLog.i("SpotifyManager", "disconnect");
        MediaBrowser browser = getBrowser();
        // A browser still connecting is also disconnected, which cancels the pending attempt.
        if (browser != null && (browser.isConnected() || instance.connecting)) {
            browser.disconnect();
        }
        instance.connecting = false;
        // After this, getInstance builds a fresh manager with no browser and the context given at
        // that call.
        instance = null;
    }

    /**
     * Returns null when the package has no launcher activity. Otherwise it prefers a media browser
     * service declared by the same package.
     */
    public ComponentName findSpotifyComponent() {
        PackageManager pm = this.context.getPackageManager();
        Intent searchIntent = new Intent();
        searchIntent.setPackage("com.spotify.music");
        searchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo ri = pm.resolveActivity(searchIntent, 0);
        if (ri == null || ri.activityInfo == null) {
            RoutineLog.e("SpotifyManager", "activityInfo is null, package not installed");
            return null;
        }
        List<ResolveInfo> services = pm.queryIntentServices(
                new Intent("android.media.browse.MediaBrowserService"),
                PackageManager.GET_RESOLVED_FILTER);
        // Fallback used when no media browser service from that package is found: the launcher
        // activity's component.
        ComponentName cn = new ComponentName("com.spotify.music", ri.activityInfo.name);

        for (ResolveInfo service : services) {
            if (service == null) {
                continue;
            }

            // If the package declares several such services, the last one returned wins.
            if (service.serviceInfo.packageName.equals("com.spotify.music")) {
                cn = new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name);
            }
        }
        return cn;
    }

    public boolean isConnected() {
        MediaBrowser browser = getBrowser();
        return browser != null ? browser.isConnected() : false;
    }

    /**
     * A null mediaId pauses playback instead of playing; nothing happens unless the browser is
     * connected.
     */
    public void playMedia(String mediaId) {
        MediaBrowser browser = getBrowser();
        if (browser == null || !browser.isConnected()) {
            RoutineLog.i("SpotifyManager", "play : MBS is not connected");
            return;
        }
        MediaSession.Token token = browser.getSessionToken();

        // A controller is built from the connected browser's session token on each call; none is
        // kept between calls.
        MediaController controller = new MediaController(getContext(), token);
        if (mediaId != null) {
            RoutineLog.i("SpotifyManager", "play spotify music");
            controller.getTransportControls().playFromMediaId(mediaId, null);
        } else {
            RoutineLog.i("SpotifyManager", "pause spotify music");
            controller.getTransportControls().pause();
        }
    }

    public void registerPlaybackStateCallback(MediaController.Callback callback) {
        MediaBrowser browser = getBrowser();
        if (browser == null || !browser.isConnected()) {
            RoutineLog.i("SpotifyManager", "registerPlaybackStateCallback : MBS is not connected");
            return;
        }
        MediaSession.Token token = browser.getSessionToken();
        MediaController controller = new MediaController(getContext(), token);
        controller.registerCallback(callback);
    }

    public void setMediaBrowser(MediaBrowser browser) {

        // While a connection is pending the current browser is kept, so the connect call that
        // follows sees the same pending browser and returns 1.
        if(instance.connecting) {
            RoutineLog.i("SpotifyManager", "setMediaBrowser : already connecting");
            return;
        }

        MediaBrowser prevBrowser = instance.browser;
        // The previous browser is only disconnected if it is already connected; it is replaced
        // either way.
        if (prevBrowser != null && prevBrowser.isConnected()) {
            instance.browser.disconnect();
            instance.browser = null;
        }
        instance.browser = browser;
    }

    public void openSpotifyApp() {
        PackageManager pm = this.context.getPackageManager();
        Intent searchIntent = new Intent();
        searchIntent.setPackage("com.spotify.music");
        searchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ResolveInfo ri = pm.resolveActivity(searchIntent, 0);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setPackage("com.spotify.music");
        intent.setComponent(new ComponentName("com.spotify.music", ri.activityInfo.name));
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a context that is not an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    public void subscribe(MediaBrowser.SubscriptionCallback callback) {
        MediaBrowser browser = getBrowser();
        if (browser == null || !browser.isConnected()) {
            RoutineLog.i("SpotifyManager", "subscribe : MBS is not connected");
            return;
        }
        // Subscribes to the browser's root node; results arrive through the given callback.
        browser.subscribe(browser.getRoot(), callback);
    }

    public void unregisterPlaybackStateCallback(MediaController.Callback callback) {
        MediaBrowser browser = getBrowser();
        if (browser == null || !browser.isConnected()) {
            RoutineLog.i("SpotifyManager", "unregisterPlaybackStateCallback : MBS is not connected");
            return;
        }
        MediaSession.Token token = browser.getSessionToken();
        MediaController controller = new MediaController(getContext(), token);
        controller.unregisterCallback(callback);
    }

}
