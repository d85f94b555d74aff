/*
 * Keeps a backlog of target package names for metadata syncing as one semicolon-separated string
 * in shared preferences under a single key. add appends a non-empty name that is not already
 * listed. getFirstPackageName reads the head of the list without removing it, remove drops every
 * matching entry, and clear blanks the whole string. Each call rereads the stored string, so the
 * preference is the only state.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import org.apache.commons.lang3.ArrayUtils;

public class MetadataSyncBacklog {

    public void add(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return;
        }

        String backlogs = Pref.getSharedPrefsData(context, "meta_loading_target_package_name");

        RoutineLog.i("MetadataSyncBacklog", "add: " + backlogs + " + " + target);

        if (TextUtils.isEmpty(backlogs)) {
            Pref.putSharedPrefsData(context, "meta_loading_target_package_name", target);
        } else {
            // Duplicates are checked by exact string match; e.g. backlog "a;b" plus "c" is stored
            // as "a;b;c", while plus "b" leaves it unchanged.
            String[] loadings = backlogs.split(";");

            if (!ArrayUtils.contains(loadings, target)) {
                Pref.putSharedPrefsData(context, "meta_loading_target_package_name", backlogs + ";" + target);
            }
        }
    }

    public String getFirstPackageName(Context context) {
        String loadingTargets = Pref.getSharedPrefsData(context, "meta_loading_target_package_name");

        if (TextUtils.isEmpty(loadingTargets)) {
            return null;
        }

        // For "a;b" this returns "a"; the entry stays stored until remove is called with it.
        return loadingTargets.split(";")[0];
    }

    public void remove(Context context, String target) {
        String backlog = Pref.getSharedPrefsData(context, "meta_loading_target_package_name");

        if (TextUtils.isEmpty(backlog)) {
            return;
        }

        String[] backlogs = backlog.split(";");
        // Stays null until the first kept entry, so separators go only between kept entries; e.g.
        // removing "a" from "a;b;a" gives "b".
        StringBuffer remaining = null;

        for (String entry : backlogs) {
            if (!entry.equals(target)) {
                if (remaining == null) {
                    remaining = new StringBuffer();
                } else {
                    remaining.append(";");
                }

                remaining.append(entry);
            }
        }

        if (remaining != null) {
            Pref.putSharedPrefsData(context, "meta_loading_target_package_name", remaining.toString());
        } else {
            Pref.removeSharedPrefsData(context, "meta_loading_target_package_name");
        }
    }

    public void clear(Context context) {
        String loadingTargets = Pref.getSharedPrefsData(context, "meta_loading_target_package_name");

        if (TextUtils.isEmpty(loadingTargets)) {
            return;
        }

        RoutineLog.i("MetadataSyncBacklog", "clear - " + loadingTargets);

        // An empty string reads as no backlog in add and getFirstPackageName, the same as a
        // removed key.
        Pref.putSharedPrefsData(context, "meta_loading_target_package_name", "");
    }
}
