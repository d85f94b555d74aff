/*
 * Stand-in for a plug-in app written with the routines SDK v2: a desk lamp app that offers the
 * action "lamp_power" (the lamp on or off) and the condition "door_open" (its door sensor reports
 * the door open). The lamp and the door are this app's own small state; the app tells the host
 * of a door change the SDK's way, by a change of content://<condition authority>/door_open.
 */
package com.routines.standin.lamp;

import android.content.Context;

import app.provider.ConditionProvider;

public final class LampApp {
    public static final String PACKAGE = "com.routines.standin.lamp";
    public static final String ACTION_AUTHORITY = PACKAGE + ".action";
    public static final String CONDITION_AUTHORITY = PACKAGE + ".condition";
    public static final String ACTION_POWER = "lamp_power";
    public static final String CONDITION_DOOR_OPEN = "door_open";

    private static String power = "off";
    private static boolean doorOpen;

    private LampApp() {
    }

    public static synchronized String getPower() {
        return power;
    }

    static synchronized void setPower(String value) {
        power = value;
    }

    public static synchronized boolean isDoorOpen() {
        return doorOpen;
    }

    /**
     * The door sensor reports a change; the app tells the host that the condition changed.
     */
    public static void setDoorOpen(Context context, boolean open) {
        synchronized (LampApp.class) {
            doorOpen = open;
        }
        ConditionProvider.notifyUriChanged(context, CONDITION_AUTHORITY, CONDITION_DOOR_OPEN);
    }

    /** Back to the state of a new install: lamp off, door closed. */
    public static synchronized void reset() {
        power = "off";
        doorOpen = false;
    }
}
