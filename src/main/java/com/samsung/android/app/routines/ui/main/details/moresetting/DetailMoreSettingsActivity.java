/*
 * Shows a routine's extra settings under a collapsing toolbar and hands the notification choice
 * back to the caller. onCreate reads the routine from the "routine" extra, then setUpViews wires
 * the notification toggle, which saves each change through the routine DAO, and the
 * add-to-home-screen row, enabled only for manual routines. Back and Up both return the current
 * show_noti value with RESULT_OK, and side margins follow the screen width on each configuration
 * change.
 */
package com.samsung.android.app.routines.ui.main.details.moresetting;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.domainmodel.core.service.NotificationUpdateServiceUtils;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.psm.PsmPackageUtils;
import com.samsung.android.app.routines.summary.RoutineVisibility;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;

public class DetailMoreSettingsActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from the intent; a null value makes setUpViews finish the activity.
     */
    private Routine routine;

    private void finishWithResult() {
        Intent resultData = new Intent();
        // Reports the value the toggle handler last wrote into routine, or the original value if
        // it was never tapped.
        resultData.putExtra("show_noti", routine.getShowNotification());
        setResult(RESULT_OK, resultData);
        finish();
    }

    private void setUpViews() {
        if (routine == null) {
            finish();
            return;
        }

        Switch showNotiSwitch = findViewById(ViewIds.setting_item_switch_show_noti);
        ViewGroup showNotiLayout = findViewById(ViewIds.running_notification_layout);

        // The initial state comes from isModifiableAndEnabled, not from getShowNotification.
        showNotiSwitch.setChecked(RoutineVisibility.isModifiableAndEnabled(routine));

        showNotiLayout.setOnClickListener(view -> {
            // The switch is flipped first and then read back, so the stored value is 1 when it
            // ends up checked and 0 otherwise.
            showNotiSwitch.setChecked(!showNotiSwitch.isChecked());
            this.routine.setShowNotification(showNotiSwitch.isChecked() ? 1 : 0);
            DaoProvider.getRoutineDao().updateRoutine(getApplicationContext(), this.routine);
            // The running notification is refreshed only for an enabled routine; the DAO update
            // above happens either way.
            if (routine.isEnabled()) {
                NotificationUpdateServiceUtils.requestUpdateNotification(this);
            }
        });

        // The click listener is already attached, but a disabled layout does not deliver clicks,
        // so non-modifiable routines cannot toggle.
        if (RoutineVisibility.getVisibility(routine) != RoutineVisibility.Visibility.MODIFIABLE_VISIBILITY) {
            showNotiLayout.setEnabled(false);
            showNotiLayout.setAlpha(0.4f);
            showNotiSwitch.setEnabled(false);
        }

        View addToHomescreenView = findViewById(ViewIds.add_to_homescreen_layout);
        // Stays false whenever isMinimalBatteryUse reports true, even for a manual routine.
        boolean isManualRoutine = routine.isManualRoutine() && !PsmPackageUtils.isMinimalBatteryUse(this);

        addToHomescreenView.setEnabled(isManualRoutine);
        addToHomescreenView.setAlpha(isManualRoutine ? 1.0f : 0.4f);
        if (isManualRoutine) {
            addToHomescreenView.setOnClickListener(view -> addToHomescreen());
        }
    }

    private void addToHomescreen() {
        // Checks isManualRoutine again, though without the battery-mode test made in setUpViews.
        if (routine.isManualRoutine()) {
            AppWidgetBridge.bindRoutine(this, this.routine);
        }
    }

    private void applyMargins(Configuration config) {
        View container = findViewById(ViewIds.content_areas);
        // The cast requires the container's parent to be a CoordinatorLayout, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) container.getLayoutParams();

        // The pane width comes back in dp and is converted to pixels, with the same margin on both
        // sides.
        int paneWidth = ActivityFrameDelegate.computePaneWidth(config.screenWidthDp);

        params.leftMargin = ViewUtils.dpToPx(paneWidth);
        params.rightMargin = ViewUtils.dpToPx(paneWidth);
        container.setLayoutParams(params);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyMargins(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.routine_settings_detail_more_setting_activity);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(ViewIds.collapsing_app_bar);
        collapsingToolbarLayout.setTitle(getString(StringResourceIds.more_settings));

        toolbar.setTitle(getString(StringResourceIds.more_settings));

        Intent intent = getIntent();
        // Must run before setUpViews, which reads routine.
        routine = intent.getParcelableExtra("routine");

        setUpViews();
        applyMargins(getResources().getConfiguration());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like Back, returning the result before the superclass handles the item.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }
}
