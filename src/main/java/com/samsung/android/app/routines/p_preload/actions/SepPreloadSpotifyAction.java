/*
 * Starts or pauses playback in the Spotify app as a routine action by connecting to its media
 * browser service. onAct stores the media id and the context in fields, then posts connectMSB to
 * the main looper. connectMSB picks a component in the Spotify package and connects a MediaBrowser
 * to it. Once connected, mCallback reads those same fields to either play the id or pause. Because
 * the fields are shared, a second onAct before a connection completes replaces the id that the
 * pending callback will use.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.browse.MediaBrowser;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadActionSpotifySettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.List;

public class SepPreloadSpotifyAction extends SepPreloadAction {
    private static final String TAG = SepPreloadSpotifyAction.class.getSimpleName();
    private MediaBrowser mBrowser    = null;
    private String       mPlayListId = null;
    private Context      mContext    = null;

    @Override
    public int onAct(Context context, String configuration, String requestParam,
                     boolean previousReuestState) {
        if (requestParam == null || requestParam.isEmpty()) {
            // A null or empty parameter clears the id, which makes the connection callback pause
            // instead of play.
            mPlayListId = null;
        } else {
            // The parameter must hold at least two ';'-separated parts, and only the second one is
            // kept as the media id. For example, "x;y" stores "y".
            String[] data = requestParam.split(";");
            mPlayListId = data[1];
        }
        mContext = context;
        // The connection work is posted with no delay, so onAct returns 1 right away, before any
        // connection result is known. Playback happens later in mCallback.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                connectMSB();
            }
        }, 0);
        return 1;
    }

    private void connectMSB() {
        PackageManager pm = mContext.getPackageManager();
        Intent intent = new Intent();
        intent.setPackage("com.spotify.music");
        intent.addCategory("android.intent.category.LAUNCHER");
        // Resolving a launcher activity in the Spotify package tells whether it is installed. The
        // activity's class name also seeds componentName as the fallback when no browser service
        // in that package is found.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            Intent msbIntent = new Intent("android.media.browse.MediaBrowserService");
            // Every service that answers the MediaBrowserService action is listed. The loop keeps
            // the last one whose package is Spotify, replacing the launcher-activity fallback.
            List serviceInfos = pm
                    .queryIntentServices(msbIntent,
                            PackageManager.GET_RESOLVED_FILTER);
            ComponentName componentName = new ComponentName("com.spotify.music",
                    resolveInfo.activityInfo.name);
            for (Object object : serviceInfos) {
                ResolveInfo info = (ResolveInfo)object;
                if (info != null && info.serviceInfo.packageName
                        .equals("com.spotify.music")) {
                    componentName = new ComponentName(
                            info.serviceInfo.packageName,
                            info.serviceInfo.name);
                }
            }
            // An earlier browser is disconnected before the field is replaced, so its connection
            // is not left open.
            if (mBrowser != null) {
                mBrowser.disconnect();
            }
            mBrowser = new MediaBrowser(mContext, componentName, mCallback,
                    null);
            mBrowser.connect();
        } else {
            RoutineLog.e(TAG, "activityInfo is null, package not installed");
        }
    }

    /**
     * On connection, this builds a MediaController from the browser's session token and plays
     * mPlayListId as a media id, or pauses when the id is null. The suspended and failed callbacks
     * only log and defer to the base class.
     */
    MediaBrowser.ConnectionCallback mCallback = new MediaBrowser.ConnectionCallback() {
        @Override
        public void onConnected() {
            RoutineLog.d(TAG, "onConnected");
            super.onConnected();
            MediaSession.Token token = mBrowser.getSessionToken();
            MediaController controller = new MediaController(mContext, token);
            if (mPlayListId != null) {
                controller.getTransportControls().playFromMediaId(mPlayListId, null);
            } else {
                controller.getTransportControls().pause();
            }
        }

        @Override
        public void onConnectionSuspended() {
            RoutineLog.d(TAG, "onConnectionSuspended");
            super.onConnectionSuspended();
        }

        @Override
        public void onConnectionFailed() {
            RoutineLog.d(TAG, "onConnectionFailed");
            super.onConnectionFailed();
        }
    };

    @Override
    public String getLabelParam(Context context, String configuration, String requestParam,
                                boolean previousReuestState) {
        return SepPreloadActionSpotifySettingActivity.getLabel(context, requestParam,
                context.getString(R.string.none_selected));
    }

    @Override
    public String getCurrentParam(Context context, String configuration) {
        // Returns null because the playback state is never read back from the player.
        return null;
    }
}
