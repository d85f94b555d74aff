/*
 * Decides which routine conditions count as special, and counts them in a list. A condition is
 * special only when it comes from the routines package itself and its tag is one of a fixed set of
 * place, widget-button or manual-run tags. A GPS, Bluetooth or Wi-Fi condition is also special
 * when a preload query registered for its tag marks the instance parameter as positive.
 * countSpecialConditions runs each element through isSpecialCondition.
 */
package com.samsung.android.app.routines.exclusion;

import android.text.TextUtils;

import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

import java.util.ArrayList;

public class RoutineConditionUtils {
    public static int countSpecialConditions(ArrayList<RoutineCondition> conditions) {
        // A null or empty list gives 0 without building a stream.
        if (ListUtils.isNullOrEmpty(conditions)) return 0;

        // Stream count() returns a long, so the cast narrows it to int.
        return (int) conditions.stream().filter(condition -> isSpecialCondition(condition)).count();
    }

    public static boolean isSpecialCondition(RoutineCondition condition) {
        // The package check runs first, so a condition with a matching tag from any other package
        // is never special. Calling equals on the constant means a null package name gives false
        // and does not throw.
        if (!"com.samsung.android.app.routines".equals(condition.getPackageName())) return false;

        String tag = condition.getTag();
        // Null or empty tags return here, because a switch on a null String would throw
        // NullPointerException.
        if (TextUtils.isEmpty(tag)) return false;

        switch (tag) {
            case "runestone_time_occasion/context_car_place":
            case "runestone_time_occasion/context_home_place":
            case "runestone_time_occasion/context_work_place":
            case "home_screen_widget_button_condition": // widget
            case "manual_execute":
                return true;
            case "plugin_gps_location": // on gps
                // A condition with no instance has no parameter to test, so it is not special.
                // Otherwise the answer depends on the query registered for the tag.
                return condition.getInstance() != null && matchesConditionParam(tag, condition.getInstance().getParam());
            case "specify_bluetooth": // Specify bluetooth
                return condition.getInstance() != null && matchesConditionParam(tag, condition.getInstance().getParam());
            case "specify_wifi": // Specify Wi-Fi
                return condition.getInstance() != null && matchesConditionParam(tag, condition.getInstance().getParam());
        }
        return false;
    }

    /**
     * False when no query is registered for the tag; otherwise the query's isPositiveParam result.
     */
    private static boolean matchesConditionParam(String condition, String param) {
        PreloadQuery query = PreloadFactoryHolder.getFactory().getQuery(condition);
        if (query != null && query.isPositiveParam(param)) {
            return true;
        }
        return false;
    }
}
