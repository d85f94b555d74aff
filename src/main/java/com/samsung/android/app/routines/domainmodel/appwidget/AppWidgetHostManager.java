/*
 * Creates one shared AppWidgetHost whose click handler takes over widget taps while the device is
 * locked. For each tap, the pending intent is tested for being an activity launch, first by the
 * helper's direct check, then by an isActivity extra on either intent or by its creator package.
 * If it is one and the keyguard is locked, getUnlockLaunchMode picks extras for the fill-in intent
 * and the pending intent is handed to the keyguard to send after unlock. The handler's boolean
 * result reports that outcome back to the host, and deleteWidget removes ids from the same host.
 */
package com.samsung.android.app.routines.domainmodel.appwidget;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BadParcelableException;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.SparseArray;
import android.view.View;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.resources.reflection.app.PendingIntentHelper;
import com.samsung.lib.routine.frameworkreflector.RemoteViewsReflector;

import java.util.ArrayList;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class AppWidgetHostManager {
    /**
     * Static, and rebuilt by registerProviders during construction to hold one provider class
     * name.
     */
    private static final ArrayList<String> providerNames = new ArrayList<>();
    /**
     * Fixed id given when the host is created; deleteWidget releases ids under this same host.
     */
    public static int hostId = 1262836041;
    /**
     * Created lazily by getInstance and keeps the Context it was first built with.
     */
    private static AppWidgetHostManager instance;
    private Context context = null;
    private AppWidgetHost appWidgetHost = null;
    private final RemoteViewsReflector.OnClickHandler clickHandler;

    private AppWidgetHostManager(Context context) {
        new SparseArray<>();
        this.clickHandler = new RemoteViewsReflector.OnClickHandler() {
            @Override
            public boolean onClickHandler(View view, PendingIntent pendingIntent, Intent fillInIntent) {
                boolean handled;

                try {
                    handled = sendPendingIntentToKeyguard(view, pendingIntent, fillInIntent);
                } catch (IllegalArgumentException e) {
                    return false;
                }

                return !handled;
            }
        };
        this.context = context;
        AppWidgetManager.getInstance(this.context);
        // The host is tied to the main looper and to clickHandler, which must already be assigned
        // before this call.
        this.appWidgetHost = RemoteViewsReflector.createAppWidgetHost(this.context, hostId, this.clickHandler, Looper.getMainLooper());
        this.registerProviders();
    }

    /**
     * The Context of the first call stays in use; Context arguments on later calls are ignored.
     */
    public static AppWidgetHostManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppWidgetHostManager(context);
        }

        return instance;
    }

    /**
     * Returns 0 to launch normally, 1 to launch after the keyguard is gone,
     * 2 to launch after the keyguard is gone without animation.
     */
    public static int getUnlockLaunchMode(Context context, Intent intent) {
        // With no intent there is nothing to resolve, so the normal mode 0 is returned.
        if (intent == null) {
            RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: invalidate intent");
            return 0;
        } else {
            ComponentName targetName = intent.getComponent();
            // A pair-app launch from the listed package prefix gets mode 2 whatever its action.
            if (targetName != null && targetName.getPackageName().startsWith("com.samsung.android.app.appsedge") && intent.getBooleanExtra("launch_pair_app", false)) {
                RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: launch pair app");
                return 2;
            } else {
                // For a VIEW intent the mode depends on how many activities resolve it: zero
                // matches or two or more give 1, exactly one match gives 1 only when its package
                // has the listed prefix, and otherwise control falls through to 0.
                if ("android.intent.action.VIEW".equals(intent.getAction())) {
                    PackageManager manager = context.getPackageManager();
                    // Only activities that accept the default category are counted.
                    List<ResolveInfo> infoList = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (infoList == null) {
                        RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: no resolve info");
                        return 0;
                    }

                    if (infoList.size() != 1) {
                        RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: not only resolve info");
                        return 1;
                    }

                    if (infoList.get(0).activityInfo.packageName.startsWith("com.android.chrome")) {
                        RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: default app is target");
                        return 1;
                    }

                    RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: default app is not target");
                } else if (targetName != null && targetName.getPackageName().startsWith("com.android.chrome")) {
                    RoutineLog.d("WidgetManager", "isNeedToLaunchAfterKeyGuardGone: launch target app");
                    return 1;
                }

                return 0;
            }
        }
    }

    private void registerProviders() {
        // Clearing first keeps the static list at a single entry even if this runs more than once.
        providerNames.clear();
        providerNames.add("com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider");
    }

    private boolean isActivityInIntent(PendingIntent pendingIntent, Intent intent) {
        try {
            // extractIntent may give null, and then only the fill-in intent and the creator
            // package decide.
            Intent wrapped = PendingIntentHelper.getInstance().extractIntent(pendingIntent);

            // An isActivity=true extra on either intent returns true; only when neither has it is
            // the creator package looked up in TrustedPackages.
            if (wrapped == null || !wrapped.getBooleanExtra("isActivity", false)) {
                if (intent == null || !intent.getBooleanExtra("isActivity", false)) {
                    return TrustedPackages.isTrusted(pendingIntent.getCreatorPackage());
                }
            }

            return true;
        } catch (BadParcelableException e) {
            RoutineLog.d("WidgetManager", "isActivityInIntent: marshall error");
            return false;
        }
    }

    private boolean sendPendingIntentToKeyguard(View root, PendingIntent pendingIntent, Intent fillinIntent) {
        Context context = root.getContext();
        // A null pending intent throws, so the click handler can report false to the host.
        if (pendingIntent == null) {
            RoutineLog.d("WidgetManager", "pendingIntent is null");
            throw new IllegalArgumentException("pendingIntent is null");
        } else {
            // The direct check runs first; the extra and creator-package fallbacks run only when
            // it says no.
            boolean isActivity = PendingIntentHelper.getInstance().checkActivity(pendingIntent);
            if (!isActivity) {
                isActivity = this.isActivityInIntent(pendingIntent, fillinIntent);
            }

            RoutineLog.d("WidgetManager", "sendPendingIntentToKeyguard: isActivity=" + isActivity);
            if (isActivity) {
                // A fresh Intent is created so the launch extras below always have a target.
                if (fillinIntent == null) {
                    fillinIntent = new Intent();
                }

                // With the keyguard unlocked the tap is not taken over, and false is returned.
                if (!SecDisplayUtils.isKeyguardLocked(context)) {
                    return false;
                } else {
                    Intent targetIntent = PendingIntentHelper.getInstance().extractIntent(pendingIntent);
                    // Uses the manager's stored Context rather than the tapped view's; mode 0 adds
                    // no launch extras.
                    int launchMode = getUnlockLaunchMode(this.context, targetIntent);
                    switch (launchMode) {
                    case 1:
                        fillinIntent.putExtra("afterKeyguardGone", true);
                        RoutineLog.d("WidgetManager", "launchAppActivity: afterKeyguardGone set true");
                        break;
                    case 2:
                        // Mode 2 sets the same afterKeyguardGone flag as mode 1 plus
                        // withAnimation=false; it is the last case, so no break is needed.
                        fillinIntent.putExtra("afterKeyguardGone", true);
                        fillinIntent.putExtra("withAnimation", false);
                        RoutineLog.d("WidgetManager", "launchAppActivity: launch with anim set false");
                    }

                    // dismissIfInsecure is added in every mode, including 0.
                    fillinIntent.putExtra("dismissIfInsecure", true);
                    KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
                    // Hands the pending intent and the fill-in extras to the keyguard to send once
                    // unlocked, which the true return then reports.
                    SemApiWrapper.setPendingIntentAfterUnlock(keyguardManager, pendingIntent, fillinIntent);
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    public void deleteWidget(int widgetId) {
        RoutineLog.d("WidgetManager", "deleteWidgetId widgetId=" + widgetId);
        // Releases the id from the host created in the constructor.
        this.appWidgetHost.deleteAppWidgetId(widgetId);
    }

    /**
     * Fixed set of creator packages, consulted only when neither intent carries the isActivity
     * extra.
     */
    private static class TrustedPackages {
        private static final ArraySet<String> packages = new ArraySet<>();

        static boolean isTrusted(String packageName) {
            // A null or empty name returns false without a lookup.
            return !TextUtils.isEmpty(packageName) ? packages.contains(packageName) : false;
        }

        static {
            packages.add("com.sec.android.daemonapp");
            packages.add("com.samsung.android.app.reminder");
            packages.add("com.sec.android.app.sbrowser");
            packages.add("com.sec.android.widgetapp.samsungapps");
            packages.add("com.samsung.android.app.notes");
        }
    }
}
