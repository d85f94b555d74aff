/*
 * Sets up process-wide state when the app starts. onCreate fills static registries (navigation
 * guide, preload factories, app-widget delegate, theme-apply handler, command and SDK handlers)
 * and installs an RxJava error handler. It also hooks the RuneStoneManager singleton to a
 * recommendation updater and to a fake-context state source. The Application may run in more than
 * one process; isCoreProcess compares the process name with the package name, and the wear
 * observers and AI search setup run only in the core process. Debug-mode setup and wear
 * registration run on a separate background thread, so they can finish after onCreate returns.
 */
package com.samsung.android.app.routines;

import android.app.Application;
import android.content.Context;
import android.os.SemSystemProperties;

import com.samsung.android.app.routines.appwidget.RoutineAppWidgetProviderPolicyImpl;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.base.env.AppVersion;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.command2.RoutineCommandProvider;
import com.samsung.android.app.routines.debugmode.api.DebugModeController;
import com.samsung.android.app.routines.debugmode.api.DebugModePreference;
import com.samsung.android.app.routines.debugmode.api.FeatureGate;
import com.samsung.android.app.routines.debugmode.DebugFeature;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.preload.PreloadInteractions;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.core.service.RoutineService;
import com.samsung.android.app.routines.domainmodel.recommend.context.RecommendOnContextUpdater;
import com.samsung.android.app.routines.domainmodel.runestone.RuneStoneManager;
import com.samsung.android.app.routines.domainmodel.runestone.fakecontext.FakeContextRepository;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.AiSearchHelper;
import com.samsung.android.app.routines.feature.welnetix.RoutineActionHandler;
import com.samsung.android.app.routines.feature.wear.observer.WearSyncObserver;
import com.samsung.android.app.routines.builtin.BuiltInActionHandler;
import com.samsung.android.app.routines.builtin.BuiltInConditionHandler;
import com.samsung.android.app.routines.factory.SepPreloadFactory;
import com.samsung.android.app.routines.factory.UserInteractionFactory;
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationManagerService;
import com.samsung.android.app.routines.preloadproviders.service.condition.PreloadConditionService;
import com.samsung.android.app.routines.preloadproviders.system.actions.trustlock.SepRoutineTrustAgentService;
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCategoryResources;
import com.samsung.android.app.routines.ui.provider.RoutinesUiProvider;
import com.samsung.android.sdk.bixby2.ActionRegistry;
import com.samsung.android.sdk.command.CommandSdk;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

public class Routine extends Application {
    /**
     * Set once when the class loads and never changed in this class. It is true only when the
     * ro.debug_level property equals the first literal; a missing property yields the default
     * literal, which differs, so the flag is then false.
     */
    public static boolean isDebugLevelMid;

    static {
        isDebugLevelMid = "0x494d".equals(SemSystemProperties.get("ro.debug_level", "0x4f4c"));
    }

    /**
     * Adapts DebugModePreference to the Pref shared-preference helpers so the debug-mode
     * controller stores its string values through the app's own preference layer. A new instance
     * is built on each call; initRunestone's background thread is the only caller here.
     */
    private DebugModePreference createPrefsStore() {
        return new DebugModePreference() {
            @Override
            public String getString(Context context, String key) {
                return Pref.getSharedPrefsData(context, key);
            }

            @Override
            public void putString(Context context, String key, String value) {
                Pref.putSharedPrefsData(context, key, value);
            }
        };
    }

    /**
     * ActionRegistry.initialize(this) runs before the registry is fetched with getInstance(). All
     * eight action ids go to one shared handler instance.
     */
    private void registerWelnetixActions() {
        ActionRegistry.initialize(this);
        ActionRegistry manager = ActionRegistry.getInstance();
        RoutineActionHandler handler = new RoutineActionHandler();
        manager.addActionHandler("welnetix.routinesApp.TurnOnRoutines", handler);
        manager.addActionHandler("welnetix.routinesApp.TurnOffRoutines", handler);
        manager.addActionHandler("welnetix.routinesApp.StartRoutines", handler);
        manager.addActionHandler("welnetix.routinesApp.StopRoutines", handler);
        manager.addActionHandler("welnetix.routinesApp.GotoMainScreen", handler);
        manager.addActionHandler("welnetix.routinesApp.WhatIsRoutines", handler);
        manager.addActionHandler("welnetix.routinesApp.TurnOffWelnetixRoutines", handler);
        manager.addActionHandler("welnetix.routinesApp.TurnOnWelnetixRoutines", handler);
    }

    private void initAddActionBuilder() {
        ActionCategoryResources.updateSoundVibrationTitle(this);
    }

    private void initEventListener() {
        CommandSdk.getInstance().setCommandActionHandler(new RoutineCommandProvider(this));
    }

