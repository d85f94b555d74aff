/*
 * Keeps a single shared WidgetManager that owns an AppWidgetHost, created through
 * RemoteViewsReflector with a click handler on the main looper, along with the system
 * AppWidgetManager. It allocates and binds widget ids, creates host views, weakly caches provider
 * info per id, filters the installed providers, and converts pixel sizes to grid spans. Clicks
 * from hosted widgets pass through mClickHandler. When the pending intent starts an activity and
 * the keyguard is locked, the launch is handed to the keyguard with extras chosen by
 * getModeLaunchAfterKeyGuardGone. The static blocked and max-size name lists are filled when the
 * instance is constructed, and startListening and stopListening bracket the period in which the
 * host receives updates.
 */
package com.samsung.android.app.routines.pluswidget;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArraySet;
import android.view.View;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.reflection.app.PendingIntentReflection;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.lib.routine.frameworkreflector.RemoteViewsReflector;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class WidgetManager {

  private static final String TAG = "WidgetManager";
  private static WidgetManager sInstance = null;
  /**
   * Launch modes returned by getModeLaunchAfterKeyGuardGone; they decide which extras
   * sendPendingIntentToKeyguard adds.
   */
  public static final int LAUNCH_NONE = 0;
  public static final int LAUNCH_AFTER_GONE = 1;
  public static final int LAUNCH_WITH_NO_ANIM = 2;

  /**
   * Host id passed to createAppWidgetHost; widget ids allocated through mAppWidgetHost belong to
   * this host.
   */
  public static int APPWIDGET_HOST_ID_OWNER = 1262836041;
  /**
   * These static lists start empty and are filled only by the constructor, so the static is*Widget
   * and isBlockedShortcut checks return false until getInstance has run once.
   */
  private static final ArrayList<String> mBlockedWidgetList = new ArrayList<>();
  private static final ArrayList<String> mBlockedShortcutList = new ArrayList<>();
  private static final ArrayList<String> mMaxSizeWidgetList = new ArrayList<>();

  private AppWidgetManager mAppWidgetManager;
  private AppWidgetHost mAppWidgetHost;
  /**
   * Weak per-id cache of provider info; a collected or null entry simply causes a new lookup.
   */
  private HashMap<Integer, WeakReference<AppWidgetProviderInfo>> mWidgetInfoMap = new HashMap<>();
  private Context mContext;
  public RoutineDashboardListener mDashboardListener;

  /**
   * mClickHandler is a field initializer, so it is already assigned when the constructor body
   * passes it to createAppWidgetHost.
   */
  private WidgetManager(Context context) {
    mContext = context;

    mAppWidgetManager = AppWidgetManager.getInstance(mContext);
    mAppWidgetHost = RemoteViewsReflector
        .createAppWidgetHost(mContext, APPWIDGET_HOST_ID_OWNER,
            mClickHandler, Looper.getMainLooper());
    initBlockedWidgetList();
    initBlockedShortcutList();
    initMaxSizeWidgetList();
  }

  /**
   * Created lazily on the first call; later calls ignore their context argument and return the
   * instance built with the first one.
   */
  public static WidgetManager getInstance(Context context) {
    if (sInstance == null) {
      sInstance = new WidgetManager(context);
    }
    return sInstance;
  }

  /**
   * Notified from sendPendingIntentToKeyguard whenever a clicked widget intent is judged to launch
   * an activity, whether or not the keyguard is locked.
   */
  public interface RoutineDashboardListener {

    void onDestroy();
  }

  private void initBlockedWidgetList() {
    mBlockedWidgetList.clear();
    mBlockedWidgetList.add("com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider");
  }

  private void initBlockedShortcutList() {
    mBlockedShortcutList.clear();
    mBlockedShortcutList.add("com.qzone");
  }

  private void initMaxSizeWidgetList() {
    mMaxSizeWidgetList.clear();
    mMaxSizeWidgetList
        .add("com.sec.android.app.clockpackage.alarmwidget.ClockAlarmWidgetProvider");
    mMaxSizeWidgetList.add("com.sec.android.widgetapp.digitalclock.DigitalClockWidgetProvider");
  }

  /**
   * Matches on the exact provider class name only, ignoring the package; a null component or class
   * name gives false.
   */
  public static boolean isBlockedWidget(ComponentName componentName) {

    if (componentName == null) {
      return false;
    }
    String className = componentName.getClassName();
    if (className == null) {
      return false;
    }
    synchronized (mBlockedWidgetList) {
      String name = componentName.getClassName();
      for (String useName : mBlockedWidgetList) {
        if (useName != null && useName.equals(name)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Matches the package name of the resolved activity against the blocked shortcut list; a missing
   * activityInfo gives false.
   */
  public static boolean isBlockedShortcut(ResolveInfo resolveInfo) {
    if (resolveInfo == null || resolveInfo.activityInfo == null) {
      return false;
    }
    synchronized (mBlockedShortcutList) {
      String name = resolveInfo.activityInfo.packageName;
      for (String useName : mBlockedShortcutList) {
        if (useName != null && useName.equals(name)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Same exact class-name match as isBlockedWidget, but against the max-size list.
   */
  public static boolean isMaxSizeWidget(ComponentName componentName) {
    if (componentName == null) {
      return false;
    }
    String className = componentName.getClassName();
    if (className == null) {
      return false;
    }
    synchronized (mMaxSizeWidgetList) {
      String name = componentName.getClassName();
      for (String useName : mMaxSizeWidgetList) {
        if (useName != null && useName.equals(name)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Treats the smaller of the cell width and height as a square cell, rounds each pixel size up to
   * a whole number of cells with a minimum of one, and then clamps the result to 4x4 with padding
   * or 5x6 without. For example, with a 120-pixel cell, a width of 250 and a height of 100 give
   * ceil(250/120)=3 and ceil(100/120)=1, so the result is [3, 1].
   */
  public int[] getSpan(int width, int height, boolean withPadding) {
    int cellWidth = mContext.getResources().getDimensionPixelSize(R.dimen.ged_home_cellwidth);
    int cellHeight = mContext.getResources().getDimensionPixelSize(R.dimen.ged_home_cellheight);
    int dimension = Math.min(cellWidth, cellHeight);
    int spanWidth = getSpanCount(width, dimension, 0);
    int spanHeight = getSpanCount(height, dimension, 0);
    int MAX_SPAN_COUNT_X = withPadding ? GED_HOME_CELL_COUNT_X : 5;
    int MAX_SPAN_COUNT_Y = withPadding ? GED_HOME_CELL_COUNT_Y : 6;
    int countX = Math.min(MAX_SPAN_COUNT_X, spanWidth);
    int countY = Math.min(MAX_SPAN_COUNT_Y, spanHeight);
    return new int[]{countX, countY};
  }

  private int getSpanCount(int spanPx, int cellSize, int cellSpacing) {
    // With a cellSpacing of 0 this is ceiling division: 240/120 gives (240+119)/120=2, while 241
    // gives 3. The max(1, …) turns 0 or negative sizes into one cell.
    return Math.max(1, (spanPx + cellSpacing + cellSize + cellSpacing - 1) / (cellSize + cellSpacing));
  }

  /**
   * These are instance fields set at construction, so getSpan sees them despite being declared
   * below it.
   */
  private int GED_HOME_CELL_COUNT_X = 4;
  private int GED_HOME_CELL_COUNT_Y = 4;

  /**
   * RuntimeExceptions from the host are logged and swallowed, so callers continue without knowing
   * whether listening started.
   */
  public void startListening() {
    try {
      RoutineLog.d(TAG, "startListening");
      mAppWidgetHost.startListening();
    } catch (RuntimeException e) {
      RoutineLog.e(TAG, "Occur exception at startListening()");
    }
  }

  public void stopListening() {
    try {
      RoutineLog.d(TAG, "stopListening");
      mAppWidgetHost.stopListening();
    } catch (RuntimeException e) {
      RoutineLog.e(TAG, "Occur exception at stopListening()");
    }
  }

  /**
   * Returns the cached info while its weak reference is still live; otherwise it asks
   * AppWidgetManager and caches the answer. A null answer is cached too, but because its reference
   * yields null, the next call queries again.
   */
  public AppWidgetProviderInfo getAppWidgetInfo(int appWidgetId) {
    if (mWidgetInfoMap.get(appWidgetId) != null && mWidgetInfoMap.get(appWidgetId).get() != null) {
      RoutineLog.d(TAG, "getAppWidgetInfo widgetId=" + appWidgetId + ",appWidgetInfo" + mWidgetInfoMap
          .get(appWidgetId).get());
      return mWidgetInfoMap.get(appWidgetId).get();
    }
    AppWidgetProviderInfo appWidgetInfo = mAppWidgetManager.getAppWidgetInfo(appWidgetId);
    RoutineLog.d(TAG,
        "getAppWidgetInfo widgetId=" + appWidgetId + ",appWidgetInfo" + appWidgetInfo);
    mWidgetInfoMap.remove(null);
    mWidgetInfoMap.put(appWidgetId, new WeakReference<>(appWidgetInfo));
    return appWidgetInfo;
  }

  /**
   * Create widget's ID and bind it
   */
  public AppWidgetHostView createWidget(AppWidgetProviderInfo appWidgetInfo) {
    int widgetId = this.mAppWidgetHost.allocateAppWidgetId();
    RoutineLog.d(TAG,
        "createWidget appWidgetInfo=" + appWidgetInfo + ",widgetId" + widgetId);
    mAppWidgetManager.bindAppWidgetIdIfAllowed(widgetId, appWidgetInfo.provider);
    return createWidgetView(mContext, widgetId, appWidgetInfo);
  }

  public int allocateAppWidgetId() {
    return this.mAppWidgetHost.allocateAppWidgetId();
  }

  /**
   * Passes through AppWidgetManager's result, which is false when this app may not bind the
   * provider without user consent.
   */
  public boolean bindAppWidgetIdIfAllowed(int widgetId, AppWidgetProviderInfo appWidgetInfo) {
    return mAppWidgetManager.bindAppWidgetIdIfAllowed(widgetId, appWidgetInfo.provider);
  }

  public boolean bindAppWidgetIdIfAllowed(int widgetId, AppWidgetProviderInfo appWidgetInfo,
      Bundle bundle) {
    return mAppWidgetManager
        .bindAppWidgetIdIfAllowed(widgetId, appWidgetInfo.provider, bundle);
  }

  /**
   * Create AppWidgetHostView
   */
  public AppWidgetHostView createWidgetView(Context context, int widgetId) {
    AppWidgetProviderInfo info = getAppWidgetInfo(widgetId);
    return createWidgetView(context, widgetId, info);
  }

  /**
   * Create AppWidgetHostView
   */
  public AppWidgetHostView createWidgetView(Context context, int widgetId,
      AppWidgetProviderInfo info) {
    RoutineLog.d(TAG, "createWidgetView widgetId=" + widgetId + ",appWidgetInfo" + info);
    AppWidgetHostView appWidgetHostView = this.mAppWidgetHost
        .createView(context, widgetId, info);
    appWidgetHostView.setAppWidget(widgetId, info);
    return appWidgetHostView;
  }

  /**
   * Delete widgetId
   */
  public void deleteWidgetId(int appWidgetId) {
    RoutineLog.d(TAG, "deleteWidgetId widgetId=" + appWidgetId);
    this.mAppWidgetHost.deleteAppWidgetId(appWidgetId);
  }

  /**
   * Returns the installed providers minus three kinds: easy-mode widgets when easy mode is off,
   * one dual-SIM settings widget when Utils.isKnoxMode() is true, and every provider from one
   * fixed package. Any exception is logged and ends the scan, returning whatever was collected so
   * far, which may be empty.
   */
  public List<AppWidgetProviderInfo> getWidgetInfoList() {
    List<AppWidgetProviderInfo> targetWidgetList = new ArrayList<>();

    try {
      List<AppWidgetProviderInfo> list = this.mAppWidgetManager.getInstalledProviders();
      Set<ComponentName> blackList = new HashSet<>();

      // easy-mode
      if (!Utils.isEasyModeStatus(mContext.getContentResolver())) {
        Intent intent = new Intent("android.appwidget.action.EASY_MODE");
        PackageManager pm = this.mContext.getPackageManager();
        List<ResolveInfo> easyModeWidgetReceivers = pm.queryBroadcastReceivers(intent, 0);
        if (easyModeWidgetReceivers != null && !easyModeWidgetReceivers.isEmpty()) {
          for (ResolveInfo receiver : easyModeWidgetReceivers) {
            blackList
                .add(new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name));
          }
        }
      }
      // knox widget
      if (Utils.isKnoxMode()) {
        blackList.add(
            new ComponentName("com.android.settings",
                "com.android.settings.dualsimwidget.DualsimWidget_data"));
      }

      // Exclusion by blackList requires an exact ComponentName match, while the fixed package is
      // excluded by package name alone.
      for (AppWidgetProviderInfo appWidgetProviderInfo : list) {
        if (!blackList.contains(appWidgetProviderInfo.provider) && !"com.sec.android.widget.myeventwidget"
            .equals(appWidgetProviderInfo.provider.getPackageName())) {
          targetWidgetList.add(appWidgetProviderInfo);
        }
      }
    } catch (Exception e) {
      RoutineLog.d(TAG, "Cause : " + e.getCause() + " - " + targetWidgetList.size());
    }
    return targetWidgetList;
  }

  public void setRoutineDashboardListener(RoutineDashboardListener listener) {
    mDashboardListener = listener;
  }

  /**
   * Traced outcomes: a launch handed to the keyguard returns false, a launch that was not handed
   * over returns true, and a null pending intent, reported as IllegalArgumentException, returns
   * false.
   */
  private final RemoteViewsReflector.OnClickHandler mClickHandler = new RemoteViewsReflector.OnClickHandler() {
    @Override
    public boolean onClickHandler(View view, PendingIntent pendingIntent, Intent fillInIntent) {
      boolean isKeyguardLocked = false;
      try {
        isKeyguardLocked = sendPendingIntentToKeyguard(view, pendingIntent, fillInIntent);
      } catch (IllegalArgumentException exception) {
        // fail silent pending intent is invalid
        return false; //Do default action
      }
      return !isKeyguardLocked;
    }
  };


  /**
   * Returns true only when the intent was judged to launch an activity and the keyguard was
   * locked, in which case it is handed to SemApiWrapper.setPendingIntentAfterUnlock. In every
   * other case it returns false and leaves the launch to the caller. A null pendingIntent throws
   * IllegalArgumentException.
   */
  private boolean sendPendingIntentToKeyguard(View view, PendingIntent pendingIntent,
      Intent fillInIntent) throws IllegalArgumentException {
    Context context = view.getContext();
    if (pendingIntent == null) {
      android.util.Log.i(TAG, "pendingIntent is null");
      throw new IllegalArgumentException("pendingIntent is null");
    }

    boolean isActivity = PendingIntentReflection.getInstance().isActivity(pendingIntent);
    if (!isActivity) {
      isActivity = isActivityInIntent(pendingIntent, fillInIntent);
    }
    com.samsung.android.app.routines.baseutils.log.RoutineLog.d(TAG,
        "sendPendingIntentToKeyguard: isActivity=" + isActivity);

    if (isActivity) {
      // A fill-in intent is created when missing so the keyguard extras below have somewhere to
      // go.
      if (fillInIntent == null) {
        fillInIntent = new Intent();
      }

      if (mDashboardListener != null) {
        mDashboardListener.onDestroy();
      }
      KeyguardManager keyguardManager = (KeyguardManager) context
          .getSystemService(Context.KEYGUARD_SERVICE);
      // Extras by mode: LAUNCH_AFTER_GONE adds afterKeyguardGone, LAUNCH_WITH_NO_ANIM also adds
      // withAnimation=false, and LAUNCH_NONE adds nothing here; dismissIfInsecure is added in all
      // three cases.
      if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
        // show keyguard
        Intent in = PendingIntentReflection.getInstance().getIntent(pendingIntent);
        int launchMode = getModeLaunchAfterKeyGuardGone(mContext, in);
        if (launchMode == LAUNCH_AFTER_GONE) {
          fillInIntent.putExtra("afterKeyguardGone", true);
          android.util.Log.d(TAG, "launchAppActivity: afterKeyguardGone set true");
        } else if (launchMode == LAUNCH_WITH_NO_ANIM) {
          fillInIntent.putExtra("afterKeyguardGone", true);
          fillInIntent.putExtra("withAnimation", false);
          android.util.Log.d(TAG, "launchAppActivity: launch with anim set false");
        }
        fillInIntent.putExtra("dismissIfInsecure", true);
        SemApiWrapper.setPendingIntentAfterUnlock(keyguardManager, pendingIntent, fillInIntent);
        return true;
      }
    }
    return false;
  }

  /**
   * Treats the intent as an activity launch if either the wrapped intent or the fill-in intent
   * carries isActivity=true, or if the creator package is in WidgetWhiteList. A
   * BadParcelableException while reading extras yields false, even for a whitelisted creator.
   */
  private boolean isActivityInIntent(PendingIntent pendingIntent, Intent fillInIntent) {
    try {
      boolean isIntentActivity = false;
      Intent intent = PendingIntentReflection.getInstance().getIntent(pendingIntent);
      if (intent != null && intent.getBooleanExtra("isActivity", false)) {
        isIntentActivity = true;
      }
      if (fillInIntent != null && fillInIntent.getBooleanExtra("isActivity", false)) {
        isIntentActivity = true;
      }
      return isIntentActivity || WidgetWhiteList.isActivity(pendingIntent.getCreatorPackage());
    } catch (BadParcelableException exception) {
      com.samsung.android.app.routines.baseutils.log.RoutineLog
          .d(TAG, "isActivityInIntent: marshall error");
    }
    return false;
  }

  // Decides whether the intent should be launched only after the keyguard is gone.
  public static int getModeLaunchAfterKeyGuardGone(Context context, Intent originalIntent) {
    if (originalIntent == null) {
      android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: invalidate intent");
      return LAUNCH_NONE;
    }

    ComponentName target = originalIntent.getComponent();

    if (target != null && target.getPackageName().startsWith("com.samsung.android.app.appsedge")
        && originalIntent.getBooleanExtra("launch_pair_app", false)) {
      android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: launch pair app");
      return LAUNCH_WITH_NO_ANIM;
    }

    if (Intent.ACTION_VIEW.equals(originalIntent.getAction())) {
      //Web_TYPE
      List<ResolveInfo> resolveInfoList = context.getPackageManager()
          .queryIntentActivities(originalIntent,
              PackageManager.MATCH_DEFAULT_ONLY);

      if (resolveInfoList == null) {
        android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: no resolve info");
        return LAUNCH_NONE;
      } else if (resolveInfoList.size() != 1) {
        android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: not only resolve info");
        return LAUNCH_AFTER_GONE;
      }

      if (resolveInfoList.get(0).activityInfo.packageName.startsWith("com.android.chrome")) {
        android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: default app is target");
        return LAUNCH_AFTER_GONE;
      }

      android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: default app is not target");
      return LAUNCH_NONE;
    }

    if (target != null && target.getPackageName().startsWith("com.android.chrome")) {
      android.util.Log.d(TAG, "isNeedToLaunchAfterKeyGuardGone: launch target app");
      return LAUNCH_AFTER_GONE;
    }

    return LAUNCH_NONE;
  }



  /**
   * Creator packages whose widget pending intents count as activity launches even when the
   * PendingIntent itself is not an activity one.
   */
  private static class WidgetWhiteList {
    private static android.util.ArraySet<String> mUsePendingIntentForBroadcast =
        new android.util.ArraySet<>();

    static {
      mUsePendingIntentForBroadcast.add("com.sec.android.daemonapp");
      mUsePendingIntentForBroadcast.add("com.samsung.android.app.reminder");
      mUsePendingIntentForBroadcast.add("com.sec.android.app.sbrowser");
      mUsePendingIntentForBroadcast.add("com.sec.android.widgetapp.samsungapps");
      mUsePendingIntentForBroadcast.add("com.samsung.android.app.notes");
    }

    /**
     * A null or empty package name is never whitelisted.
     */
    static boolean isActivity(String pkgName) {
      if (!TextUtils.isEmpty(pkgName)) {
        return mUsePendingIntentForBroadcast.contains(pkgName);
      }
      return false;
    }
  }

  /**
   * Allocates and binds an id for the component without creating a view; the id is returned
   * whether or not the bind was allowed.
   */
  public int createWidget(ComponentName componentName) {
      int widgetId = this.mAppWidgetHost.allocateAppWidgetId();
      mAppWidgetManager.bindAppWidgetIdIfAllowed(widgetId, componentName);
      return widgetId;
  }

}
