/*
 * Lets the user pick a manual-launch routine for a home-screen widget, or create a new one.
 * onCreate reads the appWidgetId, routine_id and from_widget_setting extras. requestChooseRoutine
 * then sets a default result with routine 0 and either shows the list or shows a toast and
 * finishes when routines are off. A tapped item, or a new manual routine returned through
 * activityResultLauncher, has two outcomes. In the widget-setting flow only routine_id goes back
 * to the caller. Otherwise the pin goes to RoutineAppWidgetService and the result carries both
 * ids. Back, Home and the up button push the current routineId before the activity finishes.
 */
package com.samsung.android.app.routines.ui.appwidget;

import android.appwidget.AppWidgetHost;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.task.PackageUtils;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.resources.display.ViewUtils;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;
import com.samsung.android.app.routines.ui.widget.state.AppWidgetStateHelper;

import java.util.ArrayList;
import java.util.Optional;
import com.samsung.android.app.routines.platform.SeslApiWrapper;

public class RoutineAppWidgetConfigActivity extends AppCompatActivity {
    private static final String TAG = "RoutineAppWidgetConfigActivity";
    /**
     * When true, results carry only routine_id and RoutineAppWidgetService is not told about the
     * choice.
     */
    private boolean fromWidgetSetting = false;
    /**
     * Stays 0 until onCreate sets it to -1, or to the extra's value, which defaults to 0 when the
     * extra is missing.
     */
    private int appWidgetId = 0;
    /**
     * Last chosen routine id. It starts from the routine_id extra (default -1) and is what Back,
     * Home and the up button send to the widget service.
     */
    private int routineId = 0;
    private RoutineAppWidgetAdapter adapter;
    private final RoutineAppWidgetAdapter.OnItemClickListener itemClickListener = new RoutineAppWidgetAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // getRoutine gives null for a negative position. Nothing is then chosen, but the
            // activity still finishes, keeping the result set earlier in requestChooseRoutine
            // (appWidgetId with routine 0).
            Routine routine = RoutineAppWidgetConfigActivity.this.adapter.getRoutine(position);
            if (routine != null) {
                RoutineAppWidgetConfigActivity.this.routineId = routine.getId();
                if (RoutineAppWidgetConfigActivity.this.fromWidgetSetting) {
                    Intent intent = new Intent();
                    intent.putExtra("routine_id", RoutineAppWidgetConfigActivity.this.routineId);
                    RoutineAppWidgetConfigActivity.this.setResult(RESULT_OK, intent);
                } else {
                    RoutineAppWidgetConfigActivity.this.updateWidgetAndFinish(RoutineAppWidgetConfigActivity.this.appWidgetId, RoutineAppWidgetConfigActivity.this.routineId, RESULT_OK);
                }
            }
            RoutineAppWidgetConfigActivity.this.finish();
        }
    };
    /**
     * The launcher is registered in a field initializer, so registration happens during
     * construction, before the activity is started, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        RoutineLog.info(TAG, "onActivityResult : result=" + result.getResultCode());
        // -1 is RESULT_OK. The returned routine_id is looked up again and accepted only when it
        // names a manual routine. Otherwise the activity finishes with whatever result was set
        // before.
        if (result.getResultCode() == -1) {
            Optional.ofNullable(result.getData()).ifPresent(data -> {
                Routine routine = DaoProvider.getRoutineDao().getRoutineByRowId(RoutineAppWidgetConfigActivity.this, data.getIntExtra("routine_id", -1));
                if (routine != null && routine.isManualRoutine()) {
                    RoutineAppWidgetConfigActivity.this.onResultNewRoutine(data);
                }
            });
            finish();
        } else {
            if (!RoutineAppWidgetConfigActivity.this.fromWidgetSetting && RoutineAppWidgetConfigActivity.this.appWidgetId == 0) {
                new AppWidgetHost(this, 0).deleteAppWidgetId(RoutineAppWidgetConfigActivity.this.appWidgetId);
            }
            // A canceled or other result code is passed on to this activity's caller unchanged,
            // without data.
            RoutineAppWidgetConfigActivity.this.setResult(result.getResultCode());
            finish();
        }
    });

    private boolean hasClickedInterimContinue() {
        // The flag is stored as a string. A missing or empty value counts as false; otherwise
        // parseBoolean accepts only "true", in any letter case.
        String prefValue = Pref.getSharedPrefsData(this, "click_continue_button_others_interim_page");
        if (!TextUtils.isEmpty(prefValue)) {
            return Boolean.parseBoolean(prefValue);
        }
        return false;
    }

    private void updateContentMargins() {
        // The pane width is worked out in dp from the current screenWidthDp and applied as equal
        // left and right margins in px. The cast below requires content_areas to sit inside a
        // FrameLayout.
        int computePaneWidth = ActivityFrameDelegate.computePaneWidth(getResources().getConfiguration().screenWidthDp);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(ViewIds.content_areas);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
        layoutParams.leftMargin = ViewUtils.dpToPx(computePaneWidth);
        layoutParams.rightMargin = ViewUtils.dpToPx(computePaneWidth);
        constraintLayout.setLayoutParams(layoutParams);
    }

    private void updateWidgetService(int widgetId, int routineId) {
        RoutineAppWidgetService.sendSuccessPinInfo(getApplicationContext(), widgetId, routineId);
    }

    private ArrayList<Routine> getAppWidgetRoutineList() {
        ArrayList<Routine> routines = new ArrayList<>();
        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();
        RoutineDao routineDao = DaoProvider.getRoutineDao();
        // Every condition with the manual_execute tag in this package gives the routine id of its
        // instance. Ids with no stored routine are logged and skipped, so the list can be shorter
        // than the condition list.
        for (RoutineCondition routineCondition : conditionDao.getConditions(this, "com.samsung.android.app.routines", "manual_execute")) {
            int conditionRoutineId = routineCondition.getInstance().getRoutineId();
            Routine routineByRowId = routineDao.getRoutineByRowId(this, conditionRoutineId);
            if (routineByRowId != null) {
                routines.add(routineByRowId);
            } else {
                RoutineLog.error(TAG, "getAppWidgetRoutineList: invalid routine id " + conditionRoutineId);
            }
        }
        return routines;
    }

    private void initRoutineList() {
        updateContentMargins();
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.routine_item_list);
        // Orientation 1 is vertical, and reverse layout is off.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        SeslApiWrapper.setGoToTopEnabled(recyclerView, true);
        GuiUtil.setRoundedCorners(getApplicationContext(), findViewById(ViewIds.desc_chunk_container), 15);
        // The adapter is built only once, so later calls keep the first list. When no manual
        // routine exists, no adapter is attached and the creation flow starts at once.
        if (this.adapter == null) {
            this.adapter = new RoutineAppWidgetAdapter(this);
            ArrayList<Routine> routines = getAppWidgetRoutineList();
            if (routines.isEmpty()) {
                launchCreateRoutine();
            } else {
                this.adapter.setRoutines(routines);
                recyclerView.setAdapter(this.adapter);
                this.adapter.setOnItemClickListener(this.itemClickListener);
            }
        }
    }

    /**
     * Returns false when either provider component is explicitly disabled
     * (COMPONENT_ENABLED_STATE_DISABLED). The default and enabled states both count as enabled.
     */
    private boolean areWidgetProvidersEnabled() {
        ComponentName appWidgetProvider = new ComponentName("com.samsung.android.app.routines", "com.samsung.android.app.routines.appwidget.RoutineAppWidgetProvider");
        ComponentName uiAppWidgetProvider = new ComponentName("com.samsung.android.app.routines", "com.samsung.android.app.routines.ui.appwidget.RoutineAppWidgetProvider");
        PackageManager packageManager = getPackageManager();
        if (packageManager.getComponentEnabledSetting(appWidgetProvider) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || packageManager.getComponentEnabledSetting(uiAppWidgetProvider) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
            return false;
        }
        return true;
    }

    /**
     * The new routine is prefilled with this package's manual_execute condition when one is found.
     * Otherwise it starts with no condition.
     */
    private Routine createManualRoutine() {
        Routine routine = new Routine();
        RoutineCondition conditionByTag = DaoProvider.getConditionDao().getConditionByTag(this, getPackageName(), "manual_execute");
        if (conditionByTag != null) {
            routine.addCondition(conditionByTag);
        }
        return routine;
    }

    private void launchNewRoutine() {
        Intent intent = NavigationGuideHolder.getNavGuide().getRoutineIntents().createRoutineDetailIntent(this, createManualRoutine());
        this.activityResultLauncher.launch(intent);
    }

    private void launchInterimPage() {
        Intent intent = NavigationGuideHolder.getNavGuide().getDeviceIntents().createHomeIntent(this);
        this.activityResultLauncher.launch(intent);
    }

    /**
     * Non-primary users get no creation flow, and the activity simply finishes. A user who has not
     * yet pressed Continue on the interim page is sent to the home intent first. Both paths launch
     * through activityResultLauncher, so their results reach the callback above.
     */
    private void launchCreateRoutine() {
        if (!PackageUtils.isPrimaryUser()) {
            RoutineLog.debug(TAG, "it is not owner, so do not launch manual setting activity");
            finish();
            return;
        }
        if (hasClickedInterimContinue()) {
            launchNewRoutine();
        } else {
            launchInterimPage();
        }
    }

    /**
     * Sends the pin info and then sets the result. It does not finish, so each caller calls finish
     * itself.
     */
    private void updateWidgetAndFinish(int appWidgetId, int routineId, int result) {
        updateWidgetService(appWidgetId, routineId);
        setWidgetResult(appWidgetId, routineId, result);
    }

    private void onResultNewRoutine(Intent result) {
        // The default of 0 and the check for a value above 0 reject a missing or invalid id.
        int newRoutineId = result.getIntExtra("routine_id", 0);
        if (newRoutineId > 0) {
            if (this.fromWidgetSetting) {
                Intent intent = new Intent();
                intent.putExtra("routine_id", newRoutineId);
                setResult(RESULT_OK, intent);
            } else {
                updateWidgetAndFinish(this.appWidgetId, newRoutineId, RESULT_OK);
            }
        } else {
            RoutineLog.error(TAG, "onResultNewRoutine: invalid routine id " + newRoutineId);
        }
        finish();
    }

    private void requestChooseRoutine() {
        // The result is set first with routine 0, so finishing later without a choice still
        // returns appWidgetId with RESULT_OK. The widget service is told routine 0 as well.
        setWidgetResult(this.appWidgetId, 0, RESULT_OK);
        updateWidgetService(this.appWidgetId, 0);
        if (ServiceStatus.isRoutineEnabled(this)) {
            setContentView(LayoutResources.routine_settings_menu_appwidget_activity);
            initRoutineList();
            // The create button starts the same flow that an empty routine list starts
            // automatically.
            findViewById(ViewIds.create_btn).setOnClickListener(view -> launchCreateRoutine());
            return;
        }
        String message = getResources().getString(StringResourceIds.turn_on_primary_switch);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        RoutineLog.debug(TAG, "requestChooseRoutine: " + message);
        finish();
    }

    private void setWidgetResult(int appWidgetId, int routineId, int result) {
        Intent intent = new Intent();
        // "appWidgetId" is the same key as AppWidgetManager.EXTRA_APPWIDGET_ID.
        intent.putExtra("appWidgetId", appWidgetId);
        intent.putExtra("routine_id", routineId);
        setResult(result, intent);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {
            // Home pushes the current routine to the widget and ends with RESULT_CANCELED.
            updateWidgetAndFinish(this.appWidgetId, this.routineId, RESULT_CANCELED);
            finish();
            // Returning true consumes the Home key, so the superclass never handles it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Back gives RESULT_OK in the widget-setting flow and RESULT_CANCELED otherwise. The
        // result is set before super.onBackPressed finishes the activity.
        updateWidgetAndFinish(this.appWidgetId, this.routineId, this.fromWidgetSetting ? RESULT_OK : RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Margins are recomputed from the new screen width, because the pane width depends on
        // screenWidthDp.
        updateContentMargins();
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When areWidgetProvidersEnabled returns true, the activity shows the loading and
        // try-again toast and finishes without reading any extras.
        if (areWidgetProvidersEnabled()) {
            Toast.makeText(this, getResources().getString(StringResourceIds.loading_routines) + " " + getResources().getString(StringResourceIds.try_again_later), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Bundle extras = getIntent().getExtras();
        // -1 marks a launch with no extras. With extras present, a missing appWidgetId key gives 0
        // instead.
        this.appWidgetId = -1;
        if (extras != null) {
            // A RuntimeException while reading the extras is only logged. Fields keep whatever
            // values were assigned before it was thrown.
            try {
                this.appWidgetId = extras.getInt("appWidgetId", 0);
                this.routineId = extras.getInt("routine_id", -1);
                this.fromWidgetSetting = extras.getBoolean("from_widget_setting");
            } catch (RuntimeException e) {
                RoutineLog.error(TAG, "onCreate - RuntimeException");
            }
        }
        requestChooseRoutine();
        setTitle(getString(StringResourceIds.routine_select_routine));
        // Paired with the unregister call in onDestroy, which uses the same component and the same
        // value.
        AppWidgetStateHelper.register(this, getComponentName(), 3);
        Optional.ofNullable(getSupportActionBar()).ifPresent(actionBar -> actionBar.setDisplayHomeAsUpEnabled(true));
    }

    @Override
    protected void onDestroy() {
        AppWidgetStateHelper.unregister(this, getComponentName(), 3);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the up button enabled in onCreate. It pushes the current routineId
        // with RESULT_OK.
        if (menuItem.getItemId() == android.R.id.home) {
            updateWidgetAndFinish(this.appWidgetId, this.routineId, RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
