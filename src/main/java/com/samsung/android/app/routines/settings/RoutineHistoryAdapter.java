/*
 * Backs a list view of routine history entries, one row per entry, each showing the routine name,
 * a formatted timestamp and an on or off icon picked by whether the routine is running. The
 * constructor holds the caller's list. getView reuses a recycled row when the list passes one in
 * and inflates the row layout otherwise, then fills the row from the entry at that position.
 */
package com.samsung.android.app.routines.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.RoutineHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class RoutineHistoryAdapter extends BaseAdapter {

    private ArrayList<RoutineHistory> mHistoryList;
    private Context mContext;

    public RoutineHistoryAdapter(Context context, ArrayList<RoutineHistory> historyList) {
        // A null list is replaced by an empty one, so getCount returns 0 and no method has to
        // check mHistoryList for null.
        if (historyList == null) {
            historyList = new ArrayList<RoutineHistory>();
        }
        mContext = context;
        mHistoryList = historyList;
    }

    @Override
    public int getCount() {
        return mHistoryList.size();
    }

    @Override
    public RoutineHistory getItem(int i) {
        // Positions at or past the end return null instead of letting the list throw.
        if (i >= getCount()) {
            return null;
        }

        return mHistoryList.get(i);
    }

    @Override
    public long getItemId(int i) {

        // The row position doubles as its id, so ids are only stable while the list order stays
        // the same.
        return i;
    }

    @Override
    public View getView(int num, View view, ViewGroup viewGroup) {
        View itemView = view;

        // A null view means the list has no recycled row to offer, so the row layout is inflated
        // here; otherwise the old row's child views are reused and overwritten below.
        if (view == null) {
            LayoutInflater layoutInflater =
                    (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            itemView = layoutInflater.inflate(R.layout.routine_history_list_item, null);
        }

        TextView title = (TextView) itemView.findViewById(R.id.routine_history_item_title);
        TextView time = (TextView) itemView.findViewById(R.id.routine_history_timestamp);
        ImageView icon = (ImageView) itemView.findViewById(R.id.routine_activated_icon);

        RoutineHistory history = mHistoryList.get(num);

        title.setText(history.getRoutineName());
        time.setText(getDateFormat(history.getTimestamp()));

        // A running entry gets the on icon; every other entry gets the off icon, so a reused row
        // never keeps a stale icon.
        if(history.isRunning()) {
          icon.setImageResource(R.drawable.panel_on);
        } else {
          icon.setImageResource(R.drawable.panel_off);
        }

        return itemView;
    }

    private String getDateFormat(long timestamp) {
        // Formats with the device's default locale and time zone, creating a new formatter on each
        // call; in a UTC zone, for example, timestamp 0 becomes "1970-01-01 00:00:00".
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));

    }
}
