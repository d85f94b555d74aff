/*
 * Drives one-shot playback of a Spotify media id through SpotifyManager, with a main-thread
 * Handler sequencing the steps. applyState records the media id and posts a status check. If the
 * browser is already connected and the last run reached playback, the check plays right away;
 * otherwise it builds and connects a new MediaBrowser. onConnected registers a playback callback,
 * and each playback state change starts playback once, records the status, and pushes back a
 * delayed disconnect. Progress lives in shared preferences, while the media id and a started flag
 * are static and shared across instances.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.spotify;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.action.AbstractAction;

/**
 * Action that connects to Spotify's media browser service and plays the media id taken from the
 * applied state. Its progress is stored as a string under KEY_CONNECT_STATUS, and isValid
 * reads it back.
 */
public class SpotifyPreloadAction extends AbstractAction {

    /**
     * These values are stored as strings under KEY_CONNECT_STATUS, and isValid parses them back as
     * its return value.
     */
    private static final int CALLBACK_STATUS_INIT = -2;
    private static final int CALLBACK_STATUS_DEFAULT = -1;
    private static final int CALLBACK_STATUS_PLAY = 1;

    private static final String KEY_CONNECT_STATUS = "spotify_current_status";

    private Context context;
    /**
     * Static, so every instance sees the same flag and media id; applyState resets the flag on
     * each run.
     */
    private static boolean playbackStarted = false;
    private static String currentMediaId = null;

    private static final int MSG_STATUS_CHECK = 0;
    private static final int MSG_DISCONNECT = 1;
    /**
     * Both delays are in milliseconds: a status check runs 500 ms after applyState, and a
     * disconnect runs 1500 ms after the latest playback change.
     */
    private static final int MSG_DELAY_CHECK = 500;
    private static final int MSG_DELAY_DISCONNECT = 1500;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STATUS_CHECK:
                    String status = Pref.getSharedPrefsData(context, KEY_CONNECT_STATUS);
                    // Reusing the connection requires both a live browser and a stored status of
                    // "1", meaning a previous playback callback got far enough to record
                    // CALLBACK_STATUS_PLAY.
                    if(SpotifyManager.getInstance(context).isConnected() && String.valueOf(CALLBACK_STATUS_PLAY).equals(status)) {
                        // The pending disconnect is cancelled so the reused connection stays open
                        // for this playback.
                        handler.removeMessages(MSG_DISCONNECT);
                        // CALLBACK_STATUS_DEFAULT is not PlaybackState.STATE_NONE (0), so this
                        // marks playback as started if the media command is sent.
                        resumePlayback(CALLBACK_STATUS_DEFAULT);
                    } else {
                        ComponentName cn = SpotifyManager.getInstance(context).findSpotifyComponent();
                        if (cn != null) {
                            // A new browser carrying this instance's connectionCallback is created
                            // each time; SpotifyManager ignores it if a connection is already
                            // pending.
                            MediaBrowser browser = new MediaBrowser(context, cn, connectionCallback, null);
                            SpotifyManager.getInstance(context).setMediaBrowser(browser);
                            // A -1 result (no network, no browser, or already connected) is
                            // recorded as CALLBACK_STATUS_INIT.
                            if(SpotifyManager.getInstance(context).connect() == -1) {
                                Pref.putSharedPrefsData(context, KEY_CONNECT_STATUS, String.valueOf(CALLBACK_STATUS_INIT));
                            }
                        } else {
                            // No Spotify component found also records CALLBACK_STATUS_INIT.
                            Pref.putSharedPrefsData(context, KEY_CONNECT_STATUS, String.valueOf(CALLBACK_STATUS_INIT));
                        }
                    }
                    break;
                case MSG_DISCONNECT:
                    // Unregister runs before disconnect because it needs the still-connected
                    // browser's session token.
                    SpotifyManager.getInstance(context).unregisterPlaybackStateCallback(playbackCallback);
                    SpotifyManager.getInstance(context).disconnect();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Any pending check is replaced, so several quick applyState calls lead to one check 500 ms
     * after the last.
     */
    private void scheduleStatusCheck() {
        if(handler.hasMessages(MSG_STATUS_CHECK)) {
            handler.removeMessages(MSG_STATUS_CHECK);
        }
        handler.sendEmptyMessageDelayed(MSG_STATUS_CHECK, MSG_DELAY_CHECK);
    }

    /**
     * Replacing the pending message means the disconnect only runs after 1500 ms with no further
     * playback changes.
     */
    private void scheduleDisconnect() {
        if(handler.hasMessages(MSG_DISCONNECT)) {
            handler.removeMessages(MSG_DISCONNECT);
        }
        handler.sendEmptyMessageDelayed(MSG_DISCONNECT, MSG_DELAY_DISCONNECT);
    }

