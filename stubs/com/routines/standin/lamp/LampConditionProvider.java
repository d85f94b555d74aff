/*
 * Stand-in for a plug-in app written with the routines SDK v2: the lamp app's condition provider
 * (see LampApp). "door_open" holds while the door is open; its negative form while it is closed.
 */
package com.routines.standin.lamp;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import app.provider.ConditionProvider;

public class LampConditionProvider extends ConditionProvider {
    private static final Set<Integer> enabledInstances = new HashSet<>();

    /** The condition instances that the host has turned on, by their id. */
    public static synchronized Set<Integer> getEnabledInstances() {
        return new HashSet<>(enabledInstances);
    }

    @Override
    public void onEnabled(String tag, String param, Bundle data) {
        synchronized (LampConditionProvider.class) {
            enabledInstances.add(data.getInt("condition_instance_id"));
        }
    }

    @Override
    public void onDisabled(String tag, String param, Bundle data) {
        synchronized (LampConditionProvider.class) {
            enabledInstances.remove(data.getInt("condition_instance_id"));
        }
    }

    @Override
    public boolean isSatisfied(String tag, String param, boolean isNegative) {
        return LampApp.CONDITION_DOOR_OPEN.equals(tag) && LampApp.isDoorOpen() != isNegative;
    }

    @Override
    public int isValid(String tag, String param, boolean isNegative) {
        return LampApp.CONDITION_DOOR_OPEN.equals(tag) ? 1 : -1;
    }

    @Override
    public int isSupport(String tag) {
        return LampApp.CONDITION_DOOR_OPEN.equals(tag) ? 1 : -3;
    }

    @Override
    public String getLabelParam(String tag, String param, boolean isNegative) {
        return isNegative ? "Closed" : "Open";
    }
}
