/*
 * Stand-in for an app that publishes commands with the maker's command SDK: a coffee maker app
 * with one command, "warmer" (its hot plate on or off), and one trigger command, "brewed" (coffee
 * is ready). The hot plate is this app's own small state; CoffeeCommandProvider answers under
 * <package>.command. Another app arms the trigger with an action id; when the coffee is brewed,
 * the app reports the trigger under each armed id (brewedReport) to the routines app's trigger
 * provider, content://com.samsung.android.app.routines.commandtrigger, with "method_TRIGGER".
 */
package com.routines.standin.coffee;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class CoffeeApp {
    public static final String PACKAGE = "com.routines.standin.coffee";
    public static final String AUTHORITY = PACKAGE + ".command";
    public static final String WARMER = "command://" + AUTHORITY + "/warmer";
    public static final String BREWED = "command://" + AUTHORITY + "/brewed";

    private static boolean warmerOn;
    private static final Set<Integer> armedTriggers = new LinkedHashSet<>();

    private CoffeeApp() {
    }

    public static synchronized boolean isWarmerOn() {
        return warmerOn;
    }

    static synchronized void setWarmerOn(boolean on) {
        warmerOn = on;
    }

    static synchronized void armTrigger(int actionId, boolean armed) {
        if (armed) {
            armedTriggers.add(actionId);
        } else {
            armedTriggers.remove(actionId);
        }
    }

    /** The action ids under which other apps have armed the "brewed" trigger. */
    public static synchronized List<Integer> getArmedTriggers() {
        return new ArrayList<>(armedTriggers);
    }

    /** The report of "brewed" for one armed trigger, as the app sends it with method_TRIGGER. */
    public static Bundle brewedReport(int actionId) {
        Bundle extras = new Bundle();
        extras.putBoolean("is_triggered", true);
        extras.putInt("action_id", actionId);
        return extras;
    }

    public static synchronized void reset() {
        warmerOn = false;
        armedTriggers.clear();
    }
}
