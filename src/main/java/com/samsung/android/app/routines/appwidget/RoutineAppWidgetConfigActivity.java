/*
 * Lets the user choose which routine an app widget runs, and reports the choice to the widget host
 * and the widget provider. onCreate reads the widget id, builds the routine list, and sets
 * RESULT_OK with the widget id right away. It also pushes widget options with routine id 0. The
 * list holds the routines that carry a manual-execute condition instance. Tapping one broadcasts
 * the pair to RoutineAppWidgetProvider, updates the widget options, sets the result again and
 * finishes. With no such routine, or via the create button, a new manual routine is edited in
 * RoutineSettingsAddActivity, and a positive id returned there is paired the same way.
 */
package com.samsung.android.app.routines.appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.settings.RoutineSettingsAddActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.samsung.android.app.routines.platform.SeslApiWrapper;

public class RoutineAppWidgetConfigActivity extends Activity {
    private static final String TAG = RoutineAppWidgetConfigActivity.class.getSimpleName();

    /**
     * Reset in onCreate and then taken from the launch extras, defaulting to
     * AppWidgetManager.INVALID_APPWIDGET_ID when the extra is absent.
     */
    private int mWidgetId = -1;

    private RecyclerView mRoutineRecyclerView;
    private AppWidgetRoutineItemAdapter mRoutineItemAdapter;

