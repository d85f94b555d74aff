/*
 * Launches an app or an app shortcut from a routine parameter that is a semicolon-separated list.
 * When the first entry is a number, it picks the launch kind (0 for a component, 1 for a shortcut)
 * and is removed before the rest is handed on. When there is no numeric prefix, the whole list is
 * read as component strings. The four-argument onAct does nothing; the five-argument onAct does
 * the work and stores the Context in mContext, which both launch helpers then read. isValid and
 * getLabelParam both resolve the parameter through SepPreloadLaunchAppSettingActivity.getLabel.
 */
package com.samsung.android.app.routines.p_preload.actions;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.samsung.android.app.SemExecutableManager;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.actions.setting.SepPreloadLaunchAppSettingActivity;
import com.samsung.android.app.routines.reflection.app.RefSemExecutableManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadLaunchApplicationAction extends SepPreloadAction {
    private final String TAG = SepPreloadLaunchApplicationAction.class.getSimpleName();
    /**
     * Compared both with the shortcut's package and with the package of the currently resumed
     * component.
     */
    private final String YOUTUBE_PKG_NAME = "com.google.android.youtube";

    /**
     * Set by the five-argument onAct before either launch helper runs, and null until then.
     */
    private Context mContext;

    @Override
    public String getCurrentParam(Context context, String extra) {
        return null;
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg) {
        // This overload only returns 1; launching happens in the overload that takes isLaunchApps.
        return 1;
    }

    @Override
    public int isValid(Context context, String extra, String param, boolean isNeg) {
        // A param counts as valid only if it is non-empty and getLabel, given a null fallback,
        // resolves it to a non-empty label; otherwise the result is -1.
        if (param == null || param.isEmpty()) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }

        if (TextUtils.isEmpty(
                SepPreloadLaunchAppSettingActivity.getLabel(context, param, null))) {
            return -1;
        }

        return 1;
    }

    @Override
    public int onAct(Context context, String extra, String param, boolean isNeg, boolean isLaunchApps) {
        // When isLaunchApps is true, this returns 1 without launching anything and without setting
        // mContext.
        if (isLaunchApps) return 1;
        mContext = context;

        if (param == null || param.isEmpty()) {
            RoutineLog.d(TAG, "onAct: null param");
            return -1;
        }
        // The list is copied into an ArrayList because Arrays.asList is fixed-size and the
        // remove(0) calls below need a resizable list; for example, "1;myId;com.example.app"
        // becomes [1, myId, com.example.app].
        ArrayList<String> launchAppInfoList = new ArrayList<>(Arrays.asList(param.split(";")));

        boolean isSuccessful = false;
        // For "1;myId;com.example.app", type 1 is removed and launchShortcut receives [myId,
        // com.example.app]; a numeric type other than 0 or 1 leaves isSuccessful false, so the
        // result is -1.
        if (Utils.isNumber(launchAppInfoList.get(0))) {
            int type = Integer.parseInt(launchAppInfoList.get(0));
            launchAppInfoList.remove(0);
            switch (type) {
                case 0:
                    isSuccessful = launchApplication(launchAppInfoList);
                    break;
                case 1:
                    isSuccessful = launchShortcut(launchAppInfoList);
                    break;
            }
        } else {
            isSuccessful = launchApplication(launchAppInfoList);
        }

        return isSuccessful ? 1 : -1;
    }

    /**
     * Each entry is parsed into a ComponentName, but only the first one is started, as the
     * launcher main activity; this returns true once startActivity returns, and false for an empty
     * list or an ActivityNotFoundException.
     */
    private boolean launchApplication(ArrayList<String> cmpStrings) {
        ArrayList<ComponentName> cmpNames = new ArrayList<ComponentName>();
        for (String cmpString : cmpStrings) {
            cmpNames.add(ComponentName.unflattenFromString(cmpString));
        }

        if (cmpNames.size() > 0) {
            ComponentName topCmpName = cmpNames.get(0);
            cmpNames.remove(0);
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setComponent(topCmpName);
                // NEW_TASK lets the start work from a non-activity context, and
                // RESET_TASK_IF_NEEDED resets an existing task of that app when it is brought
                // forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                mContext.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                RoutineLog.e(TAG, "ActivityNotFoundException: " + e.getMessage());
            }
        }

        return false;
    }

    /**
     * Expects the shortcut id at index 0 and the package at index 1. A lookup that finds nothing
     * returns false. A disabled shortcut only shows its disabled message, if it has one, and still
     * returns true. Otherwise the shortcut is started through the executable manager taken from
     * the "execute" system service.
     */
    private boolean launchShortcut(ArrayList<String> shortcutInfoList) {
        String shortcutId = shortcutInfoList.get(0);
        String packageName = shortcutInfoList.get(1);

        SemExecutableManager semExecutableManager =
                (SemExecutableManager) SemApiWrapper.getSystemService(mContext, "execute");
        ShortcutInfo shInfo = Utils.getShortcutInfo(mContext, shortcutId, packageName);

        if (shInfo != null) {
            if (Utils.isShortcutDisabled(shInfo)) {
                final CharSequence message = shInfo.getDisabledMessage();
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                // Don't start the YouTube shortcut again if YouTube is already resumed.
                if (YOUTUBE_PKG_NAME.equals(packageName)) {
                    ComponentName cmp = Utils.getResumeComponentName(mContext);
                    // When that package is already the resumed one, the start is skipped and the
                    // result is still reported as success.
                    if (cmp != null && YOUTUBE_PKG_NAME.equals(cmp.getPackageName())) {
                        RoutineLog.d(TAG, "Pkg is already resumed");
                        return true;
                    }
                }
                RefSemExecutableManager.getInstance().startShortcut(semExecutableManager, shInfo, null, null);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getLabelParam(Context context, String extra, String param, boolean isNeg) {
        // Shows the none_selected string when the param cannot be resolved to a label.
        return SepPreloadLaunchAppSettingActivity.getLabel(context, param, context.getString(R.string.none_selected));
    }
}
