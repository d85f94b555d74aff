/*
 * Opens an app or an app shortcut described by a ';'-separated param. A numeric first part picks a
 * type through AppInfoType: APPLICATION reads a component name from part 1, STATIC_SHORTCUT reads
 * an id and package from parts 1 and 2, and DYNAMIC_SHORTCUT also reads a label from part 3; a
 * non-numeric first part is taken as a bare component name. The launch happens in actWithRecovery:
 * it resolves the package, checks that it has a launch intent, then calls launchApplication or
 * launchShortcut, while applyState does nothing. The label methods (getLabelParams, isValid,
 * getRoutineTitle) all go through getLabelOrDefault, which asks the package manager or the
 * shortcut service. The context field is shared state: actWithRecovery sets it, and the launch
 * helpers read it.
 */
package com.samsung.android.app.routines.preloadproviders.apps.actions.openapp;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.routines.action.AbstractAction;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.apps.AppInfo;
import com.samsung.android.app.routines.resources.state.DebugFlags;
import com.samsung.android.app.routines.resources.reflection.app.ShortcutManagerHelper;
import com.samsung.android.app.routines.resources.reflection.app.ShortcutQueryHelper;
import com.samsung.android.app.routines.keyvalue.ResumedPackageHelper;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.task.NumberUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class LaunchApplicationAction extends AbstractAction {
    /**
     * Set only by a non-retry actWithRecovery call. launchShortcut, isPackageResumed and
     * launchApplication read it, so they depend on that call having run first.
     */
    private Context context;

    /**
     * Returns false only when no shortcut is found. A disabled shortcut (a toast is shown when it
     * has a message) and a skipped launch for an already resumed package both still return true.
     * Dynamic params need at least four parts and static ones at least two, since parts are read
     * by index.
     */
    private boolean launchShortcut(List<String> params, String packageName, Boolean isDynamic) {
        SemExecutableManager executableManager = (SemExecutableManager)
                SemApiWrapper.getSystemService(context, "execute");
        ShortcutInfo shortcutInfo = null;
        CharSequence disableMsg;

        if (isDynamic) {
            String shortcutLabel = params.get(3);
            String shortcutId = params.get(1);
            shortcutInfo = queryDynamicShortcut(context, shortcutId, shortcutLabel, packageName);
        } else {
            String shortcutId = params.get(1);
            shortcutInfo = queryStaticShortcut(context, shortcutId, packageName);
        }

        if (shortcutInfo == null) {
            RoutineLog.w("SepPreloadLaunchApplicationAction", "launchShortcut: shortcutInfo is null");
            return false;
        }

        // The disabled check comes first, so a disabled shortcut is never launched, whatever the
        // foreground app is.
        if (isShortcutDisabled(shortcutInfo)) {
            disableMsg = shortcutInfo.getDisabledMessage();
            if (!TextUtils.isEmpty(disableMsg)) {
                Toast.makeText(context, disableMsg, Toast.LENGTH_SHORT).show();
            }
        } else if (isPackageResumed(packageName)) {
            RoutineLog.i("SepPreloadLaunchApplicationAction","Pkg is already resumed");
        } else {
            ShortcutManagerHelper.getInstance().launchShortcut(executableManager, shortcutInfo, null, null);
        }

        return true;
    }

    /**
     * Queries the package's shortcuts for the owner user with flag 1, without narrowing by id. The
     * match on label and id is then done in findShortcutWithLabelAndId.
     */
    private ShortcutInfo queryDynamicShortcut(Context context, String shortcutId, String shortcutLabel, String pkgName) {
        SemExecutableManager executableManager = (SemExecutableManager) SemApiWrapper.getSystemService(context, "execute");
        Object queryObj = ShortcutQueryHelper.getInstance().createQuery();

        ShortcutQueryHelper.getInstance().applyQueryFlags(queryObj, 1);
        ShortcutQueryHelper.getInstance().applyPackage(queryObj, pkgName);

        List<ShortcutInfo> shortcutInfos = ShortcutManagerHelper.getInstance().queryShortcuts(executableManager, queryObj, SemApiWrapper.getOwnerUserHandle());

        return findShortcutWithLabelAndId(shortcutInfos, shortcutId, shortcutLabel);
    }

    /**
     * Unlike the dynamic query, this one is narrowed by both package and the saved id, and the
     * first result is returned. It returns null when the list is null or empty.
     */
    private ShortcutInfo queryStaticShortcut(Context context, String shortcutId, String packageName) {
        SemExecutableManager executableManager = (SemExecutableManager) SemApiWrapper.getSystemService(context, "execute");

        List<String> shortcutIds = new ArrayList<String>();
        shortcutIds.add(shortcutId);

        Object queryObj = ShortcutQueryHelper.getInstance().createQuery();
        ShortcutQueryHelper.getInstance().applyQueryFlags(queryObj, 8);
        ShortcutQueryHelper.getInstance().applyPackage(queryObj, packageName);
        ShortcutQueryHelper.getInstance().applyShortcutIds(queryObj, shortcutIds);

        if (DebugFlags.DEBUG) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "queryStaticShortcutInfo: Saved shortcutId= " + shortcutId);
        }

        List<ShortcutInfo> shortcutInfos = ShortcutManagerHelper.getInstance().queryShortcuts(executableManager, queryObj, SemApiWrapper.getOwnerUserHandle());

        if ((shortcutInfos != null) && (shortcutInfos.size() > 0)) {
            return shortcutInfos.get(0);
        }

        RoutineLog.e("SepPreloadLaunchApplicationAction", "queryStaticShortcutInfo: StaticShortcutInfo is null for shortcutId= " + shortcutId);
        return null;
    }

    /**
     * Makes two passes. The first needs both label and id to match. The second matches on label
     * alone, so a shortcut with the saved short or long label but a different id is still
     * returned. When several match, the first in list order wins, and a null list goes straight to
     * the not-found log.
     */
    private ShortcutInfo findShortcutWithLabelAndId(List<ShortcutInfo> shortcutInfos, String shortcutId, String shortcutLabel) {

        if (shortcutInfos != null) {
            for (ShortcutInfo shortcutInfo : shortcutInfos) {
                if ((shortcutLabel.equals(shortcutInfo.getShortLabel()) || shortcutLabel.equals(shortcutInfo.getLongLabel()))
                        && (shortcutId.equals(shortcutInfo.getId()))) {
                    return shortcutInfo;
                }
            }

            for (ShortcutInfo shortcutInfo : shortcutInfos) {
                if (shortcutLabel.equals(shortcutInfo.getShortLabel()) || shortcutLabel.equals(shortcutInfo.getLongLabel())) {
                    return shortcutInfo;
                }
            }
        }

        RoutineLog.i("SepPreloadLaunchApplicationAction", "findShortcutWithLabelAndId: shortcut not found for shortcutId= "
                + shortcutId + " shortcutLabel= " + shortcutLabel);
        return null;
    }

    /**
     * Resolves the launcher activity for the exact component in key and loads its label. It
     * returns null when nothing resolves, which callers read as "no label".
     */
    private String getAppLabel(Context context, String key) {

        PackageManager manager = context.getPackageManager();

        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(ComponentName.unflattenFromString(key));

        List<ResolveInfo> activities = manager.queryIntentActivities(intent, 0);

        String appName = null;

        if (activities.size() > 0) {
            ActivityInfo activityInfo = activities.get(0).activityInfo;

            appName = activityInfo.loadLabel(manager).toString();
        }

        return appName;
    }

    /**
     * Gives the package for each format. For example "com.example/.Main" yields "com.example", and
     * for shortcut types part 2 is returned as is. A numeric type the switch does not cover leaves
     * the result as "".
     */
    private String resolvePackageName(String param) {
        String packageName = "";
        List<String> params = new ArrayList<>(Arrays.asList(param.split(";")));
        if (NumberUtils.isNumber(params.get(0))) {
            int appType = Integer.parseInt(params.get(0));
            switch (AppInfo.AppInfoType.Companion.fromValue(appType)) {
                case APPLICATION:
                    packageName = getPackageNameByComponent(params.get(1));
                    break;
                case STATIC_SHORTCUT:
                case DYNAMIC_SHORTCUT:
                    packageName = params.get(2);
                    break;
            }
        } else {
            packageName = getPackageNameByComponent(params.get(0));
        }
        return packageName;
    }

    /**
     * Returns "" instead of null for an unparseable string, so callers always get a String to
     * check.
     */
    private String getPackageNameByComponent(String componentNameString) {
        ComponentName componentName = ComponentName.unflattenFromString(componentNameString);
        if (componentName == null) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "getPackageNameByComponentNameString: componentName is null");
            return "";
        }

        return componentName.getPackageName();
    }

    /**
     * Existence here means having a launch intent. An installed package with no launcher entry
     * counts as not existing.
     */
    private boolean isPackageNotExisted(Context context, String packageName) {
        if (context.getPackageManager().getLaunchIntentForPackage(packageName) == null) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "isPackageNotExisted: package is not existed");
            return true;
        }

        return false;
    }

    /**
     * Checks whether a shortcut is disabled.
     *
     * @return true if the shortcut is disabled, false otherwise.
     */
    private boolean isShortcutDisabled(ShortcutInfo shortcut) {
        // Reads the hidden mFlags field through reflection. If that fails, flags stays 0, and the
        // shortcut is treated as enabled.
        if (shortcut == null) {
            return false;
        }

        int flags = 0;
        try {
            Field field = ShortcutInfo.class.getDeclaredField("mFlags");
            field.setAccessible(true);
            flags = field.getInt(shortcut);
        } catch (Exception e) {
            RoutineLog.e("SepPreloadLaunchApplicationAction", "isShortcutDisabled: " + e.toString());
        }

        // disabled flag bit of the hidden mFlags field
        return ((flags & 0x40) != 0);
    }

    /**
     * Only for two hard-coded package names does a resumed component stop the shortcut launch.
     * Every other package returns false whatever is in the foreground. It relies on the context
     * field that actWithRecovery sets.
     */
    private boolean isPackageResumed(String packageName) {
        ComponentName componentName = ResumedPackageHelper.getResumedComponent(context);
        if ("com.google.android.youtube".equals(packageName) || "com.sec.android.app.camera".equals(packageName)) {
            if ((componentName != null) && (packageName.equals(componentName.getPackageName()))){
                return true;
            }
        }

        return false;
    }

    /**
     * Launch the Application
     *
     * @return launch success true or fail false
     */
    private boolean launchApplication(String componentNameString) {
        // Returns false for an unparseable component or an ActivityNotFoundException. Other
        // exceptions from startActivity are not caught here.
        ComponentName componentName = ComponentName.unflattenFromString(componentNameString);
        if (componentName == null) {
            RoutineLog.e("SepPreloadLaunchApplicationAction", "launchApplication: componentName is null");
            return false;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);

            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(componentName);

            // NEW_TASK is needed to start an activity from a context that is not an Activity.
            // Together with RESET_TASK_IF_NEEDED it launches the way a home-screen launcher does.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            RoutineLog.e("SepPreloadLaunchApplicationAction", "ActivityNotFoundException: " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Built once when the class loads, from a floating feature string followed by a fixed activity
     * class name.
     */
    private static final String CONTACTS_ACTIVITY =
            FloatingFeatures.getFloatingString("SEC_FLOATING_FEATURE_CONTACTS_CONFIG_PACKAGE_NAME")
            + "/com.samsung.android.contacts.contactslist.PeopleActivity";

    @Override
    public String convertIntentParam(String param) {
        // Plain substring replacements applied in order, wherever the text occurs in the param, so
        // a stored param keeps working after the contacts package is renamed.
        return param.replace("com.samsung.android.contacts/com.samsung.android.contacts.contactslist.PeopleActivity"
                , CONTACTS_ACTIVITY)
                .replace("contactadd;com.samsung.android.contacts", "contactadd;com.samsung.android.app.contacts")
                .replace("myprofile;com.samsung.android.contacts", "myprofile;com.samsung.android.app.contacts");
    }

    @Override
    public String getRoutineTitle(Context context, String param, boolean isNegative) {
        return getDefaultLabel(context, param);
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        return null;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        // Each failure path (empty param, missing package, no label found) ends in the same
        // none-selected text.
        if ((param == null) || (param.isEmpty())) {
            return context.getString(StringIds.none_selected);
        }

        String packageName = resolvePackageName(param);
        if (isPackageNotExisted(context, packageName)) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "getLabelParam: package is not existed - " + packageName);
            return context.getString(StringIds.none_selected);
        }

        return getLabelOrDefault(context, param, context.getString(StringIds.none_selected));
    }

    /**
     * Does nothing. Launching happens in actWithRecovery.
     */
    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        return 1;
    }

    @Override
    public int isValid(Context context, String tag, String param, boolean isNegative) {
        if ((param == null) || (param.isEmpty())) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: null param");
            return -1;
        }

        // A param is valid only when a label can be derived, which needs the component to resolve
        // or the shortcut to be found.
        if (TextUtils.isEmpty(getLabelOrDefault(context, param, null))) {
            return -1;
        }

        return 1;
    }

    @Override
    public int actWithRecovery(Context context, String tag, String param, boolean isNegative, boolean isRecovery) {
        // A recovery call returns 1 without launching, and it does not touch the context field.
        if (isRecovery) {
            return 1;
        }

        RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: param= " + param);
        // Set before validation, so the launch helpers below read this call's context.
        this.context = context;

        if ((param == null) || (param.isEmpty())) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: null param");
            return -1;
        }

        List<String> params = new ArrayList<>(Arrays.asList(param.split(";")));

        String packageName = resolvePackageName(param);

        if (isPackageNotExisted(context, packageName)) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: package is not existed");
            return -1;
        }

        boolean launchingStatus = false;
        // Uses the same type dispatch as resolvePackageName. A type not handled by the switch
        // leaves launchingStatus false, which gives -1.
        if (NumberUtils.isNumber(params.get(0))) {
            int appType = Integer.parseInt(params.get(0));
            switch (AppInfo.AppInfoType.Companion.fromValue(appType)) {
                case APPLICATION:
                    RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: launch Application");
                    launchingStatus = launchApplication(params.get(1));
                    break;
                case STATIC_SHORTCUT:
                    RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: launch Static Shortcut");
                    launchingStatus = launchShortcut(params, packageName, false);
                    break;
                case DYNAMIC_SHORTCUT:
                    RoutineLog.i("SepPreloadLaunchApplicationAction", "onAct: launch Dynamic Shortcut");
                    launchingStatus = launchShortcut(params, packageName, true);
                    break;
                default:
                	break;
            }
        } else {
            launchingStatus = launchApplication(params.get(0));
        }

        return launchingStatus ? 1 : -1;
    }

    /**
     * Passes null as the default, so this can return null when no label is found.
     */
    public String getDefaultLabel(Context context, String key) {
        return getLabelOrDefault(context, key, null);
    }

    /**
     * A numeric type needs at least two ';'-separated parts. A single non-numeric part, for
     * example "com.example/.Main", is read as a component name.
     */
    public String getLabelOrDefault(Context context, String key, String defaultString) {

        String applicationName = defaultString;

        if (TextUtils.isEmpty (key)) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "param is empty");
            return applicationName;
        }

        String [] param = key.split(";");

        // For example, the key ";" splits into an empty array, and "1" is numeric with one part.
        // Both return the default. The length of shortcut params is not checked here: a dynamic
        // shortcut needs four parts and a static one three.
        if (param.length == 0 || (param.length < 2 && NumberUtils.isNumber(param[0]))) {
            RoutineLog.i("SepPreloadLaunchApplicationAction", "getLabel: invalid param length " + param.length);
            return applicationName;
        }

        if (NumberUtils.isNumber(param[0])) {

            int appType = Integer.parseInt(param[0]);

            switch (AppInfo.AppInfoType.Companion.fromValue(appType)) {
                case APPLICATION:
                    String label = getAppLabel(context, param[1]);
                    if (label != null) {
                        // App labels are wrapped in the open-app string resource, while shortcut
                        // labels below are returned as the raw short label.
                        applicationName = context.getString(StringIds.open_appname, label);
                    }
                    return applicationName;

                case DYNAMIC_SHORTCUT:
                    ShortcutInfo dynamicShortcutInfo = queryDynamicShortcut(context, param[1], param[3], param[2]);
                    if (dynamicShortcutInfo != null) {
                        applicationName = dynamicShortcutInfo.getShortLabel().toString();
                    }

                    return applicationName;
                case STATIC_SHORTCUT:
                    ShortcutInfo staticShortcutInfo = queryStaticShortcut(context, param[1], param[2]);
                    if (staticShortcutInfo != null) {
                        applicationName = staticShortcutInfo.getShortLabel().toString();
                    }

                    return applicationName;
                default:
                    break;
            }
        }

        // otherwise the first part is read as a component name
        String undefinedLabel = getAppLabel(context, param[0]);
        // Reached for non-numeric keys and for numeric types the switch does not handle. In both
        // cases part 0 is passed to getAppLabel.
        if (undefinedLabel != null) {
            applicationName = context.getString(StringIds.open_appname, undefinedLabel);
        }

        // Returns defaultString unchanged when no label was found on any path.
        return applicationName;
    }
}
