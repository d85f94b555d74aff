/*
 * Reuses the launch-app picker to choose the apps whose notifications are read aloud. It lists
 * launcher activities except those from packages named in a deny XML resource. Packages named in a
 * priority XML resource go first, in that file's order, and the rest are sorted. The selection is
 * restored from ";"-separated component names in "intent_params", and all apps are selected when
 * that extra is empty. The first field of the same extra sets the silent notification switch,
 * whose state starts the returned parameter buffer. buildAppLabelSummary turns a saved list into a
 * short text of up to two names plus a count.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.notificationtts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.view.View;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.resources3.StringResources;
import com.samsung.android.app.routines.resources3.XmlResources;
import com.samsung.android.app.routines.resources2.StringRes;
import com.samsung.android.app.routines.domainmodel.permission.specialaccess.SpecialAccessPermission;
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationComparator;
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem;
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.SepPreloadLaunchAppSettingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadConfigurationNotificationTtsActivity extends SepPreloadLaunchAppSettingActivity {
    /**
     * Collects the text of every TEXT event, in document order, into a list. A null parser gives
     * an empty list. On an IO or parse error, the entries read so far are returned. The parser is
     * closed in every case except the null one.
     */
    private ArrayList<String> parsePackageList(XmlResourceParser parser) {
        int eventType;
        ArrayList<String> pkglist = new ArrayList<String>();
        if (parser == null) {
            return pkglist;
        }

        try{
            // Advances once past the start of the document before reading the current event type.
            parser.next();
            eventType = parser.getEventType();
            int idx = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if(eventType == XmlPullParser.TEXT) {
                    // idx always equals the list size, so this is a plain append.
                    pkglist.add(idx++, parser.getText());
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            RoutineLog.d("SepPreloadConfigurationNotificationTtsActivity","getPkgDataFromXml: IOException");
        } catch (XmlPullParserException e){
            RoutineLog.d("SepPreloadConfigurationNotificationTtsActivity","getPkgDataFromXml: XmlPullParserException");
        } finally {
            parser.close();
        }
        return pkglist;
    }

    /**
     * A null or empty value gives "not assigned". Otherwise each ";"-separated component is
     * resolved as a launcher activity until three labels are found, and entries that don't resolve
     * are taken off the count.
     */
    public static String buildAppLabelSummary(Context context, String savedValue) {
        String summary;

        if (TextUtils.isEmpty(savedValue)) {
            summary = context.getString(StringRes.not_assigned);
        } else {
            String cnStrArr[] = savedValue.split(";");
            String noNameApp = context.getString(StringRes.not_assigned);
            PackageManager pm = context.getPackageManager();
            int appCnt = cnStrArr.length;
            ArrayList<String> appLabelList = new ArrayList<String>();
            int tempCnt = appCnt;
            // The loop stops at three labels, so later entries are never queried and always count
            // toward appCnt whether or not they would resolve.
            for (int i = 0; (appLabelList.size() < 3 && i < appCnt); i++) {
                String componentName = cnStrArr[i];
                Intent qIntent = new Intent();
                qIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                qIntent.setComponent(ComponentName.unflattenFromString(componentName));
                List<ResolveInfo> qResults = pm.queryIntentActivities(qIntent, 0);

                if (qResults.size() > 0) {
                    // When several activities match, only the first one's label is used.
                    appLabelList.add(qResults.get(0).activityInfo.loadLabel(pm).toString());
                } else {
                    tempCnt--;
                }
            }

            // appCnt is now the number of entries minus those found unresolvable among the ones
            // checked.
            appCnt = tempCnt;
            int length = appLabelList.size();
            switch (length) {
                case 0:
                    summary = context.getString(StringRes.not_assigned);
                    break;
                case 1:
                    summary = appLabelList.get(0);
                    break;
                case 2:
                    summary = context.getString(StringRes.launch_app_enabled_label_two_apps, appLabelList.get(0), appLabelList.get(1));
                    break;
                // Three or more labels are shown as the first two names plus appCnt - 2 others.
                // For example, 5 entries with the first three resolving gives labels A, B, C and
                // appCnt 5, so the text names A and B with the quantity 3; C itself is not shown.
                default:
                    summary = context.getResources().getQuantityString(
                            StringResources.plurals_routine_notification_tts_text,
                            appCnt - 2, appLabelList.get(0), appLabelList.get(1), appCnt - 2);
                    break;
            }
        }
        return summary;
    }

    /**
     * Despite the method name, this checks notification listener access. If it is missing, the
     * settings screen for it is opened and this screen closes; if it is granted, nothing happens.
     */
    @Override
    protected void checkUsageStatsPermission() {
        SpecialAccessPermission permissionManager = new SpecialAccessPermission(this,
                "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE");
        if (!permissionManager.isGranted()) {
            permissionManager.launchSettings(permissionManager.getSettingsIntent());
            finish();
        }
    }

    @Override
    protected void loadInstalledApps() {
        List<String> priorityPkgList = parsePackageList(getResources().getXml(XmlResources.tts_priority_list));
        List<String> denyPkgList = parsePackageList(getResources().getXml(XmlResources.tts_deny_list));
        // Each priority package starts with a null value, so a priority package with no installed
        // launcher activity is skipped when the list is put together below.
        HashMap<String, AvailableApplicationItem> priorityAppItems = new HashMap<String, AvailableApplicationItem>();
        for (String pkg : priorityPkgList) {
            priorityAppItems.put(pkg, null);
        }

        int idx = 0;
        PackageManager pm = getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = pm.queryIntentActivities(mainIntent, 0);
        if (pkgAppsList != null) {
            for (ResolveInfo ri : pkgAppsList) {
                AvailableApplicationItem app = new AvailableApplicationItem();
                String pkg = ri.activityInfo.packageName;
                // Denied packages are skipped before any label or icon is loaded.
                if (denyPkgList.contains(pkg)) {
                    continue;
                }
                ComponentName cn = new ComponentName(pkg, ri.activityInfo.name);
                app.componentName = cn.flattenToShortString();
                app.label = ri.activityInfo.loadLabel(pm).toString();
                // If the icon lookup throws NameNotFoundException, the app is left out of both the
                // priority map and the main list.
                try {
                    app.icon = SemApiWrapper.getActivityIconForIconTray(pm, cn, 1);
                    if (priorityPkgList.contains(pkg)) {
                        // A priority package with several launcher activities keeps only the last
                        // one put here.
                        priorityAppItems.put(pkg, app);
                    }else {
                        appItems.add(app);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    RoutineLog.e("SepPreloadConfigurationNotificationTtsActivity", "icon build failed");
                }
            }

            // The non-priority items are sorted first, and the priority items are then inserted at
            // the front in XML order. idx only advances for packages that were found. For example,
            // with priorities [p, q] and only q installed, q ends up at index 0.
            appItems.sort(new AvailableApplicationComparator());
            for (String key : priorityPkgList) {
                AvailableApplicationItem item = priorityAppItems.get(key);
                if (item != null) {
                    appItems.add(idx, item);
                    idx++;
                }
            }
        }
    }

    @Override
    protected StringBuffer getIntentParamsBuffer() {
        StringBuffer intentBuffer = new StringBuffer();
        // "1" if the silent notification switch is checked, otherwise "0".
        intentBuffer.append(silentNotificationSwitch.isChecked() ? "1" : "0");
        return intentBuffer;
    }

    @Override
    protected void restoreSelection() {
        String intentString = getIntent().getStringExtra("intent_params");
        if(intentString != null && !intentString.isEmpty()) {
            // Every field is compared exactly with every item's short-form component name. A field
            // that matches nothing, such as a leading "1" or "0", selects nothing.
            String[] componentNames = intentString.split(";");
            for (String name : componentNames) {
                for (AvailableApplicationItem item : appItems) {
                    if (item.componentName.equals(name)) {
                        item.selected = true;
                    }
                }
            }
        } else {
            // by default, all enabled
            setAllSelected(true);
        }
    }

    @Override
    protected void hideSilentSwitch() {
        // Despite the method name, this shows the switch and the subtext, and sets the switch from
        // the saved parameters.
        silentNotificationSwitch = findViewById(R.id.silent_notification_switch);
        silentNotificationSwitch.setVisibility(View.VISIBLE);
        String intentString = getIntent().getStringExtra("intent_params");
        if(intentString != null && !intentString.isEmpty()) {
            String[] componentNames = intentString.split(";");
            // Checked only when the first ";" field is exactly "1". For example, "1;pkg/.A" checks
            // the switch and "pkg/.A" leaves it unchecked.
            silentNotificationSwitch.setChecked(componentNames[0].equals("1"));
        } else {
            silentNotificationSwitch.setChecked(false);
        }
        findViewById(R.id.read_notification_aloud_subtext).setVisibility(View.VISIBLE);
    }

}
