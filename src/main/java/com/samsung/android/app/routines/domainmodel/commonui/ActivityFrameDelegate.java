/*
 * Sizes the side panes of an activity laid out as a start pane, a center container and an end
 * pane. measureContentFrame picks a start/end weight from the screen width in dp, and
 * computePaneWidth turns a width in dp into the width of one side pane. initPaneLayout and
 * resetPaneLayout look up the same three LinearLayouts and pass them to applyPaneWidth.
 * applyPaneWidth gives both side panes one width and the container weight 1.
 */
package com.samsung.android.app.routines.domainmodel.commonui;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources2.Dimen;
import com.samsung.android.app.routines.resources2.ResourceIds;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;

public class ActivityFrameDelegate {
    private static final String TAG = "ActivityFrameDelegate";

    /**
     * Returns the weight of one side column; the center weight is chosen alongside it but only
     * logged. The three fixed bands keep start + center + end at 1, e.g. 0.125 + 0.75 + 0.125.
     */
    public static float measureContentFrame(Context context) {
        float centerWeight;
        float startEndWeight;
        // When both DeviceUtils.isTablet and FeatureUtils.isLockscreenSubdisplay are false, 0 is
        // returned before any resource or display lookup.
        if (!DeviceUtils.isTablet() && !FeatureUtils.isLockscreenSubdisplay()) {
            return 0.0f;
        }
        TypedValue keepResource = new TypedValue();
        context.getResources().getValue(Dimen.about_page_list_start_end_weight, keepResource, true);
        float widthWeight = keepResource.getFloat();
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getMetrics(metrics);
        // Width and height in dp, truncated: a 1600 x 1200 px display at density 2.0 gives 800 and
        // 600 dp, which lands in the first band with 0.05 / 0.9 / 0.05.
        int maxSizeDp = (int) (metrics.widthPixels / metrics.density);
        int minSizeDp = (int) (metrics.heightPixels / metrics.density);
        TypedValue keepResourceC = new TypedValue();
        context.getResources().getValue(Dimen.about_page_list_center_weight, keepResourceC, true);
        float width = keepResourceC.getFloat();
        // The first band also needs a height above 411 dp. A width of 589 to 959 dp with a lower
        // height, or any width of 588 dp or less, falls to the resource weights.
        if (maxSizeDp > 588 && maxSizeDp <= 959 && minSizeDp > 411) {
            startEndWeight = 0.05f;
            centerWeight = 0.9f;
        } else if (maxSizeDp > 959 && maxSizeDp <= 1919) {
            startEndWeight = 0.125f;
            centerWeight = 0.75f;
        } else if (maxSizeDp > 1919) {
            startEndWeight = 0.25f;
            centerWeight = 0.5f;
        } else {
            startEndWeight = widthWeight;
            centerWeight = width;
        }
        RoutineLog.info(TAG, "measureContentFrame : "
                + centerWeight + " : " + startEndWeight);
        return startEndWeight;
    }

    public static void initPaneLayout(AppCompatActivity activity) {
        // If this runs before setContentView, or the layout lacks these ids, the lookups return
        // null and the method only logs.
        LinearLayout contentStartPane = activity.findViewById(ResourceIds.content_start_pane);
        LinearLayout contentEndPane = activity.findViewById(ResourceIds.content_end_pane);
        LinearLayout container = activity.findViewById(ResourceIds.activity_container);
        if (contentStartPane == null || contentEndPane == null || container == null) {
            RoutineLog.error(TAG, "initPaneLayout: one or more layout is null");
            return;
        }
        // Both side panes get the width GuiUtil.getSearchBarWidth reports for the current
        // configuration.
        applyPaneWidth(GuiUtil.getSearchBarWidth(activity,
                activity.getResources().getConfiguration()),
                contentStartPane, contentEndPane, container);
    }

    public static void resetPaneLayout(Activity activity) {
        LinearLayout contentStartPane = activity.findViewById(ResourceIds.content_start_pane);
        LinearLayout contentEndPane = activity.findViewById(ResourceIds.content_end_pane);
        LinearLayout container = activity.findViewById(ResourceIds.activity_container);
        if (contentStartPane == null || contentEndPane == null || container == null) {
            RoutineLog.error(TAG, "resetPaneLayout: one or more layout is null");
            return;
        }
        applyPaneWidth(0, contentStartPane, contentEndPane, container);
    }

    /**
     * Casts each view's params to LinearLayout.LayoutParams, so all three views must sit in a
     * LinearLayout parent. The params are set back so the views lay out again. resetPaneLayout
     * passes 0, which collapses both side panes next to the weighted container.
     */
    private static void applyPaneWidth(int paneWidth, LinearLayout contentStartPane,
            LinearLayout contentEndPane, LinearLayout container) {
        LinearLayout.LayoutParams layoutParamsStart =
                (LinearLayout.LayoutParams) contentStartPane.getLayoutParams();
        LinearLayout.LayoutParams layoutParamsEnd =
                (LinearLayout.LayoutParams) contentEndPane.getLayoutParams();
        layoutParamsStart.width = paneWidth;
        layoutParamsEnd.width = paneWidth;
        contentStartPane.setLayoutParams(layoutParamsStart);
        contentEndPane.setLayoutParams(layoutParamsEnd);
        LinearLayout.LayoutParams layoutParamsContainer =
                (LinearLayout.LayoutParams) container.getLayoutParams();
        layoutParamsContainer.weight = 1.0f;
        container.setLayoutParams(layoutParamsContainer);
    }

    /**
     * Examples: 1000 dp gives ratio 0.25 and 125 per pane; 600 dp gives 0.1 and 30; anything under
     * 590 dp gives 0.
     */
    public static int computePaneWidth(int widthDp) {
        float paneRatio;
        if (widthDp >= 960) {
            paneRatio = 0.25f;
        } else if (widthDp >= 590) {
            paneRatio = 0.1f;
        } else {
            paneRatio = 0f;
        }
        // paneRatio * widthDp is the total space of the start and end panes;
        // both panes have the same width, so each one takes half of it.
        return (int) (0.5f * paneRatio * widthDp);
    }
}
