/*
 * Closes the apps named in a ';'-separated list of flattened component names by stopping their
 * audio and removing a running task of each one. getLabelParams and applyState both pass the list
 * through filterInstalledPackages first, so entries that do not parse or have no launch intent are
 * dropped before any label or close step. applyState then handles each remaining entry on its own,
 * and a failure on one entry does not stop the rest. getRoutineTitle shows one app's label, or a
 * generic label when the formatted text holds a comma. The class keeps no state between calls.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.closeapp;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.audiofocus.AudioFocusHelper;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 *  This action is for finishing all activity of application.
 */
public class CloseAppAction extends AbstractAction {

    /**
     * Keeps the entries in their original order, duplicates included. For example
     * "com.example/.Main;broken" keeps only the first entry, because "broken" has no '/' and
     * unflattenFromString returns null for it. An entry also fails when its package has no launch
     * intent. param must be non-null, since it is split directly.
     */
    private List<String> filterInstalledPackages(Context context, String param) {
        PackageManager pm = context.getPackageManager();
        List<String> componentNames = new ArrayList<>(Arrays.asList(param.split(";")));
        return componentNames.stream().filter(componentNameString -> {
            ComponentName componentName = ComponentName.unflattenFromString(componentNameString);
            if (componentName == null) {
                RoutineLog.i("SepPreloadAppCloseAction", "getFilteredPackages: componentName is null - " + componentNameString);
                return false;
            }
            if (pm.getLaunchIntentForPackage(componentName.getPackageName()) == null) {
                RoutineLog.i("SepPreloadAppCloseAction", "getFilteredPackages: package is not existed - " + componentName.getPackageName());
                return false;
            }

            return true;
        }).collect(Collectors.toList());
    }

    /**
     * Remove the task associated with package name.
     */
    private void removeRunningTask(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for up to 1000 tasks. Only the first task whose base activity belongs to the
        // package is removed before returning, so a package with several tasks loses one task per
        // call.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1000);
        for (ActivityManager.RunningTaskInfo taskInfo : taskList) {
            ComponentName comp = taskInfo.baseActivity;
            if (comp != null && packageName.equals(comp.getPackageName())) {
                // The result is only logged. A failed removal does not change what applyState
                // returns.
                boolean result = SemApiWrapper.removeTask(am, taskInfo.id, 16);
                RoutineLog.d("SepPreloadAppCloseAction", "removeRunningTask: " + packageName +
                        " tid=" + taskInfo.id + " result=" + result);
                return;
            }
        }
        RoutineLog.i("SepPreloadAppCloseAction", "removeRunningTask: package(" + packageName + ") not found. result=false");
    }

    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        String label = AppPickerActivity.formatLabel(context, param);
        // A comma in the formatted label is read as more than one app, and the generic close-app
        // label replaces the list.
        if (label.contains(",")) {
            label = context.getString(StringIds.close_app_action_label);
        }
        return label;
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // Filtering drops entries that are no longer installed. The label is formatted from the
        // remaining entries only.
        List<String> filteredPackages = filterInstalledPackages(context, param);
        if (filteredPackages.isEmpty()) {
            RoutineLog.i("SepPreloadAppCloseAction", "getLabelParam: params is empty");
            return context.getString(StringIds.none_selected);
        }

        return AppPickerActivity.formatLabel(context, TextUtils.join(";", filteredPackages));
    }

    @Override
    public String convertIntentParam(String param) {
        return AppPickerActivity.replaceContactsActivity(param);
    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        RoutineLog.i("SepPreloadAppCloseAction", "onAct: " + param);
        // Rejects null or empty input with -1 before the split in filterInstalledPackages, which
        // would fail on null.
        if (TextUtils.isEmpty(param)) { // if value is null string. Not allowed value.
            return -1;
        }

        List<String> filteredPackages = filterInstalledPackages(context, param);
        if (filteredPackages.isEmpty()) {
            RoutineLog.i("SepPreloadAppCloseAction", "onAct: params is empty");
            // -2 separates "nothing left after filtering" from the -1 returned for an empty param.
            return -2;
        }

        for (String componentNameString : filteredPackages) {
            // Each entry is caught on its own, so an exception for one app is logged and the loop
            // moves on to the next.
            try {
                ComponentName componentName = ComponentName.unflattenFromString(componentNameString);
                if (componentName != null) {
                    // Audio of the package is stopped before its task is removed.
                    AudioFocusHelper.stopPlayingPackage(context, componentName.getPackageName());
                    removeRunningTask(context, componentName.getPackageName());
                }

            } catch (Exception e) {
                RoutineLog.i("SepPreloadAppCloseAction", "onAct: fail to finish : "
                        + componentNameString + "-" + e);
            }
        }

        // Returns 1 once the loop finishes, even when some entries failed inside it.
        return 1;
    }
}
