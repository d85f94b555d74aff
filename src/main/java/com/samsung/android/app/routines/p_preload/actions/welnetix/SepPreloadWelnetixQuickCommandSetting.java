/*
 * A picker screen that lets the user choose one quick command for the routine action and returns
 * it to the caller. Each onResume queries the provider again, builds a new adapter marked with the
 * earlier choice from the "intent_params" extra, and fills a plain container by calling the
 * adapter's create and bind methods directly. The empty-state view is shown when the list is
 * empty. Tapping a card puts the chosen quick command into the result and finishes, while the
 * button opens the agent's quick command feature, after which the next onResume shows the updated
 * list.
 */
package com.samsung.android.app.routines.p_preload.actions.welnetix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

public class SepPreloadWelnetixQuickCommandSetting extends AppCompatActivity implements QuickCommandItemAdapter.RoutineItemClickListener {
    private static final String TAG = SepPreloadWelnetixQuickCommandSetting.class.getSimpleName();
    QuickCommandItemAdapter mQuickCommandItemAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preload_welnetix_quick_command_configuration_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button gotoQuickCommand = findViewById(R.id.goto_quick_command);
        gotoQuickCommand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoQuickCommand();
            }
        });
    }

    private void refreshQuickCommandList() {
        // The earlier selection, possibly null, only decides which radio starts checked.
        String param = getIntent().getStringExtra("intent_params");
        ArrayList<QuickCommandData> quickCommandData = QuickCommandUtils.queryCommandData(this);
        // A new adapter is built on every refresh, so the click listener has to be set again each
        // time, as done below.
        mQuickCommandItemAdapter = new QuickCommandItemAdapter(this);
        mQuickCommandItemAdapter.setQuickCommandDataList(quickCommandData);
        mQuickCommandItemAdapter.setPrevQuickCommand(param);
        mQuickCommandItemAdapter.setOnClickListener(this);

        updateListContent();
    }

    private void updateListContent() {
        ViewGroup mRecyclerContainer = findViewById(R.id.recycler_container);
        // Views from the previous refresh are removed first so entries are not duplicated.
        mRecyclerContainer.removeAllViewsInLayout();
        int count = mQuickCommandItemAdapter.getItemCount();
        // Every entry gets its own inflated view and nothing is recycled, so all entries are laid
        // out at once.
        for (int i = 0; i < count; i++) {
            int viewType = mQuickCommandItemAdapter.getItemViewType(i);
            QuickCommandItemAdapter.RoutineMainItemViewHolder holder =
                    mQuickCommandItemAdapter.onCreateViewHolder(mRecyclerContainer, viewType);
            mQuickCommandItemAdapter.onBindViewHolder(holder, i);
            mRecyclerContainer.addView(holder.itemView);
        }
    }

    @Override
    public void onClick(int position) {
        QuickCommandData selData = mQuickCommandItemAdapter.getItemAt(position);
        String selectedQuickCommand = selData.getQuickCommand();
        // The result is set before finish so the caller receives it.
        setChooseResult(selectedQuickCommand);
        finish();
    }

    private void setChooseResult(String result) {
        Intent intent = new Intent();
        // Label and parameter carry the same quick command text, which the action later uses both
        // as the lookup name and as the utterance.
        intent.putExtra("class_type", 3);
        intent.putExtra("label_params", result);
        intent.putExtra("intent_params", result);
        setResult(RESULT_OK, intent);
    }

    private void gotoQuickCommand() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=QuickCommands"));
            startActivity(intent);
        } catch (ActivityNotFoundException a) {
            RoutineLog.d(TAG, "gotoQuickCommand: can not go");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refreshed before the empty-state check because updateButtonLayout reads the
        // new adapter's count.
        refreshQuickCommandList();
        updateButtonLayout();
    }

    private void updateButtonLayout() {
        if (mQuickCommandItemAdapter.getItemCount() > 0) {
            findViewById(R.id.no_quick_command).setVisibility(View.GONE);
        } else {
            findViewById(R.id.no_quick_command).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
