/*
 * Feeds a RecyclerView with a list of Routine objects, inflating one card per row and writing each
 * routine's name into it. A tap on a row's item layout reaches the listener given to
 * setOnItemClickListener with the adapter position, and the owner turns that position back into a
 * Routine with getRoutine. setRoutines swaps in a whole new list and does not call
 * notifyDataSetChanged. The list should therefore be set before the adapter is attached, as the
 * config activity does.
 */
package com.samsung.android.app.routines.ui.appwidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.ui.LayoutResources;
import com.samsung.android.app.routines.ui.ViewIds;

import java.util.ArrayList;

/**
 * Lists routines for the widget picker. Each adapter keeps its own click listener.
 */
public class RoutineAppWidgetAdapter extends RecyclerView.Adapter<RoutineAppWidgetAdapter.RoutineViewHolder> {
    private static final String TAG = "AppWidgetRoutineItemAdapter";
    private Context context = null;
    private ArrayList<Routine> routines;
    /**
     * Holds only the most recently created holder, because each onCreateViewHolder call overwrites
     * it.
     */
    private RoutineViewHolder viewHolder = null;
    private OnItemClickListener clickListener = null;
    private static final OnItemLongClickListener longClickListener = null;

    public class RoutineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private static final String TAG = "ViewHolder";
        private final TextView titleView;
        private LinearLayout itemLayout = null;

        public RoutineViewHolder(View itemView) {
            super(itemView);
            // Both views come from the inflated card layout. The click and long-click listeners go
            // on routine_item_layout, not on the whole item view.
            this.titleView = itemView.findViewById(ViewIds.routine_item_title);
            RoutineLog.debug(TAG, "RoutineMainItemViewHolder");
            this.itemLayout = itemView.findViewById(ViewIds.routine_item_layout);
            this.itemLayout.setOnClickListener(this);
            this.itemLayout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            RoutineLog.debug(TAG, "onClick");
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being
                // removed or rebound. getRoutine turns -1 into null, so the listener's null check
                // covers that case.
                clickListener.onItemClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (RoutineAppWidgetAdapter.longClickListener == null) {
                return false;
            }
            RoutineAppWidgetAdapter.longClickListener.onItemLongClick(view, getAdapterPosition());
            return false;
        }
    }

    public RoutineAppWidgetAdapter(Context ctx) {
        this.context = ctx;
        this.routines = new ArrayList<>();
    }

    /**
     * A negative position gives null. A position at or beyond the list size is passed to
     * ArrayList.get, which throws IndexOutOfBoundsException.
     */
    public Routine getRoutine(int pos) {
        if (pos >= 0) {
            return this.routines.get(pos);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RoutineViewHolder viewHolder, int pos) {
        // An empty list only logs. getItemCount is 0 in that case, so RecyclerView does not
        // normally bind rows then.
        if (this.routines.size() > 0) {
            Routine routine = this.routines.get(pos);
            RoutineLog.debug(TAG, "onBindViewHolder: p=" + pos + ", rid=" + routine.getId());
            viewHolder.titleView.setText(routine.getName());
            // An icon of -1 marks a routine without one. The default id is written into the
            // Routine object itself, which is the same object the list passed to setRoutines
            // holds.
            if (routine.getIcon() == -1) {
                routine.setIcon(RoutineIconMap.getDefaultId());
                return;
            }
            return;
        }
        RoutineLog.debug(TAG, "onBindViewHolder: empty list");
    }

    @Override
    public RoutineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutineLog.debug(TAG, "onCreateViewHolder");
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(LayoutResources.routine_settings_appwidget_card_layout, parent, false);
        this.viewHolder = new RoutineViewHolder(view);
        return this.viewHolder;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setRoutines(ArrayList<Routine> list) {
        // The log shows the list size, or "0" when the list is null.
        RoutineLog.debug(TAG, new StringBuilder().append("setRoutineList - count [")
                .append((list != null) ? (Object) Integer.valueOf(list.size()) : (Object) Integer.toString(0)).append("]")
                .toString());
        // The assignment takes the adapter's own lock. getItemCount and onBindViewHolder read the
        // field without that lock.
        synchronized (this) {
            this.routines = list;
        }
    }

    @Override
    public int getItemCount() {
        ArrayList<Routine> list = this.routines;
        // setRoutines accepts null, so a null list counts as zero items here.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
}
