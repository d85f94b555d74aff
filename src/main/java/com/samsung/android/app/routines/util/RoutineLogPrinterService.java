/*
 * Shows an overlay log window. onCreate sets up a non-focusable, semi-transparent window pinned to
 * the top left with a close button and a main-looper handler, then publishes itself through
 * getInstance. printLog may be called from any thread: it keeps only tags containing WATCHER and
 * posts the line to the handler, which colours it by level, appends it and scrolls to the bottom.
 * onDestroy clears the static instance, so getInstance returns null when no instance is running.
 */
package com.samsung.android.app.routines.util;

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
import com.samsung.android.app.routines.R;

public class RoutineLogPrinterService extends SemUiSupportService{

    private Context mContext;
    /**
     * This field is set at the end of onCreate, after the handler exists, so a caller that sees a
     * non-null instance can post to it.
     */
    private static RoutineLogPrinterService mService = null;

    private WindowManager.LayoutParams mLayoutParam = null;
    private WindowManager mWindowManager = null;

    private TextView mTextView = null;
    private ScrollView mScrollView = null;
    private Button mButton = null;
    private Handler mHandler;
    private final int SEND_LOG_MESSAGE  = 1;

    @Override
    public void onCreate() {
        super.onCreate();

        mContext = this;

        setContentView(R.layout.routine_log_printer_service_layout);

        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        mLayoutParam = getWindowAttributes();

        // The window has its origin at the top left and spans the full width. FLAG_NOT_FOCUSABLE
        // is added to the existing flags so the overlay does not take key focus from the window
        // beneath it.
        mLayoutParam.x = 0;
        mLayoutParam.y = 0;
        mLayoutParam.gravity = Gravity.LEFT | Gravity.TOP;
        mLayoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParam.height = 800; // fixed height
        mLayoutParam.alpha = 0.6f;
        mLayoutParam.flags = mLayoutParam.flags | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        mTextView  = (TextView)findViewById(R.id.log_printer_textview);
        mScrollView  = (ScrollView)findViewById(R.id.log_scroll_view);
        mButton  = (Button)findViewById(R.id.log_close_button);
        mButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        // Stopping the service leads to onDestroy, which clears the static
                        // instance and drops queued lines.
                        stopSelf();
                    }
                }
        );

        // appends colored log lines on the main thread
        mHandler = new Handler(getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                SpannableStringBuilder builderForColoringText = null;
                builderForColoringText = new SpannableStringBuilder(msg.obj.toString());
                // arg1 is the logLevel passed to printLog. Only 3 and 5 get their own colour;
                // every other value is drawn black.
                switch(msg.arg1){
                    case 3 : // blue
                        builderForColoringText.setSpan(
                                new ForegroundColorSpan(Color.BLUE),
                                0,
                                msg.obj.toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case 5 : // red
                        builderForColoringText.setSpan(
                                new ForegroundColorSpan(Color.RED),
                                0,
                                msg.obj.toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    default: // def color
                        builderForColoringText.setSpan(
                                new ForegroundColorSpan(Color.BLACK),
                                0,
                                msg.obj.toString().length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
                mTextView.append(builderForColoringText);
                mTextView.invalidate();
                // Scrolling after the append keeps the newest line in view.
                mScrollView.fullScroll(View.FOCUS_DOWN);

                // Returning false lets the Handler's own handleMessage run too, which does nothing
                // for a plain Handler.
                return false;
            }
        });
        mService = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared only if it still points at this instance.
        if (mService == this) mService = null;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static RoutineLogPrinterService getInstance(){
        return mService;
    }

    /**
     * tag must not be null, because contains is called on it. Lines from other tags are dropped
     * before any message is made.
     */
    public void printLog(int logLevel, String tag, String message){

        // only WATCHER tags are shown
        if(!tag.contains("WATCHER")){
            return;
        }

        Message sendString = mHandler.obtainMessage();
        sendString.what = SEND_LOG_MESSAGE;
        sendString.arg1 = logLevel;
        // Each entry becomes one line of the form "tag - message".
        sendString.obj = tag+" - "+message+"\n";
        mHandler.sendMessage(sendString);
    }
}
