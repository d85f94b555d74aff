/*
 * Builds and runs a settings screen with a fixed account row above a ListView of up to six rows.
 * The rows are stored in a sparse array under fixed keys, and each row holds a switch state,
 * texts, a NEW badge and an enabled flag. A row can have a binder that reads preferences or device
 * services on every resume, and rows 3 and 5 get their text and badge from refresh methods.
 * ItemAdapter draws the rows and stores each row's key as the view tag, and its onClick switches
 * on that key. An intent extra from search can pick one row to be pressed once after it is first
 * drawn.
 */
package com.samsung.android.app.routines.ui.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.account.SamsungAccount;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.aod.RegionUtils;
import com.samsung.android.app.routines.psm.PsmPackageUtils;
import com.samsung.android.app.routines.device.screen.FontUtils;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.facewidget.FaceWidgetUtils;
import com.samsung.android.app.routines.update.UpdateChecker;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.domainmodel.core.CoreRoutineUtils;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneHelper;
import com.samsung.android.app.routines.domainmodel.runestone.RunestoneServiceStatus;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.DimenResIds;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.location.LocationProvideAgreementActivity;
import com.samsung.android.app.routines.ui.settings.about.RoutineCheckUpdateActivity;
import com.samsung.android.app.routines.ui.settings.lockscreenwidget.RoutineUseLockscreenWidgetActivity;

import java.util.Arrays;

public class RoutineSettingsMenuSettingsActivity extends AppCompatActivity {

    private static final String TAG = "RoutineSettingsMenuSettingsActivity";

    private Context activityContext;
    private ItemAdapter itemAdapter;
    /**
     * Rows are kept under keys 0 to 5, but keys 3 and 4 exist only when their conditions hold, so
     * a key is not always the same as the list position. The adapter tags views with the key, so
     * onClick dispatch depends on these keys staying fixed.
     */
    private SparseArray<SettingsItem> settingsItems;
    /**
     * Answers whether an update is available, which sets the About row's badge. It is created at
     * the end of onCreate and first read in onResume.
     */
    private UpdateChecker accountHelper;

    /**
     * Returns the index of the first SearchPreferenceKey whose key string equals the extra, or -1
     * when none matches. getView compares this result with row keys, not positions, so each index
     * must equal the key the matching row gets in initMenuItems.
     */
    private int getHighlightIndex(Activity activity) {
        String prefKey = activity.getIntent().getStringExtra(":settings:fragment_args_key");
        RoutineLog.info(TAG,"getHighlightIndex, prefKey : " + prefKey);

        return Arrays.stream(SearchPreferenceKey.values())
                .filter(key -> key.getKey().equals(prefKey))
                .findFirst()
                .map(SearchPreferenceKey::getIndex)
                .orElse(-1);
    }

