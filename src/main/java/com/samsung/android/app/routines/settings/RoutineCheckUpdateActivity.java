/*
 * Shows the app's about screen: its version, links to app info, open-source licenses and the
 * privacy policy, plus an update area whose text and button depend on an update check. Each resume
 * starts that check through a CheckForUpdates instance. When
 * Feature.FEATURE_SUPPORT_COST_POPUP_CHN is set, the check first needs a data-transfer
 * confirmation dialog. The status code stored in mNetworkConnected and the manager's
 * isUpdateAvailable() together decide, in initActivityItems, whether the button reads Update or
 * Retry or is hidden. Pressing the button either re-runs the check or opens the update dialog, and
 * onDestroy cancels the check.
 */
package com.samsung.android.app.routines.settings;

import com.samsung.android.app.routines.ui.settings.about.RoutineSettingsOpenSourceLicenseActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.sa_logging.SAUtils;
import com.samsung.android.app.routines.util.Feature;
import com.samsung.android.app.routines.util.Utils;

public class RoutineCheckUpdateActivity extends Activity {
    private Button mUpdateButton;
    private TextView mDescription;
    private Button mAppInfoBtn;

    // Result of the update check: 0 = update can be downloaded, 1 = nothing to download, 2 = retry
    private int mNetworkConnected = 1;
    private CheckForUpdates mCheckForUpdateManager;
    /**
     * Set when the update button starts a recheck; the next layout pass that lands in the failure
     * branch shows the network-error dialog once and clears it.
     */
    private boolean mIsClickRetry = false;
    private final String SCHEME = "package:";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        // Created before init() and onResume(), because the region check and every layout pass
        // read this manager.
        mCheckForUpdateManager = new CheckForUpdates(this);
        setContentView(R.layout.routine_about_page);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.app_info:
                gotoAppInformation();
                SAUtils.insertEventLog("032", "0431", null, null);
                break;
        }
        // Both handled items still go on to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.routine_about_app_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    private void init() {
        DisplayMetrics realMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(realMetrics);

        TextView versionInfo = (TextView) findViewById(R.id.version_info);
        versionInfo.setText(getString(R.string.settings_version, Utils.getCurrentVersion(this)));

        mDescription = (TextView) findViewById(R.id.description);
        mUpdateButton = (Button) findViewById(R.id.check_update);

        Button openSourceLicense = (Button) findViewById(R.id.open_source_license);
        openSourceLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOpenSourceLicenses();
                SAUtils.insertEventLog("032", "0435", null, null);
            }
        });

        TextView privacyNotice = (TextView) findViewById(R.id.privacy_notice);
        privacyNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrivacyPolicy();
                SAUtils.insertEventLog("032", "0434", null, null);
            }
        });
    }

    private void gotoAppInformation() {
        Intent showApplication =
                new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a "package:<name>" URI so the system settings action opens this app's own details
        // page.
        showApplication.setData(Uri.parse(this.SCHEME + this.getApplicationContext()
                .getPackageName()));
        startActivity(showApplication);
    }

    private void showOpenSourceLicenses() {
        Intent notice = new Intent(this, RoutineSettingsOpenSourceLicenseActivity.class);
        // REORDER_TO_FRONT brings an existing license activity forward instead of stacking a
        // second one on top.
        notice.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(notice);
    }

    private void showPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://account.samsung" +
                ".com/membership/terms/privacypolicy"));
        startActivity(intent);
    }

    /**
     * Without the feature flag the check runs at once. With it, an unconfirmed user past
     * isOverTime() gets a dialog: OK stores the confirmation and checks, Cancel records the
     * current time with setNewTime and refreshes the layout. A confirmed user checks directly. An
     * unconfirmed user not yet over time only gets the layout refresh, which hides the update
     * area.
     */
    private void requestCheckUpdateDependsOnRegion() {
        if (Feature.FEATURE_SUPPORT_COST_POPUP_CHN) {
            if (!mCheckForUpdateManager.getDataTransConfirmed() &&
                    mCheckForUpdateManager.isOverTime()) {
                Utils utils = new Utils();
                AlertDialog dialog = utils.getDataTransConfirmDialog(this,
                        new Utils.AbsCallBack() {
                            @Override
                            public void getClickedBtn(boolean isOkBtn) {
                                if (isOkBtn) {
                                    mCheckForUpdateManager.setDataTransConfirmed();
                                    checkUpdateAvailable();
                                } else {
                                    mCheckForUpdateManager.setNewTime(System.currentTimeMillis());
                                    updateAppUpdateLayout();
                                }
                            }
                        });
                // Shows the dialog only if the helper returned one and it is not already on
                // screen.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            } else if (mCheckForUpdateManager.getDataTransConfirmed()) {
                checkUpdateAvailable();
            } else {
                updateAppUpdateLayout();
            }
        } else {
            checkUpdateAvailable();
        }
    }

    private void checkUpdateAvailable() {
        // Resets to 1 before the check starts, so any layout pass before the listener fires shows
        // the "latest version" state.
        mNetworkConnected = 1;
        mCheckForUpdateManager.startCheckUpdateAvailable(new CheckForUpdates
                .OnCheckUpdateListener() {
            @Override
            public void onFinishCheck(Integer networkConnectStatus, boolean isUpdateAvailable) {
                // Only the status is stored; the layout reads availability from the manager, not
                // from this callback's flag.
                mNetworkConnected = networkConnectStatus;
                updateAppUpdateLayout();
            }

            @Override
            public void onCancelCheck() {
            }
        });
    }

    /**
     * The main items show unless the cost-popup feature is on and data transfer has not been
     * confirmed.
     */
    private void updateAppUpdateLayout() {
        if (Feature.FEATURE_SUPPORT_COST_POPUP_CHN) {
            if (mCheckForUpdateManager.getDataTransConfirmed()) {
                initActivityItems(true);
            } else {
                initActivityItems(false);
            }
        } else {
            initActivityItems(true);
        }
    }

    private void initActivityItems(boolean isDisplayMainItems) {
        if (isDisplayMainItems) {
            mDescription.setVisibility(View.VISIBLE);
            // Update needs both an available update and status 0. Example: status 0 with no update
            // available fails this test and also the test for 1, so it falls to the Retry branch.
            if (mCheckForUpdateManager.isUpdateAvailable() && mNetworkConnected == 0) {
                mUpdateButton.setVisibility(View.VISIBLE);
                mUpdateButton.setText(getString(R.string.settings_update));
                mDescription.setText(getString(R.string.settings_new_version_available));
            } else if (mNetworkConnected == 1) {
                mUpdateButton.setVisibility(View.INVISIBLE);
                mDescription.setText(getString(R.string.settings_the_latest_version_installed));
            } else {
                mUpdateButton.setVisibility(View.VISIBLE);
                mUpdateButton.setText(getString(R.string.settings_retry));
                if (Utils.isTabletModel()) {
                    mDescription.setText(getString(R.string
                            .settings_no_network_connection_desc_tablet));
                } else {
                    mDescription.setText(getString(R.string.settings_no_network_connection_desc));
                }

                if (mIsClickRetry) {
                    showNetworkErrorPopupWindow();
                    mIsClickRetry = false;
                }
            }

            // The listener is replaced on every layout pass and repeats the test above. When
            // Update is shown, a press opens the update dialog and calls cleanUpTimeAndBadge();
            // otherwise it re-runs the region-dependent check and marks the press as a retry.
            mUpdateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!(mCheckForUpdateManager.isUpdateAvailable() && mNetworkConnected == 0)) {
                        requestCheckUpdateDependsOnRegion();
                        mIsClickRetry = true;
                        SAUtils.insertEventLog("032", "0433", null, null);
                    } else {
                        showUpdatePopupWindow();
                        mCheckForUpdateManager.cleanUpTimeAndBadge();
                        SAUtils.insertEventLog("032", "0432", null, null);
                    }
                }
            });
        } else {
            // Hides the button and collapses the description when the main items must not be
            // shown.
            mUpdateButton.setEnabled(false);
            mUpdateButton.setVisibility(View.INVISIBLE);
            mDescription.setVisibility(View.GONE);
        }
    }

    private void showUpdatePopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(R.string.settings_new_version_popup_description);

        builder.setPositiveButton(R.string.settings_update, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Hands this app's package name to CheckForUpdates.jumpToSamsungApps.
                CheckForUpdates.jumpToSamsungApps(RoutineCheckUpdateActivity.this,
                        getPackageName());
            }
        });

        builder.setNegativeButton(R.string.settings_update_later, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    private void showNetworkErrorPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.settings_no_network_popup_title))
                .setMessage(R.string.settings_no_network_popup_description);

        builder.setPositiveButton(R.string.settings_retry, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Re-runs the full region-dependent request, which may show the confirmation
                // dialog again. It does not set mIsClickRetry, so a failure after this retry
                // changes only the layout and shows no dialog.
                requestCheckUpdateDependsOnRegion();
            }
        });

        builder.setNegativeButton(R.string.settings_update_later, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen refreshes the update state. The
        // retry flag is cleared so that an earlier button press does not make this automatic check
        // show the error dialog.
        requestCheckUpdateDependsOnRegion();
        mIsClickRetry = false;
        SAUtils.insertScreenLog("032");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops any check this activity started before it goes away.
        if (mCheckForUpdateManager != null) {
            mCheckForUpdateManager.cancelCheckAppUpdate();
        }
        super.onDestroy();
    }
}
