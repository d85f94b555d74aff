/*
 * Turns Do Not Disturb on or off as a routine action and reports whether it is on. applyState
 * turns param and isNegative into an on/off request, and ZenModeManager.updateZenMode then picks
 * the zen mode to write. That mode comes from the current interruption filter, which an enabled
 * automatic rule may replace when there is no manual rule; a manual rule's own mode takes
 * precedence. isValid repeats updateZenMode's automatic-rule test, so a routine is refused with
 * -1140 while a priority rule already holds DND on. getCurrentParam reads Settings.Global zen_mode
 * and reports "1" for any value other than 0 or -1.
 */
package com.samsung.android.app.routines.resources3.sep.action.dnd;

import android.app.AutomaticZenRule;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.settings.NotificationManagerHelper;
import com.samsung.android.app.routines.settings.ZenModeConfigHelper;
import com.samsung.android.app.routines.settings.ZenRuleHelper;
import com.samsung.android.app.routines.action.AbstractAction;

import java.util.Map;

public class DndAction extends AbstractAction {
    /**
     * Holds no state, and every caller creates a fresh instance, so nothing carries over between
     * calls.
     */
    private static class ZenModeManager {
        private ZenModeManager() {
        }

        /**
         * Blocks the calling thread for up to about one second while it waits. Returns true only
         * when queryZenMode reads back the requested mode. A missing NotificationManager, a
         * read-back that never matches, or any exception (including an interrupted sleep) gives
         * false.
         */
        private boolean applyZenMode(Context context, int mode) {
            NotificationManager mgr = ((NotificationManager) context.getSystemService("notification"));
            boolean isValid = false;
            if (mgr != null) {
                try {
                    NotificationManagerHelper.getInstance().applyZenMode(mgr, mode, null, "Routines");
                    RoutineLog.info("SepPreloadDNDAction", "set DND: " + mode);
                    // Poll up to 50 times (20 ms apart) until the new mode is applied
                    for (int i = 0; i < 50; i++) {
                        Thread.sleep(20L);
                        if (mode == NotificationManagerHelper.getInstance().queryZenMode(mgr)) {
                            isValid = true;
                            break;
                        }
                    }
                    if (!isValid) {
                        RoutineLog.error("SepPreloadDNDAction", "Update DND state fail!");
                    }
                } catch (Exception e) {
                    RoutineLog.errorWithThrowable("SepPreloadDNDAction", "It fail to set DND mode", e);
                }
            }

            return isValid;
        }

        /**
         * Accepts only modes 0 to 3 and logs and refuses anything else. Marshmallow and later go
         * through applyZenMode and its read-back. Lollipop alone writes zen_mode directly. Older
         * releases write nothing and return false.
         */
        private boolean setZenMode(Context context, int zenMode) {
            boolean isValid = false;
            if (zenMode >= 0 && zenMode <= 3) {
                if (SdkVersionCheck.isAtLeastMarshmallow()) {
                    isValid = applyZenMode(context, zenMode);
                } else if (SdkVersionCheck.isAtLeastLollipop()) {
                    try {
                        isValid = Settings.Global.putInt(context.getContentResolver(), "zen_mode", zenMode);
                    } catch (SecurityException e) {
                        RoutineLog.errorWithThrowable("SepPreloadDNDAction", "It fail to set zen mode", e);
                    }
                }

                return isValid;
            } else {
                RoutineLog.info("SepPreloadDNDAction", "Invalid zen mode value : " + zenMode);
                return false;
            }
        }

        /**
         * Returns 0 when zen_mode is unset and -1 when the read throws SecurityException. Callers
         * treat both values as DND off.
         */
        public int getZenMode(Context context) {
            try {
                return Settings.Global.getInt(context.getContentResolver(), "zen_mode",
                        0);
            } catch (SecurityException e) {
                RoutineLog.errorWithThrowable("SepPreloadDNDAction", "It failed to get DND value", e);
            }

            return -1;
        }

