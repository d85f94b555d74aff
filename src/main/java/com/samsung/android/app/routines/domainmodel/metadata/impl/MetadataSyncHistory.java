/*
 * Records metadata loading state in shared preferences and exposes it as an action filter.
 * isAllowedAction passes only a non-empty version equal to the stored finished version, and
 * isAllowedContext passes only while the stored loading flag is true. setLoading and
 * setFinishedVersion write those two values.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.core.filter.api.ActionFilter;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

public class MetadataSyncHistory implements ActionFilter {
    @Override
    public boolean isAllowedAction(Context context, String versionName) {
        String version = getFinishedVersion(context);

        RoutineLog.i("MetadataSyncHistory", "latest : " + version + ", currentVersion : " + versionName);

        if (TextUtils.isEmpty(versionName)) {
            RoutineLog.i("MetadataSyncHistory", "current version is empty.");
            return false;
        }

        return versionName.equals(version);
    }

    @Override
    public boolean isAllowedContext(Context context) {
        // Boolean.parseBoolean gives true only for "true" in any letter case, so an unset flag
        // counts as not loading.
        return Boolean.parseBoolean(Pref.getSharedPrefsData(context, "pref_metaloader_loading"));
    }

    public void setLoading(Context context, boolean loading) {
        Pref.putSharedPrefsData(context, "pref_metaloader_loading", Boolean.toString(loading));
    }

    void setFinishedVersion(Context context, String packageName) {
        Pref.putSharedPrefsData(context, "pref_metaloader_finished", packageName);
    }

    String getFinishedVersion(Context context) {
        return Pref.getSharedPrefsData(context, "pref_metaloader_finished");
    }
}
