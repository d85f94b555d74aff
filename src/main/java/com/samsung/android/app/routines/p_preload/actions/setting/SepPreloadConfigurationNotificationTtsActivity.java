/*
 * Builds the pick list of launcher activities for reading notifications aloud, and turns the
 * user's choices into intent params and a summary label. getApplicationList reads package names
 * from the priority and deny XML resources through getPkgDataFromXml. It skips launcher activities
 * whose package is denied, sorts the rest with ActivityComparator, and then puts the resolved
 * priority entries on top in XML order. initPrevSetting walks the filled mActivityList and marks
 * the entries named in the incoming "intent_params". The static getLabel resolves a ";"-separated
 * list of flattened component names back into a short display label.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadLaunchAppSettingActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.samsung.android.app.routines.platform.SemApiWrapper;

/**
 * The SepPreloadConfigurationNotificationTtsActivity displays a list of launcher applications to read a notification
 * aloud. Applications in the TTS black list xml are left out, and those in the TTS priority list xml are shown first.
 */
public class SepPreloadConfigurationNotificationTtsActivity extends SepPreloadLaunchAppSettingActivity {
    private static final String TAG = SepPreloadConfigurationNotificationTtsActivity.class.getSimpleName();

    @Override
    protected void initPrevSetting() {
        Intent intentParam = getIntent();
        // Params hold flattened short component names joined by ";", such as
        // "pkg/.Main;other/.Home", and these are matched against the cn each entry got in
        // getApplicationList. Names with no matching entry are ignored, and nothing can match
        // unless the list is already filled.
        String params = intentParam.getStringExtra("intent_params");
        if (params != null && !params.isEmpty()) {
            for (String item : params.split(";")) {
                for (AvailableApplicationItem activity : mActivityList) {
                    if (activity.cn.equals(item)) {
                        activity.isChecked = true;
                    }
                }
            }
        } else {
            // A missing or empty param means there is no earlier choice, so every entry starts
            // checked.
            setCheckAll(true);
        }
    }

    @Override
    protected StringBuffer initIntentParam() {
        // The returned buffer holds only the switch state, "1" for on and "0" for off, and
        // initSwitch must already have set mSilentNotificationSwitch.
        boolean isOn = mSilentNotificationSwitch.isChecked();
        return new StringBuffer().append(isOn ? "1" : "0");
    }

    @Override
    protected void initSwitch() {
        mSilentNotificationSwitch = (Switch) findViewById(R.id.silent_notification_switch);
        mSilentNotificationSwitch.setVisibility(View.VISIBLE);
        findViewById(R.id.read_notification_aloud_subtext).setVisibility(View.VISIBLE);
    }

    @Override
    protected void getApplicationList() {
        ArrayList<String> priorityArray = getPkgDataFromXml(getResources().getXml(R.xml.tts_priority_list));
        ArrayList<String> blackArray = getPkgDataFromXml(getResources().getXml(R.xml.tts_deny_list));
        // The map is keyed by package, so each priority package keeps at most one activity; if a
        // package has several launcher activities, the last one resolved wins.
        HashMap<String, AvailableApplicationItem>
                orderedArray = new HashMap<String, AvailableApplicationItem>();
        for (String packageName : priorityArray) {
            orderedArray.put(packageName, null);
        }

        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resInfos = packageManager.queryIntentActivities(intent, 0);
        if (resInfos != null) {
            for (ResolveInfo resInfo : resInfos) {
                AvailableApplicationItem activity = new AvailableApplicationItem();
                String packageName = resInfo.activityInfo.packageName;
                // Deny-listed packages are dropped before any label or icon work is done.
                if (blackArray.contains(packageName)) { // doesn't add if it's black list
                    continue;
                }
                ComponentName cn = new ComponentName(packageName, resInfo.activityInfo.name);
                activity.cn = cn.flattenToShortString();
                activity.label = resInfo.activityInfo.loadLabel(packageManager).toString();
                try {
                    // When the icon lookup throws NameNotFoundException, the activity goes into
                    // neither list, so it is not shown at all.
                    activity.icon = SemApiWrapper.getActivityIconForIconTray(packageManager, cn, 1);
                    if (!priorityArray.contains(packageName)) {
                        mActivityList.add(activity);
                    } else {
                        orderedArray.put(packageName, activity);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e(TAG, "icon build failed");
                }
            }
            // Sorting runs before the priority entries are inserted, so those entries keep their
            // XML order at the top instead of being sorted with the rest.
            Collections.sort(mActivityList, new ActivityComparator());

            // index counts only the priority packages that resolved; for example, a priority list
            // A, B, C with B absent puts A at 0 and C at 1.
            int index = 0;
            for (String pkgName : priorityArray) {
                AvailableApplicationItem activity = orderedArray.get(pkgName);
                if (activity != null) {
                    mActivityList.add(index, activity);
                    ++index;
                }
            }
        }
    }

    public static String getLabel(Context context, String intentParams) {
        String applicationLabel = "";
        if (TextUtils.isEmpty(intentParams)) {
            applicationLabel = context.getString(R.string.not_assigned);
        } else {
            String[] items = intentParams.split(";");
            String notAssigned = context.getString(R.string.not_assigned);
            List<String> appLabels = new ArrayList<>();
            PackageManager packageManager = context.getPackageManager();
            for (String item : items) {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                // Each item is resolved as a launcher activity, and items that no longer resolve
                // add no label, so the counts below cover only resolvable apps.
                intent.setComponent(ComponentName.unflattenFromString(item));
                List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
                if (infos.size() > 0) {
                    ResolveInfo info = infos.get(0);
                    appLabels.add(info.activityInfo.loadLabel(packageManager).toString());
                }
            }

            if (appLabels.size() == 0) {
                applicationLabel = context.getString(R.string.not_assigned);
            } else if (appLabels.size() == 1) {
                applicationLabel = appLabels.get(0);
            } else if (appLabels.size() == 2) {
                applicationLabel = context.getString(R.string.launch_app_enabled_label_two_apps, appLabels.get(0),
                        appLabels.get(1));

            } else {
                // Three or more labels name the first two and count the rest; for example, five
                // labels pass 3 both as the plural quantity and as the format argument.
                applicationLabel = context.getResources().getQuantityString(R.plurals.plurals_routine_launch_app_text,
                        appLabels.size() - 2, appLabels.get(0), appLabels.get(1), appLabels.size() - 2);
            }
        }
        return applicationLabel;
    }

    /**
     * Collects the text of every TEXT event in document order, whatever tag holds it. A null
     * parser gives an empty list, a read or parse error leaves the values read so far, and the
     * parser is closed in every case.
     */
    private ArrayList<String> getPkgDataFromXml(XmlResourceParser parser) {
        int eventType;
        int index = 0;
        ArrayList<String> array = new ArrayList<>();
        if (parser == null) {
            return array;
        }

        try {
            // The first next() moves past START_DOCUMENT, so the loop starts on real content.
            parser.next();
            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.TEXT) {
                    array.add(index++, parser.getText());
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            Log.d(TAG, "getPkgDataFromXml: IOException");
        } catch (XmlPullParserException e) {
            Log.d(TAG, "getPkgDataFromXml: XmlPullParserException");
        } finally {
            parser.close();
        }
        return array;
    }
}
