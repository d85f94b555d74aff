/*
 * Keeps the screen blocked until routine metadata has been brought up to date. start first asks
 * the action filter whether the current package version is already allowed and returns at once if
 * it is. Otherwise it prepares the service filter, registers a receiver for the loading-complete
 * broadcast, shows the loading view and makes the window ignore touches. When that broadcast
 * arrives and the version check passes, the receiver unregisters itself, calls the callback and
 * then restores the view and touch input. stop drops a pending receiver and needs the same context
 * that start registered it with.
 */
package com.samsung.android.app.routines.ui.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.core.filter.factory.FilterFactory;
import com.samsung.android.app.routines.task.PackageUtils;

public class UiMetadataLoadingHelper {

    /**
     * Window, view and callback are stored by start, so the receiver can later reach them. They
     * stay null if start returned early.
     */
    private Window window;
    private View loadingView;
    private BroadcastReceiver receiver;
    private MetadataSyncCallback callback;

    private BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The version is checked again on every broadcast. A completion broadcast that
                // arrives while the current version is still not allowed leaves the receiver
                // registered and the screen blocked.
                boolean synced = FilterFactory.createActionFilter().isAllowedAction(context, PackageUtils.getCurrentVersion(context));
                RoutineLog.d("UiMetadataLoadingHelper", "onReceive: " + intent.getAction() + ", latestVersionSynced:" + synced);
                if (TextUtils.equals(intent.getAction(), "com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE") && synced) {
                    RoutineLog.d("UiMetadataLoadingHelper", "metadata sync done.");
                    // Unregistering before the callback means a second completion broadcast no
                    // longer reaches this helper.
                    unregisterReceiver(context);
                    if (callback != null) {
                        callback.onSyncComplete();
                    }
                    // Runs after the callback, so the loading view is still showing and touches
                    // are still blocked while onSyncComplete executes.
                    hideLoadingState();
                }
            }
        };
    }

    private void hideLoadingState() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void registerReceiver(Context context) {
        // Dropping any earlier receiver first keeps at most one registration per helper when start
        // is called twice.
        unregisterReceiver(context);
        this.receiver = createReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.android.app.routines.intent.ACTION_METADATA_LOADING_COMPLETE");

        context.registerReceiver(receiver, filter);
    }

    private void showLoadingState() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (window != null) {
            // Passing FLAG_NOT_TOUCHABLE as both value and mask sets only that bit and leaves the
            // window's other flags unchanged.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    private void initMetadataSync(Context context) {
        FilterFactory.createServiceFilter().prepare(context.getApplicationContext());
    }

    private void unregisterReceiver(Context context) {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Clearing the field turns a repeated call into a no-op. Unregistering a receiver
            // twice makes Android throw IllegalArgumentException.
            receiver = null;
        }
    }

    public void stop(Context context) {
        unregisterReceiver(context);
    }

    public void start(Activity activity, View loadingView, MetadataSyncCallback callback) {
        // If the action filter already allows the current version, nothing is stored, no receiver
        // is registered and the callback is never invoked.
        if (FilterFactory.createActionFilter().isAllowedAction(activity, PackageUtils.getCurrentVersion(activity))) {
            return;
        }

        RoutineLog.d("UiMetadataLoadingHelper", "metadata sync requested.");
        this.callback = callback;
        this.window = activity.getWindow();
        this.loadingView = loadingView;

        initMetadataSync(activity);
        registerReceiver(activity);
        // Runs after registration, so the loading state shows only when a receiver is in place to
        // clear it.
        showLoadingState();
    }

    /**
     * Called once from the receiver after a completion broadcast that passes the version check.
     */
    interface MetadataSyncCallback {
        void onSyncComplete();
    }
}
