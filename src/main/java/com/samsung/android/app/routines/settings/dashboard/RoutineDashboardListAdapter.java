/*
 * Supplies one row per routine for a list view, from a list set after construction through
 * setData. Until setData gets a non-null list, the adapter reports zero rows and null items. Each
 * row shows the routine's name and icon resource. Its icon container is tinted with the routine's
 * colour and then hidden.
 */
package com.samsung.android.app.routines.settings.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.util.RoutineIconConverter;

import java.util.ArrayList;

public class RoutineDashboardListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Routine> mRoutine;

    public RoutineDashboardListAdapter(Context context) {
        mContext = context;
    }

    public void setData(ArrayList<Routine> routine) {
        // No change notification is sent here, so the caller has to refresh the list view after
        // setting new data.
        mRoutine = routine;

    }

    @Override
    public int getCount() {
        if (mRoutine != null) {
            return mRoutine.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mRoutine != null) {
            return mRoutine.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.dashboard_multi_routine_item_layout, null);
        }

        View iconLayout = convertView.findViewById(R.id.item_icon_layout);
        ImageView iconImageview = (ImageView) convertView
                .findViewById(R.id.item_icon);
        TextView routineNameTextview = (TextView) convertView
                .findViewById(R.id.item_title_text);

        // Reached only for positions below getCount, which is 0 while the list is null.
        Routine routine = mRoutine.get(position);

        routineNameTextview.setText(routine.getName());
        iconImageview.setImageResource(
                RoutineIconConverter.getIconRsrcId(routine.getIcon()));
        // Tints the container's background drawable in place. Because rows are recycled, each call
        // overwrites the previous routine's colour.
        iconLayout.getBackground().setTint(routine.getIconLayoutColor());

        iconLayout.setVisibility(View.GONE);
        return convertView;
    }
}
