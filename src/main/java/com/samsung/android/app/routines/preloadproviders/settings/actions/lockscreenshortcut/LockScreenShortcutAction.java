/*
 * A routine action for the lock screen's two app shortcuts. The param has the form
 * "left;leftComponent;right;rightComponent[;showShortcut]". applyState writes the show flag to
 * "lockscreen_show_shortcut" and normalizes and checks each component. It sets the first field of
 * any unusable side to "0" and writes the four-field string to "lock_application_shortcut".
 * getCurrentParam joins those two settings back with ";". A four-field param also causes stored
 * instances of this action type to be rewritten with a fifth field of 1.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.platform.FloatingFeatures;
import com.samsung.android.app.routines.platform.SettingsWrapper;
import com.samsung.android.app.routines.action.AbstractAction;

public class LockScreenShortcutAction extends AbstractAction {
    /**
     * This is the default contacts component that fixContactsPackageName looks for.
     */
    private static final String ALL_CONTACTS = "com.samsung.android.contacts"
            + "/com.samsung.android.contacts.contactslist.PeopleActivity";

    private void saveLockscreenShowShortcut(Context context, String value) {
        SettingsWrapper.putSystemString(context.getContentResolver(), "lockscreen_show_shortcut", value);
    }

    /**
     * Replaces every occurrence of the default contacts component with one whose package comes
     * from the floating feature, keeping the same activity class.
     */
    private String fixContactsPackageName(String shortcut) {
        String fixedPackageName = FloatingFeatures
                .getFloatingString("SEC_FLOATING_FEATURE_CONTACTS_CONFIG_PACKAGE_NAME")
                + "/com.samsung.android.contacts.contactslist.PeopleActivity";

        return shortcut.replace(ALL_CONTACTS, fixedPackageName);
    }

    /**
     * Appends the show-shortcut flag to stored instances that still have only four parameters.
     */
    private void upgradeLegacyInstances(Context context) {
        // Only instances of type "lockscreen_shortcut" under the routines package are scanned.
        RoutineActionDao dao = DaoProvider.getActionDao();
        for (RawActionInstance actionInstance : dao.getRawActionInstances(context, TYPE,
                "com.samsung.android.app.routines")) {
            String params = actionInstance.getIntentParam();
            String[] param = params.split(";");
            // Only params with exactly four fields are rewritten, so instances that already carry
            // a flag are left untouched.
            if (param.length == 4) {
                params = params + ";" + 1;
                dao.updateActionValue(context, actionInstance.getId(), params);
            }
        }
    }

    @Override
    public String getCurrentParam(Context context, String tag) {
        StringBuffer sb = new StringBuffer();
        // A missing setting is appended as the text "null".
        sb.append(Settings.System.getString(context.getContentResolver(), "lock_application_shortcut"));
        sb.append(";");
        sb.append(Settings.System.getString(context.getContentResolver(), "lockscreen_show_shortcut"));
        return sb.toString();
    }

    @Override
    public String getValue(Context context, String param) {
        return param;
    }

    @Override
    public String getLabelParams(Context context, String tag, String param, boolean isNegative) {
        return LockScreenShortcutParam.describeFromParams(context, param);
    }

    @Override
    public String convertIntentParam(String param) {
        RoutineLog.debug("SepPreloadLockScreenShortcutAction", "onRenewalInstanceParam - " + param);
        return fixContactsPackageName(param);

    }

    @Override
    public int applyState(Context context, String tag, String param, boolean isNegative) {
        if (TextUtils.isEmpty(param)) {
            return -1;
        }
        // left;leftComponent;right;rightComponent[;showShortcut]
        String[] split = param.split(";");
        // Fewer than four fields can't name both shortcuts, so the param is rejected with -1.
        if (split == null || split.length <= 3) {
            return -1;
        }

        String left = split[0];
        String right = split[2];
        String leftComponent = split[1];
        String rightComponent = split[3];
        // When the param has no fifth field, the shortcut is shown by default.
        String showShortcut = "1";

        if (split.length >= 5) {
            showShortcut = split[4];
        }

        // A legacy four-field param triggers the upgrade of stored instances; the param being
        // applied here is not changed.
        if (split.length <= 4) {
            upgradeLegacyInstances(context);
        }

        saveLockscreenShowShortcut(context, showShortcut);

        // Validate components.
        String normalLeft = ShortcutParamsParser.replaceContactsComponent(leftComponent);
        ComponentName leftCn = normalLeft != null
                ? ComponentName.unflattenFromString(normalLeft)
                : null;
        // Only the first field is set to "0"; the normalized component string is still written
        // below.
        if (isComponentUnusable(context, leftCn)) {
            left = "0";
        }

        String normalRight = ShortcutParamsParser.replaceContactsComponent(rightComponent);
        ComponentName rightCn = normalRight != null
                ? ComponentName.unflattenFromString(normalRight)
                : null;
        if (isComponentUnusable(context, rightCn)) {
            right = "0";
        }

        // The written value has four fields only, because the show flag is kept in its own setting
        // above.
        StringBuffer buff = new StringBuffer();
        buff.append(left);
        buff.append(";");
        buff.append(normalLeft);
        buff.append(";");
        buff.append(right);
        buff.append(";");
        buff.append(normalRight);
        SettingsWrapper.putSystemString(context.getContentResolver(), "lock_application_shortcut", buff.toString());
        return 1;
    }

    /**
     * A component whose package is "NoUnlockNeeded" is accepted even without a launcher activity.
     */
    boolean isNoUnlockNeeded(ComponentName cn) {
        return cn != null && cn.getPackageName().equals("NoUnlockNeeded");
    }

    /**
     * Returns true if this shortcut component can't be used.
     */
    boolean isComponentUnusable(Context context, ComponentName cn) {
        // && binds tighter than ||, so this reads as null, or no launcher activity and not
        // NoUnlockNeeded. A non-null NoUnlockNeeded component is therefore always usable.
        return cn == null || !PackageUtils.hasLauncherActivity(context, cn.getPackageName())
                && !isNoUnlockNeeded(cn);
    }

    /**
     * Identifies this action's stored instances in upgradeLegacyInstances.
     */
    private static final String TYPE = "lockscreen_shortcut";
}
