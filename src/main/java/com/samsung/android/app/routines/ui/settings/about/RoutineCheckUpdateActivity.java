/*
 * Shows the about page: the app version, links to permissions, open-source licenses, the privacy
 * policy and the system app-details screen, and the result of an update check. onCreate wires the
 * views through initViews, then checkNetworkAndUpdate starts the check. In FeatureUtils.isChina
 * builds, the user must first accept a data-transfer dialog unless consent was already saved. The
 * check's callback stores its result code in updateState, and updateViews turns that code plus
 * updateManager.isUpdateAvailable() into the description text and the button label and action.
 * retryPending lets a failed retry that the user started show a no-network dialog once.
 */
package com.samsung.android.app.routines.ui.settings.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider;
import com.samsung.android.app.routines.update.UpdateChecker;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.MenuResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.debugmode.settings.DebugModeActivity;

import java.util.Optional;

public class RoutineCheckUpdateActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the first check and disposed in onDestroy; it holds the consent
     * flag, update availability and last-check time that the methods below query.
     */
    private UpdateChecker updateManager;
    /**
     * State read by updateViews: 0 with an available update shows "Update", 1 shows the
     * latest-version text, any other value shows "Retry". The button retries unless it shows "Update".
     */
    private int updateState = 1;
    /**
     * Set right after a button tap starts a recheck, so that if the check ends in the "Retry"
     * state updateViews shows the no-network dialog; cleared by that dialog and by onResume.
     */
    private boolean retryPending = false;
    private Button checkUpdateButton;
    private TextView descriptionView;
    /**
     * Taps on the app name since the last reset; reset to 0 on the tenth tap.
     */
    private int debugClickCount = 0;

    /**
     * Reports the data-transfer dialog's choice: true for OK, false for Cancel.
     */
    private interface DataTransferCallback {
        void onResult(boolean confirmed);
    }

    /**
     * "Retry" reruns the whole flow through checkNetworkAndUpdate, so the consent rules apply
     * again; "later" only dismisses.
     */
    private void showNoNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(StringResourceIds.settings_no_network_popup_title))
                .setMessage(StringResourceIds.settings_no_network_popup_description);
        builder.setPositiveButton(StringResourceIds.settings_retry, (dialog, which) -> checkNetworkAndUpdate());
        builder.setNegativeButton(StringResourceIds.settings_update_later, (dialog, which) -> {
            if (dialog != null) dialog.dismiss();
        });
        builder.create().show();
    }

    private void openOpenSourceLicense() {
        startActivity(new Intent(this, RoutineSettingsOpenSourceLicenseActivity.class));
    }

    private void openAppPermission() {
        startActivity(new Intent(this, RoutineAppPermissionActivity.class));
    }

    private void openPrivacyPolicy() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://account.example/membership/terms/privacypolicy")));
    }

    private void showNewVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(StringResourceIds.settings_new_version_popup_description);
        // The positive button passes this package name to UpdateChecker's store helper; no new
        // check runs here.
        builder.setPositiveButton(StringResourceIds.settings_update, (dialog, which) -> UpdateChecker.jumpToSamsungApps(RoutineCheckUpdateActivity.this, getPackageName()));
        builder.setNegativeButton(StringResourceIds.settings_update_later, (dialog, which) -> {
            if (dialog != null) dialog.dismiss();
        });
        builder.create().show();
    }

    private void openDebugMode() {
        Intent intent = new Intent(this, DebugModeActivity.class);
        // SINGLE_TOP reuses a DebugModeActivity already at the top of the stack instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Without saved consent in isChina builds, updateViews(false) hides the description and
     * disables the button; in other builds the result is always shown.
     */
    private void updateUiAfterCheck() {
        if (FeatureUtils.isChina) {
            updateViews(updateManager.isDataTransConfirmed());
        } else {
            updateViews(true);
        }
    }

    private void initViews() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        TextView versionView = findViewById(ViewIds.version_info);
        // The version string comes from PackageUtils at creation time and is not refreshed later.
        versionView.setText(getString(StringResourceIds.settings_version, PackageUtils.getCurrentVersion(this)));
        ViewUtils.limitTextScale(versionView);

        descriptionView = findViewById(ViewIds.description);
        checkUpdateButton = findViewById(ViewIds.check_update);

        Button permButton = findViewById(ViewIds.permissions);
        ViewUtils.limitTextScale(permButton);
        permButton.setOnClickListener(v -> openAppPermission());

        Button oslButton = findViewById(ViewIds.open_source_license);
        ViewUtils.limitTextScale(oslButton);
        oslButton.setOnClickListener(v -> {
            openOpenSourceLicense();
            AnalyticsLogger.insertEventLogWithValue("1401", "14015", null, null);
        });

        TextView privacyView = findViewById(ViewIds.privacy_notice);
        ViewUtils.limitTextScale(privacyView);
        privacyView.setOnClickListener(v -> {
            openPrivacyPolicy();
            AnalyticsLogger.insertEventLogWithValue("1401", "14014", null, null);
        });

        TextView appNameView = findViewById(ViewIds.app_name);
        ViewUtils.limitTextScale(appNameView);
        // Every tenth tap on the app name opens debug mode, asking for a password unless already allowed
        appNameView.setOnClickListener(v -> {
            debugClickCount++;
            if (debugClickCount == 10) {
                debugClickCount = 0;
                if (DebugModeProvider.getGate().isDebugModeEnabled()) {
                    openDebugMode();
                } else {
                    EditText editText = new EditText(this);
                    editText.setContentDescription("Password Edit Text");
                    // The typed text is masked.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Cancel, or OK with non-matching text, closes the dialog without opening
                    // debug mode; setCancelable(false) leaves the two buttons as the only way to
                    // close it.
                    new AlertDialog.Builder(this).setTitle("Enter Password").setMessage("password for debug mode")
                            .setNegativeButton("Cancel", (d, w) -> d.dismiss()).setView(editText)
                            .setPositiveButton("OK", (d, w) -> {
                                if (editText.getText().toString().hashCode() == -581645045) {
                                    openDebugMode();
                                }
                            }).setCancelable(false).create().show();
                }
            }
        });
    }

    private void checkForUpdate() {
        // Reset to 1 so that, until the callback arrives, updateViews would read the "latest
        // version" state; the callback then overwrites it with the checker's code.
        updateState = 1;
        updateManager.startCheckUpdateAvailable(result -> {
            updateState = result;
            updateUiAfterCheck();
        });
    }

    private AlertDialog createDataTransferDialog(Context context, DataTransferCallback callback) {
        // The two message strings are joined with a blank line between them.
        String message = context.getResources().getString(StringResourceIds.settings_data_trans_dialog_msg2)
                + "\n\n" + context.getResources().getString(StringResourceIds.settings_data_trans_dialog_msg3);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(StringResourceIds.settings_data_trans_dialog_title)
                .setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // The dialog is dismissed before the choice is reported, so whatever the callback
            // starts runs with this dialog already closed.
            if (dialog != null) dialog.dismiss();
            callback.onResult(true);
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
            if (dialog != null) dialog.dismiss();
            callback.onResult(false);
        });
        return builder.create();
    }

    private void openAppDetailsSettings() {
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the system details screen out of the back stack
        // and out of recents once the user leaves it.
        startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:" + getApplicationContext().getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    private void updateViews(boolean showLayout) {
        // The progress bar is hidden in both branches, so any call here, whether a result or a
        // consent refusal, ends the loading look.
        View loadingBar = findViewById(ViewIds.app_info_update_check_progress);
        loadingBar.setVisibility(View.GONE);

        if (showLayout) {
            descriptionView.setVisibility(View.VISIBLE);
            ViewUtils.limitTextScale(descriptionView);
            ViewUtils.limitTextScale(checkUpdateButton);

            // Both conditions are needed: with updateState 0 but isUpdateAvailable() false, the
            // first test fails, and because 0 is not 1 the state lands in the Retry branch.
            if (updateManager.isUpdateAvailable() && updateState == 0) {
                checkUpdateButton.setVisibility(View.VISIBLE);
                checkUpdateButton.setText(getString(StringResourceIds.settings_update));
                descriptionView.setText(getString(StringResourceIds.settings_new_version_available));
            } else if (updateState == 1) {
                checkUpdateButton.setVisibility(View.INVISIBLE);
                descriptionView.setText(getString(StringResourceIds.settings_the_latest_version_installed));
            } else {
                checkUpdateButton.setVisibility(View.VISIBLE);
                checkUpdateButton.setText(getString(StringResourceIds.settings_retry));
                descriptionView.setText(getString(StringResourceIds.settings_no_network_connection_desc));
                // retryPending is only true after a button tap, so a failed automatic check from
                // onCreate shows just the inline text; clearing it stops the dialog from
                // reappearing on the next call.
                if (retryPending) {
                    showNoNetworkDialog();
                    retryPending = false;
                }
            }
            // The listener is replaced on every call and reads the state again at tap time; any
            // state other than Update, including state 1 where the button is invisible, starts a
            // recheck.
            checkUpdateButton.setOnClickListener(v -> {
                if (!(updateManager.isUpdateAvailable() && updateState == 0)) {
                    checkNetworkAndUpdate();
                    retryPending = true;
                    AnalyticsLogger.insertEventLogWithValue("1401", "14013", null, null);
                } else {
                    showNewVersionDialog();
                    updateManager.resetUpdateState();
                    AnalyticsLogger.insertEventLogWithValue("1401", "14012", null, null);
                }
            });
        } else {
            checkUpdateButton.setEnabled(false);
            checkUpdateButton.setVisibility(View.INVISIBLE);
            descriptionView.setVisibility(View.GONE);
        }
    }

    /**
     * Outside isChina builds, the check starts at once. In isChina builds, missing consent with a
     * check due shows the consent dialog: OK saves consent and checks, Cancel records now as the
     * last update time and refreshes, which hides the result. Saved consent checks directly.
     * Missing consent with no check due only refreshes, which also hides the result.
     */
    private void checkNetworkAndUpdate() {
        if (FeatureUtils.isChina) {
            if (!updateManager.isDataTransConfirmed() && updateManager.isUpdateCheckNeeded()) {
                AlertDialog dialog = createDataTransferDialog(this, agreed -> {
                    if (agreed) {
                        updateManager.setDataTransConfirmed();
                        checkForUpdate();
                    } else {
                        updateManager.saveUpdateTime(System.currentTimeMillis());
                        updateUiAfterCheck();
                    }
                });
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } else if (updateManager.isDataTransConfirmed()) {
                checkForUpdate();
            } else {
                updateUiAfterCheck();
            }
        } else {
            checkForUpdate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only has an effect when this activity is shown as a floating window; a touch outside it
        // then finishes the activity.
        setFinishOnTouchOutside(true);
        GuiUtil.updateFullScreen(this, getWindow());
        setTitle("");
        // Must exist before checkNetworkAndUpdate at the end of onCreate, which queries it right
        // away.
        updateManager = new UpdateChecker(this);
        setContentView(LayoutResources.routine_about_page);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        CollapsingToolbarLayout collapsingAppBar = (CollapsingToolbarLayout) findViewById(ViewIds.collapsing_app_bar);
        // AppBarLayout extends LinearLayout, so the wider type is enough for setting the
        // background.
        LinearLayout appBar = (AppBarLayout) findViewById(ViewIds.app_bar);
        collapsingAppBar.setBackgroundColor(getColor(ColorResources.routine_setting_bg_color));
        appBar.setBackgroundColor(getColor(ColorResources.routine_setting_bg_color));
        toolbar.setBackgroundColor(getColor(ColorResources.routine_setting_bg_color));

        // The action bar may be null, in which case the Up button is simply not enabled.
        Optional.ofNullable(getSupportActionBar()).ifPresent(actionBar -> actionBar.setDisplayHomeAsUpEnabled(true));
        initViews();
        // Runs once per creation; a recreated activity starts a fresh check, with updateState back
        // at its field default of 1.
        checkNetworkAndUpdate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuResources.routine_about_app_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Guarded in case onCreate did not get as far as creating the checker.
        if (updateManager != null) {
            updateManager.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the toolbar Up button.
        if (id == android.R.id.home) {
            finish();
        } else if (id == ViewIds.app_info) {
            openAppDetailsSettings();
            AnalyticsLogger.insertEventLogWithValue("1401", "14011", null, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Drawable icon = getApplicationContext().getDrawable(DrawableResources.tw_ic_ab_app_info_mtrl);
        // findItem returns null if the inflated menu lacks this id, so the menu resource must
        // define it; the icon and its tint are reapplied on every prepare.
        MenuItem item = menu.findItem(ViewIds.app_info);
        item.setShowAsAction(2);
        item.setIcon(icon);
        item.getIcon().setColorFilter(getColor(ColorResources.menu_icon_color), PorterDuff.Mode.SRC_ATOP);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so a check that finishes after the user comes back shows only
        // the inline text, not the no-network dialog.
        retryPending = false;
        AnalyticsLogger.insertScreenLog("1401");
    }
}
