/*
 * Decides which actions a routine may offer on this device and strips the others from action lists
 * or from a routine. getUnsupportedActionList builds a list of action tags from the routine tag,
 * then applies per-tag exceptions, and removeUnsupportedAction filters a list by it. The other
 * helpers drop actions whose parameters are not filled, or drop one tagged action from a routine
 * through getActionIndexFromRoutine.
 */
package com.samsung.android.app.routines.settings.policy;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.p_preload.actions.SepPreloadUPSMAction;
import com.samsung.android.app.routines.util.RoutineActionDecorator;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class RoutineUIPolicy {


    /**
     * A routine counts as recommended when it has a non-empty tag; a null routine is not.
     */
    public static boolean isRecommendRoutine(Routine mRoutine) {
        if (mRoutine == null) {
            return false;
        }
        final String tag = mRoutine.getTag();
        return !TextUtils.isEmpty(tag);
    }

    public static ArrayList<String> getUnsupportedActionList(Context context, String routineTag) {
        ArrayList<String> removeActionTag;

        // The sleep-saving routine hides either the four radio and display toggles, when the
        // power-saving API is supported, or the "upsm_on" action itself when it is not.
        if ("batter_saving_at_sleeping".equals(routineTag)) {
            if (SepPreloadUPSMAction.isPSMApiSupported(context)) {
                removeActionTag = new ArrayList<>(
                        Arrays.asList(
                                "bluetooth_on",
                                "aod_on",
                                "wifi_on",
                                "mobile_data_on"
                        )
                );
            } else {
                removeActionTag = new ArrayList<>(
                        Arrays.asList(
                                "upsm_on"
                        )
                );
            }
        } else if ("drive".equals(routineTag)) {
            removeActionTag = new ArrayList<>(
                    Arrays.asList(
                            "bluetooth_on"

                    )
            );
        } else {
            // Any other tag, null included, falls back to the device-wide list of unsupported
            // action tags.
            removeActionTag = Utils.getUnsupportActionTags(context);
        }

        // Exceptions run last so they can take tags back out of whatever list a branch produced;
        // for "preset_aod_on_charging", "aod_on" is taken out so that action stays.
        revokeNotSupportedActionForRecommend(removeActionTag, routineTag);

        return removeActionTag;
    }

    private static void revokeNotSupportedActionForRecommend(ArrayList<String> removeActionTag, String routineTag) {
        if (TextUtils.isEmpty(routineTag)) {
            return;
        }
        switch (routineTag) {
            case "preset_aod_on_charging":
                removeActionTag.remove("aod_on");
                break;
        }
    }

    /**
     * Remove actions that cannot be used in the current device.
     */
    public static void removeUnsupportedAction(Context context, ArrayList<RoutineAction> actionList, Routine routine) {
        if (actionList == null) {
            return;
        }
        if (routine == null) {
            return;
        }
        Iterator<RoutineAction> iterator = actionList.iterator();
        // The tag list is built once before the loop; matching actions are removed through the
        // iterator, which avoids a ConcurrentModificationException while iterating.
        ArrayList<String> removeActionTagList = getUnsupportedActionList(context, routine.getTag());
        while (iterator.hasNext()) {
            RoutineAction mRoutineAction = iterator.next();
            if (removeActionTagList.contains(mRoutineAction.getTag())) {
                iterator.remove();
            }
        }

    }

    /**
     * Remove action has no parameter
     */
    public static void removeNoParamAction(Context context, ArrayList<RoutineAction> actionList) {
        if (actionList == null) {
            return;
        }
        Iterator<RoutineAction> iterator = actionList.iterator();

        while (iterator.hasNext()) {
            RoutineAction mRoutineAction = iterator.next();

            String tag = mRoutineAction.getTag();
            // This continue belongs to the while loop, so "launch_app" actions skip the parameter
            // check and are always kept.
            switch (tag) {
                case "launch_app":
                    continue;
            }
            if (!new RoutineActionDecorator(mRoutineAction).isParamFilled(context)
            ) {
                iterator.remove();
            }
        }
    }

    /**
     * Only mode 4 removes anything, and then only the first "run_a_scene" action found.
     */
    public static void removeSmartThingAction(Routine mRoutine, int mMode) {
        switch (mMode) {
            case 4:
                int index = getActionIndexFromRoutine(mRoutine, "run_a_scene");
                if (index > -1)
                    mRoutine.getActions().remove(index);
                break;
        }
    }

    public static void removeWelnetixVoiceAction(Context mContext, Routine mRoutine) {
        if (!Utils.isWelnetixVoiceEnrolled(mContext)) {
            // Runs only when voice wake-up is not enrolled, and removes just the first matching
            // action.
            int index = getActionIndexFromRoutine(mRoutine, "welnetix_voice_wake_up_on");
            if (index > -1) {
                mRoutine.getActions().remove(index);
            }
        }
    }

    /**
     * Returns the position of the first action with the given tag, or -1 when the routine, its
     * action list or the tag is missing, or when nothing matches.
     */
    private static int getActionIndexFromRoutine(Routine mRoutine, String actionTag) {
        int index = -1;
        if (mRoutine == null || mRoutine.getActions() == null || TextUtils.isEmpty(actionTag)) {
            return index;
        }

        for (int i = 0; i < mRoutine.getActions().size(); i++) {
            if (actionTag.equals(mRoutine.getActions().get(i).getTag())) {
                return i;
            }
        }
        return index;
    }
}
