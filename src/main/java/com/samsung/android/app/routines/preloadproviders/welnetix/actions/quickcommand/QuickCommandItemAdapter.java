/*
 * Shows quick commands as selectable cards in a RecyclerView, each with the command in quotes, the
 * commands it runs one per line, and a radio button. The caller supplies the list through
 * setQuickCommandDataList and the chosen command through setSelectedTitle. Binding compares each
 * item's quick command with that title to decide which radio button is checked. Each holder
 * remembers the position it was last bound to and reports it to the registered OnItemClickListener
 * when its card is clicked, so the caller can map it back through getItem.
 */
package com.samsung.android.app.routines.preloadproviders.welnetix.actions.quickcommand;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.resources3.Layout;
import com.samsung.android.app.routines.resources3.ResourceIds;
import com.samsung.android.app.routines.preloadproviders.welnetix.actions.common.QuickCommandData;

import java.util.ArrayList;

public class QuickCommandItemAdapter extends RecyclerView.Adapter<QuickCommandItemAdapter.ViewHolder> {
    /**
     * Used to get the LayoutInflater for new card views.
     */
    private Context context = null;
    private String selectedTitle;
    /**
     * Holds the most recently created holder and is only assigned in onCreateViewHolder.
     */
    private ViewHolder mLastViewHolder = null;
    private ArrayList<QuickCommandData> mQuickCommandDataList = new ArrayList<>();
    private OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private LinearLayout mCardView = null;
        private TextView mTitle;
        private TextView mHint;
        private RadioButton radioButton;
        /**
         * Stays -1 until the holder is bound, so a click before binding reports -1, which getItem
         * turns into null.
         */
        private int position = -1;

        public ViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById
                    (ResourceIds.routine_main_item_card_view);
            // Only the card view gets the listener, and a click reports the stored position rather
            // than asking the adapter for one.
            mCardView.setOnClickListener(this);
            mTitle = (TextView) itemView.findViewById
                    (ResourceIds.routine_main_item_title);
            mHint = (TextView) itemView.findViewById(ResourceIds.routine_main_item_hint);
            radioButton = itemView.findViewById(ResourceIds.item_radio_btn);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            RoutineLog.info("ViewHolder", "onClick");
            if (clickListener != null) {
                clickListener.onItemClick(this.position);
            }
        }
    }

    public QuickCommandItemAdapter(Context context) {
        this.context = context;
    }

    public QuickCommandData getItem(int position) {
        // Out-of-range positions, including the -1 of an unbound holder, give null instead of
        // throwing.
        if (position < 0 || position >= mQuickCommandDataList.size()) {
            return null;
        }
        return mQuickCommandDataList.get(position);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoutineLog.info("QuickCommandItemAdapter", "onBindViewHolder");
        int count = mQuickCommandDataList.size();
        // Leaves the holder untouched when the list is empty.
        if (count > 0) {
            QuickCommandData data = mQuickCommandDataList.get(position);
            RoutineLog.info("QuickCommandItemAdapter", "onBindViewHolder, routine : " + data.getCommands());
            String quickCommand = data.getQuickCommand();
            // A card is checked only when its quick command equals the selected title, and a null
            // command is never checked. Every other card is explicitly unchecked because holders
            // are reused and may carry a checked state from an earlier item.
            if (quickCommand != null && quickCommand.equals(selectedTitle)) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }

            // For example, the command Good night with commands Turn off lights and Set alarm
            // shows "Good night" as the title and those two commands on separate hint lines.
            holder.mTitle.setText("\"" + data.getQuickCommand() + "\"");
            String hint = TextUtils.join("\n", data.getCommands());
            holder.mHint.setText(hint);
            holder.setPosition(position);
        }
    }

    @Override
    public QuickCommandItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutineLog.info("QuickCommandItemAdapter", "onCreateViewHolder");
        View item_view = LayoutInflater.from(context).inflate(
            Layout.preload_welnetix_quick_command_card_layout,
                parent, false);
        mLastViewHolder = new ViewHolder(item_view);
        return mLastViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Does not notify, so visible cards keep their radio state until they are bound again.
     */
    public void setSelectedTitle(String title) {
        selectedTitle = title;
    }

    /**
     * The given list object is kept as is, not copied, and a null list is accepted and counts as
     * empty.
     */
    public void setQuickCommandDataList(ArrayList<QuickCommandData> quickCommandDataList) {
        RoutineLog.info ("QuickCommandItemAdapter", "setQuickCommandDataList - count [" +
                (null != quickCommandDataList ? quickCommandDataList.size() : 0) + "]");

        // The field is swapped under the adapter's lock, and the full refresh that follows redraws
        // every card, including its radio state.
        synchronized (this) {
            this.mQuickCommandDataList = quickCommandDataList;
        }

            // If the relevant data set changes, update the data list and notify RecyclerView
            notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (null != mQuickCommandDataList ? mQuickCommandDataList.size() : 0);
    }

}
