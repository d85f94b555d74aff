/*
 * Stand-in for the phone firmware's com.samsung.android.app.SemUiSupportService: a Service that
 * shows a window of its own, built like an activity's (setContentView, findViewById, getWindow).
 * Here the plain Android way: a PhoneWindow whose decor view goes to the WindowManager as an
 * application overlay once onCreate is done, and leaves it in onDestroy. The window's events reach
 * its views, and its attach, detach and focus changes reach the service's methods of those names.
 */
package com.samsung.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.android.internal.policy.PhoneWindow;

public class SemUiSupportService extends Service {
    private Window mWindow;
    private WindowManager mWindowManager;
    private boolean mShown;

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = getSystemService(WindowManager.class);
        mWindow = new PhoneWindow(this);
        mWindow.setWindowManager(mWindowManager, null, getClass().getName());
        mWindow.setCallback(new WindowCallback());
        mWindow.getAttributes().type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        // The subclass sets the window up after this call; it shows once its onCreate returns.
        new Handler(Looper.getMainLooper()).post(this::showWindow);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (mShown) {
            mShown = false;
            mWindowManager.removeViewImmediate(mWindow.getDecorView());
        }
        super.onDestroy();
    }

    public void setContentView(int layoutResId) {
        mWindow.setContentView(layoutResId);
    }

    public <T extends View> T findViewById(int id) {
        return mWindow.findViewById(id);
    }

    public Window getWindow() {
        return mWindow;
    }

    public WindowManager.LayoutParams getWindowAttributes() {
        return mWindow.getAttributes();
    }

    public void onAttachedToWindow() {
    }

    public void onDetachedFromWindow() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    private void showWindow() {
        if (!mShown && mWindow != null) {
            mShown = true;
            mWindowManager.addView(mWindow.getDecorView(), mWindow.getAttributes());
        }
    }

    /** Hands the window's input to its views, as an activity does, and its changes to the service. */
    private class WindowCallback implements Window.Callback {
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return mWindow.superDispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return mWindow.superDispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            return mWindow.superDispatchTouchEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return mWindow.superDispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return mWindow.superDispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return false;
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return null;
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return false;
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return false;
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return false;
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return false;
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            if (mShown) {
                mWindowManager.updateViewLayout(mWindow.getDecorView(), attrs);
            }
        }

        @Override
        public void onContentChanged() {
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            SemUiSupportService.this.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            SemUiSupportService.this.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            SemUiSupportService.this.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
        }

        @Override
        public boolean onSearchRequested() {
            return false;
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return false;
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return null;
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return null;
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
        }
    }
}
