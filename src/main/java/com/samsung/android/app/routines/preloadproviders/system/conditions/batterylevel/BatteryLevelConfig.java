/*
 * Holds a battery percent and a mode parsed from a "percent;mode" string, and can write them back
 * in the same form. A mode of 1 means "above", and every other mode means "below".
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.batterylevel;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.task.NumberUtils;

public class BatteryLevelConfig {

    private int percent;
    private int mode;

    public int getPercent() {
        return percent;
    }

    public boolean isBelow() {
        //Above is '1'.
        return (mode != 1);
    }

    public BatteryLevelConfig(int percent, int mode) {
        this.percent = percent;
        this.mode = mode;
    }

    public BatteryLevelConfig(Context context, String config) {
        parseConfig(context, config);
    }

    public void parseConfig(Context context, String config) {

        // A null or empty config gives 5 percent and mode -1, which counts as below.
        if (TextUtils.isEmpty(config)) {
            percent = 5;
            mode = -1;
            return;
        }

        // "30;1" gives 30 and 1, and "30" gives 30 and -1. Anything after the second field is
        // ignored. 5 and -1 are the fallbacks passed to NumberUtils.parseInteger.
        String[] configs = config.split(";");
        if (configs.length < 2) {
            percent = NumberUtils.parseInteger(configs[0], 5);
            mode = -1;
        } else {
            percent = NumberUtils.parseInteger(configs[0], 5);
            mode = NumberUtils.parseInteger(configs[1], -1);
        }
    }

    /**
     * The percent is passed as a format argument to the label resource. Mode 1 uses the
     * negative-label string.
     */
    public String getLabel(Context context) {
        if (mode == 1) {
            return context.getString(StringIds.battery_percent_condition_negative_enabled_label, percent);
        } else {
            return context.getString(StringIds.battery_percent_condition_enabled_label, percent);
        }

    }

    /**
     * Percent 30 with mode -1 gives "30;-1", and parseConfig reads that back into the same two
     * values.
     */
    public String toConfigString() {
        return "" + percent + ";" + mode;
    }

}
