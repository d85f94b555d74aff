/*
 * Shows adapter items as chips in a ChipGroup, up to a maximum count, followed by an optional more
 * button when the adapter holds more items than that. Each chip is tagged with its adapter item,
 * which lets refreshChips reuse, rebind or drop existing children when the data changes. A
 * DataSetObserver triggers that refresh. It is registered in setAdapter and again on attach, and
 * unregistered on detach. refreshChips assumes an adapter is set, which holds because only the
 * registered observer calls it.
 */
package com.samsung.android.app.routines.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.material.chip.ChipGroup;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import app.resources.layout.LayoutIds;

public class RoutineChipGroup extends ChipGroup {

    private BaseAdapter adapter;
    /**
     * Defaults to 5. No lower bound is checked, and a value of 0 or less gives no chips.
     */
    private int maxChipCount = 5;
    private View moreButton;

    public RoutineChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refreshChips();
        }
    };

    /**
     * Removes the more button first, so the children counted below are all chips and the button
     * can be added back at the end.
     */
    private void refreshChips() {
        if (moreButton != null) {
            removeView(moreButton);
        }

        // For example, 7 items with a maximum of 5 gives 5 chips. The more button then follows,
        // since 7 is greater than 5.
        int childCount = Math.min(adapter.getCount(), maxChipCount);

        for (int i = 0; i < childCount; i++) {
            View child = null;

            if (getChildCount() > i) {
                child = getChildAt(i);
            }

            if (child == null) {
                child = adapter.getView(i, null, this);
                child.setTag(adapter.getItem(i));
                addView(child);
            } else if (!child.getTag().equals(adapter.getItem(i))) {
                removeView(child);
                i--;
            } else {
                child = adapter.getView(i, child, this);
                child.setTag(adapter.getItem(i));
            }
        }

        // Drop chips left over beyond the displayable count
        if (getChildCount() > childCount) {
            // Removes from the end backward so the indexes still to be removed stay valid. For
            // example, with 5 children and a count of 3, indexes 4 and then 3 are removed.
            for (int i = getChildCount() - 1; i >= childCount; i--) {
                removeViewAt(i);
            }
        }

        if (moreButton != null && adapter.getCount() > maxChipCount) {
            addView(moreButton);
        }

        requestLayout();
    }

    @Override
    protected void onAttachedToWindow() {
        if (adapter != null) {
            try {
                // Registering an observer that is already registered makes DataSetObservable throw
                // IllegalStateException. This happens after setAdapter, so the exception is logged
                // and otherwise ignored.
                adapter.registerDataSetObserver(dataObserver);
            } catch(IllegalStateException e) {
                RoutineLog.error("RoutineChipGroup", e.getMessage());
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (adapter != null) {
            try {
                adapter.unregisterDataSetObserver(dataObserver);
            } catch(IllegalStateException e) {
                RoutineLog.error("RoutineChipGroup", e.getMessage());
            }
        }
        super.onDetachedFromWindow();
    }

    public void setAdapter(BaseAdapter adapter) {
        // A null adapter is ignored, and the previous adapter and its observer are left in place.
        if (adapter != null) {
            if (this.adapter != null) {
                try {
                    this.adapter.unregisterDataSetObserver(dataObserver);
                } catch(IllegalStateException e) {
                    RoutineLog.error("RoutineChipGroup", e.getMessage());
                }
            }
            this.adapter = adapter;
            // Registering does not refresh right away. Chips appear on the adapter's next
            // notifyDataSetChanged.
            adapter.registerDataSetObserver(dataObserver);
        }
    }

    public void setMaxDisplayableChipCount(int maxChipCount) {
        this.maxChipCount = maxChipCount;
    }

    public void setOnMoreButtonClickListener(OnClickListener onClickListener) {
        if (onClickListener != null) {
            if (this.moreButton == null) {
                // Inflated once, without attaching it, and reused for later listeners.
                this.moreButton = LayoutInflater.from(getContext()).inflate(LayoutIds.sec_more_button, this, false);
            }
            this.moreButton.setOnClickListener(onClickListener);
        } else {
            // Clearing the listener drops the button reference. Any button already added stays in
            // the group until the next refresh, because refreshChips only removes it through this
            // reference.
            this.moreButton = null;
        }
    }
}
