/*
 * Lists every quick command label from QuickCommandUtils.queryCommandData and returns the tapped
 * one to the activity that launched this one. Each resume rebuilds the adapter and redraws the
 * list, so labels created in Welnetix through the top button appear on return. Rows are built by
 * calling the adapter's create and bind methods by hand into a plain LinearLayout. Choosing a row
 * sets RESULT_OK with class_type 3 and finishes.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.quickcommand;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate;
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandData;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandUtils;
import com.samsung.android.app.routines.sdk.R;
import com.samsung.android.app.routines.resources.display.ViewUtils;

import java.util.ArrayList;

public class SepPreloadWelnetixQuickCommandSetting extends AppCompatActivity
        implements QuickCommandItemAdapter.OnItemClickListener {
    private static final String TAG = "SepPreloadWelnetixQuickCommandSetting";
    /**
     * Recreated on each refresh; onItemClick reads the label from whichever adapter was built
     * last.
     */
    QuickCommandItemAdapter adapter;

    /**
     * If no activity handles the Welnetix link, the failure is only logged.
     */
    private void gotoQuickCommand() {
        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setData(Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=QuickCommands"));
            startActivity(i);
        } catch (ActivityNotFoundException ae) {
            RoutineLog.i(TAG, "gotoQuickCommand: can not go");
        }
    }

    /**
     * Runs on every resume so quick commands added in Welnetix show up on return. The previous
     * setting marks the selected row.
     */
    private void refreshCommands() {
        Intent intent = getIntent();
        String prevSetting = intent.getStringExtra("intent_params");
        ArrayList<QuickCommandData> allCommands = QuickCommandUtils.queryCommandData(this);
        adapter = new QuickCommandItemAdapter(this);

        adapter.setQuickCommandDataList(allCommands);
        adapter.setSelectedTitle(prevSetting);
        adapter.setOnItemClickListener(this);
        this.renderCommandList();
    }

    /**
     * The label doubles as the stored parameter, so both extras hold the same value.
     */
    private void returnResult(String actionSetting) {
        Intent data = new Intent();
        data.putExtra("class_type", 3);
        data.putExtra("label_params", actionSetting);
        data.putExtra("intent_params", actionSetting);

        setResult(RESULT_OK, data);
    }

    /**
     * Must run after refreshCommands, because the count comes from the adapter that method builds.
     */
    private void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            findViewById(R.id.no_quick_command).setVisibility(View.GONE);
        } else {
            findViewById(R.id.no_quick_command).setVisibility(View.VISIBLE);
        }
    }

    private void renderCommandList() {
        LinearLayout recyclerContainer = findViewById(R.id.recycler_container);

        // Phone landscape keeps the layout's own margins; every other layout gets side margins
        // from the pane width computed for the screen width in dp.
        boolean isPhoneLandscape =
                ScreenLayoutChecker.getLayoutType(getResources()) == ScreenLayoutChecker.ScreenLayoutType.PHONE
                        && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (!isPhoneLandscape) {
            int width = ActivityFrameDelegate.computePaneWidth(getResources().getConfiguration().screenWidthDp);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerContainer.getLayoutParams();
            params.leftMargin = ViewUtils.dpToPx(width);
            params.rightMargin = ViewUtils.dpToPx(width);
            recyclerContainer.setLayoutParams(params);
        }
        int count = adapter.getItemCount();

        // An empty list hides the container; updateEmptyView shows the empty-state view instead.
        if (count == 0) {
            recyclerContainer.setVisibility(View.GONE);
        } else {
            recyclerContainer.setVisibility(View.VISIBLE);
        }

        // Old rows are removed first because this runs on each resume, and without this every row
        // would be duplicated. removeAllViewsInLayout skips the immediate layout request; the
        // addView calls that follow request one.
        recyclerContainer.removeAllViewsInLayout();

        // Each row gets its own view holder with no recycling, so the work grows with the number
        // of labels.
        for (int idx = 0; idx < count; idx++) {
            QuickCommandItemAdapter.ViewHolder holder =
                    adapter.onCreateViewHolder(recyclerContainer, adapter.getItemViewType(idx));
            adapter.onBindViewHolder(holder, idx);
            recyclerContainer.addView(holder.itemView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_welnetix_quick_command_configuration_activity);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        ((Button) findViewById(R.id.goto_quick_command)).setOnClickListener((l) -> {
            gotoQuickCommand();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, since onResume follows onCreate.
        refreshCommands();
        updateEmptyView();
    }

    @Override
    public void onItemClick(int index) {
        returnResult(adapter.getItem(index).getQuickCommand());
        this.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            // Up closes the picker with no result set, so the caller sees a cancel.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations closes the picker without a transition.
        overridePendingTransition(0, 0);
    }
}
