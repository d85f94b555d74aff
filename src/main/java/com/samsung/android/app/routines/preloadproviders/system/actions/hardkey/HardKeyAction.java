package com.samsung.android.app.routines.preloadproviders.system.actions.hardkey;

import android.app.Instrumentation;
import android.content.Context;
import android.view.KeyEvent;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.Timer;
import java.util.TimerTask;

public class HardKeyAction extends AbstractAction {
    /**
     * The label comes from the config screen's mapping of the key code param.
     */
    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return HardKeyConfigActivity.getHardKeyLabel(context, param);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return "0";
    }

    @Override
    public int applyState(Context context, String tag, String param,boolean isNegative) {
        // A null or empty param fails with -1 before any key is sent.
        if (param == null || param.isEmpty()) {
            RoutineLog.i("HardKeyAction", "onAct: null param");
            return -1;
        }

        try {
            int keyCode = Integer.parseInt(param);
            sendKeyEvent(keyCode);
        } catch (NumberFormatException e) {
            RoutineLog.i("HardKeyAction", "onAct: invalid param=" + param);
        }

        return 1;
    }

    /**
     * Sends a down event at once and the matching up event 500 ms later, so the key is held for
     * about half a second. Both events are sent from the Timer's thread, not the caller's.
     */
    private void sendKeyEvent(final int keyCode) {
        try {
            final Instrumentation instrumentation = new Instrumentation();
            Timer timer = new Timer();
            TimerTask task1 = new TimerTask() {
                @Override
                public void run() {
                    KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                    instrumentation.sendKeySync(downEvent);
                }
            };
            timer.schedule(task1, 0);
            TimerTask task2 = new TimerTask() {
                @Override
                public void run() {
                    KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
                    instrumentation.sendKeySync(upEvent);
                    RoutineLog.d("HardKeyAction", "timer_sendKeyEvent: sent key " + keyCode);
                    timer.cancel();
                }
            };
            timer.schedule(task2, 500);
        } catch (IllegalStateException e) {
            RoutineLog.w("HardKeyAction", "sendKeyEvent: fail");
        }
    }
}
