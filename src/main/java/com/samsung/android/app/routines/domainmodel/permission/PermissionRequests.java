package com.samsung.android.app.routines.domainmodel.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The bookkeeping around one runtime permission request: which permissions were already past
 * asking before the dialog, and which were refused by it. The result bundle holds "rejectedList"
 * and "neverAskList", the keys the requester's ResultReceiver reads.
 */
public final class PermissionRequests {
    private PermissionRequests() {
    }

    /**
     * The permissions for which the system shows no rationale before the request: never asked yet,
     * or refused for good.
     */
    public static Set<String> getPermissionSet(Activity activity, List<String> permissions) {
        Set<String> noRationale = new HashSet<>();
        for (String permission : permissions) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                noRationale.add(permission);
            }
        }
        return noRationale;
    }

    /**
     * Null when the request was cancelled (empty arrays). A refused permission that showed no
     * rationale before and still shows none now can no longer be asked for.
     */
    public static Bundle getPermissionResultBundle(Activity activity, Set<String> noRationale,
            String[] permissions, int[] grantResults) {
        if (permissions.length == 0 || grantResults.length == 0) {
            return null;
        }
        ArrayList<String> rejectedList = new ArrayList<>();
        ArrayList<String> neverAskList = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                rejectedList.add(permissions[i]);
                if (noRationale != null && noRationale.contains(permissions[i])
                        && !activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    neverAskList.add(permissions[i]);
                }
            }
        }
        Bundle result = new Bundle();
        if (!rejectedList.isEmpty()) {
            result.putStringArrayList("rejectedList", rejectedList);
        }
        if (!neverAskList.isEmpty()) {
            result.putStringArrayList("neverAskList", neverAskList);
        }
        return result;
    }
}
