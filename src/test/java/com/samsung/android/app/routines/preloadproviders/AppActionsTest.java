package com.samsung.android.app.routines.preloadproviders;

import static com.samsung.android.app.routines.preloadproviders.PreloadActions.action;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.actAll;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.label;
import static com.samsung.android.app.routines.preloadproviders.PreloadActions.performOk;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;

import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

import java.time.Duration;
import java.util.Collections;

/**
 * The app actions open, close or play the chosen app (or web page) with its label in words, and
 * refuse an app that is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class AppActionsTest {
    private static final ComponentName NOTES = new ComponentName("com.example.notes", "com.example.notes.Main");
    private Application app;

    @Before
    public void setUp() {
        PreloadActions.installRegistry();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void openApp() {
        AppLists.installLauncherApp(NOTES.getPackageName(), "Notes");
        String param = "0;" + NOTES.flattenToShortString();
        assertEquals("Open Notes", label(action("launch_app", param, false)));

        performOk(action("launch_app", param, false));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NOTES, started.getComponent());

        // A saved value that is the bare component, with no type before it, names the app too.
        assertEquals("Open Notes", label(action("launch_app", NOTES.flattenToShortString(), false)));

        // An app that is gone is refused as an invalid parameter.
        assertEquals(ExecutionResult.ResultCode.RESULT_FAIL_INVALID_PARAM,
                PreloadActions.perform(action("launch_app", "0;com.example.gone/.Main", false)));
    }

    @Test
    public void closeApp() {
        AppLists.installLauncherApp(NOTES.getPackageName(), "Notes");
        ActivityManager.RunningTaskInfo running = new ActivityManager.RunningTaskInfo();
        running.id = 7;
        running.baseActivity = NOTES;
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.taskId = 7;
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        ActivityManager activities = app.getSystemService(ActivityManager.class);
        shadowOf(activities).setTasks(Collections.singletonList(running));
        shadowOf(activities).setAppTasks(Collections.singletonList(task));

        performOk(action("preload_close_app", NOTES.flattenToShortString(), false));
        assertTrue(shadowOf(task).isFinishedAndRemoved());
    }

    @Test
    public void openWebsite() {
        String page = "https://www.example.com/news";
        assertEquals("Open " + page, label(action("connect_url", page, false)));
        performOk(action("connect_url", page, false));
        assertEquals(Uri.parse(page), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void playMediaWhileARoutineAsksForIt() throws Exception {
        AppLists.installLauncherApp("com.example.music", "Music");
        assertEquals("1", actAll("play_media", "com.example.music", false, "com.example.music"));
        Intent play = null;
        for (int i = 0; i < 50 && play == null; i++) {
            Thread.sleep(100);
            for (Intent sent : shadowOf(app).getBroadcastIntents()) {
                if (Intent.ACTION_MEDIA_BUTTON.equals(sent.getAction())) {
                    play = sent;
                }
            }
        }
        assertEquals("com.example.music", play.getPackage());
        assertEquals("com.example.music", Pref.getSharedPrefsData(app, "last_music_player_param"));

        // The routine ends: the player is stopped and forgotten.
        actAll("play_media", null, true);
        assertEquals(null, Pref.getSharedPrefsData(app, "last_music_player_param"));
    }

    @Test
    public void spotifyPlaylistNeedsTheSpotifyApp() {
        String playlist = "Morning mix;spotify:playlist:37i9";
        assertEquals("Morning mix", label(action("spotify_playlist", playlist, false)));
        // Without the app the engine hides the action, and a run that finds no player records it.
        assertEquals(-1, (int) DomainInstances.getActionProvider().isSupported(app, action("spotify_playlist", playlist, false)).blockingGet());
        PreloadActions.perform(action("spotify_playlist", playlist, false));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("-2", PreloadActions.isValid("spotify_playlist", playlist));
    }

}
