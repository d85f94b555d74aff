/*
 * Binds a list of QuickCommandData entries to card views, each with a radio button, a quoted title
 * and the entry's commands one per line, and forwards card clicks to a listener by position. Each
 * holder keeps a back-reference to the adapter, set in onCreateViewHolder, and reads the click
 * listeners from it at click time, so listeners set after creation still apply. The radio is
 * checked only for the entry whose quick command equals the value given to setPrevQuickCommand.
 * The setting activity calls onCreateViewHolder and onBindViewHolder itself to fill a plain
 * ViewGroup.
 */
package com.samsung.android.app.routines.p_preload.actions.welnetix;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.android.app.routines.R;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;

public class QuickCommandItemAdapter extends RecyclerView.Adapter<QuickCommandItemAdapter.RoutineMainItemViewHolder> {
    private final String TAG = QuickCommandItemAdapter.class.getSimpleName();
    private Context mContext = null;
    private RoutineItemClickListener sClickListener = null;
    private RoutineItemLongClickListener sLongClickListener = null;
    /**
     * Refers only to the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    private RoutineMainItemViewHolder mItemViewHolder = null;
    private ArrayList<QuickCommandData> mQuickCommandList = new ArrayList<>();
    private String mPrevParam;

    public QuickCommandItemAdapter(Context context) {
        mContext = context;
    }

    public void setPrevQuickCommand(String prevParam) {
        mPrevParam = prevParam;
    }

    @Override
    public RoutineMainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RoutineLog.d(TAG, "onCreateViewHolder");
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.preload_welnetix_quick_command_card_layout, parent, false);
        // Linking the holder back to this adapter is what lets its click handlers reach the
        // listeners; without it, clicks are ignored.
        mItemViewHolder = new RoutineMainItemViewHolder(itemView);
        mItemViewHolder.mAdapter = this;

        return mItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RoutineMainItemViewHolder holder, int position) {
        RoutineLog.d(TAG, "onBindViewHolder");
        // The size guard skips binding entirely when the list is empty.
        if (mQuickCommandList.size() > 0) {
            QuickCommandData routine = mQuickCommandList.get(position);
            RoutineLog.d(TAG, "onBindViewHolder, routine : " + routine.getCommandData());
            String quickCommand = routine.getQuickCommand();
            // Equality with the previously chosen quick command decides the radio state. A null
            // title or a null previous value leaves it unchecked, and both states are set
            // explicitly so a reused holder does not keep an old check.
            if (quickCommand != null && quickCommand.equals(mPrevParam)) {
                holder.mRadiobutton.setChecked(true);
            } else {
                holder.mRadiobutton.setChecked(false);
            }

            // For example, an entry "good night" with commands "lights off" and "alarm" shows
            // "good night" in quotes as the title and two hint lines.
            holder.mTitleTextView.setText("\"" + routine.getQuickCommand() + "\"");
            String str = TextUtils.join("\n", routine.getCommandData());
            holder.mHintTextView.setText(str);
            // The stored position is what the click listeners receive, so it has to be refreshed
            // on every bind.
            holder.setPosition(position);
        }
    }

    @Override
    public int getItemCount() {
        // Zero is reported when the list was set to null.
        return mQuickCommandList != null ? mQuickCommandList.size() : 0;
    }

    public QuickCommandData getItemAt(int position) {
        // Out-of-range positions, including the -1 of a holder that was never bound, give null
        // instead of throwing.
        if ((position < 0) || (position >= mQuickCommandList.size())) {
            return null;
        }
        return mQuickCommandList.get(position);
    }

    public static class RoutineMainItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private LinearLayout mCardView = null;
        private TextView mTitleTextView = null;
        private TextView mHintTextView = null;
        private RadioButton mRadiobutton = null;
        /**
         * Stays -1 until setPosition runs during binding.
         */
        private int mPosition = -1;
        private QuickCommandItemAdapter mAdapter = null;

        public RoutineMainItemViewHolder(View itemView) {
            super(itemView);
            RoutineLog.d("ViewHolder", "RoutineMainItemViewHolder");

            mTitleTextView = itemView.findViewById(R.id.routine_main_item_title);
            mHintTextView = itemView.findViewById(R.id.routine_main_item_hint);
            mRadiobutton = itemView.findViewById(R.id.item_radio_btn);

            mCardView = itemView.findViewById(R.id.routine_main_item_card_view);
            mCardView.setOnClickListener(this);
            mCardView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            RoutineLog.d("ViewHolder", "onClick");
            if (mAdapter != null && mAdapter.sClickListener != null)
                mAdapter.sClickListener.onClick(mPosition);
        }

        @Override
        public boolean onLongClick(View v) {
            if (mAdapter != null && mAdapter.sLongClickListener != null)
                mAdapter.sLongClickListener.onLongClick(v, mPosition);
            // Returning false leaves the long press unconsumed, whatever the listener did.
            return false;
        }

        public void setPosition(int position) {
            mPosition = position;
        }
    }

    public void setQuickCommandDataList(ArrayList<QuickCommandData> quickCommandDataList) {
        RoutineLog.d(TAG, "setQuickCommandDataList - count [" + (quickCommandDataList != null ?
                quickCommandDataList.size() : 0) + "]");
        // Only the reference swap is guarded. The caller's list is kept as is rather than copied,
        // so later changes to it show up here.
        synchronized (this) {
            mQuickCommandList = quickCommandDataList;
        }
        notifyDataSetChanged();
    }

    public interface RoutineItemClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(RoutineItemClickListener clickListener) {
        sClickListener = clickListener;
    }

    public interface RoutineItemLongClickListener {
        void onLongClick(View view, int position);
    }

    public void setOnLongClickListener(RoutineItemLongClickListener longClickListener) {
        sLongClickListener = longClickListener;
    }

    public interface RoutineSwitchCheckedListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position);
    }
}
