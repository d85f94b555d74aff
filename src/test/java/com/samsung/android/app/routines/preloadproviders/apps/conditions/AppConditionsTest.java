package com.samsung.android.app.routines.preloadproviders.apps.conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.samsung.android.app.routines.preload.ConditionTestSupport;
import com.samsung.android.app.routines.preloadproviders.apps.conditions.game.SepPreloadLaunchGameCondition;
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.LaunchAppCondition;
import com.samsung.android.app.routines.preloadproviders.service.condition.PreloadConditionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

/**
 * Issue 11, the app-opened and game-opened conditions: enabling one sends PreloadConditionService
 * the condition, whose watcher follows the activities that resume and stop (the usage events); the
 * condition holds while a chosen app (or any game) is open and each change is reported.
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
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        engine = new ConditionTestSupport(context);
        usageStatsManager = context.getSystemService(UsageStatsManager.class);
        PackageInfo game = new PackageInfo();
        game.packageName = GAME;
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = GAME;
        game.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        shadowOf(context.getPackageManager()).installPackage(game);
    }

    /** The service as the system runs it for the intent the condition sent. */
    private void runStartedService() {
        Intent started = shadowOf((Application) context).getNextStartedService();
        assertEquals(PreloadConditionService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PreloadConditionService.class, started).create().startCommand(0, 1);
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
    public void appOpenedHoldsWhileTheChosenAppIsOpen() {
        int id = engine.storeRoutine("Chat", "launch_app", CHAT_PARAM);
        engine.enable("launch_app", CHAT_PARAM, id);
        runStartedService();
        assertFalse(engine.isSatisfied("launch_app", CHAT_PARAM));

        activity(CHAT, UsageEvents.Event.ACTIVITY_RESUMED);
        assertTrue(engine.takeNotified().contains("launch_app"));
        assertTrue(engine.isSatisfied("launch_app", CHAT_PARAM));

        activity(CHAT, UsageEvents.Event.ACTIVITY_PAUSED);
        activity(CHAT, UsageEvents.Event.ACTIVITY_STOPPED);
        assertTrue(engine.takeNotified().contains("launch_app"));
        assertFalse(engine.isSatisfied("launch_app", CHAT_PARAM));
    }

    @Test
    public void gameOpenedHoldsWhileAGameIsOpen() {
        int id = engine.storeRoutine("Game", "launch_game", "");
        engine.enable("launch_game", "", id);
        runStartedService();

        activity(CHAT, UsageEvents.Event.ACTIVITY_RESUMED);
        assertFalse(engine.takeNotified().contains("launch_game"));

        activity(GAME, UsageEvents.Event.ACTIVITY_RESUMED);
        assertTrue(engine.takeNotified().contains("launch_game"));
        assertTrue(engine.isSatisfied("launch_game", ""));

        activity(GAME, UsageEvents.Event.ACTIVITY_STOPPED);
        assertTrue(engine.takeNotified().contains("launch_game"));
        assertFalse(engine.isSatisfied("launch_game", ""));
    }
}