        /**
         * Returns 1 when the write succeeds and -1140 otherwise. The automatic-rule check runs
         * before bZenMode is looked at, so a request to turn DND off is also refused with -1140
         * while a priority rule holds DND on.
         */
        public int updateZenMode(Context context, boolean bZenMode) {
            StringBuffer logMsg = new StringBuffer();
            logMsg.append("updateZenMode: ");
            NotificationManager mgr = ((NotificationManager) context.getSystemService("notification"));
            // This is only the starting filter; an enabled automatic rule may replace it below
            // when no manual rule exists.
            int globalZen = mgr.getCurrentInterruptionFilter();
            Object zenconfig = NotificationManagerHelper.getInstance().queryZenModeConfig(mgr);
            logMsg.append(" zenConfig=");
            logMsg.append(zenconfig);

            int setZenMode;
            // With no manual rule, the filter of the last enabled automatic rule replaces the current
            // one, unless a rule with filter 2 (priority) is met first, which stops the loop.
            if (zenconfig != null && ZenModeConfigHelper.getInstance().getManualRule(zenconfig) == null) {
                Map<String, AutomaticZenRule> automaticRules = mgr.getAutomaticZenRules();
                for (Map.Entry<String, AutomaticZenRule> entry : automaticRules.entrySet()) {
                    AutomaticZenRule value = entry.getValue();
                    if (!value.isEnabled()) {
                        continue;
                    }
                    globalZen = value.getInterruptionFilter();
                    RoutineLog.info("SepPreloadDNDAction", "updateZenMode: globalZen =" + globalZen);
                    if (globalZen == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                        break;
                    }
                }

                // Priority here comes either from an enabled rule or, when no rule is enabled,
                // from the current filter. In both cases, if zen_mode already reads on, the
                // setting is left untouched.
                if (globalZen == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                    int mode = (new ZenModeManager()).getZenMode(context);
                    if (mode != -1 && mode != 0) {
                        RoutineLog.info("SepPreloadDNDAction", "updateZenMode: DND is turned on by automatic rule.");
                        RoutineLog.info("SepPreloadDNDAction", logMsg.toString());
                        return -1140;
                    }
                }
            }
            // Maps the filter to a zen_mode value: none gives 2, alarms gives 3, and priority, all
            // or any other filter gives 1. For example, an enabled rule with the alarms filter
            // leads to writing 3.
            if (globalZen == NotificationManager.INTERRUPTION_FILTER_NONE) {
                setZenMode = 2;
            } else if (globalZen == NotificationManager.INTERRUPTION_FILTER_ALARMS) {
                setZenMode = 3;
            } else {
                setZenMode = 1;
            }

            // A manual rule's own mode replaces the mapped value. setZenMode still refuses it if
            // it falls outside 0 to 3.
            if (zenconfig != null && ZenModeConfigHelper.getInstance().getManualRule(zenconfig) != null) {
                Object manualRule = ZenModeConfigHelper.getInstance().getManualRule(zenconfig);
                setZenMode = ZenRuleHelper.getInstance().getZenMode(manualRule);
                logMsg.append(" custom=");
                logMsg.append(setZenMode);
            }

            if (bZenMode) {
                bZenMode = setZenMode(context, setZenMode);

                RoutineLog.info("SepPreloadDNDAction", logMsg.toString());
            } else {
                // Turning off always writes 0, whatever mode was worked out above.
                bZenMode = setZenMode(context, 0);
            }

            return bZenMode ? 1 : -1140;
        }
    }

    /**
     * API level gates: Marshmallow is 23 and Lollipop is 21.
     */
    static class SdkVersionCheck {
        public static boolean isAtLeastMarshmallow() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        }

        public static boolean isAtLeastLollipop() {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }
    }

    /**
     * Any non-zero zen_mode reports on. Zero, or a failed read (-1), reports off.
     */
    @Override
    public String getCurrentParam(Context context, String tag) {
        int appliedZenMode = (new ZenModeManager()).getZenMode(context);
        if (appliedZenMode != -1 && appliedZenMode != 0) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * Ignores param and isNegative and runs the same automatic-rule test as updateZenMode. It
     * returns -1140 when the priority filter is in force with zen_mode on, and 1 otherwise, so
     * even an off request can be refused.
     */
    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        NotificationManager mgr = ((NotificationManager) context.getSystemService("notification"));
        int globalZen = mgr.getCurrentInterruptionFilter();
        Object zenconfig = NotificationManagerHelper.getInstance().queryZenModeConfig(mgr);
        if (zenconfig != null && ZenModeConfigHelper.getInstance().getManualRule(zenconfig) == null) {
            Map<String, AutomaticZenRule> automaticRules = mgr.getAutomaticZenRules();
            for (Map.Entry<String, AutomaticZenRule> entry : automaticRules.entrySet()) {
                AutomaticZenRule value = entry.getValue();
                if (!value.isEnabled()) {
                    continue;
                }
                globalZen = value.getInterruptionFilter();
                if (globalZen == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                    break;
                }
            }

            if (globalZen == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                int mode = (new ZenModeManager()).getZenMode(context);
                if (mode != -1 && mode != 0) {
                    RoutineLog.info("SepPreloadDNDAction", "isValid: DND action is not valid by automatic rule.");
                    return -1140;
                }
            }
        }

        return 1;
    }

    /**
     * Param "1" turns DND on and any other param turns it off. isNegative swaps the two.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.info("SepPreloadDNDAction", "onAct: param=" + param + ", isNegative=" + isNegative);
        int res;
        // The result is updateZenMode's own: 1 on success, and -1140 on a failed write or a
        // refusal by an automatic rule.
        if ("1".equals(param)) {
            if (isNegative) {
                res = (new ZenModeManager()).updateZenMode(context, false);
            } else {
                res = (new ZenModeManager()).updateZenMode(context, true);
            }
        } else if (isNegative) {
            res = (new ZenModeManager()).updateZenMode(context, true);
        } else {
            res = (new ZenModeManager()).updateZenMode(context, false);
        }

        return res;
    }
}
