package com.samsung.android.app.routines.preloadproviders.apps.conditions;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preload.ConditionTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

/**
 * The app-opened and game-opened conditions: enabling one sends PreloadConditionService
 * the condition, whose watcher follows the activities that resume and stop (the usage events); the
 * condition holds while a chosen app (or any game) is open, and the routine on it starts and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConditionsTest {
    private static final String CHAT = "com.example.chat";
    private static final String CHAT_PARAM = CHAT + "/" + CHAT + ".Main";
    private static final String GAME = "com.example.racing";

    private Context context;
    private ConditionTestSupport engine;
    private UsageStatsManager usageStatsManager;
    private long lastStamp;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        usageStatsManager = context.getSystemService(UsageStatsManager.class);
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        shadowOf(context.getPackageManager()).installPackage(game);
        // The chosen app is installed, with its launcher activity.
        ComponentName chat = ComponentName.unflattenFromString(CHAT_PARAM);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(chat, launcher);
        // The user has given the app usage access, as the setup screen asks.
        Pref.putSharedPrefsData(context, Manifest.permission.PACKAGE_USAGE_STATS, "DONE");
    }

    /**
     * An activity of the package resumes or stops; the watcher reads it within a few seconds. Each
     * event is stamped a millisecond after the last one, as the watcher reads on from just after the
     * last event it handed on (two events of one millisecond would lose the second).
     */
    private void activity(String pkg, int type) {
        long stamp;
        while ((stamp = System.currentTimeMillis()) <= lastStamp) {
            Thread.yield();
        }
        lastStamp = stamp;
        shadowOf(usageStatsManager).addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(pkg).setClass(pkg + ".Main").setTimeStamp(stamp)
                .setEventType(type).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void appOpenedHoldsWhileTheChosenAppIsOpen() throws Exception {
        int routine = engine.saveRoutine("launch_app", CHAT_PARAM);
        assertFalse(engine.isSatisfied("launch_app", CHAT_PARAM));

        activity(CHAT, UsageEvents.Event.ACTIVITY_RESUMED);
        engine.waitUntilRunning(routine, true);

        activity(CHAT, UsageEvents.Event.ACTIVITY_PAUSED);
        activity(CHAT, UsageEvents.Event.ACTIVITY_STOPPED);
        engine.waitUntilRunning(routine, false);
    }

    @Test
    public void gameOpenedHoldsWhileAGameIsOpen() throws Exception {
        int routine = engine.saveRoutine("launch_game", "");

        activity(CHAT, UsageEvents.Event.ACTIVITY_RESUMED);
        assertFalse(engine.takeNotified().contains("launch_game"));

        activity(GAME, UsageEvents.Event.ACTIVITY_RESUMED);
        engine.waitUntilRunning(routine, true);

        activity(GAME, UsageEvents.Event.ACTIVITY_STOPPED);
        engine.waitUntilRunning(routine, false);
    }
}
