package com.samsung.android.app.routines.preloadproviders.system.actions.playmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.audiofocus.AudioFocusHelper;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.media.SemSoundAssistantManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayMediaAction extends AbstractAction {
    private static final String LOG_TAG = "SepPreloadPlayMediaAction";
    private static final Uri PREFERRED_APPS_URI = Uri.parse("content://com" + ".samsung.android.rubin.persona.preferredapps");
    private static final Uri MUSIC_RECOMMENDATION_URI = Uri.withAppendedPath(
            PREFERRED_APPS_URI, "app_by_recommendation_for_music");

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return MediaAppPickerActivity.getReceiverLabel(context, param);
    }

    /**
     * Returns package_name from the first row of the recommendation provider. It returns null when
     * the cursor is null or has no rows, or when the query or column lookup throws; any exception
     * is logged and swallowed.
     */
    private String getRecommendedMusicApp(Context context) {
        String packageName = null;
        try (Cursor cursor = context.getContentResolver().query(
                MUSIC_RECOMMENDATION_URI, null, null, null, null)) {

            if (cursor != null) {
                if (cursor.getCount() >= 1) {
                    cursor.moveToFirst();
                    packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                }
            }
        } catch (Exception e) {
            RoutineLog.i(LOG_TAG, "Failed to get recommend music app." + e);
        }

        return packageName;
    }

    /**
     * True only when an active media session owned by packageName is in STATE_PLAYING. Paused or
     * stopped sessions of that package give false, as does an empty name.
     */
    private boolean isPackagePlaying(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            RoutineLog.i(LOG_TAG, "pakcageName is empty");
            return false;
        }

        RoutineLog.i(LOG_TAG, "isPackageAlreadyActived");
        MediaSessionManager sessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> controllers = sessionManager.getActiveSessions(null);

        for (MediaController controller : controllers) {
            if (controller.getPlaybackState() != null) {
                if (controller.getPlaybackState().getState() == PlaybackState.STATE_PLAYING && packageName.equals(controller.getPackageName())) {
                    RoutineLog.i(LOG_TAG, "isPackageAlreadyActived - state : " + controller.getPlaybackState().getState());
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends play after 1000 ms on the Timer's thread rather than at once.
     */
    private void sendMediaKeyEventDelayed(Context context, String targetPkg) {
        try {
            Timer timer = new Timer();
            TimerTask media_play_task = new TimerTask() {
                @Override
                public void run() {
                    RoutineLog.i(LOG_TAG, "timer_sendKeyEventDelayTime: send media key event");
                    sendMediaKeyEvent(context, targetPkg);
                    timer.cancel();
                }
            };

            timer.schedule(media_play_task, 1000);
        } catch (IllegalStateException e) {
            RoutineLog.w(LOG_TAG, "sendKeyEventDelayTime: fail");
        }
    }

    /**
     * Tries SemSoundAssistantManager's sendMediaKeyEvent through reflection. If that method is
     * missing, not accessible or throws, it falls back to MEDIA_BUTTON broadcasts limited to
     * targetPkg. In both paths the down event is sent before the up event.
     */
    private void sendMediaKeyEvent(Context context, String targetPkg) {
        RoutineLog.i(LOG_TAG, "sendMediaKeyEvent -  to: " + targetPkg);
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY);
        try {
            SemSoundAssistantManager soundAssistantManager = new SemSoundAssistantManager(context);
            Method sendEventMethod = soundAssistantManager.getClass().getDeclaredMethod("sendMediaKeyEvent", String.class, KeyEvent.class);
            sendEventMethod.invoke(soundAssistantManager, targetPkg, downEvent);
            sendEventMethod.invoke(soundAssistantManager, targetPkg, upEvent);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            RoutineLog.errorRedactAlways(LOG_TAG, "sendMediaKeyEvent - sendMediaKeyEvent api is not supported", e);
            sendMediaKeyBroadcast(context, targetPkg, downEvent);
            sendMediaKeyBroadcast(context, targetPkg, upEvent);
        }
    }

    @SuppressLint("WrongConstant")
    private void sendMediaKeyBroadcast(Context context, String targetPkg, KeyEvent event){
        Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
        intent.setPackage(targetPkg);
        intent.putExtra(Intent.EXTRA_KEY_EVENT, event);
        // Foreground delivery, also reaching receivers of apps in the background (0x01000000)
        intent.setFlags(Intent.FLAG_RECEIVER_FOREGROUND | 0x01000000);
        context.sendBroadcast(intent);
    }

    @Override
    public int applyState(Context context, String tag, final String param, boolean isNegative) {
        return 0;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public String getValue(Context context, String param) {
        // Order of preference: the recommended app if it is installed, then the first installed
        // package from this list, then null.
        String[] musicApps = {"com.google.android.music", "com.sec.android.app.music"};
        String recMusicApp = getRecommendedMusicApp(context);
        if (!TextUtils.isEmpty(recMusicApp)) {
            if (isPackageInstalled(context, recMusicApp)) {
                    return recMusicApp;
                }
        }
        else {
            RoutineLog.i(LOG_TAG, "Recommended music app from rubin doesn't exist. Hence show default.");
        }
        for (String musicAppPkg:musicApps) {
            if (isPackageInstalled(context, musicAppPkg)) {
                return musicAppPkg;
            }
        }
        return null;
    }

    @Override
    public int actAll(Context context, String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        RoutineLog.i(LOG_TAG, "onAct : allParam = " + allParam.toString());
        // When isNegative is false: during any non-idle call state nothing is played, but 1 is still
        // returned. Otherwise play is sent only if param isn't already playing, and param is saved
        // as the last player.
        if(!isNegative){
            if (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getCallState() != TelephonyManager.CALL_STATE_IDLE) {
                RoutineLog.i(LOG_TAG, "onAct : Calling");
                return 1;
            }
            if(!isPackagePlaying(context, param))
            {
                sendMediaKeyEventDelayed(context, param);
            }
            Pref.putSharedPrefsData(context, "last_music_player_param", param);
        }
        else{
            // When isNegative is true, the target is param or, if that is empty, the saved last
            // player. It is stopped and forgotten when allParam is empty or doesn't contain it;
            // otherwise nothing is done.
            String lastMusicPlayerParam = param;
            if(TextUtils.isEmpty(lastMusicPlayerParam)) {
                lastMusicPlayerParam = Pref.getSharedPrefsData(context, "last_music_player_param");
            }
            if(!TextUtils.isEmpty(lastMusicPlayerParam)
                    && (allParam.size()<=0 || !allParam.contains(lastMusicPlayerParam))) {
                RoutineLog.i(LOG_TAG, "send stop to " + lastMusicPlayerParam + " before playing.");
                AudioFocusHelper.stopPlayingPackage(context, lastMusicPlayerParam);
                Pref.removeSharedPrefsData(context, "last_music_player_param");
            }
        }

        return 1;
    }
}
