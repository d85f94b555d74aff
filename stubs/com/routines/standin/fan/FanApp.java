/*
 * Stand-in for a plug-in app written with the routines SDK v3: a ceiling fan app that offers the
 * action "fan_speed" (the fan's speed, its parameter values as the SDK passes them). The speed is
 * this app's own small state; FanRoutinesProvider answers the host's calls under the SDK's
 * authority <package>.provider.routines.v3.
 */
package com.routines.standin.fan;

public final class FanApp {
    public static final String PACKAGE = "com.routines.standin.fan";
    public static final String AUTHORITY = PACKAGE + ".provider.routines.v3";
    public static final String ACTION_SPEED = "fan_speed";
    /** The parameter values of a fan that stands still. */
    public static final String STOPPED = "{\"speed\":0}";

    private static String speed = STOPPED;

    private FanApp() {
    }

    public static synchronized String getSpeed() {
        return speed;
    }

    static synchronized void setSpeed(String value) {
        speed = value;
    }

    public static synchronized void reset() {
        speed = STOPPED;
    }
}
