package com.samsung.android.app.locationsetting.common.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.R;
import com.samsung.android.app.locationsetting.common.utils.CollectionUtils;
import com.samsung.android.app.locationsetting.common.utils.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

public class PermissionUtil {

    private static final String TAG = "PermissionDialogUtil";

    /**
     * Returns the permissions for which the platform would currently show no rationale. The set is
     * empty when rationale applies to every permission. Callers take this snapshot before
     * requesting.
     */
    static Set<String> getRationalPermissions(Activity activity, List<String> permissions) {
        Set<String> neverAskSet = new HashSet<>();
        for (String permission: permissions) {

            if (activity.shouldShowRequestPermissionRationale(permission) == false) {
                neverAskSet.add(permission);
            }
        }
        return neverAskSet;
    }

    /*
     * Collects the denied permissions, and those among them that can no longer be asked for
     */
    static Bundle getPermissionResultBundle(Activity activity,
                                            Set<String> neverAskSet,
                                            @NonNull String[] permissions,
                                            @NonNull int[] grantResults) {

        // The platform delivers empty arrays when the request is interrupted. Returning null makes
        // the receiver log the case and call neither listener.
        if ((permissions.length == 0) || (grantResults.length == 0)) return null;

        ArrayList<String> rejectedList = null;
        ArrayList<String> neverAskList = null;
        // The two arrays are parallel, so index i of grantResults describes permissions[i].
        int size = grantResults.length;
        for (int i = 0; i < size; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // Both lists are created lazily, so a list that stays empty is left out of the
                // Bundle instead of being stored empty.
                if (rejectedList == null) {
                    rejectedList = new ArrayList<>();
                }
                rejectedList.add(permissions[i]);

                // A denied permission counts as never-ask only if its rationale was off both
                // before and after the request. Under the platform rules, a first-time denial
                // turns the rationale on, so that case is left out.
                if ((neverAskSet != null)
                        && (neverAskSet.contains(permissions[i]))
                        && (activity.shouldShowRequestPermissionRationale(permissions[i]) == false)) {

                    if (neverAskList == null) {
                        neverAskList = new ArrayList<>();
                    }

                    neverAskList.add(permissions[i]);
                }
            }
        }

        // If every permission was granted, the Bundle is empty, and the receiver reads the missing
        // "rejectedList" as granted. Example: permissions [A, B] with results [GRANTED, DENIED],
        // and B in neverAskSet with rationale still off, give rejectedList [B] and neverAskList
        // [B].
        Bundle result = new Bundle();
        if (rejectedList != null) {
            result.putStringArrayList("rejectedList", rejectedList);
        }
        if (neverAskList != null) {
            result.putStringArrayList("neverAskList", neverAskList);
        }
        return result;
    }

    /**
     * Shows the popup listing the permission groups. The positive button opens the app details
     * settings screen, and the negative button only dismisses the dialog.
     */
    static void showPermissionSettingsDialog(Context context, List<String> permissions) {
        View view = createRationaleView(context, permissions);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(R.string.settings_caps, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        launchAppSettings(context);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private static void rejectPermissionToListener(List<String> permissions, Permissions.OnRejectedListener listener) {

        if (listener != null) {
            listener.onRejected(permissions);
        }
    }

    /**
     * Inflates the popup and puts the bold app name into the description string, which is read as
     * HTML, then adds one row per permission group.
     */
    private static View createRationaleView(Context context, List<String> permissions) {
        ScrollView view = (ScrollView) View.inflate(context, R.layout.permission_popup, null);
        LinearLayout permissionList = view.findViewById(R.id.permission_layout);
        TextView description = permissionList.findViewById(R.id.description);

        final String contextName = "<b>" + context.getString(R.string.app_name_routines) + "</b>";

        description.setText(Html.fromHtml(context.getString(R.string.permission_popup_description, contextName), Html.FROM_HTML_MODE_LEGACY));

        addPermissionItems(context, permissionList, permissions);
        return view;
    }

    private static void launchAppSettings(Context context) {
        // NEW_TASK lets this start from a non-activity context, and EXCLUDE_FROM_RECENTS keeps the
        // settings screen out of the recents list.
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The settings screen opened is the one for the package named in this URI.
        settingsIntent.setData(Uri.parse("package:com.samsung.android.app.reminder"));
        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        settingsIntent.putExtra("hideInfoButton", true);

        // If no activity handles the intent, the error is only logged, and the dialog has already
        // closed.
        try {
            context.startActivity(settingsIntent);
        } catch (ActivityNotFoundException e) {
            Logger.e(TAG,"showPermissionPopup: " + e.toString());
        }
    }

    /**
     * Returns the group's label string, or null when the permission or its group cannot be found.
     */
    public static String getPermissionGroupName(Context context, String permission) {

        PermissionGroupInfo permissionGroup = getPermissionGroupInfo(context, permission);
        String permissionName = null;
        if (permissionGroup != null) {
            permissionName = context.getResources().getString(permissionGroup.labelRes);
        }
        return permissionName;
    }

    /**
     * A NameNotFoundException from either PackageManager lookup is logged and returns null, so
     * callers must handle a null result.
     */
    private static PermissionGroupInfo getPermissionGroupInfo(Context context, String permission) {

        PermissionGroupInfo rslt = null;
        try {
            final PackageManager pm = context.getPackageManager();
            final PermissionInfo permissionInfo = pm.getPermissionInfo(permission, 0);
            rslt = pm.getPermissionGroupInfo(permissionInfo.group, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "getPermissionGroupInfo" + e.toString());
        }
        return rslt;
    }

    /**
     * Maps each permission to its group and drops those with no group. It then filters with
     * CollectionUtils.distinctByKey on the group name, so permissions that share a group add one
     * row instead of one each.
     */
    private static void addPermissionItems(Context context, LinearLayout parent, List<String> permissions) {

        permissions.stream()
                .map(new Function<String, PermissionGroupInfo>() {
                    @Override
                    public PermissionGroupInfo apply(String permission) {
                        return getPermissionGroupInfo(context, permission);
                    }
                })
                .filter(new Predicate<PermissionGroupInfo>() {
                    @Override
                    public boolean test(PermissionGroupInfo permission) {
                        return permission != null;
                    }
                })
                .filter(CollectionUtils.distinctByKey(new Function<PermissionGroupInfo, Object>() {
                    @Override
                    public Object apply(PermissionGroupInfo permissionGroupInfo) {
                        return permissionGroupInfo.name;
                    }
                }))
                .forEach(new Consumer<PermissionGroupInfo>() {
                    @Override
                    public void accept(PermissionGroupInfo info) {
                        final Resources resources = context.getResources();
                        View item = View.inflate(context, R.layout.permission_list_item, null);
                        ImageView icon = item.findViewById(R.id.icon);
                        // Both the icon and the label come from the group's own resource IDs and
                        // are resolved with this context's resources and theme.
                        icon.setImageDrawable(resources.getDrawable(info.icon, context.getTheme()));
                        TextView name = item.findViewById(R.id.name);
                        name.setText(resources.getString(info.labelRes));
                        parent.addView(item);
                    }
                });
    }

    /**
     * Either fine or coarse location is enough to return true.
     */
    public static boolean hasLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
