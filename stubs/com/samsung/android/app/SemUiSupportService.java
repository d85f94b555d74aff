// Stand-in for the phone firmware's com.samsung.android.app.SemUiSupportService: a Service that
// shows one overlay window. Smallest form (core-shared); the firmware part owns this class.
package com.samsung.android.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

public class SemUiSupportService extends Service {
    private final WindowManager.LayoutParams windowAttributes = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT);
    private View contentView;

    public void setContentView(int layoutResId) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        if (contentView != null) {
            wm.removeView(contentView);
        }
        contentView = LayoutInflater.from(this).inflate(layoutResId, null);
        wm.addView(contentView, windowAttributes);
    }

    public WindowManager.LayoutParams getWindowAttributes() {
        return windowAttributes;
    }

    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (contentView != null) {
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(contentView);
            contentView = null;
        }
        super.onDestroy();
    }
}
