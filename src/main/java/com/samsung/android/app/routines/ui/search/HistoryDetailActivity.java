/*
 * Lists recent search queries passed in by the caller and returns the user's choice as an activity
 * result. onCreate reads the string list from the HISTORY extra, finishing at once if it is
 * missing or empty, then sets up the toolbar and fills a HistorySearchAdapter. Tapping an entry
 * returns RESULT_OK with its text under QUERY, and tapping the footer returns RESULT_OK with
 * CLEAR_ALL set to true. The up button finishes without setting a result, so the caller gets
 * RESULT_CANCELED.
 */
package com.samsung.android.app.routines.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.StringResourceIds;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HistoryDetailActivity extends AppCompatActivity {
    private void setUpToolbar() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(StringResourceIds.string_recent_searches);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // setDisplayOptions replaces the whole option mask, so only up navigation and the
            // title are shown, whatever the earlier calls set.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);
            // Passing 0 restores the theme's default up indicator.
            actionBar.setHomeAsUpIndicator(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        Intent intent = getIntent();
        List<String> historyItems = intent.getStringArrayListExtra("HISTORY");
        // This is checked before setContentView, so a launch with no history never inflates the
        // layout.
        if (historyItems == null || historyItems.isEmpty()) {
            RoutineLog.error("HistoryDetailActivity", "onCreate - historyItems is null or empty");
            finish();
            return;
        }

        setContentView(LayoutResources.activity_history_detail);
        GuiUtil.updateFullScreen(this, getWindow());
        setUpToolbar();

        RecyclerView recyclerView = findViewById(ViewIds.search_history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        HistorySearchAdapter historyAdapter = new HistorySearchAdapter(this);
        // The adapter copies the elements into its own list, so later changes to the intent's list
        // do not reach it.
        historyAdapter.setItems(new CopyOnWriteArrayList<>(historyItems));
        recyclerView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener((v, selectedText) -> {
            Intent result = new Intent();
            result.putExtra("QUERY", selectedText);
            setResult(RESULT_OK, result);
            finish();
        });

        historyAdapter.setOnClearListener(v -> {
            Intent result = new Intent();
            result.putExtra("CLEAR_ALL", true);
            setResult(RESULT_OK, result);
            finish();
        });

        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
