/*
 * Stand-in for a plug-in app written with the routines SDK v2: the lamp app's action provider
 * (see LampApp). "lamp_power" takes "on" or "off"; its negative form turns the lamp the other way.
 */
package com.routines.standin.lamp;

import java.util.ArrayList;

import app.provider.ParamProvider;

public class LampActionProvider extends ParamProvider {

    private static String opposite(String value) {
        return "on".equals(value) ? "off" : "on";
    }

    @Override
    public String getCurrentParam(String tag) {
        return LampApp.ACTION_POWER.equals(tag) ? LampApp.getPower() : null;
    }

    @Override
    public int act(String tag, String param, boolean isNegative) {
        if (!LampApp.ACTION_POWER.equals(tag) || !("on".equals(param) || "off".equals(param))) {
            return -1;
        }
        LampApp.setPower(isNegative ? opposite(param) : param);
        return 1;
    }

    @Override
    public int actWithRecovery(String tag, String param, boolean isNegative, boolean isRecovery) {
        // Recovery sets the value it is given, as a normal run does.
        return 0;
    }

    @Override
    public int actAll(String tag, String param, ArrayList<String> allParam, boolean isNegative) {
        return act(tag, param, isNegative);
    }

    @Override
    public int isValid(String tag, String param, boolean isNegative) {
        return LampApp.ACTION_POWER.equals(tag) ? 1 : -1;
    }

    @Override
    public String getLabelParams(String tag, String param, boolean isNegative) {
        String value = isNegative ? opposite(param) : param;
        return "on".equals(value) ? "On" : "Off";
    }

    @Override
    public int isSupported(String tag) {
        return LampApp.ACTION_POWER.equals(tag) ? 1 : -3;
    }
}