    MediaBrowser.ConnectionCallback connectionCallback = new MediaBrowser.ConnectionCallback() {
        @Override
        public void onConnected() {
            RoutineLog.i("SepPreloadSpotifyAction", "onConnected");
            // Playback is driven from this callback, so nothing plays until the playback state
            // first changes after connecting.
            SpotifyManager.getInstance(context).registerPlaybackStateCallback(playbackCallback);
        }
        @Override
        public void onConnectionFailed() {
            RoutineLog.i("SepPreloadSpotifyAction", "onConnectionFailed");
            super.onConnectionFailed();
            Pref.putSharedPrefsData(context, KEY_CONNECT_STATUS, String.valueOf(CALLBACK_STATUS_INIT));
        }
        @Override
        public void onConnectionSuspended() {
            RoutineLog.i("SepPreloadSpotifyAction", "onConnectionSuspended");
            super.onConnectionSuspended();
            Pref.putSharedPrefsData(context, KEY_CONNECT_STATUS, String.valueOf(CALLBACK_STATUS_INIT));
        }

    };

    private MediaController.Callback playbackCallback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            super.onPlaybackStateChanged(state);
            RoutineLog.i("SepPreloadSpotifyAction",
                    "onPlaybackStateChanged : " + state.getState() + ", " + currentMediaId);
            // An error state records CALLBACK_STATUS_INIT without trying playback.
            if(state.getState() == PlaybackState.STATE_ERROR) {
                Pref.putSharedPrefsData(context, KEY_CONNECT_STATUS, String.valueOf(CALLBACK_STATUS_INIT));
            } else if (state.getState() == PlaybackState.STATE_PAUSED
                    || state.getState() == PlaybackState.STATE_PLAYING
                    || state.getState() == PlaybackState.STATE_NONE) {
                // Passing the state matters: for STATE_NONE, resumePlayback leaves playbackStarted
                // false, so a later callback sends the media command again.
                resumePlayback(state.getState());
                Pref.putSharedPrefsData(context, KEY_CONNECT_STATUS, String.valueOf(CALLBACK_STATUS_PLAY));
            }
            // Every state change, including errors and unhandled states, pushes the disconnect
            // back.
            scheduleDisconnect();
        }
    };

    // Parameter format: "<label>;<media id>"
    private String parseFirstField(String param, String defaultVal) {
        // An empty param yields the caller's default label.
        if (TextUtils.isEmpty(param)) {
            RoutineLog.i("SepPreloadSpotifyAction", "param is empty");
            return defaultVal;
        }

        String[] fields = param.split(";");
        // Example: "Morning;abc" splits into two fields and yields "Morning"; "Morning" alone has
        // one field and yields null.
        if (fields.length < 2) {
            return null;
        }

        return fields[0];
    }

    /**
     * Synchronized, with the started flag checked, so the media command goes out at most once per
     * applyState while connected. A null currentMediaId makes playMedia pause instead.
     */
    private synchronized void resumePlayback(int state) {
        SpotifyManager mgr = SpotifyManager.getInstance(context);
        if (mgr.isConnected() && !playbackStarted) {
            mgr.playMedia(SpotifyPreloadAction.currentMediaId);
            // Example: after a STATE_NONE callback the flag stays false and the next callback
            // retries; after STATE_PLAYING (3) or the handler's -1 it becomes true.
            playbackStarted = state == PlaybackState.STATE_NONE ? false : true;
        }
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return parseFirstField(param, context.getString(StringIds.not_assigned));
    }

    @Override
    public int isSupported(Context context, String tag) {
        // Returns 1 when the package has a launcher activity, otherwise -1.
        if(PackageUtils.hasLauncherActivity(context, "com.spotify.music")) {
            return 1;
        }
        return -1;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        // Returns 0 when no status is stored, otherwise the stored value: -2, -1 or 1 as written
        // by this class.
        String status = Pref.getSharedPrefsData(context, KEY_CONNECT_STATUS);
        if(status == null) {
            return 0;
        }
        else  {
            return Integer.parseInt(status);
        }
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        // A non-empty param with fewer than two fields leaves currentMediaId at its previous
        // value; only a null or empty param clears it.
        if(param != null && !param.isEmpty()) {
            String[] params = param.split(";");
            if(params.length >= 2) {
                SpotifyPreloadAction.currentMediaId = params[1];
            }
        } else {
            SpotifyPreloadAction.currentMediaId = null;
        }

        // The handler and callbacks read this field, so it must be set before the status check is
        // posted.
        this.context = context;
        SpotifyPreloadAction.playbackStarted = false;
        scheduleStatusCheck();
        // Returns 0 at once; connection and playback finish later on the main thread.
        return 0;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

}