    /**
     * A row state of -1 means the row has no switch. A state of 0 means it has a switch, whose
     * real checked state is written later by the row's binder when runItemActions runs in
     * onResume.
     */
    private void initMenuItems() {
        if (settingsItems == null) {
            settingsItems = new SparseArray<>();
        }
        // Notifications
        settingsItems.put(0, new SettingsItem(-1,
                getString(StringResourceIds.routine_menu_setting_notification), null, null));

        // Show routines icon in apps screen
        SettingsItem showRoutinesIcon = new SettingsItem(0,
                getString(StringResourceIds.routine_menu_setting_show_routine_icon_item_title),
                null, null);
        showRoutinesIcon.setBinder((context, me) -> {
            // A missing preference counts as off, and parseBoolean also gives off for any string
            // other than "true" in any letter case.
            String prefState = Pref.getSharedPrefsData(activityContext, "add_icon_app_screen");
            me.state = 0;
            if (prefState != null) {
                me.state = Boolean.parseBoolean(prefState) ? 1 : 0;
            }
        });
        settingsItems.put(1, showRoutinesIcon);

        // Face widget
        SettingsItem faceWidget = new SettingsItem(0,
                getString(StringResourceIds.menu_set_facewidget), null, null);
        // Re-reads the device's face widget setting on every resume, so changes made outside this
        // screen show up on return.
        faceWidget.setBinder((context, self) -> self.state = FaceWidgetUtils.isFaceWidgetEnabled(context)
                ? 1 : 0);
        // While minimal battery use is on, the row is disabled and drawn at 0.4 alpha.
        faceWidget.enabled = !PsmPackageUtils.isMinimalBatteryUse(activityContext);
        settingsItems.put(2, faceWidget);

        // Customization service
        if (RunestoneServiceStatus.isRubinAppEnabled(activityContext)) {
            // The row has no switch, and its third text starts as the unused label.
            // refreshCustomizationServiceText rewrites that text to on, off or unused on every
            // resume.
            SettingsItem customizationService = new SettingsItem(-1,
                    getString(StringResourceIds.routine_menu_setting_customization_service_item_title),
                    null, getString(StringResourceIds.routine_menu_setting_customization_service_item_unused));
            settingsItems.put(3, customizationService);
        }

        // Provide location information
        if (RegionUtils.isChina()) {
            SettingsItem locationAgreement = new SettingsItem(0,
                    getString(StringResourceIds.routine_menu_setting_provide_location_information_item_title),
                    null, null);
            // This uses the same parsing as the apps screen icon binder, so a missing or
            // non-"true" agreement preference shows as off.
            locationAgreement.setBinder((context, me) -> {
                String prefState = Pref.getSharedPrefsData(activityContext, "agree_provide_location_information");
                me.state = 0;
                if (prefState != null) {
                    me.state = Boolean.parseBoolean(prefState) ? 1 : 0;
                }
            });
            settingsItems.put(4, locationAgreement);
        }

        // About Routines
        SettingsItem settingsInfo = new SettingsItem(-1,
                getString(StringResourceIds.routine_menu_setting_about_routines_item_title),
                null, null);
        settingsItems.put(5, settingsInfo);
    }

    /**
     * Needs setContentView and activityContext set first, because it finds views in the layout and
     * the adapter and binders read activityContext.
     */
    private void initViews() {
        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ListView menuList = findViewById(ViewIds.routine_menu_setting_list);
        menuList.setItemsCanFocus(true);
        menuList.setBackground(getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_all));
        GuiUtil.setRoundedCorners(getApplicationContext(), menuList, 15);

        View samsungAccount = findViewById(ViewIds.menu_samsung_account);
        samsungAccount.setBackground(getDrawable(DrawableResources.expandable_child_item_round_stroke_corner_all));
        samsungAccount.setForeground(getDrawable(DrawableResources.routine_ripple_effect_all));
        GuiUtil.setRoundedCorners(getApplicationContext(), samsungAccount, 15);
        // When the user is signed in, this opens the account settings action; otherwise it uses
        // the sign-in intent from SamsungAccount. If no activity resolves the intent, the click
        // does nothing.
        samsungAccount.setOnClickListener(view -> {
            Intent intent = new Intent();
            if (SamsungAccount.isSignedIn(this.activityContext)) {
                intent.setAction("com.samsung.android.samsungaccount.action.OPEN_SASETTINGS");
            } else {
                intent = SamsungAccount.createSignInIntent(this.activityContext);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(this.activityContext.getPackageManager()) != null) {
                try {
                    // onActivityResult acts only on request code 1, so this result goes to its
                    // logging branch. The account line under the title is refreshed by onResume
                    // instead.
                    startActivityForResult(intent, 5000);
                } catch (ActivityNotFoundException e) {
                    RoutineLog.error(TAG, "enterSignIn : " + e.toString());
                }
            }
        });

        ((TextView) findViewById(ViewIds.setting_item_title_text)).setText(
                getString(FeatureUtils.isGalaxyBrandReplaced()
                        ? StringResourceIds.routine_menu_setting_galaxy_account
                        : StringResourceIds.routine_menu_setting_samsung_account));

