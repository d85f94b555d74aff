/*
 * Turns Do Not Disturb on or off as a routine action. getCurrentParam reads the global zen_mode
 * setting, and onAct turns value and isExit into a call to ZenModeUtil.updateZenMode. When
 * enabling, the zen value starts from the current interruption filter, is overridden by the filter
 * of a rule named "twschedule", and finally by the zenMode of any manual rule in the zen config.
 * setZenMode then writes the value through reflection with a poll on M and later, or writes the
 * global setting directly on Lollipop.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.ZenModeConfig;

import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.reflection.service.ReflectionNotificationManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.Map;

public class SepPreloadDNDAction extends SepPreloadAction {
    private static final String TAG = SepPreloadDNDAction.class.getSimpleName();

    @Override
    public String getCurrentParam(Context context, String actionId) {
        ZenModeUtil zenModeUtil = new ZenModeUtil();
        int zenMode = zenModeUtil.getDoNotDisturb(context);
        // -1 comes from a SecurityException while reading and is reported as off; any of modes 1
        // to 3 reports "1".
        if (zenMode == ZenModeUtil.ZEN_MODE_OFF || zenMode == -1) {
            return "0";
        } else {
            return "1";
        }
    }

    @Override
    public int onAct(Context context, String actionId, String value, boolean isExit) {
        ZenModeUtil zenModeUtil = new ZenModeUtil();
        // isExit inverts the request: "1" enables on entry and disables on exit, and any other
        // value does the reverse.
        if ("1".equals(value)) {
            if (isExit) {
                zenModeUtil.updateZenMode(context, false);
            } else {
                zenModeUtil.updateZenMode(context, true);
            }
        } else {
            if (isExit) {
                zenModeUtil.updateZenMode(context, true);
            } else {
                zenModeUtil.updateZenMode(context, false);
            }
        }
        return 1;
    }

    public static class ZenModeUtil {
        public static final String ZEN_MODE = "zen_mode";

        public static final int ZEN_MODE_OFF = 0;
        public static final int ZEN_MODE_DO_NOT_DISTURB_EXCEPT_IMPORTANT = 1;
        public static final int ZEN_MODE_DO_NOT_DISTURB = 2;
        public static final int ZEN_MODE_DO_NOT_DISTURB_ANDROID_M = 3;

        private static final String DEFAULT_RULE_NAME = "twschedule";

        private ZenModeUtil() {}

        public int getDoNotDisturb(Context context) {
            // Stays -1 only when the read throws a SecurityException.
            int ret = -1;
            try {
                ret = Settings.Global.getInt(context.getContentResolver(),
                        ZEN_MODE, ZEN_MODE_OFF);
            } catch (SecurityException e) {
                RoutineLog.e(TAG, "It failed to get DND value", e);
            }
            return ret;
        }

        public boolean setDoNotDisturb(Context context, boolean enabled) {
            int zenMode = enabled
                            ? ZenModeUtil.ZEN_MODE_DO_NOT_DISTURB
                            : ZenModeUtil.ZEN_MODE_OFF;
            return setZenMode(context, zenMode);
        }

        private boolean setZenMode(Context context, int value) {
            // Only 0 to 3 are accepted; anything else is logged and returns false without writing.
            if (value < ZenModeUtil.ZEN_MODE_OFF || value > ZenModeUtil.ZEN_MODE_DO_NOT_DISTURB_ANDROID_M) {
                RoutineLog.d(TAG, "Invalid zen mode value : " + value);
                return false;
            }

            boolean result = false;
            // Below Lollipop nothing is written and false is returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = setDoNotDisturbModeAndroidM(context, value);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    result = Settings.Global.putInt(context.getContentResolver(), ZenModeUtil.ZEN_MODE, value);
                } catch (SecurityException e) {
                    RoutineLog.e(TAG, "It fail to set zen mode", e);
                }
            }
            return result;
        }

        private boolean setDoNotDisturbModeAndroidM(Context context, int value) {
            boolean result = false;
            NotificationManager notiManager = null;

            notiManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notiManager == null) {
                return false;
            }

            try {
                ReflectionNotificationManager.getInstance()
                        .setZenMode(notiManager, value,
                                null, "Routines");
                result = true;
                RoutineLog.d(TAG, "set DND: " + value);

                // Wait up to about one second for the new zen mode to be applied.
                int dndcnt = 0;
                while(dndcnt < 50) {
                    Thread.sleep(20);
                    int state = ReflectionNotificationManager.getInstance()
                            .getZenMode(notiManager);
                    if (value == state) {
                        return true;
                    }
                    dndcnt++;
                }
                RoutineLog.e(TAG, "Update DND state fail!");
                result = false;
            } catch (Exception e) {
                RoutineLog.e(TAG, "It fail to set DND mode", e);
                return false;
            }
            return result;
        }

        public void updateZenMode(Context context, boolean enable) {
            StringBuffer logSB = new StringBuffer("updateZenMode: ");
            if (enable) {
                NotificationManager notiManager = (NotificationManager)
                        context.getSystemService(Context.NOTIFICATION_SERVICE);
                int nmFilter = notiManager.getCurrentInterruptionFilter();
                logSB.append(" nmFilter=").append(nmFilter);

                Map<String, AutomaticZenRule> rules = notiManager.getAutomaticZenRules();
                // The first rule named DEFAULT_RULE_NAME wins, and its interruption filter
                // replaces the manager's current filter.
                for (Map.Entry<String, AutomaticZenRule> i : rules.entrySet()) {
                    if (DEFAULT_RULE_NAME.equals(i.getValue().getName())) {
                        int ruleFilter = i.getValue().getInterruptionFilter();
                        logSB.append(" ruleFilter=").append(ruleFilter);
                        nmFilter = ruleFilter;
                        break;
                    }
                }

                // Filters not matched below, such as INTERRUPTION_FILTER_ALL, keep this default of
                // 1.
                int value = ZenModeUtil.ZEN_MODE_DO_NOT_DISTURB_EXCEPT_IMPORTANT; //1
                switch (nmFilter) {
                    case NotificationManager.INTERRUPTION_FILTER_PRIORITY:
                        value = ZenModeUtil.ZEN_MODE_DO_NOT_DISTURB_EXCEPT_IMPORTANT;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_NONE:
                        value = ZenModeUtil.ZEN_MODE_DO_NOT_DISTURB;
                        break;
                    case NotificationManager.INTERRUPTION_FILTER_ALARMS:
                        value = ZenModeUtil.ZEN_MODE_DO_NOT_DISTURB_ANDROID_M;
                        break;
                }
                ReflectionNotificationManager mgr = ReflectionNotificationManager.getInstance();
                ZenModeConfig zenConfig = mgr.getZenModeConfig(notiManager);
                logSB.append(" zenConfig=").append(zenConfig);

                // A manual rule takes final precedence; for example, a priority filter with a
                // manual rule zenMode of 2 writes 2.
                if (zenConfig != null && zenConfig.manualRule !=null) {
                    value = zenConfig.manualRule.zenMode;
                    logSB.append(" custom=").append(zenConfig.manualRule.zenMode);
                }
                // The result of setZenMode is not used; onAct returns 1 whatever happens here.
                setZenMode(context, value);
                RoutineLog.d(TAG, logSB.toString());
            } else {
                setZenMode(context, ZenModeUtil.ZEN_MODE_OFF);
            }
        }
    }
}
