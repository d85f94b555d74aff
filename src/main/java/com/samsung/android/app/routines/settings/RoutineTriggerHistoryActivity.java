/*
 * Shows the routine trigger history in a list. onCreate sets the layout and calls initView, which
 * gets the history list from RoutineManager and binds it to a RoutineHistoryAdapter. The list is
 * read only once, at creation, so later history entries appear only when the activity is
 * recreated.
 */
package com.samsung.android.app.routines.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.widget.ListView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineHistory;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

public class RoutineTriggerHistoryActivity extends Activity {
    private static final String TAG = RoutineTriggerHistoryActivity.class.getSimpleName();
    private Context mContext;
    private ArrayList<RoutineHistory> mHistoryList;

    private ListView mHistoryListView;

    private RoutineHistoryAdapter mHistoryAdapter;

    private RoutineManager mRoutineManager = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getApplicationContext();

        this.setContentView(R.layout.routine_history_page_layout);

        initView();
    }

    private void initView() {
        RoutineLog.d(TAG, "initView");
        this.mHistoryListView = this.findViewById(R.id.history_list_view);
        // The cast requires the manager to return an ArrayList at runtime.
        this.mHistoryList = (ArrayList<RoutineHistory>) getRoutineManager().getRoutineHistoryList();
        this.mHistoryAdapter = new RoutineHistoryAdapter(this.mContext, this.mHistoryList);
        this.mHistoryListView.setAdapter(mHistoryAdapter);
    }

    /**
     * The manager instance is obtained from the application context on first use and cached for
     * later calls.
     */
    private RoutineManager getRoutineManager() {
        if (mRoutineManager == null) {
            mRoutineManager = RoutineManager
                    .getInstance(mContext);
        }
        return mRoutineManager;
    }

}
