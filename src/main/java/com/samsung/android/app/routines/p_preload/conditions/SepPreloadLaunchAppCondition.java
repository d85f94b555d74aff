/*
 * Decides whether the app last resumed is one of the apps a routine watches, and hands enabling
 * and disabling to PreloadItemServiceImpl. isSatisfied reads the resumed package name from shared
 * preferences. It matches that name against the package names packed into param, and also accepts
 * a companion package from getRelevantPackageNames. onEnabled and onDisabled start the service
 * with an action that names the change, plus the tag, param and data, so all monitoring happens in
 * that service. Labels come from SepPreloadLaunchAppSettingActivity.
 */
package com.samsung.android.app.routines.p_preload.conditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.samsung.android.app.routines.p_preload.SepPreloadCondition;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadLaunchAppSettingActivity;
import com.samsung.android.app.routines.p_preload.service.PreloadItemServiceImpl;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class SepPreloadLaunchAppCondition extends SepPreloadCondition {
    private static final String TAG = SepPreloadLaunchAppCondition.class.getSimpleName();
    /**
     * Key of the preference holding the resumed app's package name; this class only reads it.
     */
    private static final String PREF_KEY_RESUME_PACKAGE_NAME = "condition_launch_app_data_resume_pkg";
    private static final String PACKAGE_NAME_SAMSUNG_GALLERY = "com.sec.android.gallery3d";

    private static final String PACKAGE_NAME_SAMSUNG_MOTION_PHOTO = "com.sec.android.app.apex";

    // video
    private static final String PACKAGE_NAME_SAMSUNG_VIDEO_LIST = "com.samsung.android.videolist";
    private static final String PACKAGE_NAME_SAMSUNG_VIDEO_PLAYER = "com.samsung.android.video";

    @Override
    public boolean isSatisfied(Context context, String tag, String param, boolean isManualExecution) {
        return isWatchingPackage(context, param);
    }

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle data) {
        // data must be non-null here; getInt returns 0 when the instance id key is absent.
        int instanceId = data.getInt("condition_instance_id");
        Log.i(TAG, "onEnabled: " + instanceId + " extra=" + param);
        startServiceImpl(context, true, tag, param, data);
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle data) {
        int instanceId = data.getInt("condition_instance_id");
        Log.i(TAG, "onDisabled: " + instanceId + " extra=" + param);
        startServiceImpl(context, false, tag, param, data);
    }

    private void startServiceImpl(Context context, boolean isEnabled, String tag, String param, Bundle data) {
        Intent intent = new Intent();
        // The service tells enable from disable only by this action string; the extras are the
        // same in both cases.
        String action = isEnabled ? "enable_condition"
                : "disable_condition";
        intent.setAction(action);
        intent.putExtra("tag", tag);
        intent.putExtra("param", param);
        intent.putExtra("data", data);
        intent.setClass(context, PreloadItemServiceImpl.class);
        context.startService(intent);
    }

    public boolean isWatchingPackage(Context context, String appInfoSExtra) {
        if (appInfoSExtra == null) {
            return false;
        }

        String resumePackageName = Utils.getSharedPrefsData(context, PREF_KEY_RESUME_PACKAGE_NAME);
        if (resumePackageName == null || resumePackageName.isEmpty()) {
            return false;
        }

        // param is a ';'-separated list whose entries start with a package name before any '/'.
        // For example, "a.b/X;c.d/Y" with resumed package "c.d" returns true on the second entry.
        // An empty param splits into one empty entry, which never matches because the resumed name
        // was checked to be non-empty.
        String[] watchingAppInfoList = appInfoSExtra.split(";");
        if (watchingAppInfoList != null && watchingAppInfoList.length > 0) {
            for (String watchingAppInfo : watchingAppInfoList) {
                String[] infoParam = watchingAppInfo.split("/");
                if (infoParam != null && infoParam.length >= 1) {
                    String watchingPackageName = infoParam[0];
                    if (watchingPackageName.equals(resumePackageName)) {
                        return true;
                    }
                    // A resumed companion app also counts. For example, watching the video list
                    // package matches a resumed video player package, but watching the player does
                    // not match a resumed list.
                    if (getRelevantPackageNames(watchingPackageName).contains(resumePackageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String getLabelParam(Context context, String tag, String param, boolean isManualExecution) {
        return SepPreloadLaunchAppSettingActivity.getLabel(context, param);
    }

    /**
     * Get a list of relevant package name that are related to the specified package name.
     *
     * @param packageName The given package name
     * @return The relevant packages name list.
     */
    private ArrayList<String> getRelevantPackageNames(String packageName) {
        ArrayList<String> relevantPackageNames = new ArrayList<>();

        if (TextUtils.isEmpty(packageName)) {
            return relevantPackageNames;
        }

        // Each listed package maps to exactly one companion; any other name gives an empty list,
        // so the contains check fails.
        switch (packageName) {
            case PACKAGE_NAME_SAMSUNG_GALLERY:
                relevantPackageNames.add(PACKAGE_NAME_SAMSUNG_MOTION_PHOTO);
                break;
            case PACKAGE_NAME_SAMSUNG_VIDEO_LIST:
                relevantPackageNames.add(PACKAGE_NAME_SAMSUNG_VIDEO_PLAYER);
                break;
            default:
                break;
        }
        return relevantPackageNames;
    }
}
