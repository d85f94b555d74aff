/*
 * Lets the user pick up to five launcher apps and an output target, speaker or Bluetooth, and
 * returns them as a serialized SeparateAppSoundParam. onCreate inflates a layout chosen by screen
 * height, restores any saved list and starts AppLoadTask. That task loads installed apps off the
 * main thread when the list is empty, then applies the incoming param and builds the picker on the
 * main thread. The apps list is shared state: its checked and visible flags drive the picker's
 * check boxes and title colours. checkedCount mirrors the number of checked items and gates the
 * done button and the five-item cap.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.separateappsound;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.apppickerview.widget.AppPickerView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.preload.ui.BaseBottomDialogActivity;
import com.samsung.android.app.routines.domainmodel.support.apps.ApplicationLabelComparator;
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem;
import com.samsung.android.app.routines.resources3.ColorIds;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.resources3.StringIds;
import com.samsung.android.app.routines.applabels.UninstalledPackageFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class SepPreloadSeparateAppSoundSettingActivity extends BaseBottomDialogActivity {
    private static final String TAG = "SepPreloadSeparateAppSoundSettingActivity";

    /**
     * Each item's packageName holds a flattened component string "package/activity" and className
     * holds the app label. Bind positions from the picker are used directly as indices into this
     * list.
     */
    private ArrayList<AvailableApplicationItem> apps = new ArrayList<>();

    private AppPickerView appPickerView;

    private Button doneButton;

    /**
     * Kept in step with the checked flags by restorePreviousSetting and onItemCheckedChanged
     * rather than recounted on every click.
     */
    private int checkedCount;

    /**
     * True only when a non-empty list came back from saved state; the checked flags in that list
     * are then kept and the incoming param is not reapplied to them.
     */
    private boolean restoredFromSavedState;

    private AudioDeviceType audioDeviceType = AudioDeviceType.SPEAKER;

    private boolean largeScreen;

    /**
     * Runs each time the picker binds a row: a click on the row toggles its check box, and the
     * check box and title reflect the flags of the item at that position.
     */
    private final AppPickerView.OnBindListener bindListener = (holder, pos, item) -> {
        holder.itemView.setOnClickListener(v -> onItemClick(holder, pos));
        bindCheckBox(holder.getCheckBox(), pos);
        TextView title = holder.itemView.findViewById(ResourceIds.title);
        if (title != null) {
            updateItemTextColor(title, pos);
        }
    };

    private void initContentView() {
        // Large screens get the list-only layout and others the fully scrolling layout; both must
        // contain every view id looked up here and in the selection methods.
        if (largeScreen) {
            setContentView(Layout.preload_separate_app_sound_setting_main_scroll_list_only);
        } else {
            setContentView(Layout.preload_separate_app_sound_setting_main_scroll_all);
        }
        this.appPickerView = findViewById(ResourceIds.launch_apps_container);
        this.doneButton = findViewById(ResourceIds.btn_done);
        updateCheckButtonLabel();
    }

    private void restoreSavedList(Bundle savedInstanceState) {
        ArrayList<AvailableApplicationItem> savedList = savedInstanceState.getParcelableArrayList("apps");
        if (savedList != null) {
            RoutineLog.debug(TAG, "loadSavedList - " + savedList);
            apps = savedList;
            // A list saved before loading ended is empty, and the param still has to mark it.
            restoredFromSavedState = !savedList.isEmpty();
        }
    }

    private void updateCheckButtonLabel() {
        int label = DeviceUtils.isTablet()
                ? StringIds.audio_device_check_button_tablet
                : StringIds.audio_device_check_button_mobile;
        ((TextView) findViewById(ResourceIds.separate_mobile_text)).setText(getString(label));
    }

    private boolean isLargeScreen() {
        // Example: a configuration with screenHeightDp 720 counts as large, while one with 600
        // does not.
        return getResources().getConfiguration().screenHeightDp > 600;
    }

    private void onDoneClick(View view) {
        // Only checked items are kept, and each flattened component string is unflattened to take
        // its package, so "pkg/.Main" gives "pkg", before the UninstalledPackageFilter is applied.
        List<String> selectedPackages = apps.stream()
                .filter(app -> app.checked)
                .map(app -> ComponentName.unflattenFromString(app.packageName).getPackageName())
                .filter(new UninstalledPackageFilter(getPackageManager()))
                .collect(Collectors.toList());

        // If no package remains, the activity finishes with no result set.
        if (selectedPackages.isEmpty()) {
            finish();
            return;
        }

        SeparateAppSoundParam param = new SeparateAppSoundParam(selectedPackages, audioDeviceType, true);
        setResult(RESULT_OK, buildReturnIntent(param.serialize()));
        finish();
    }

    private void selectSpeakerTarget() {
        // audioDeviceType is the value later written into the result param; the paired update
        // calls keep the two radio rows mutually exclusive.
        audioDeviceType = AudioDeviceType.SPEAKER;
        updateMobileSelection(true);
        updateBluetoothSelection(false);
    }

    private void selectBluetoothTarget() {
        audioDeviceType = AudioDeviceType.BLUETOOTH;
        updateMobileSelection(false);
        updateBluetoothSelection(true);
    }

    private void updateMobileSelection(boolean selected) {
        findViewById(ResourceIds.separate_mobile_image).setSelected(selected);
        findViewById(ResourceIds.separate_mobile_text).setSelected(selected);
        ((TextView) findViewById(ResourceIds.separate_mobile_text)).setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ((RadioButton) findViewById(ResourceIds.separate_mobile_button)).setChecked(selected);
    }

    private void updateBluetoothSelection(boolean selected) {
        findViewById(ResourceIds.separate_bluetooth_image).setSelected(selected);
        findViewById(ResourceIds.separate_bluetooth_text).setSelected(selected);
        ((TextView) findViewById(ResourceIds.separate_bluetooth_text)).setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        ((RadioButton) findViewById(ResourceIds.separate_bluetooth_button)).setChecked(selected);
    }

    private void loadInstalledApps() {
        Intent query = new Intent(Intent.ACTION_MAIN, null);
        query.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> launcherActivities = getPackageManager().queryIntentActivities(query, 0);
        if (launcherActivities == null) {
            return;
        }

        List<Integer> seenUids = new ArrayList<>();
        for (ResolveInfo ri : launcherActivities) {
            try {
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
                        ri.activityInfo.packageName, 0);
                // Only apps with a uid of 10000 or more are kept, and only the first launcher
                // activity seen for each uid is added, so two launcher activities sharing a uid
                // produce a single item.
                if (appInfo.uid >= 10000 && !seenUids.contains(appInfo.uid)) {
                    apps.add(createAppItem(ri));
                    seenUids.add(appInfo.uid);
                }
            } catch (PackageManager.NameNotFoundException e) {
                RoutineLog.error(TAG, "getApplicationList: " + e.toString());
            }
        }
        // Sorting happens once, after the whole list is built.
        apps.sort(new ApplicationLabelComparator());
    }

    /**
     * The label lookup may throw NameNotFoundException; loadInstalledApps catches it and skips
     * that entry.
     */
    private AvailableApplicationItem createAppItem(ResolveInfo info) throws PackageManager.NameNotFoundException {
        AvailableApplicationItem item = new AvailableApplicationItem();
        item.packageName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToShortString();
        item.className = getPackageManager().getApplicationLabel(
                getPackageManager().getApplicationInfo(info.activityInfo.packageName, 0)).toString();
        item.icon = SemApiWrapper.getApplicationIconForIconTray(getPackageManager(), info.activityInfo.packageName, 1);
        return item;
    }

    private Intent buildReturnIntent(String param) {
        RoutineLog.info(TAG, "getReturnIntent - " + param);
        Intent intent = new Intent();
        // class_type 3, the label built by SeparateAppSoundParamLabel and the raw param are
        // returned together as extras.
        intent.putExtra("class_type", 3);

        SeparateAppSoundParamLabel labelBuilder = new SeparateAppSoundParamLabel(param);
        String label = labelBuilder.getLabel(this);
        RoutineLog.debug(TAG, "getReturnIntent - labelParam:" + label);

        intent.putExtra("label_params", label);
        intent.putExtra("intent_params", param);
        return intent;
    }

    private void restorePreviousSetting() {
        String param = getIntent().getStringExtra("intent_params");
        RoutineLog.debug(TAG, "initPrevSetting " + param);

        // With no incoming param, checkedCount is recounted from the current flags, which are set
        // only when a saved list was restored.
        if (TextUtils.isEmpty(param)) {
            checkedCount = (int) apps.stream().filter(item -> item.checked).count();
        } else {
            SeparateAppSoundParam paramObj = new SeparateAppSoundParam(param);
            // Marks every item whose package appears in the param, unless the flags were restored
            // from saved state, then counts all checked items.
            if (!restoredFromSavedState) {
                apps.stream()
                        .filter(item -> paramObj.getPackages().contains(item.packageName.split("/")[0]))
                        .forEach(item -> item.checked = true);
            }
            checkedCount = (int) apps.stream().filter(item -> item.checked).count();
            // The target also comes from the param and replaces the SPEAKER default before
            // setupAppPicker reads it.
            audioDeviceType = paramObj.getAudioDeviceType();
        }
        // Applies the done-button state and the five-item cap once the count is known.
        updateDoneButtonState();
    }

    private void setupAppPicker() {
        // Selecting the target first syncs the radio views with audioDeviceType, which
        // restorePreviousSetting may have changed.
        if (audioDeviceType == AudioDeviceType.SPEAKER) {
            selectSpeakerTarget();
        } else {
            selectBluetoothTarget();
        }

        List<ComponentName> components = apps.stream()
                .map(item -> ComponentName.unflattenFromString(item.packageName))
                .collect(Collectors.toList());

        // Components are passed in the order of apps, which the bind listener then indexes by
        // position.
        appPickerView.setAppPickerView(2, 0, components);
        appPickerView.setOnBindListener(bindListener);
        appPickerView.setVisibility(View.VISIBLE);
        findViewById(ResourceIds.apps_load_progress).setVisibility(View.GONE);

        bindShapedButton(ResourceIds.btn_done, view -> onDoneClick(view));
        bindCloseButton(ResourceIds.btn_cancel);
    }

    private void onItemClick(AppPickerView.ViewHolder holder, int position) {
        // Only visible items toggle; a hidden item means five are already checked, so a toast
        // shows the limit of 5 instead.
        if (apps.get(position).visible) {
            holder.getCheckBox().setChecked(!holder.getCheckBox().isChecked());
        } else {
            Toast.makeText(this, getString(StringIds.cannot_add_more_than_message, 5),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void onItemCheckedChanged(int position, boolean isChecked) {
        // Changes the count by one per change; the check box listener fires only on an actual
        // state change, so the count stays equal to the number of checked flags.
        apps.get(position).checked = isChecked;
        if (isChecked) {
            checkedCount++;
        } else {
            checkedCount--;
        }
        updateDoneButtonState();
    }

    private void updateDoneButtonState() {
        doneButton.setEnabled(checkedCount > 0);
        // Example: with 4 checked, every item is visible; checking a fifth makes every unchecked
        // item not visible, which disables its check box and dims its title on the refresh.
        if (checkedCount < 5) {
            apps.forEach(item -> item.visible = true);
        } else {
            apps.stream()
                    .filter(item -> !item.checked)
                    .forEach(item -> item.visible = false);
        }
        // Rebinds the rows so the new flags reach their check boxes and titles.
        appPickerView.refresh();
    }

    private void updateItemTextColor(TextView title, int position) {
        title.setTextColor(getColor(apps.get(position).visible ? ColorIds.color_default_text_color : ColorIds.color_default_text_dim_color));
    }

    private void bindCheckBox(CheckBox checkBox, int position) {
        // The listener is removed before setChecked so that binding a recycled check box to a new
        // position does not fire onItemCheckedChanged and skew checkedCount.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(apps.get(position).checked);
        checkBox.setEnabled(apps.get(position).visible);
        checkBox.setOnCheckedChangeListener((button, isChecked) ->
                onItemCheckedChanged(position, isChecked));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed before initContentView, which picks the layout from it.
        largeScreen = isLargeScreen();
        initContentView();
        if (savedInstanceState != null) {
            restoreSavedList(savedInstanceState);
        }
        // Also runs after recreation; with a restored non-empty list it skips loading and only
        // rebuilds the UI.
        new AppLoadTask().execute();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so that recreation can skip the reload and keep the checked flags.
        outState.putParcelableArrayList("apps", apps);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean newLargeScreen = isLargeScreen();
        // Only a crossing of the 600dp height line re-inflates; the picker and radio rows are then
        // rebuilt, because initContentView replaced the views they were bound to.
        if (largeScreen != newLargeScreen) {
            largeScreen = newLargeScreen;
            initContentView();
            setupAppPicker();
        }
    }

    public void onMobileClick(View view) {
        selectSpeakerTarget();
    }

    public void onBluetoothClick(View view) {
        selectBluetoothTarget();
    }

    private class AppLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... args) {
            // Runs off the main thread and adds to apps; the UI reads the list only after
            // onPostExecute.
            if (apps.isEmpty()) {
                loadInstalledApps();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Skips UI setup if the activity was destroyed while the list was loading.
            if (isDestroyed()) {
                return;
            }
            restorePreviousSetting();
            setupAppPicker();
        }
    }
}
