/*
 * Builds a horizontal row of app shortcuts from package names that RuneStoneManager ranks, showing
 * at most WIDGET_ROW_COUNT of them. getPreview renders that row offscreen into a bitmap, using a
 * fixed package list when no ranking is available, and keeps a weak cache of the result. getView
 * instead returns the live inflated layout, or null when no packages are found. Both go through
 * layoutAppList, which asks AppShortCutAdapter for one item view per package. Clicking an item
 * launches that app, routing through the keyguard when the device is locked and secure, and then
 * notifies the optional OnItemClickListener.
 */
package com.samsung.android.app.routines.pluswidget;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.runestone.RuneStoneManager;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class RecommendedAppWidgetProvider {

  private static final String TAG = RecommendedAppWidgetProvider.class.getSimpleName();

  /**
   * Holds the last rendered preview only weakly, so the garbage collector can reclaim it and
   * getPreview then rebuilds it; nothing else in this class resets it.
   */
  private static WeakReference<Bitmap> mPreviewBitmap = null;

  /**
   * Caps both the count requested from RuneStoneManager and the number of views the adapter
   * produces.
   */
  public static final int WIDGET_ROW_COUNT = 5;

  public interface OnItemClickListener {
    void onItemClicked(View view, int position);
  }

  /**
   * On a cache hit, each call wraps the same cached bitmap in a new BitmapDrawable; otherwise it
   * inflates, lays out and draws a fresh row.
   */
  public static Drawable getPreview(Context context) {
    if (mPreviewBitmap != null && mPreviewBitmap.get() != null) {
      RoutineLog.d(TAG, "getPreview: cached " + mPreviewBitmap.get().isRecycled());
      return new BitmapDrawable(context.getResources(), mPreviewBitmap.get());
    }

    ArrayList<String> recommendAppList = RuneStoneManager.getInstance(context)
        .getFavoriteAppsAllTPO(WIDGET_ROW_COUNT);
    View widgetHostView = LayoutInflater.from(context)
        .inflate(R.layout.runestone_recommend_app_widget, null);
    widgetHostView.setBackground(
        context.getDrawable(R.drawable.routine_dashboard_layout_round_bg));

    // Guarantees the preview always has content; the fallback holds exactly WIDGET_ROW_COUNT
    // (five) packages.
    if (recommendAppList == null || recommendAppList.isEmpty()) {
      recommendAppList = new ArrayList<>();
      recommendAppList.add("com.samsung.android.messaging");
      recommendAppList.add("com.samsung.android.dialer");
      recommendAppList.add("com.samsung.android.contacts");
      recommendAppList.add("com.sec.android.gallery3d"); // Gallery
      recommendAppList.add("com.android.settings"); // Settings
    }

    RoutineLog.d(TAG, "getPreview: make " + recommendAppList);
    // The preview is as wide as the screen, and its height is left to the content; for example, a
    // 1080-pixel-wide display yields a 1080-pixel-wide bitmap.
    int width = context.getResources().getDisplayMetrics().widthPixels;
    int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    // The wrapper FrameLayout lets the explicit width in the layout params take effect when the
    // host view is measured.
    FrameLayout container = new FrameLayout(context);
    container.addView(widgetHostView, new FrameLayout.LayoutParams(width, height));
    if (recommendAppList != null && !recommendAppList.isEmpty()) {
      layoutAppList(context, (ViewGroup) widgetHostView.findViewById(R.id.recommend_app_list),
          recommendAppList);
    }
    // Measure and layout must run before draw so the children have sizes and positions; the bitmap
    // takes its height from the measured size, not from these 1x1 bounds.
    container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    container.layout(0, 0, 1, 1);

    Bitmap bitmap = Bitmap.createBitmap(width, widgetHostView.getMeasuredHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    widgetHostView.draw(canvas);

    Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
    // Cached only after drawing succeeds, so later calls reuse this bitmap while it stays
    // reachable.
    mPreviewBitmap = new WeakReference<>(bitmap);
    return drawable;
  }

  private static void layoutAppList(Context context, ViewGroup container,
      ArrayList<String> appList) {
    layoutAppList(context, container, appList, null);
  }

  /**
   * A null container is ignored. Existing children are removed first, so calling this again
   * replaces the row instead of appending to it. Every item gets width 0 with weight 1, so the
   * items share the row equally, and only items after the first get a start margin; three apps,
   * for example, give three equal columns separated by two gaps.
   */
  private static void layoutAppList(Context context, ViewGroup container,
      ArrayList<String> appList, OnItemClickListener itemClickListener) {
    if (container == null) {
      return;
    }

    container.removeAllViews();

    AppShortCutAdapter adapter = new AppShortCutAdapter(context, appList, itemClickListener);

    int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      // Passing a null convertView makes the adapter inflate a new item view for every position.
      View view = adapter.getView(i, null, container);

      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.weight = 1f;
      if (i > 0) {
        lp.setMarginStart(context.getResources()
            .getDimensionPixelSize(R.dimen.routine_pluswidget_item_horizontal_spacing));
      }
      container.addView(view, lp);
    }
  }

  /**
   * Tries the location-specific list first, and only when the keyword is non-empty; if that list
   * is null or empty, it falls back to the list across all locations. Returns null when both are
   * empty, so callers must handle a missing view.
   */
  public static View getView(Context context, String locationKeyword,
      OnItemClickListener itemClickListener) {
    View widgetHostView = LayoutInflater.from(context)
        .inflate(R.layout.runestone_recommend_app_widget, null);

    ArrayList<String> recommendAppList = null;
    if (locationKeyword != null && !locationKeyword.isEmpty()) {
      recommendAppList = RuneStoneManager.getInstance(context).getFavoriteAppsOnTPO(locationKeyword,
          WIDGET_ROW_COUNT);
    }

    if (recommendAppList == null || recommendAppList.isEmpty()) {
      recommendAppList = RuneStoneManager.getInstance(context)
          .getFavoriteAppsAllTPO(WIDGET_ROW_COUNT);
      RoutineLog.d(TAG, "getView: for all " + locationKeyword + recommendAppList);
    } else {
      RoutineLog.d(TAG, "getView: " + locationKeyword + recommendAppList);
    }

    if (recommendAppList == null || recommendAppList.isEmpty()) {
      return null;
    }

    layoutAppList(context, (ViewGroup) widgetHostView.findViewById(R.id.recommend_app_list),
        recommendAppList, itemClickListener);

    return widgetHostView;
  }

  /**
   * Serves only as a view factory for layoutAppList; it is never attached to an AdapterView, so
   * views are not recycled.
   */
  private static class AppShortCutAdapter extends BaseAdapter {

    private final String TAG = AppShortCutAdapter.class.getSimpleName();

    private ArrayList<String> mAppList;
    private int mMaxSize = WIDGET_ROW_COUNT;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    public AppShortCutAdapter(Context context, ArrayList<String> appList,
        OnItemClickListener itemClickListener) {
      mAppList = appList;
      mContext = context;
      mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
      // For example, eight packages produce five views, and three packages produce three.
      return Math.min(mMaxSize, mAppList.size());
    }

    @Override
    public Object getItem(int position) {
      return mAppList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;

      if (view == null) {
        view = LayoutInflater.from(mContext)
            .inflate(R.layout.runestone_recommend_app_widget_item, null);
      }

      ImageView appIcon = (ImageView) view.findViewById(R.id.recommend_app_icon);
      TextView appName = (TextView) view.findViewById(R.id.recommend_app_name);

      final String packageName = mAppList.get(position);
      // For an uninstalled package, the icon and label keep whatever the item layout defines; the
      // failure is only logged.
      try {
        appIcon.setImageDrawable(mContext.getPackageManager().getApplicationIcon(packageName));
        ApplicationInfo info = mContext.getPackageManager()
            .getApplicationInfo(packageName, 0);
        if (info != null) {
          appName.setText(mContext.getPackageManager().getApplicationLabel(info));
        }
      } catch (PackageManager.NameNotFoundException e) {
        RoutineLog.d(TAG, "Cannot found pkg=" + packageName);
      }

      // The listener captures this position's package name and position for use when the view is
      // clicked.
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
          if (launchIntent != null) {
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            KeyguardManager keyguardManager = (KeyguardManager) mContext.getSystemService(
                Context.KEYGUARD_SERVICE);
            // Only a locked and secure device takes the deferred path; a locked but insecure
            // device starts the activity directly.
            if (keyguardManager != null && keyguardManager.isKeyguardLocked()
                && keyguardManager.isDeviceSecure()) {
              // show keyguard
              PendingIntent unlockPendingIntent = PendingIntent.getActivity(mContext, 0,
                  launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
              // Instead of starting the activity here, wraps the launch intent in a PendingIntent
              // and hands it to SemApiWrapper.setPendingIntentAfterUnlock.
              SemApiWrapper.setPendingIntentAfterUnlock(keyguardManager, unlockPendingIntent, launchIntent);
            } else {
              // launch on idle screen
              mContext.startActivity(launchIntent);
            }
            // The callback runs after either launch path, but never when the package has no launch
            // intent.
            if (mItemClickListener != null) {
              mItemClickListener.onItemClicked(v, position);
            }
            // add insert log
            SAUtils.insertEventLog("051", "0529", null, null);
          } else {
            RoutineLog.d(TAG, "launchIntent is null PackageName = " + packageName);
          }
        }
      });

      return view;
    }
  }
}