        // The rows must exist before the adapter is made, because the adapter keeps this same
        // array and reads it on every draw.
        initMenuItems();
        itemAdapter = new ItemAdapter(activityContext, settingsItems, getHighlightIndex(this));
        menuList.setAdapter(itemAdapter);
    }

    /**
     * Runs each row's binder with the activity as context; rows without a binder keep their fields
     * as they are. The binders change states in place and do not notify the adapter themselves.
     */
    private void runItemActions() {
        if (settingsItems != null) {
            for (int i = 0, n = settingsItems.size(); i < n; i++) {
                SettingsItem item = settingsItems.valueAt(i);
                item.refresh(this);
            }
        }
    }

    /**
     * Turns the launcher entry on or off, shows the matching toast and logs event 14004 with value
     * one for on or zero for off.
     */
    private void setAppScreenIconVisibility(boolean state) {
        RoutineLog.debug(TAG, "setAppScreenIconVisibility state=" + state);
        CoreRoutineUtils.setAppLaunchEnabled(activityContext, state);
        if (state) {
            Toast.makeText(this, getString(
                    StringResourceIds.routine_tip_add_routines_icon_toast_text,
                    getString(StringResourceIds.app_name)), Toast.LENGTH_LONG).show();
            AnalyticsLogger.insertEventLogWithValue("1400", "14004", null,
                    AnalyticsLogger.LONG_ONE);
        } else {
            Toast.makeText(this, getString(
                    StringResourceIds.routine_remove_routines_icon_toast_text,
                    getString(StringResourceIds.app_name)), Toast.LENGTH_LONG).show();
            AnalyticsLogger.insertEventLogWithValue("1400", "14004", null,
                    AnalyticsLogger.LONG_ZERO);
        }
    }

    /**
     * Agreement is checked first, so an agreed service shows on even if it also counts as unused.
     * Only when it is not agreed does unused or off apply.
     */
    private void refreshCustomizationServiceText() {
        SettingsItem me = settingsItems.get(3);
        if (me != null) {
            if (RunestoneServiceStatus.isCustomizationServiceAgreed(this)) {
                me.value = activityContext.getResources().getString(StringResourceIds.ics_on);
            } else if (RunestoneServiceStatus.isCustomizationServiceUnused(this)) {
                me.value = getString(StringResourceIds.routine_menu_setting_customization_service_item_unused);
            } else {
                me.value = getString(StringResourceIds.ics_off);
            }
        }
        // The adapter is notified even when row 3 is absent.
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * A signed-in user sees the account id; otherwise a generic label is shown.
     */
    private void refreshAccountSecondaryText() {
        String email = SamsungAccount.isSignedIn(this)
                ? SamsungAccount.getSamsungAccountId(this)
                : getString(StringResourceIds.routine_menu_setting_samsung_account_label);
        ((TextView) findViewById(ViewIds.setting_item_secondary_text)).setText(email);
    }

    private void refreshAboutNewBadge() {
        SettingsItem me = settingsItems.get(5);
        if (me != null) {
            me.isNew = accountHelper.isUpdateAvailable();
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the location agreement screen. onActivityResult runs before
        // onResume, whose binders then re-read the agreement preference.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            itemAdapter.notifyDataSetChanged();

        } else {
            RoutineLog.error(TAG, "onActivityResult error: requestCode = " + requestCode);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the full-screen window setup again for the new configuration.
        GuiUtil.updateFullScreen(activityContext, getWindow());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A touch outside the window's bounds finishes the activity.
        setFinishOnTouchOutside(true);
        setContentView(LayoutResources.routine_settings_menu_settings_activity);

        // activityContext must be set before initViews, because the adapter and the binders read
        // it.
        activityContext = this;
        GuiUtil.updateFullScreen(this, getWindow());
        initViews();
        // onResume calls refreshAboutNewBadge, which needs this object, and onResume always runs
        // after onCreate.
        accountHelper = new UpdateChecker(activityContext);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the screen, and the event is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshAccountSecondaryText();
        // This and refreshAboutNewBadge call itemAdapter and accountHelper, which onCreate sets up,
        // so they cannot be moved earlier in the lifecycle.
        refreshCustomizationServiceText();
        refreshAboutNewBadge();

        // Every event logged from this screen uses the same screen id, 1400.
        AnalyticsLogger.insertScreenLog("1400");
        // Re-running the binders makes the switches follow the stored preferences and face widget
        // setting, including changes made while this screen was paused.
        runItemActions();
    }

    /**
     * A mutable row model whose fields the adapter and click handlers read and write directly.
     */
    static class SettingsItem {
        /**
         * -1 means no switch is shown, 1 means the switch is checked, and any other value means it
         * is unchecked.
         */
        int state;
        /**
         * Called by refresh to update the row; it is null for rows whose content is fixed at
         * creation.
         */
        ItemBinder listener;
        String title;
        String subtitle;
        /**
         * The third text line, which is hidden when null.
         */
        String value;
        boolean isNew;
        /**
         * When false, the whole row is disabled and drawn at 0.4 alpha; on the face widget row,
         * the switch is also disabled and not clickable.
         */
        boolean enabled;

        public SettingsItem(int state, String title, String subtitle, String value) {
            this.state = state;
            this.title = title;
            this.subtitle = subtitle;
            this.value = value;
            this.isNew = false;
            this.enabled = true;
        }

        public void refresh(Context context) {
            ItemBinder b = this.listener;
            if (b != null) {
                b.bind(context, this);
            }
        }

        public void setBinder(ItemBinder listener) {
            this.listener = listener;
        }

        /**
         * A binder receives a context and the row itself, and writes its results into the row's
         * fields.
         */
        public interface ItemBinder {
            void bind(Context context, SettingsItem me);
        }
    }

    /**
     * Serves as the click listener both for every row and for the face widget switch, so one
     * onClick handles both kinds of view.
     */
    private class ItemAdapter extends BaseAdapter implements View.OnClickListener {
        private final Context context;
        private final SparseArray<SettingsItem> items;
        /**
         * Holds the key of the row to press after it is first drawn, or -1 for none. It is reset
         * to -1 after one use.
         */
        private int highlightKey;

        public ItemAdapter(Context context, SparseArray<SettingsItem> items,
                int highlightKey) {
            this.context = context;
            this.items = items;
            this.highlightKey = highlightKey;
        }

        // True when the current display density is the largest of the available ones
        private boolean hasNarrowScreenLayout() {
            int[] densities = SecDisplayUtils.getConvertedDensities(context, SecDisplayUtils.densityScales);
            int currentDensity = SecDisplayUtils.getCurrentDensity(context);

            // For example, with densities {a, b, c} and current density c, the index is 2 and 2 >=
            // 2 gives true, while b gives false. A density not in the list leaves -1, which gives
            // false unless the array is empty, in which case -1 >= -1 gives true.
            int indexOfCurrent = -1;
            for (int i = 0; i < densities.length; i++) {
                if (densities[i] == currentDensity) {
                    indexOfCurrent = i;
                    break;
                }
            }

            return indexOfCurrent >= densities.length - 1;
        }

        private boolean isLargeScreen() {
            FontUtils.FontSize fontSize = FontUtils.getFontSize(context);
            // Any font size level at or above LARGE counts as large, whatever the screen density.
            if (fontSize.getLevel() >= FontUtils.FontSize.LARGE.getLevel()) {
                return true;
            }
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Below LARGE, this is true only when densityDpi is at most 320 and the font level is
            // above MEDIUM. For example, 320 dpi with a level between MEDIUM and LARGE gives true,
            // while 480 dpi or the MEDIUM level gives false.
            return !(displayMetrics.densityDpi > 320 || fontSize.getLevel()
                    <= FontUtils.FontSize.MEDIUM.getLevel());
        }

        /**
         * Request code 1 matches the branch in onActivityResult that refreshes the list.
         */
        private void launchLocationAgreement() {
            RoutineLog.info(TAG, "launch LocationProvideAgreementActivity");
            Intent intent = new Intent();
            intent.setClass(activityContext, LocationProvideAgreementActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 1);
        }

        /**
         * Decides from the stored agreement, not from the switch. When not agreed, it opens the
         * agreement screen and leaves the switch for the binder to set on return; when agreed, it
         * withdraws at once without any screen.
         */
        private void onLocationSwitchClicked(View view) {
            String state = Pref.getSharedPrefsData(activityContext, "agree_provide_location_information");
            boolean prevState = state != null && Boolean.parseBoolean(state);
            if (!prevState) {
                launchLocationAgreement();
            } else {
                disableLocationAgreement(view);
            }
        }

        /**
         * The view passed in is the clicked row, and the switch is searched inside it. The row
         * state and the preference are both set to off, so the next binder run agrees with the
         * switch.
         */
        private void disableLocationAgreement(View view) {
            Switch sw = view.findViewById(ViewIds.setting_item_switch);
            sw.setChecked(false);
            SettingsItem me = this.items.get(4);
            if (me != null) {
                me.state = 0;
            }
            Pref.putSharedPrefsData(activityContext, "agree_provide_location_information", Boolean.toString(false));
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public SettingsItem getItem(int position) {
            // Looks up by position, not key, and returns null for positions at or past the row
            // count.
            if (this.items.size() > position) {
                return this.items.valueAt(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Because every position has its own view type and getViewTypeCount returns the row count,
         * a recycled view only ever comes back to the position that created it. This holds because
         * positions are always less than the count.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View v = view;
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(LayoutResources.routine_settings_menu_settings_item_layout, parent, false);
            }

            TextView title = v.findViewById(ViewIds.setting_item_title_text);
            TextView subtitle = v.findViewById(ViewIds.setting_item_secondary_text);
            TextView value = v.findViewById(ViewIds.setting_item_third_text);
            Switch sw = v.findViewById(ViewIds.setting_item_switch);
            View menuDivider = v.findViewById(ViewIds.setting_item_divider);
            LinearLayout menuSettings = v.findViewById(ViewIds.menu_settings);
            LinearLayout switchLayout = v.findViewById(ViewIds.switch_layout);
            // The divider is hidden by default and shown only on the face widget row; later in
            // this method its visibility also decides whether the switch can take focus.
            menuDivider.setVisibility(View.GONE);

            // Rows are read by position, while keyAt below gives the key used for the tags and the
            // highlight.
            SettingsItem item = this.items.valueAt(position);

            // A. Title text
            title.setText(item.title);

            // B. Secondary text
            if (item.subtitle != null) {
                subtitle.setText(item.subtitle);
                subtitle.setVisibility(View.VISIBLE);
            } else {
                subtitle.setVisibility(View.GONE);
            }

            // C. Third text
            if (item.value != null) {
                value.setText(item.value);
                value.setVisibility(View.VISIBLE);
            } else {
                value.setVisibility(View.GONE);
            }

            // D. Switch
            if (item.state != -1) {
                sw.setVisibility(View.VISIBLE);
                sw.setChecked(item.state == 1);
                // The face widget row is recognized by its title text. Only that row's switch gets
                // its own click listener, enabled state and divider.
                if (TextUtils.equals(item.title, getString(StringResourceIds.menu_set_facewidget))) {
                    sw.setEnabled(item.enabled);
                    sw.setClickable(item.enabled);
                    sw.setOnClickListener(this);
                    menuDivider.setVisibility(View.VISIBLE);
                }
            } else {
                sw.setVisibility(View.GONE);
            }

            // E. NEW badge
            TextView newBadge = v.findViewById(ViewIds.setting_item_new_badge);
            if (item.isNew) {
                newBadge.setVisibility(View.VISIBLE);
            } else {
                newBadge.setVisibility(View.GONE);
            }

            v.setOnClickListener(this);
            v.setTag(ViewIds.tag_pos, this.items.keyAt(position));

            // The switch carries the same key as its row, so its clicks reach the same case in
            // onClick. Case 2 tells the two apart by checking whether the view is a Switch.
            sw.setTag(ViewIds.tag_pos, this.items.keyAt(position));

            // In narrow or large layouts, the text and switch are stacked vertically, and the
            // switch area gets top padding plus 2 dp at the bottom; otherwise they sit side by
            // side with no padding.
            if (hasNarrowScreenLayout() || isLargeScreen()) {
                menuSettings.setOrientation(LinearLayout.VERTICAL);
                switchLayout.setPadding(0, context.getResources().getDimensionPixelSize(
                        DimenResIds.main_subheader_layout_margin_top_bottom), 0,
                        ViewUtils.dpToPx(2));
            } else {
                menuSettings.setOrientation(LinearLayout.HORIZONTAL);
                switchLayout.setPadding(0, 0, 0, 0);
            }

            v.setEnabled(item.enabled);
            v.setAlpha(item.enabled ? 1f : 0.4f);

            // Presses the highlighted row after a delay of 600. Clearing highlightKey afterwards
            // stops later redraws from pressing the row again.
            if (this.highlightKey == this.items.keyAt(position)) {
                GuiUtil.pressDelayed(v, 600);
                this.highlightKey = -1;
            }

            // On every row except the face widget row, the switch cannot take focus.
            if (menuDivider.getVisibility() == View.GONE) {
                sw.setFocusable(false);
            }

            return v;
        }

        @Override
        public int getViewTypeCount() {
            return this.items.size();
        }

        @Override
        public void onClick(View view) {
            // A view without a position tag gives -1, which falls through to the default case and
            // does nothing.
            int viewTag = -1;
            if (view.getTag(ViewIds.tag_pos) != null) {
                viewTag = (int) view.getTag(ViewIds.tag_pos);
            }
            RoutineLog.debug(TAG, "view.getTag : " + viewTag);

            switch (viewTag) {
                // Opens the system notification settings for this app's package.
                case 0: // Notifications
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE",
                            getApplicationContext().getPackageName());
                    startActivity(intent);
                    AnalyticsLogger.insertEventLogWithValue("1400", "14003", null, null);
                    break;
                case 1: // Show routines icon in apps screen
                    // Flips the stored preference rather than reading the switch. The view here is
                    // the row, so the switch is looked up inside it.
                    String state = Pref.getSharedPrefsData(activityContext, "add_icon_app_screen");
                    boolean prevState = state != null && Boolean.parseBoolean(state);
                    Switch sw = view.findViewById(ViewIds.setting_item_switch);
                    sw.setChecked(!prevState);
                    Pref.putSharedPrefsData(activityContext, "add_icon_app_screen", Boolean.toString(sw.isChecked()));
                    // getItem takes a position. Position 1 always holds key 1, because keys 0 and
                    // 1 are always present and SparseArray keeps entries sorted by key.
                    SettingsItem me = getItem(1);
                    if (me != null) {
                        me.state = sw.isChecked() ? 1 : 0;
                    }
                    setAppScreenIconVisibility(sw.isChecked());
                    break;
                case 2: // Face widget
                    // A Switch toggles before its click listener runs, so isChecked already holds
                    // the new value. A click on the rest of the row opens the lockscreen widget
                    // screen instead.
                    if (view instanceof Switch) {
                        FaceWidgetUtils.setFaceWidgetEnabled(activityContext, ((Switch) view).isChecked());
                        AnalyticsLogger.insertEventLogWithValue("1400", "14006", null,
                                ((Switch) view).isChecked()
                                        ? AnalyticsLogger.LONG_ONE
                                        : AnalyticsLogger.LONG_ZERO);
                    } else {
                        Intent lockscreenWidgetIntent = new Intent(RoutineSettingsMenuSettingsActivity.this, RoutineUseLockscreenWidgetActivity.class);
                        lockscreenWidgetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(lockscreenWidgetIntent);
                        AnalyticsLogger.insertEventLogWithValue("1400", "14005", null, null);
                    }
                    break;
                case 3: // Customization service
                    // The row's on, off or unused text is updated when onResume runs after
                    // returning from these settings.
                    RunestoneHelper.openRubinSettings(activityContext);
                    AnalyticsLogger.insertEventLogWithValue("1400", "14007", null, null);
                    break;
                case 4: // Provide location information
                    onLocationSwitchClicked(view);
                    break;
                case 5: // About Routines
                    // The intent variable declared under case 0 is in scope for the whole switch
                    // block, so it is assigned again here.
                    intent = new Intent(RoutineSettingsMenuSettingsActivity.this,
                            RoutineCheckUpdateActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    AnalyticsLogger.insertEventLogWithValue("1400", "14008", null, null);
                    break;
                default:
                    break;
            }
        }
    }
}
