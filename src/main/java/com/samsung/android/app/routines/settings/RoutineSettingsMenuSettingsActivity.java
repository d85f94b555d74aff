/*
 * Drives a settings screen that lists routine options in a ListView, with a separate account row
 * above it. onCreate builds a SparseArray of SettingItem rows keyed by menu constants, and
 * SettingItemAdapter renders them. The adapter tags each row and switch with its key so that one
 * click handler can dispatch on it. Toggle rows hold their state in shared preferences as
 * "true"/"false" strings, and onResume reloads that state through each item's state loader. While
 * the screen is resumed, a package-change receiver is registered; it moves the icon row's subtitle
 * from "adding/removing" back to its normal text.
 */
package com.samsung.android.app.routines.settings;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.samsung.android.app.locationsetting.common.utils.AccountUtils;
import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.runestone.RuneStoneUtils;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.TipCardUtils;
import com.samsung.android.app.routines.util.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * Owns the row list, the adapter and the package-change receiver. Every update path changes a
 * SettingItem field and then calls notifyDataSetChanged on the single adapter.
 */
public class RoutineSettingsMenuSettingsActivity extends AppCompatActivity {
    private static final String TAG = RoutineSettingsMenuSettingsActivity.class.getSimpleName();
    /**
     * Menu keys serve as both SparseArray keys and view tags. SparseArray keeps its keys sorted,
     * so these values set the order of the rows on screen.
     */
    private static final int MENU_NOTIFICATIONS = 0;
    private static final int MENU_SHOW_ROUTINE_ICON = 1;
    private static final int MENU_CUSTOMIZATION_SERVICE_FOR_ROUTINES = 2;
    private static final int MENU_PROVIDE_LOCATION_INFORMATION = 3;
    private static final int MENU_ABOUT_ROUTINES = 4;
    /**
     * The stored value is the string form of a boolean. A missing value is read as off everywhere
     * it is used.
     */
    public static final String SHOW_ROUTINES_ICON_PREF = "add_icon_app_screen";
    /**
     * Status codes accepted by updateSecondaryText. Each selects one subtitle for the show-icon
     * row.
     */
    private static final int STATUS_ADDING = 1;
    private static final int STATUS_REMOVING = 2;
    private static final int STATUS_DONE = 3;
    /**
     * Holds the last icon choice made by the user. onResume compares it with the icon's real
     * visibility to decide whether the pending change has finished.
     */
    private boolean mSwitchStatus = false;
    private Context mContext;
    private SparseArray<SettingItem> mItemList;
    private SettingItemAdapter mAdapter;
    private CheckForUpdates mCheckForUpdateManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.routine_settings_menu_settings_activity);

        // Assigned before initView, because the click listeners and the adapter created there read
        // mContext.
        mContext = this;
        initView();
        // Created after initView but before any onResume. updateShowNewBadge, called from
        // onResume, dereferences it.
        mCheckForUpdateManager = new CheckForUpdates(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The filter matches package-changed broadcasts with a package data URI. The receiver is
        // registered here and unregistered in onPause, so it is active only while the screen is in
        // front.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        intentFilter.addDataScheme("package");
        mContext.registerReceiver(mBroadcastReceiver, intentFilter);
        // If the icon visibility reported by the package manager already matches the user's last
        // choice, the add or remove has completed. The subtitle is then reset to its normal text.
        // With no click yet, mSwitchStatus is false, so the reset happens whenever the icon is
        // hidden.
        if (Utils.isAppIconVisibleByPM(mContext) == mSwitchStatus) {
            updateSecondaryText(STATUS_DONE);
        }
        updateSamsungAccountSecondaryText();
        updateCustomizationServiceSecondaryText();
        updateShowNewBadge();
        SAUtils.insertScreenLog("031");
        // Runs last so that toggles reflect preference values that may have changed while the
        // screen was paused.
        refreshSettingState();
    }

    /**
     * Calls the state loader of every row in key order. Rows without a loader are skipped inside
     * performStateLoader. No redraw happens here; the notifyDataSetChanged calls made earlier in
     * onResume cover the refreshed values only if they run after the loaders.
     */
    private void refreshSettingState() {
        if (mItemList != null) {
            int count = mItemList.size();
            for (int i = 0; i < count; i++) {
                mItemList.valueAt(i).performStateLoader(RoutineSettingsMenuSettingsActivity.this);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the screen, and the event is still passed to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up the toolbar, the account row, the item list and adapter, and an optional pane
     * layout. initItemList must run before the adapter is created, because the adapter keeps a
     * reference to mItemList.
     */
    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ListView settingList = findViewById(R.id.routine_menu_setting_list);
        settingList.setItemsCanFocus(true);

        Utils.setRoundedCornerNColor(getApplicationContext(),
                findViewById(R.id.routine_menu_setting_list), 15);

        Utils.setRoundedCornerNColor(getApplicationContext(),
                findViewById(R.id.menu_samsung_account), 15);

        // This lookup finds the title view inside the account row, which reuses the item layout's
        // IDs. The string chosen depends on a feature check.
        TextView samsungAcconutTitle = findViewById(R.id.setting_item_title_text);
        samsungAcconutTitle.setText(getString(
                (Feature.isNeedToReplaceBrandAsGalaxy())
                        ? R.string.routine_menu_setting_galaxy_account
                        : R.string.routine_menu_setting_samsung_account));

        findViewById(R.id.menu_samsung_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If an account is signed in, the intent opens account settings. Otherwise it
                // starts an add-account flow in a new task, passing the caller's package name.
                Intent intent = new Intent();
                if (TipCardUtils.checkSamsungAccountLoggedIn(mContext)) {
                    intent.setAction("com.samsung.android.samsungaccount.action.OPEN_SASETTINGS");
                } else {
                    intent.setAction("com.osp.app.signin.action.ADD_SAMSUNG_ACCOUNT");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("OSP_VER", "OSP_02");
                    intent.putExtra("MODE", "ADD_ACCOUNT");
                    intent.putExtra("client_id", "YOUR_CLIENT_ID");
                    intent.putExtra("mypackage", mContext.getPackageName());
                }
                // Checking resolveActivity first skips the launch when nothing handles the action.
                // The catch still covers the case where the activity disappears between that check
                // and the start.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        RoutineLog.e(TAG, "enterSignIn : " + e.toString());
                    }
                }
            }
        });

        initItemList();
        mAdapter = new SettingItemAdapter(mContext,
                R.layout.routine_settings_menu_settings_item_layout, mItemList);
        settingList.setAdapter(mAdapter);
        settingList.setNestedScrollingEnabled(true);
        // A nonzero content frame turns on three-pane weights. For example, a value of 0.1 gives
        // each side pane weight 0.1 and the center container 0.9. A value of 0 leaves the XML
        // layout unchanged.
        float contentFrame = Utils.getMeasureContentFrame(mContext);
        if (contentFrame != 0.0f) {
            LinearLayout paneStart = findViewById(R.id.content_start_pane);
            LinearLayout paneEnd = findViewById(R.id.content_end_pane);
            LinearLayout activityContainer = findViewById(R.id.activity_container);
            LinearLayout.LayoutParams paramStart = (LinearLayout.LayoutParams) paneStart.getLayoutParams();
            LinearLayout.LayoutParams paramEnd = (LinearLayout.LayoutParams) paneEnd.getLayoutParams();
            paramStart.weight = contentFrame;
            paramEnd.weight = contentFrame;
            paneStart.setLayoutParams(paramStart);
            paneEnd.setLayoutParams(paramEnd);
            LinearLayout.LayoutParams paramForActivityContainer = (LinearLayout.LayoutParams) activityContainer.getLayoutParams();
            paramForActivityContainer.weight = 1.0f - contentFrame;
            activityContainer.setLayoutParams(paramForActivityContainer);
        }
    }

    /**
     * Fills the row map. Every row except location is always added, so keys 0, 1, 2 and 4 are
     * always present.
     */
    private void initItemList() {
        if (mItemList == null) {
            mItemList = new SparseArray<>();
        }

        // Rows built with DO_NOT_SUPPORT_TOGGLE show no switch and act only as click targets.
        mItemList.put(MENU_NOTIFICATIONS, new SettingItem(SettingItem.DO_NOT_SUPPORT_TOGGLE,
                getString(R.string.routine_menu_setting_notification), null, null));

        // Starts as off. The loader below replaces this with the stored preference when
        // refreshSettingState runs.
        SettingItem componentItem = new SettingItem(SettingItem.TOGGLE_OFF,
                getString(R.string.routine_menu_setting_show_routine_icon_item_title),
                getString(R.string.routine_menu_setting_show_routine_icon_item_secondary), null);
        componentItem.setStateLoader(new SettingItem.OnStateLoader() {
            @Override
            public void OnStateLoad(Context context, SettingItem item) {
                String isShowRoutineIcon = Utils.getSharedPrefsData(mContext,
                        SHOW_ROUTINES_ICON_PREF);
                // Reset to off first, so a missing preference yields off instead of keeping an old
                // value.
                item.isChecked = SettingItem.TOGGLE_OFF;
                if (isShowRoutineIcon != null) {
                    boolean isOn = Boolean.parseBoolean(isShowRoutineIcon);
                    item.isChecked = (isOn) ? SettingItem.TOGGLE_ON : SettingItem.TOGGLE_OFF;
                }
            }
        });
        mItemList.put(MENU_SHOW_ROUTINE_ICON, componentItem);


        // The third line starts as the "unused" text. updateCustomizationServiceSecondaryText
        // replaces it on every resume.
        mItemList.put(MENU_CUSTOMIZATION_SERVICE_FOR_ROUTINES, new SettingItem(SettingItem.DO_NOT_SUPPORT_TOGGLE,
                getString(R.string.routine_menu_setting_customization_service_item_title),
                getString(R.string.routine_menu_setting_customization_service_item_subtitle),
                getString(R.string.routine_menu_setting_customization_service_item_unused)));

        // Added only on that model. When key 3 is absent, the about row moves to list position 3
        // while keeping key 4. Rows must therefore be found by key, not by position.
        if (Feature.isChineseModel()) {

            SettingItem provideLocationItem = new SettingItem(SettingItem.TOGGLE_OFF,
                    getString(R.string.routine_menu_setting_provide_location_information_item_title),
                    null, null);

            provideLocationItem.setStateLoader(new SettingItem.OnStateLoader() {
                @Override
                public void OnStateLoad(Context context, SettingItem item) {
                    String isProvideLocationInformation = Utils.getSharedPrefsData(mContext,
                            "agree_provide_location_information");
                    item.isChecked = SettingItem.TOGGLE_OFF;
                    if (isProvideLocationInformation != null) {
                        boolean isOn = Boolean.parseBoolean(isProvideLocationInformation);
                        item.isChecked = (isOn) ? SettingItem.TOGGLE_ON : SettingItem.TOGGLE_OFF;
                    }
                }
            });
            mItemList.put(MENU_PROVIDE_LOCATION_INFORMATION, provideLocationItem);
        }

        mItemList.put(MENU_ABOUT_ROUTINES, new SettingItem(SettingItem.DO_NOT_SUPPORT_TOGGLE,
                getString(R.string.routine_menu_setting_about_routines_item_title),
                null, null));
    }

    /**
     * Any status other than the three constants leaves secondaryText null, which makes the adapter
     * hide that line. This method needs mItemList and mAdapter, so it may run only after initView.
     */
    private void updateSecondaryText(int status) {
        String secondaryText = null;
        switch (status) {
            case STATUS_ADDING:
                secondaryText = getString(R.string.routine_menu_setting_show_routine_icon_item_secondary_adding);
                break;
            case STATUS_REMOVING:
                secondaryText = getString(R.string.routine_menu_setting_show_routine_icon_item_secondary_removing);
                break;
            case STATUS_DONE:
                secondaryText = getString(R.string.routine_menu_setting_show_routine_icon_item_secondary);
                break;
            default:
                break;
        }
        mItemList.get(MENU_SHOW_ROUTINE_ICON).secondaryText = secondaryText;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the third line of the customization row. If the service is agreed, the name of the
     * first account of the sign-in type is formatted into the text. If not, the text says unused
     * if that check passes, and paused otherwise.
     */
    private void updateCustomizationServiceSecondaryText() {
        AccountManager am = AccountManager.get(this);
        Account[] accounts = am.getAccountsByType("com.osp.app.signin");
        String customizationServiceText = null;
        if (TipCardUtils.isCustomizationServiceAgreed(this)) {
            customizationServiceText = mContext.getResources().getString(R.string.routine_menu_setting_customization_service_item_using_as, accounts[0].name);
        } else if (TipCardUtils.isCustomizationServiceUnused(this)) {
            customizationServiceText = getString(R.string.routine_menu_setting_customization_service_item_unused);
        } else {
            customizationServiceText = getString(R.string.routine_menu_setting_customization_service_item_paused);
        }
        mItemList.get(MENU_CUSTOMIZATION_SERVICE_FOR_ROUTINES).thirdText = customizationServiceText;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Shows a generic label until an account is signed in, then shows that account's ID. The
     * lookup finds the secondary text view in the activity layout, which belongs to the account
     * row.
     */
    private void updateSamsungAccountSecondaryText() {

        String samsungAccountText = getString(R.string.routine_menu_setting_samsung_account_label);
        if (TipCardUtils.checkSamsungAccountLoggedIn(this)) {
            samsungAccountText = AccountUtils.getSamsungAccountId(this);
        }
        TextView secondaryText = findViewById(R.id.setting_item_secondary_text);
        secondaryText.setText(samsungAccountText);
    }

    /**
     * The about row shows a new badge when the update checker reports that a popup should be
     * shown.
     */
    private void updateShowNewBadge() {
        mItemList.get(MENU_ABOUT_ROUTINES).isShowNewBadge =
                mCheckForUpdateManager.isShowUpdatePopup();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Binds SettingItem rows to the item layout and serves as the click listener for each row and
     * its switch.
     */
    private class SettingItemAdapter extends BaseAdapter implements View.OnClickListener {
        private Context context = null;
        private SparseArray<SettingItem> list = null;

        public SettingItemAdapter(@NonNull final Context context, @LayoutRes final int layoutResource,
                                  @NonNull final SparseArray<SettingItem> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows.
            return (list != null) ? list.size() : 0;
        }

        @Nullable
        @Override
        public SettingItem getItem(final int position) {
            // Positions are indexes into the sorted SparseArray, not menu keys. Any position at or
            // past the size returns null.
            if (list != null && list.size() > position) {
                return list.valueAt(position);
            }
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView,
                            @NonNull final ViewGroup parent) {

            // Recycled rows are rebound in full below. Every optional view is set to either
            // VISIBLE or GONE, so no state is left over from a previous row.
            View settingItemLayout = convertView;
            if (settingItemLayout == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                settingItemLayout = inflater.inflate(R.layout.routine_settings_menu_settings_item_layout, parent, false);
            }
            TextView title = settingItemLayout.findViewById(R.id.setting_item_title_text);
            TextView secondaryText = settingItemLayout.findViewById(R.id.setting_item_secondary_text);
            TextView thirdText = settingItemLayout.findViewById(R.id.setting_item_third_text);
            Switch toggle = settingItemLayout.findViewById(R.id.setting_item_switch);

            // valueAt maps the list position to the item in key order. For example, without the
            // location row, position 3 is the about row.
            SettingItem item = list.valueAt(position);

            title.setText(item.title);

            if (item.secondaryText != null) {
                secondaryText.setText(item.secondaryText);
                secondaryText.setVisibility(View.VISIBLE);
            } else {
                secondaryText.setVisibility(View.GONE);
            }

            if (item.thirdText != null) {
                thirdText.setText(item.thirdText);
                thirdText.setVisibility(View.VISIBLE);
            } else {
                thirdText.setVisibility(View.GONE);
            }

            // Only rows with toggle support show a switch, and a switch is checked only for
            // TOGGLE_ON.
            if (item.isChecked != SettingItem.DO_NOT_SUPPORT_TOGGLE) {
                toggle.setVisibility(View.VISIBLE);
                toggle.setChecked(item.isChecked == SettingItem.TOGGLE_ON);
            } else {
                toggle.setVisibility(View.GONE);
            }
            TextView newBadge = settingItemLayout.findViewById(R.id.setting_item_new_badge);
            if (item.isShowNewBadge) {
                newBadge.setVisibility(View.VISIBLE);
            } else {
                newBadge.setVisibility(View.GONE);
            }
            settingItemLayout.setOnClickListener(this);
            toggle.setOnClickListener(this);
            // The tags hold the menu key, not the position, so onClick dispatches correctly even
            // when the location row is missing and positions shift.
            settingItemLayout.setTag(R.id.tag_pos, list.keyAt(position));
            toggle.setTag(R.id.tag_pos, list.keyAt(position));
            return settingItemLayout;
        }

        @Override
        public void onClick(View v) {
            // An untagged view keeps -1, which matches no menu key and does nothing.
            int menuPos = -1;
            if (v.getTag(R.id.tag_pos) != null) {
                menuPos = (int) v.getTag(R.id.tag_pos);
            }
            RoutineLog.d(TAG, "view.getTag : " + menuPos);
            switch (menuPos) {
                case MENU_NOTIFICATIONS:
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Opens the system notification settings for this app. The flags reuse an
                    // existing instance of the target screen.
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE,
                            getApplicationContext().getPackageName());
                    startActivity(intent);
                    SAUtils.insertEventLog("031", "0426", null, null);
                    break;
                case MENU_SHOW_ROUTINE_ICON:
                    // The new state is computed by inverting the stored preference rather than
                    // reading the switch. This gives the same result whether the row or the switch
                    // itself was clicked.
                    String isShowRoutineIcon = Utils.getSharedPrefsData(mContext,
                            SHOW_ROUTINES_ICON_PREF);
                    boolean pref = false;
                    if (isShowRoutineIcon != null) {
                        pref = Boolean.parseBoolean(isShowRoutineIcon);
                    }
                    // When v is the switch itself, findViewById returns v, because a view matches
                    // its own ID. When v is the row, the lookup returns the row's child switch.
                    Switch sw = v.findViewById(R.id.setting_item_switch);
                    sw.setChecked(!pref);
                    Utils.putSharedPrefsData(mContext, SHOW_ROUTINES_ICON_PREF, Boolean.toString(sw.isChecked()));

                    mSwitchStatus = sw.isChecked();
                    // Position 1 always holds key 1, because keys 0 and 1 are always present. That
                    // is why getItem with the key constant reaches the icon row.
                    getItem(MENU_SHOW_ROUTINE_ICON).isChecked = (sw.isChecked()) ? SettingItem.TOGGLE_ON : SettingItem.TOGGLE_OFF;
                    // Shows "adding" or "removing" on the row before changing the icon's enabled
                    // state. The text goes back to normal when the package-change receiver fires
                    // or when onResume sees the change completed.
                    setAppScreenIconVisibility(sw.isChecked());
                    if (mSwitchStatus) {
                        SAUtils.insertEventLog("031", "0422", null, SAUtils.ON);
                    } else {
                        SAUtils.insertEventLog("031", "0422", null, SAUtils.OFF);
                    }
                    break;
                case MENU_CUSTOMIZATION_SERVICE_FOR_ROUTINES:
                    RuneStoneUtils.startCSActivity(mContext);
                    SAUtils.insertEventLog("031", "0424", null, null);
                    break;
                case MENU_PROVIDE_LOCATION_INFORMATION:
                    updateProvideLocationSetting(v);
                    break;
                case MENU_ABOUT_ROUTINES:
                    Intent CheckUpdateIntent = new Intent(RoutineSettingsMenuSettingsActivity.this
                            , RoutineCheckUpdateActivity.class);
                    CheckUpdateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(CheckUpdateIntent);
                    SAUtils.insertEventLog("031", "0425", null, null);
                    break;
                default:
                    break;
            }
        }

        /**
         * Inverts the stored location consent and writes it back as "true"/"false". The switch and
         * the row's cached state are updated to the same new value.
         */
        private void updateProvideLocationSetting(View v) {
            String isProvideLocationInformation = Utils.getSharedPrefsData(mContext,
                    "agree_provide_location_information");
            boolean isProvideLocationInformationEnabled = false;
            if (isProvideLocationInformation != null) {
                isProvideLocationInformationEnabled = Boolean.parseBoolean(isProvideLocationInformation);
            }
            Switch sw = v.findViewById(R.id.setting_item_switch);
            sw.setChecked(!isProvideLocationInformationEnabled);
            // This case is reached only when the location row exists, and then position 3 holds
            // key 3. getItem therefore returns the location row.
            getItem(MENU_PROVIDE_LOCATION_INFORMATION).isChecked = (!isProvideLocationInformationEnabled) ? SettingItem.TOGGLE_ON : SettingItem.TOGGLE_OFF;
            Utils.putSharedPrefsData(mContext, "agree_provide_location_information", Boolean.toString(sw.isChecked()));
        }
    }

    private void setAppScreenIconVisibility(boolean state) {
        RoutineLog.d(TAG, "setAppScreenIconVisibility state=" + state);
        if (state) {
            updateSecondaryText(STATUS_ADDING);
        } else {
            updateSecondaryText(STATUS_REMOVING);
        }
        Utils.setEnableRoutineHomeIcon(mContext, state);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception from unregistering is ignored, so pausing never fails on this step.
        if (mBroadcastReceiver != null) {
            try {
                mContext.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Model for one row. It holds up to three text lines, a toggle state, a badge flag, and an
     * optional loader that refreshes the toggle from storage.
     */
    static class SettingItem {
        String secondaryText;
        String title;
        String thirdText;
        public static final int DO_NOT_SUPPORT_TOGGLE = -1;
        public static final int TOGGLE_OFF = 0;
        public static final int TOGGLE_ON = 1;
        /**
         * Three-valued: DO_NOT_SUPPORT_TOGGLE (-1) hides the switch, TOGGLE_OFF (0) shows it
         * unchecked, and TOGGLE_ON (1) shows it checked.
         */
        int isChecked;
        boolean isShowNewBadge;
        OnStateLoader stateLoader;

        public SettingItem(int isChecked,
                           String title, String secondaryText, String thirdText) {
            this.isChecked = isChecked;
            this.title = title;
            this.secondaryText = secondaryText;
            this.thirdText = thirdText;
            this.isShowNewBadge = false;
        }

        public void setStateLoader(OnStateLoader stateLoader) {
            this.stateLoader = stateLoader;
        }

        /**
         * Does nothing when no loader is set. Otherwise the loader changes this item directly.
         */
        public void performStateLoader(Context context) {
            if (stateLoader != null) {
                stateLoader.OnStateLoad(context, this);
            }
        }

        public interface OnStateLoader {
            public void OnStateLoad(Context context, SettingItem item);
        }

    }

    /**
     * Looks only at the first entry in the changed-components list. If that entry is the routine
     * launch component named here, the show-icon subtitle goes back to its normal text.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            List<String> changedList = Arrays.asList(intent.getStringArrayExtra(Intent.EXTRA_CHANGED_COMPONENT_NAME_LIST));
            if (changedList != null && changedList.get(0) != null) {
                if (changedList.get(0).equals("com.samsung.android.app.routines.settings.RoutineLaunchActivityDummy"))
                    updateSecondaryText(STATUS_DONE);
            }
        }
    };
}
