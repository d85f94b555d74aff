/*
 * Shows a dialog where the user sets the left and right lock screen shortcut apps for a routine
 * action. The value is a ";"-separated string of four fields: left status, left component, right
 * status and right component. It is read from "intent_params" or, when that is empty, from the
 * system setting "lock_application_shortcut". Tapping a side starts
 * SepPreloadLockScreenShortcutSelectAppSettingActivity for a result, and onActivityResult stores
 * the chosen label and component on that side's AppInfo. Done joins both sides back into the
 * four-field string and a two-line label.
 */
package com.samsung.android.app.routines.p_preload.actions.setting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.DPUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.p_preload.conditions.setting.SepPreloadDialogActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.List;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadActionLockScreenShortcutSettingActivity extends SepPreloadDialogActivity
        implements View.OnClickListener {
    private static final String TAG = SepPreloadActionLockScreenShortcutSettingActivity.class.getSimpleName();
    private static final String LOCK_SCREEN_SHORTCUT_ENABLE = "1";
    private static final int REQUEST_CODE_SELECT_LEFT_APP = 0;
    private static final int REQUEST_CODE_SELECT_RIGHT_APP = 1;

    /**
     * These are field positions in the ";"-separated value, such as "1;pkgA/ClsA;1;pkgB/ClsB".
     */
    private static final int LEFT_APPLICATION_STATUS = 0;
    private static final int LEFT_APPLICATION_NAME = 1;
    private static final int RIGHT_APPLICATION_STATUS = 2;
    private static final int RIGHT_APPLICATION_NAME = 3;

    private Context mContext;

    private TextView mLeftSelectedAppView;
    private AppInfo mLeftShortcutApp;

    private TextView mRightSelectedAppView;
    private AppInfo mRightShortcutApp;

    /**
     * Holds the state of one side. All fields stay null when no valid value could be loaded.
     */
    private static class AppInfo {
        public String mSettingOn = null;
        public String mLabel = null;
        public String mComponentName = null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.action_lockscreen_shortcut_setting_main);
        mContext = getApplicationContext();

        // This must run before initView, which reads the labels set here.
        loadLockScreenShortcuts();
        initView();
    }

    private void loadLockScreenShortcuts() {
        String paramValue = getIntent().getStringExtra("intent_params");

        // Both AppInfo objects are created before any early return, so initView and onClick can
        // always dereference them.
        mLeftShortcutApp = new AppInfo();
        mRightShortcutApp = new AppInfo();

        if (TextUtils.isEmpty(paramValue)) {
            paramValue = Settings.System.getString(getContentResolver(), "lock_application_shortcut");

            if (TextUtils.isEmpty(paramValue)) {
                RoutineLog.e(TAG, "setting for lock screen shortcut has no data.");
                return;
            }
        }

        String[] split = paramValue.split(";");
        // Index 3 must exist, so fewer than four fields counts as no data. For example,
        // "1;pkgA/ClsA" splits into 2 fields and leaves both sides empty.
        if (split.length <= RIGHT_APPLICATION_NAME) {
            RoutineLog.e(TAG, "setting for lock screen shortcut has no data.");
            return;
        }

        // The status fields in the loaded string are not read. Both sides are marked as enabled
        // with "1".
        mLeftShortcutApp.mSettingOn = LOCK_SCREEN_SHORTCUT_ENABLE;
        mLeftShortcutApp.mComponentName = split[LEFT_APPLICATION_NAME];
        mLeftShortcutApp.mLabel = getApplicationLabel(mContext, split[LEFT_APPLICATION_NAME]);

        mRightShortcutApp.mSettingOn = LOCK_SCREEN_SHORTCUT_ENABLE;
        mRightShortcutApp.mComponentName = split[RIGHT_APPLICATION_NAME];
        mRightShortcutApp.mLabel = getApplicationLabel(mContext, split[RIGHT_APPLICATION_NAME]);
    }

    private void initView() {
        findViewById(R.id.left_shortcut_app_layout).setOnClickListener(this);
        findViewById(R.id.right_shortcut_app_layout).setOnClickListener(this);

        TextView doneButton = findViewById(R.id.btn_done);
        SemApiWrapper.setTextViewButtonShape(doneButton, true);
        DPUtils.limitFontLarge(doneButton);
        doneButton.setOnClickListener(this);

        TextView cancelButton = findViewById(R.id.btn_cancel);
        SemApiWrapper.setTextViewButtonShape(cancelButton, true);
        DPUtils.limitFontLarge(cancelButton);
        cancelButton.setOnClickListener(this);

        mLeftSelectedAppView = findViewById(R.id.left_shortcut_content);
        // The layout's default text is replaced only when a label was resolved, for example when
        // the component still has a launcher activity.
        if (!TextUtils.isEmpty(mLeftShortcutApp.mLabel)
        ) {
            mLeftSelectedAppView.setText(mLeftShortcutApp.mLabel);
        }

        mRightSelectedAppView = findViewById(R.id.right_shortcut_content);
        if (!TextUtils.isEmpty(mRightShortcutApp.mLabel)) {
            mRightSelectedAppView.setText(mRightShortcutApp.mLabel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String selectedAppLabel;
        String selectedAppComponentName;

        // A cancelled selection leaves both sides unchanged. The request code decides which side
        // gets the new label and component.
        if (resultCode == RESULT_OK) {
            selectedAppLabel = data.getStringExtra("label");
            selectedAppComponentName = data.getStringExtra("component_name");

            if (requestCode == REQUEST_CODE_SELECT_LEFT_APP) {
                mLeftShortcutApp.mLabel = selectedAppLabel;
                mLeftShortcutApp.mComponentName = selectedAppComponentName;
                mLeftSelectedAppView.setText(selectedAppLabel);
            } else if (requestCode == REQUEST_CODE_SELECT_RIGHT_APP) {
                mRightShortcutApp.mLabel = selectedAppLabel;
                mRightShortcutApp.mComponentName = selectedAppComponentName;
                mRightSelectedAppView.setText(selectedAppLabel);
            } else {
                RoutineLog.e(TAG, "Code error: requestCode = " + requestCode);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.btn_done:
                intent = new Intent();
                intent.putExtra("class_type", 3);
                // The label is two lines, "left edge: app" and "right edge: app", with
                // not-assigned text for a side that has no label.
                String paramLabel = getShortcutLabel(mContext, mLeftShortcutApp.mLabel, true) +
                        "\n" + getShortcutLabel(mContext, mRightShortcutApp.mLabel, false);

                // Rebuilds the four-field string in the same order that loadLockScreenShortcuts
                // and getLabel split it.
                String paramValue = mLeftShortcutApp.mSettingOn + ";" + mLeftShortcutApp.mComponentName
                        + ";" + mRightShortcutApp.mSettingOn+ ";" + mRightShortcutApp.mComponentName;

                intent.putExtra("label_params", paramLabel);
                intent.putExtra("intent_params", paramValue);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.left_shortcut_app_layout:
                intent = new Intent(this, SepPreloadLockScreenShortcutSelectAppSettingActivity.class);
                // REORDER_TO_FRONT brings an existing instance of the selector to the front
                // instead of starting another one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("label", getString(R.string.lockscreen_left_shortcut));
                // The selector gets the opposite side's component as "other_side_component" and
                // this side's current component as "package_name".
                intent.putExtra("other_side_component", mRightShortcutApp.mComponentName);
                intent.putExtra("package_name", mLeftShortcutApp.mComponentName);
                startActivityForResult(intent, REQUEST_CODE_SELECT_LEFT_APP);
                break;
            case R.id.right_shortcut_app_layout:
                intent = new Intent(this, SepPreloadLockScreenShortcutSelectAppSettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("label", getString(R.string.lockscreen_right_shortcut));
                intent.putExtra("other_side_component", mLeftShortcutApp.mComponentName);
                intent.putExtra("package_name", mRightShortcutApp.mComponentName);
                startActivityForResult(intent, REQUEST_CODE_SELECT_RIGHT_APP);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the display label for a stored value by formatting the two side titles into
     * lockscreen_shortcut_action_enabled_label. An empty value, or one with fewer than four
     * fields, formats not-assigned text into both slots.
     */
    public static String getLabel(Context context, String param) {
        String paramLabel = context.getString(R.string.lockscreen_shortcut_action_enabled_label);
        String notAssigned = context.getString(R.string.not_assigned);
        String[] split;

        if (TextUtils.isEmpty(param)) {
            return String.format(paramLabel, notAssigned, notAssigned);
        } else {
            split = param.split(";");
            if (split != null && split.length > RIGHT_APPLICATION_NAME) {
                String leftAppLabel = getApplicationLabel(context, split[LEFT_APPLICATION_NAME]);
                String rightAppLabel = getApplicationLabel(context, split[RIGHT_APPLICATION_NAME]);

                String leftAppTitle = getShortcutLabel(context, leftAppLabel, true);
                String rightAppTitle = getShortcutLabel(context, rightAppLabel, false);

                return String.format(paramLabel, leftAppTitle, rightAppTitle);
            } else {
                return String.format(paramLabel, notAssigned, notAssigned);
            }
        }
    }

    /**
     * Parses a "package/class" string into a ComponentName and queries the launcher activities for
     * it. It returns the label of the first match, or null when nothing resolves, so callers fall
     * back to not-assigned text.
     */
    private static String getApplicationLabel(Context context, String componentName) {
        PackageManager pm = context.getPackageManager();
        String appName = null;

        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(ComponentName.unflattenFromString(componentName));

        List<ResolveInfo> ri;
        ri = pm.queryIntentActivities(intent, 0);
        if (ri.size() > 0) {
            ActivityInfo ai;
            CharSequence temp;
            ResolveInfo r = ri.get(0);
            ai = r.activityInfo;
            temp = ai.loadLabel(pm);
            appName = temp.toString();
        }
        return appName;
    }

    /**
     * Returns "<edge name>: <app name>", using not-assigned text when appName is null or empty.
     */
    private static String getShortcutLabel(Context context, String appName, boolean left) {
        String leftEdge = context.getString(R.string.lockscreen_left_shortcut);
        String rightEdge = context.getString(R.string.lockscreen_right_shortcut);
        String notAssigned = context.getString(R.string.not_assigned);
        String edge = left ? leftEdge : rightEdge;

        return edge + ": " + (!TextUtils.isEmpty(appName) ? appName : notAssigned);
    }
}
