/*
 * Shows a translucent overlay window at the top of the screen that appends log lines sent through
 * RoutineLog, coloured by level, with a button that stops the service. onCreate builds the views
 * and a main-looper handler and only then publishes the static instance, so postLogMessage, which
 * RoutineLog calls only when getInstance is non-null, finds the handler already set. Messages
 * posted from any thread are queued to that handler, which appends them on the main thread;
 * onDestroy unpublishes the instance and drops queued messages.
 */
package com.samsung.android.app.routines.baseutils.log;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.android.app.SemUiSupportService;
import com.samsung.android.app.routines.resources.LayoutIds;
import com.samsung.android.app.routines.resources.ResourceIds;

public class RoutineLogPrinterService extends SemUiSupportService {

    /**
     * Set at the end of onCreate and cleared in onDestroy; RoutineLog reads it to decide whether
     * to forward a message.
     */
    private static RoutineLogPrinterService instance;

    private Context serviceContext;
    private WindowManager.LayoutParams layoutParams = null;
    private TextView logTextView = null;
    private ScrollView scrollView = null;
    private Button closeButton = null;
    private Handler handler = null;

    public static RoutineLogPrinterService getInstance() {
        return instance;
    }

    public void postLogMessage(int logLevel, String prefix, String body) {
        // Only tags containing WATCHER are shown; others are ignored here, though RoutineLog still
        // writes them to Log.
        if (!prefix.contains("WATCHER")) return;
        // The line is built here and handed to the main-looper handler, since the views are
        // updated only on the main thread.
        Message msgObj = handler.obtainMessage();
        msgObj.what = 1;
        msgObj.arg1 = logLevel;
        msgObj.obj = prefix + " - " + body + "\n";
        handler.sendMessage(msgObj);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        serviceContext = this;
        setContentView(LayoutIds.routine_log_printer_service_layout);

        WindowManager wm = (WindowManager) serviceContext.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = getWindowAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // A fixed height of 800 pixels and an alpha of 0.6 let the screen beneath stay partly
        // visible.
        layoutParams.height = 800;
        layoutParams.alpha = 0.6f;
        // Not focusable, so key input keeps going to the window behind the overlay.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        logTextView = (TextView) findViewById(ResourceIds.log_printer_textview);
        scrollView = (ScrollView) findViewById(ResourceIds.log_scroll_view);
        closeButton = (Button) findViewById(ResourceIds.log_close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });

        handler = new Handler(getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.what is not checked, so every message is treated as a log line.
                SpannableStringBuilder spannableStringBuilder =  new SpannableStringBuilder(msg.obj.toString());
                int logLevel = msg.arg1;

                // error logs (5) in red, info logs (3) in blue, the rest in black
                switch (logLevel) {
                    case 5:
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 0, msg.obj.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case 3:
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), 0, msg.obj.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default:
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), 0, msg.obj.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
                logTextView.append(spannableStringBuilder);
                logTextView.invalidate();
                // Scrolling to the bottom after each append keeps the newest line in view.
                scrollView.fullScroll(View.FOCUS_DOWN);

                // Returning false lets the Handler run its own handleMessage as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this service, then removes queued
        // appends so none run against the destroyed views.
        if (instance == this) instance = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