    /**
     * The gate and controller are fetched on the calling thread and captured by the anonymous
     * source and the lambda. isEnabled queries the gate on every call, so toggling
     * FAKE_CONTEXT_MANAGER takes effect without re-registering the source.
     */
    private void initRunestone() {
        FeatureGate featureGate = DebugModeProvider.getGate();
        DebugModeController debugModeController = DebugModeProvider.getController();

        RuneStoneManager.getInstance(this)
                .setStateProvider(new RuneStoneManager.TpoStateSource() {
                    @Override
                    public boolean isValid(String str) {
                        return FakeContextRepository.isFeatureEnabled(Routine.this.getApplicationContext(), str);
                    }

                    @Override
                    public boolean isEnabled() {
                        return featureGate.isFeatureEnabled(DebugFeature.FAKE_CONTEXT_MANAGER);
                    }
                });
        // Inside this thread, initWearFeature runs only after the controller's initialize call
        // returns, and both run off the main thread.
        new Thread(() -> {
            debugModeController.initialize(getApplicationContext(), createPrefsStore());
            initWearFeature();
        }).start();
    }

    /**
     * UndeliverableException errors, which RxJava raises when no subscriber is left to receive
     * them, are only logged. Any other error goes to the thread's default uncaught-exception
     * handler, so it is treated like an uncaught crash instead of being swallowed.
     */
    private void initUndeliverableErrorHandler() {
        RxJavaPlugins
                .setErrorHandler(e -> {
                    if (e instanceof UndeliverableException) {
                        RoutineLog.error("Routine", "UndeliverableException: " + e);
                    } else {
                        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    }
                });
    }

    /**
     * Called from the background thread started in initRunestone, not from onCreate directly; in
     * non-core processes it does nothing.
     */
    private void initWearFeature() {
        if (isCoreProcess()) {
            RoutineLog.info("Routine", "Routine::initWatchComplication - initializeWearFeature");
            WearSyncObserver.registerObservers(this);
        }
    }

    /**
     * Application.getProcessName returns the name of the current process. Only the process named
     * exactly after the package counts as core; any other process of this app gets the
     * "Routine@Ui" log prefix in onCreate.
     */
    private boolean isCoreProcess() {
        return "com.samsung.android.app.routines".equals(Application.getProcessName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppVersion.setVersionCode(350225000);
        String str = isCoreProcess() ? "Routine@Core" : "Routine@Ui";
        RoutineLog.setPrefix(str, "3.5.02.25");
        RoutineLog.info("Routine", "Routine:onCreate : sIsDebugLevelMid= " + isDebugLevelMid + ",secLevel=" + DebugFlags.secLevel);
        // Start time for the elapsed-milliseconds debug log lines below. They are printed only
        // when DebugFlags.DEBUG is set.
        long timeStart = System.currentTimeMillis();
        // These registrations go into shared static holders; components that later read them
        // depend on onCreate having run first in the same process.
        NavigationGuideHolder.setNavGuideFromGuide(new RoutinesUiProvider());
        PreloadInteractions.setFactory(new SepPreloadFactory());
        PreloadInteractions.registerInteraction(new UserInteractionFactory());
        AnalyticsLogger.setConfiguration(this);
        DiagMonLogger.setConfiguration(getApplicationContext());
        registerWelnetixActions();
        // The RxJava handler is installed before the command handler and the RuneStone
        // subscription, so errors from streams those set up are covered by it.
        initUndeliverableErrorHandler();
        initEventListener();
        if (DebugFlags.DEBUG) {
            RoutineLog.info("Routine", "Routine:onCreate : commandSDK init " + (System.currentTimeMillis() - timeStart));
        }
        AppWidgetBridge.setDelegate(new RoutineAppWidgetProviderPolicyImpl());
        // RuneStoneManager.getInstance(this) returns the same manager that initRunestone
        // configures below; the context updater is subscribed before the state source is set.
        RuneStoneManager.getInstance(this)
                .subscribeContextUpdate(new RecommendOnContextUpdater(this));

        if (DebugFlags.DEBUG) {
            RoutineLog.info("Routine", "Routine:onCreate : end " + (System.currentTimeMillis() - timeStart));
        }

        // RoutineService invokes this with its own context when a theme is applied. The three
        // preload services are restarted then, not here in onCreate.
        RoutineService.setThemeApplyHandler(context -> {
            SepRoutineTrustAgentService.onThemeApplied(context);
            PreloadConditionService.start(context);
            NotificationManagerService.start(context);
        });

        initRunestone();
        initAddActionBuilder();

        if (DebugFlags.DEBUG) {
            RoutineLog.info("Routine", "Routine::onCreate(), processName=" + Application.getProcessName());
        }
        // AI search setup happens only in the core process; the UI process skips it.
        if (isCoreProcess()) {
            AiSearchHelper.initialize(getApplicationContext());
        }
        com.samsung.android.sdk.routines.v3.internal.RoutineSdkImpl.getInstance().setHandler(BuiltInConditionHandler.INSTANCE, BuiltInActionHandler.INSTANCE);
    }
}
