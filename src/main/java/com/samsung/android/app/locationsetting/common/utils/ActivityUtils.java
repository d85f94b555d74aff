package com.samsung.android.app.locationsetting.common.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import androidx.annotation.NonNull;
import android.view.WindowManager;
import com.samsung.android.app.routines.platform.SemApiWrapper;

import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * This provides methods to help activities load their UI.
 */

public class ActivityUtils {

    /**
     * Status bar always hidden.
     */
    public static final int STATUS_BAR_MODE_NEVER = 0;

    /**
     * Status bar hidden only when landscape mode.
     */
    public static final int STATUS_BAR_MODE_PORTRAIT_ONLY = 1;

    /**
     * Status bar always shown.
     */
    public static final int STATUS_BAR_MODE_ALWAYS = 2;

    /**
     * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
     * performed by the {@code fragmentManager}.
     */
    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {

        getTransaction(fragmentManager, fragment, frameId).commit();
    }

    /**
     * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
     * performed by the {@code fragmentManager}.
     */
    public static void addFragmentToActivityWithIgnoreState(
            @NonNull FragmentManager fragmentManager, @NonNull Fragment fragment, int frameId) {

        getTransaction(fragmentManager, fragment, frameId).commitAllowingStateLoss();
    }

    private static FragmentTransaction getTransaction(@NonNull FragmentManager fragmentManager,
                                                      @NonNull Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        return transaction;
    }

    /**
     * Check if the current orientation is landscape.
     *
     * @return true if it is in landscape orientation. Otherwise false.
     */
    public static boolean isLandscape(Context context) {
        return (context != null && context.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * In the default mode, status bar would be hidden only in landscape mode.
     * For setting status bar to always hidden or always show, should call
     * {@link ActivityUtils#updateStatusBar(Activity, int)}.
     */
    public static void updateStatusBar(Activity activity) {
        updateStatusBar(activity, STATUS_BAR_MODE_PORTRAIT_ONLY);
    }

    /**
     * To control the status bar's visibility, {@code mode} should be one of
     * {@link #STATUS_BAR_MODE_ALWAYS}, {@link #STATUS_BAR_MODE_NEVER} or
     * {@link #STATUS_BAR_MODE_PORTRAIT_ONLY}.
     */
    public static void updateStatusBar(Activity activity, int mode) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (mode == STATUS_BAR_MODE_ALWAYS || (mode == STATUS_BAR_MODE_PORTRAIT_ONLY && !isLandscape(activity))) {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            SemApiWrapper.clearWindowExtensionFlags(attrs, 1);
        } else {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            SemApiWrapper.addWindowExtensionFlags(attrs, 1);
        }
        activity.getWindow().setAttributes(attrs);
    }
}