    /**
     * A null item, which happens for position -1, saves nothing, but the activity still finishes
     * with the RESULT_OK already set in onCreate.
     */
    private AppWidgetRoutineItemAdapter.RoutineItemClickListener mRoutineItemClickListener = new AppWidgetRoutineItemAdapter.RoutineItemClickListener() {
        @Override
        public void onClick(int position) {
            final Routine rt = mRoutineItemAdapter.getItemAt(position);
            if (rt != null) {
                final int id = rt.getId();
                makeResultAndIdPair(mWidgetId, id);
            }
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        mWidgetId = -1;
        if (extras != null) {
            try {
                // If reading the extras throws a RuntimeException, the id stays -1 and setup
                // continues with it.
                mWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            } catch (RuntimeException e) {
                RoutineLog.e(TAG, "onCreate - RuntimeException");
            }
        }
        requestChooseRoutine();
        setTitle(this.getString(R.string.routine_select_routine));
    }

    private void sendPinSuccessInfo(int widgetId, int routineId) {
        int checkedWidgetId = widgetId;
        // When the Utils launcher check returns true, the id is shifted down by one before
        // broadcasting, for example widget 42 is sent as 41; the options update and result still
        // use the unshifted id.
        if (Utils.isIndexIssueSamsungLauncher(getApplicationContext())) {
            checkedWidgetId = widgetId - 1;
        }
        // setClass makes the broadcast explicit, so it is delivered only to
        // RoutineAppWidgetProvider inside this app.
        Intent intent = new Intent("com.samsung.android.app.routines.widget_callback");
        intent.putExtra("routine_id", routineId);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, checkedWidgetId);
        intent.setClass(this, RoutineAppWidgetProvider.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendBroadcast(intent);
    }

    private void requestChooseRoutine() {
        setContentView(R.layout.routine_settings_menu_appwidget_activity);
        initListView();
        findViewById(R.id.create_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchNewManualRoutine();
            }
        });
        // Because this runs during onCreate, the host receives RESULT_OK with the widget id even
        // if the activity finishes without a routine being chosen.
        setResultIntent(mWidgetId);
        // Routine id 0 is pushed to the widget options before any choice; a later pick overwrites
        // it with the real id.
        updateWidgetByConfirmedId(mWidgetId, 0);
    }

    // ======================== List ============================
    private void initListView() {
        mRoutineRecyclerView = findViewById(R.id.routine_item_list);
        mRoutineRecyclerView.setLayoutManager(new LinearLayoutManager(RoutineAppWidgetConfigActivity.this, LinearLayoutManager.VERTICAL, false));
        SeslApiWrapper.setGoToTopEnabled(mRoutineRecyclerView, true);

        // rounded bg for desc
        View chunkContainer = findViewById(R.id.desc_chunk_container);
        Utils.setRoundedCornerNColor(getApplicationContext(), chunkContainer, 15);

        // init adapter
        if (mRoutineItemAdapter == null) {
            mRoutineItemAdapter = new AppWidgetRoutineItemAdapter(this);
            final ArrayList<Routine> routineList = getAppWidgetRoutineList();
            // The list is never null here; when it is empty the user goes straight to routine
            // creation, and the outcome comes back through onActivityResult.
            if (routineList == null || routineList.isEmpty()) {
                launchNewManualRoutine();
            } else {
                mRoutineItemAdapter.setRoutineList(routineList);
                mRoutineRecyclerView.setAdapter(mRoutineItemAdapter);
                mRoutineItemAdapter.setOnClickListener(mRoutineItemClickListener);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RoutineLog.d(TAG, "onActivityResult : req=" + requestCode + " result=" + resultCode);
        // Request code 3 matches the one passed to startActivityForResult in
        // launchNewManualRoutine; any other or cancelled result just finishes.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            onResultNewRoutine(data);
        }
        finish();
    }

    /**
     * The order is provider broadcast, then options update, then result, so the provider is told
     * before the host gets the final result.
     */
    private void makeResultAndIdPair(int widgetId, int routineId) {
        // send broadcast
        sendPinSuccessInfo(widgetId, routineId);
        // update manually
        updateWidgetByConfirmedId(widgetId, routineId);
        // return result
        setResultIntent(widgetId);
    }

    private void launchNewManualRoutine() {
        Intent intent = new Intent(RoutineAppWidgetConfigActivity.this, RoutineSettingsAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // The new routine is passed as a parcelable along with start type 3, the same value used
        // as the request code.
        bundle.putInt("DETAIL_START_TYPE", 3);
        bundle.putParcelable("routine", makeManualRoutine());
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    private Routine makeManualRoutine() {
        final RoutineManager rm = RoutineManager.getInstance(this);
        final Routine rt = rm.makeRoutine();

        // Only the first manual_execute condition returned is attached; if none is returned the
        // routine is sent without a condition.
        final List<RoutineCondition> manualConditionList = rm.getCondition("com.samsung.android.app.routines", "manual_execute");
        if (manualConditionList != null && !manualConditionList.isEmpty()) {
            RoutineCondition manualCondition = manualConditionList.get(0);
            rt.addCondition(manualCondition);
        }

        return rt;
    }

    private ArrayList<Routine> getAppWidgetRoutineList() {
        final ArrayList<Routine> result = new ArrayList<>();

        final RoutineManager rm = RoutineManager.getInstance(this);
        final List<RoutineCondition> manualConditionList = rm.getConditionInstanceByTag("com.samsung.android.app.routines", "manual_execute");
        if (manualConditionList != null) {
            for (RoutineCondition rtc : manualConditionList) {
                // Each manual_execute condition instance points at one routine id; ids with no
                // stored routine are logged and skipped.
                final int routineId = rtc.getInstance().getRoutineId();
                final Routine rt = rm.getRoutineById(routineId);
                if (rt != null) {
                    result.add(rt);
                } else {
                    RoutineLog.d(TAG, "getAppWidgetRoutineList: invalid routine id " + routineId);
                }
            }
        }
        return result;
    }

    private HashMap<Integer, Integer> loadRoutineIdToAppWidgetIdMap(Context context) {
        HashMap<Integer, Integer> map = new HashMap<>();
        String allInfo = Utils.getSharedPrefsData(context, "routine_widget_ids");
        RoutineLog.d(TAG, "loadAppWidgetIdMap: " + allInfo);
        if (allInfo != null) {
            map.clear();
            String[] pairs = allInfo.split(";");
            for (String p : pairs) {
                String[] idPair = p.split(",");
                if (idPair.length > 1) {
                    // key: routine id, value: widget id
                    map.put(Integer.parseInt(idPair[1]), Integer.parseInt(idPair[0]));
                }
            }
        }
        return map;
    }

    private void updateWidgetByConfirmedId(int widgetId, int routineId) {
        final AppWidgetManager manager = AppWidgetManager.getInstance(this);
        Bundle options = new Bundle();
        // updateAppWidgetOptions delivers this bundle to the widget provider's options-changed
        // callback, which is how the provider learns the routine id.
        options.putInt("routine_id", routineId);
        options.putInt("widget_id", widgetId); // widget id info for the provider's options callback
        manager.updateAppWidgetOptions(widgetId, options);
    }

    private void setResultIntent(int widgetId) {
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        setResult(RESULT_OK, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item finishes the activity but is still passed to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void onResultNewRoutine(Intent data) {
        final int routineId = data.getIntExtra("routine_id", -1);
        // The missing-extra default of -1 and an id of 0 both fail this check, so only positive
        // ids are paired with the widget.
        if (routineId > 0) {
            // save id pair and finish
            makeResultAndIdPair(mWidgetId, routineId);
        } else {
            RoutineLog.d(TAG, "onResultNewRoutine: invalid routine id " + routineId);
        }
        finish();
    }
}
