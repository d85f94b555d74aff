/*
 * Shows a list of routines in a RecyclerView, one row per routine with its name as the title, for
 * choosing which routine an app widget runs. Each view holder keeps a back-reference to its
 * adapter and forwards taps with its adapter position to the adapter's click listener. Long
 * presses go to a static listener. The list is replaced by setRoutineList, which does not refresh
 * the view. addRoutineItem and removeRoutineItem change it under the adapter's monitor and then
 * call notifyDataSetChanged.
 */
package com.samsung.android.app.routines.appwidget;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.RoutineIconConverter;
import com.samsung.android.app.routines.util.RoutineString;
import com.samsung.android.app.routines.util.Utils;

import java.util.ArrayList;

public class AppWidgetRoutineItemAdapter extends RecyclerView.Adapter<AppWidgetRoutineItemAdapter.RoutineMainItemViewHolder> {
    private final String TAG = AppWidgetRoutineItemAdapter.class.getSimpleName();

    private Context mContext = null;
    private RoutineMainItemViewHolder mItemViewHolder = null;
    private ArrayList<Routine> mRoutineList = new ArrayList<>();
    /**
     * Despite the prefix this is a per-instance field; holders reach it through their mAdapter
     * back-reference, so it must be set on the same adapter that created the holders.
     */
    private RoutineItemClickListener sClickListener;
    /**
     * Static, so the listener from the most recent setOnLongClickListener call on any adapter
     * instance is used by every holder of every adapter.
     */
    private static RoutineItemLongClickListener sLongClickListener;

    public interface RoutineItemClickListener {
        void onClick(int position);
    }

    public interface RoutineItemLongClickListener {
        void onLongClick(View view, int position);
    }

    /**
     * Binds the whole row layout to both click callbacks, so taps anywhere on the card count as
     * selecting the row.
     */
    public static class RoutineMainItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private LinearLayout mCardView = null;
        private TextView mTitleTextView = null;
        /**
         * Assigned by onCreateViewHolder right after construction; a holder built any other way
         * leaves it null and its taps are ignored.
         */
        private AppWidgetRoutineItemAdapter mAdapter = null;

        public RoutineMainItemViewHolder(View itemView) {
            super(itemView);
            RoutineLog.d("ViewHolder", "RoutineMainItemViewHolder");
            mCardView = itemView.findViewById(R.id.routine_item_layout);
            mCardView.setOnClickListener(this);
            mCardView.setOnLongClickListener(this);

            mTitleTextView = itemView.findViewById(R.id.routine_item_title);
        }

        @Override
        public void onClick(View v) {
            RoutineLog.d("ViewHolder", "onClick");
            if (mAdapter != null && mAdapter.sClickListener != null) {
                // getAdapterPosition returns -1 when the row is no longer bound at dispatch time;
                // getItemAt turns that -1 into null so the receiver can skip it.
                mAdapter.sClickListener.onClick(getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (sLongClickListener != null) {
                sLongClickListener.onLongClick(v, getAdapterPosition());
            }
            // Returning false reports the long press as not consumed.
            return false;
        }
    }

    public AppWidgetRoutineItemAdapter(Context context) {
        mContext = context;
    }

    public RoutineMainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutineLog.d(TAG, "onCreateViewHolder");
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.routine_settings_appwidget_card_layout, parent, false);
        // Only the most recently created holder is kept in this field; each holder still gets its
        // own adapter back-reference on the next line.
        mItemViewHolder = new RoutineMainItemViewHolder(view);
        mItemViewHolder.mAdapter = this;
        return mItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RoutineMainItemViewHolder holder, int position) {
        // The position is used directly as a list index; the size check keeps an empty list from
        // being indexed.
        if (mRoutineList.size() > 0) {
            Routine rt = mRoutineList.get(position);
            RoutineLog.d(TAG, "onBindViewHolder: p=" + position + ", rid=" + rt.getId());
            holder.mTitleTextView.setText(rt.getName());
            // A value of -1 marks an unset colour or icon; the default is written into the Routine
            // object itself, so the change persists on the shared instance beyond this row.
            if (rt.getIconLayoutColor() == -1)
                rt.setIconLayoutColor(R.color.routine_title_icon_bg_color_1);
            if (rt.getIcon() == -1)
                rt.setIcon(RoutineIconConverter.getIcon(R.drawable.routines_ic_recommended_01));
        } else {
            RoutineLog.d(TAG, "onBindViewHolder: empty list");
        }
    }

    private String composeActionsText(ArrayList<RoutineAction> actions) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (RoutineAction action : actions) {
            if (spannableStringBuilder.length() != 0) {
                spannableStringBuilder.append("\n");
            }
            String temp = Utils.getStringFromAnotherPackage(mContext, action.getPackage(), action.getEnabledLabelRsrcId());
            String labelParam = null;
            if (action.getInstance() != null) {
                labelParam = action.getInstance().getLabelParams();
            }
            spannableStringBuilder.append(RoutineString.format(mContext, action.getPackage(), temp, labelParam));
        }
        return spannableStringBuilder.toString();
    }

    private String composeConditionsText(ArrayList<RoutineCondition> conditions) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (RoutineCondition condition : conditions) {
            if (spannableStringBuilder.length() != 0) {
                spannableStringBuilder.append("\n");
            }
            String temp = Utils.getStringFromAnotherPackage(mContext, condition.getPackage(), condition.getEnabledLabelRsrcId());
            String labelParam = null;
            if (condition.getInstance() != null) {
                labelParam = condition.getInstance().getLabelParams();
            }
            spannableStringBuilder.append(RoutineString.format(mContext, condition.getPackage(), temp, labelParam));

        }
        spannableStringBuilder.append("\n");
        return spannableStringBuilder.toString();
    }

    @Override
    public int getItemCount() {
        // The null check covers setRoutineList(null), which stores null and reports zero rows.
        return (mRoutineList != null) ? mRoutineList.size() : 0;
    }

    public void addRoutineItem(Routine item) {
        RoutineLog.d(TAG, "addRoutineItem - name [" + item.getName() + "]");
        // Only the list mutation is guarded by the adapter's monitor; the notification runs after
        // the lock is released.
        synchronized (this) {
            mRoutineList.add(item);
        }
        notifyDataSetChanged();
    }

    public void removeRoutineItem(int position) {
        // The name is read before removal, so an out-of-range position throws here before the list
        // is touched.
        RoutineLog.d(TAG, "removeRoutineItem - name [" + mRoutineList.get(position).getName() + "]");
        synchronized (this) {
            mRoutineList.remove(position);
        }
        notifyDataSetChanged();
    }

    public Routine getItemAt(int position) {
        // A negative position such as -1 yields null, while a position at or past the list size
        // throws from ArrayList.get.
        return (position >= 0) ? mRoutineList.get(position) : null;
    }

    public void setRoutineList(ArrayList<Routine> routineList) {
        // A null list is logged with count 0.
        RoutineLog.d(TAG, "setRoutineList - count [" + ((routineList != null) ? routineList.size() : Integer.toString(0)) + "]");
        synchronized (this) {
            // Stores the caller's list reference itself and does not notify, so it should be
            // called before the adapter is attached, as the config activity does.
            mRoutineList = routineList;
        }
    }

    public void setOnClickListener(RoutineItemClickListener clickListener) {
        sClickListener = clickListener;
    }

    public void setOnLongClickListener(RoutineItemLongClickListener longClickListener) {
        sLongClickListener = longClickListener;
    }
}
