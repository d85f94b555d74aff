/*
 * Stand-in for an app that publishes commands with the maker's command SDK: a coffee maker app
 * with one command, "warmer" (its hot plate on or off), and one trigger command, "brewed" (coffee
 * is ready). The hot plate is this app's own small state; CoffeeCommandProvider answers under
 * <package>.command.
 */
package com.routines.standin.coffee;

public final class CoffeeApp {
    public static final String PACKAGE = "com.routines.standin.coffee";
    public static final String AUTHORITY = PACKAGE + ".command";
    public static final String WARMER = "command://" + AUTHORITY + "/warmer";
    public static final String BREWED = "command://" + AUTHORITY + "/brewed";

    private static boolean warmerOn;

    private CoffeeApp() {
    }

    public static synchronized boolean isWarmerOn() {
        return warmerOn;
    }

    static synchronized void setWarmerOn(boolean on) {
        warmerOn = on;
    }

    public static synchronized void reset() {
        warmerOn = false;
    }
}
