/*
 * Lets the user choose which actions of a routine are restored and hands the choices back to the
 * caller. onCreate reads the action list and an off flag from the intent, sorts each action as
 * forced-reversible, reversible or neither, and builds the screen. Only reversible actions get
 * toggles. A tap flips the action's extra flag, and because allActions holds the same
 * RoutineAction objects, the returned list carries the change. Back and the up button both put the
 * off flag and the full action list into the result before finishing.
 */
package com.samsung.android.app.routines.ui.builder.recovery;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.app.routines.aod.DeviceUtils;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.platform.ViewShapes;
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils;
import com.samsung.android.app.routines.ui.ColorResources;
import com.samsung.android.app.routines.ui.DrawableResources;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;

import java.util.ArrayList;

public class RoutineRecoveryActionListActivity extends AppCompatActivity {
    /**
     * Actions that are neither forced-reversible nor irreversible, shown with toggles; these are
     * the same objects as in allActions.
     */
    private final ArrayList<RoutineAction> reversableActions = new ArrayList<>();
    /**
     * Forced-reversible actions, listed without toggles.
     */
    private final ArrayList<RoutineAction> alwaysReversableActions = new ArrayList<>();
    /**
     * Every action from the intent, irreversible ones included, in intent order; this is the list
     * returned as the result.
     */
    private final ArrayList<RoutineAction> allActions = new ArrayList<>();
    /**
     * True when the master switch is off; toggles are then ignored and the reversible list is
     * dimmed.
     */
    private boolean recoveryOff;
    private RecoveryActionAdapter adapter;

    /**
     * Uses the same extra keys that onCreate reads from the incoming intent.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("is_recovery_off", recoveryOff);
        intent.putExtra("action_list", allActions);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setupViews() {
        final Toolbar mToolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(ViewIds.collapsing_app_bar);
        collapsingToolbarLayout.setTitle(getString(StringResourceIds.routine_add_restore_item_title_text));
        mToolbar.setTitle(getString(StringResourceIds.routine_add_restore_item_title_text));

        ViewShapes.setRoundedCorners(findViewById(ViewIds.chunk_container), 15);
        ViewShapes.setRoundedCornerColor(findViewById(ViewIds.chunk_container), 15, getColor(ColorResources.sec_widget_round_and_bgcolor));

        ListView reversableActionListView = findViewById(ViewIds.routine_reversable_action_list);
        ListView alwaysReversableActionListView = findViewById(ViewIds.routine_always_reversable_action_list);

        // Only this adapter gets a listener, so only reversible rows show a switch and react to
        // taps.
        adapter = new RecoveryActionAdapter(this, RecoveryActionItem.createItems(this, reversableActions),
                (itemId -> toggleActionById(itemId)));

        reversableActionListView.setAdapter(adapter);
        reversableActionListView.setBackground(getDrawable(DrawableResources.routine_add_view_pager_bg));
        // With no forced-reversible actions, the section title is hidden and that list gets no
        // adapter.
        if (ListUtils.isNullOrEmpty(alwaysReversableActions)) {
            findViewById(ViewIds.routine_detail_action_title_text).setVisibility(View.GONE);
        } else {
            alwaysReversableActionListView.setAdapter(
                    new RecoveryActionAdapter(this, RecoveryActionItem.createItems(this, alwaysReversableActions), null)
            );
            alwaysReversableActionListView.setBackground(getDrawable(DrawableResources.routine_add_view_pager_bg));
            findViewById(ViewIds.routine_detail_action_title_text).setVisibility(View.VISIBLE);
        }

        SeslSwitchBar on_off_switch = findViewById(ViewIds.on_off_switch);
        // The switch shows the inverse of recoveryOff: unchecked means off, which dims the
        // reversible list to 40% opacity.
        on_off_switch.addOnSwitchChangeListener((switchCompat, isChecked) -> {
            recoveryOff = !isChecked;
            reversableActionListView.setAlpha(recoveryOff ? 0.4f : 1.0f);
            AnalyticsLogger.saveStatusInt(this, "15031", isChecked ? 1 : 0);
        });

        // The alpha is also set directly, so the initial dimming matches recoveryOff whether or
        // not setting the switch fires the listener.
        on_off_switch.setChecked(!recoveryOff);
        reversableActionListView.setAlpha(recoveryOff ? 0.4f : 1.0f);
        // The switch is hidden when there is nothing to toggle.
        on_off_switch.setVisibility(ListUtils.isNullOrEmpty(reversableActions) ? View.GONE : View.VISIBLE);
        ActivityFrameDelegate.initPaneLayout(this);
        AnalyticsLogger.insertEventLogWithValue("1503",
                "15032",
                null,
                recoveryOff ? 0L : 1L);
    }

    /**
     * Flips the extra flag of the first action in allActions with the given id, then has the
     * adapter copy that flag into the matching row. The flag is what the result carries, while the
     * row's checked state only displays it. Does nothing while recovery is off.
     */
    private void toggleActionById(int itemId) {
        if (recoveryOff) {
            return;
        }
        for(int i = 0; i < allActions.size(); i++) {
            RoutineAction action = allActions.get(i);
            if (action.getId() == itemId) {
                action.getInstance().setExtraFlag(!action.getInstance().isExtraFlag());
                break;
            }
        }

        if(adapter != null) {
            adapter.updateCheckedState(allActions, itemId);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The pane layout is rebuilt on configuration changes only on tablets or with a lock
        // screen sub display.
        if(DeviceUtils.isTablet() || FeatureUtils.isLockscreenSubdisplay()) {
            ActivityFrameDelegate.initPaneLayout(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.routine_settings_recover_action_list);

        ArrayList<RoutineAction> actionList =
                getIntent().getParcelableArrayListExtra("action_list");
        recoveryOff = getIntent().getBooleanExtra("is_recovery_off", false);

        if(actionList != null) {
            for(RoutineAction action: actionList) {
                allActions.add(action);
                // Forced-reversible is tested first, so an action with both tags lands in the
                // always list. Irreversible actions stay only in allActions.
                if(RoutineItemAttributeUtils.isForcedReversibleTag(action.getAttributes())) {
                    alwaysReversableActions.add(action);
                } else  if(!RoutineItemAttributeUtils.isIrreversibleTag(action.getAttributes())) {
                    reversableActions.add(action);
                }
            }

            setupViews();
        } else {
            // Without an action list, the activity closes before any view is set up.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button logs an event and then returns the same result as back.
            AnalyticsLogger.insertEventLogWithValue(
                    "1503",
                    "20000",
                    null,
                    null);
            finishWithResult();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.insertScreenLog("1503");
    }
}
