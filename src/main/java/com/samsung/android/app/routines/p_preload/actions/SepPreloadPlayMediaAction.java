/*
 * Picks a music app to recommend, starts playback in a chosen app by broadcasting media-button key
 * events, and stops it again on the reverse call. The recommendation comes from a content provider
 * query, with two fixed packages as a fallback when that app is missing or not installed. When
 * isOnAct is false, the list form of onAct does nothing during a call, sends PLAY after 1 s unless
 * the app already has a playing media session, and saves the package and a timestamp in shared
 * prefs. When isOnAct is true, it reads those prefs back and either sends STOP at once, sends a
 * delayed STOP, or does nothing.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadPlayMediaSettingActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SepPreloadPlayMediaAction extends SepPreloadAction {
    private static final String TAG = SepPreloadPlayMediaAction.class.getSimpleName();

    private static final String AUTHORITY = "com.samsung.android.rubin.persona.preferredapps";
    private static final String PATH_APPS_BY_RECOMMENDATION_FOR_MUSIC = "app_by_recommendation_for_music";
    private static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
    /**
     * Provider authority URI with the music recommendation path appended; it is queried once per
     * getRecommendParam call.
     */
    private static final Uri RECOMMENDATION_FOR_MUSIC_CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, PATH_APPS_BY_RECOMMENDATION_FOR_MUSIC);
    /**
     * Window in milliseconds after the saved play timestamp during which STOP is still sent even
     * though no playing session is seen, so a PLAY that was delayed by 1000 ms and not yet shown
     * in the session list is still followed by a STOP.
     */
    private static final int MEDIA_PLAYER_DELAY_TIME = 3000;
    /**
     * Raw intent flag value that sendKeyEvent ORs into the media-button broadcast flags.
     */
    int FLAG_RECEIVER_INCLUDE_BACKGROUND = 0x01000000;

    /**
     * Returns the recommended package if it is installed, otherwise the first installed fallback,
     * otherwise null; currentParam is ignored.
     */
    @Override
    public String getRecommendParam(Context context, String currentParam) {
        // Tried in this order whenever the recommended package is empty or is not installed.
        final String[] KnownApps = {"com.google.android.music", "com.sec.android.app.music"};
        String recommendMusicPackageName = getRecommendMusicPackageName(context);
        if (!TextUtils.isEmpty(recommendMusicPackageName)) {
            if(isPackageExist(context, recommendMusicPackageName)) {
                return recommendMusicPackageName;
            }
        } else {
            RoutineLog.d(TAG, "Recommended music app from rubin doesn't exist. Hence show default.");
        }
        for(String pkgName : KnownApps) {
            if(isPackageExist(context, pkgName)) {
                return pkgName;
            }
        }
        return null;
    }

    /**
     * Reads package_name from the first row of the provider result. Returns null when the cursor
     * is null or empty or when any exception is thrown, and closes the cursor in every case.
     */
    private String getRecommendMusicPackageName(Context context) {
        String pkgName = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(RECOMMENDATION_FOR_MUSIC_CONTENT_URI, null,null,null,null);
            if (cursor != null && cursor.getCount() >= 1) {
                cursor.moveToFirst();
                pkgName = cursor.getString(cursor.getColumnIndex("package_name"));
            }
        } catch (Exception e) {
            RoutineLog.d(TAG, "Failed to get recommend music app." + e);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return pkgName;
    }

    @Override
    public String getCurrentParam(Context context, String paramArg) {
        // No current value is reported for this action.
        return null;
    }

    /**
     * This overload does nothing; the work is done in the overload that also receives the list of
     * parameters.
     */
    @Override
    public int onAct(Context context, String id, String value, boolean isOnAct) {
        return 0;
    }

    /**
     * values must be non-null because it is dereferenced in the log line. On the reverse path,
     * STOP is considered only when value is absent from values. Every branch returns 1.
     */
    @Override
    public int onAct(Context context, String id, String value, ArrayList<String> values, boolean isOnAct) {
        RoutineLog.d(TAG, "onAct : allParam = " + values.toString());
        if (!isOnAct) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // While a call is ringing or active, nothing is played or saved.
            if (manager.getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                RoutineLog.d(TAG, "onAct : Calling");
                return 1;
            }

            // PLAY is sent only when the package has no session that is currently playing; it goes
            // out on a background thread after 1000 ms.
            if (!isPackageAlreadyActived(context, value)) {
                sendKeyEventDelayTime(context, KeyEvent.KEYCODE_MEDIA_PLAY, value, 1000);
            }

            // Saved even when PLAY was skipped, so the reverse path can recover the package when
            // its value is empty and can measure the elapsed time.
            Utils.putSharedPrefsData(context, "last_music_player_param", value);
            Utils.putSharedPrefsData(context, "last_music_player_timestamp", String.valueOf(System.currentTimeMillis()));
        } else {
            if (TextUtils.isEmpty(value)) {
                // An empty value falls back to the package saved by the last play.
                value = Utils.getSharedPrefsData(context, "last_music_player_param");
            }
            // 0L is the fallback; if it is used, the elapsed time equals the full current epoch
            // milliseconds, which is far above 3000, so the delayed-stop branch is skipped.
            long lastTime = Utils.parseLong(Utils.getSharedPrefsData(context, "last_music_player_timestamp"), 0L);

            // Example: value "a" with values ["b"] goes on to the stop checks; with values ["a"],
            // nothing is stopped and the prefs are kept.
            if (!TextUtils.isEmpty(value) && (values.size() <= 0 || !values.contains(value))) {
                // A session that is already playing gets an immediate STOP, and both prefs are
                // cleared.
                if (isPackageAlreadyActived(context, value)) {
                    RoutineLog.d(TAG, "send stop to " + value);
                    sendKeyEvent(context, KeyEvent.KEYCODE_MEDIA_STOP, value);
                    Utils.removeSharedPrefsData(context, "last_music_player_param");
                    Utils.removeSharedPrefsData(context, "last_music_player_timestamp");
                } else if ((System.currentTimeMillis() - lastTime) <= MEDIA_PLAYER_DELAY_TIME) {
                    RoutineLog.d(TAG, "send stop to " + value + " before playing.");
                    sendKeyEventDelayTime(context, KeyEvent.KEYCODE_MEDIA_STOP, value, 500);
                    Utils.removeSharedPrefsData(context, "last_music_player_param");
                    Utils.removeSharedPrefsData(context, "last_music_player_timestamp");
                }
            }
        }

        return 1;
    }

    @Override
    public String getLabelParam(Context context, String id, String value, boolean simple) {
        return SepPreloadPlayMediaSettingActivity.getLabel(context, value);
    }

    /**
     * Returns true only if an active media session owned by packageName reports STATE_PLAYING;
     * paused or stopped sessions count as not active. Passing null to getActiveSessions means the
     * caller needs the platform's media content control permission.
     */
    private boolean isPackageAlreadyActived(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            RoutineLog.d(TAG, "pakcageName is empty");
            return false;
        }

        MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> sessionList = manager.getActiveSessions(null);
        for (MediaController mc : sessionList) {
            if (mc.getPlaybackState() != null
                    && mc.getPlaybackState().getState() == android.media.session.PlaybackState.STATE_PLAYING
                    && packageName.equals(mc.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether the package is installed through getApplicationInfo; NameNotFoundException
     * maps to false.
     */
    private boolean isPackageExist(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Sends a DOWN broadcast and then an UP broadcast aimed at packageName. The same intent is
     * reused with its key extra replaced, so the receiver sees one full button press.
     */
    private void sendKeyEvent(Context context, int keycode, String packageName) {
        KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keycode);
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventDown);
        intent.setFlags(FLAG_RECEIVER_INCLUDE_BACKGROUND | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.sendBroadcast(intent);

        KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keycode);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, keyEventUp);
        context.sendBroadcast(intent);
    }

    /**
     * Runs sendKeyEvent on a new thread after delaytime ms without blocking the caller. If the
     * sleep is interrupted, the event is still sent right away.
     */
    private void sendKeyEventDelayTime(Context context, int keycode, String packageName, int delaytime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(delaytime);
                } catch (InterruptedException e) {
                    RoutineLog.e(TAG, "onAct: " + e.toString());
                }
                sendKeyEvent(context, keycode, packageName);
            }
        }).start();
    }
}
