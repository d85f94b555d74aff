/*
 * Stand-in for the phone firmware's com.samsung.android.animation.SemAddDeleteListAnimator, which
 * animates the rows that a list's adapter has just added or removed. Plain Android's ListView has
 * no such animation: the rows appear at once, and the listener hears the start and the end of that
 * (empty) animation and the insertion.
 */
package com.samsung.android.animation;

import android.content.Context;
import android.widget.ListView;

import java.util.ArrayList;

public class SemAddDeleteListAnimator {
    private final ListView mListView;
    private OnAddDeleteListener mListener;

    public interface OnAddDeleteListener {
        void onAdd();

        void onDelete();

        void onAnimationStart(boolean isDelete);

        void onAnimationEnd(boolean isDelete);
    }

    public SemAddDeleteListAnimator(Context context, ListView listView) {
        mListView = listView;
    }

    public void setOnAddDeleteListener(OnAddDeleteListener listener) {
        mListener = listener;
    }

    /** The rows at these flat positions are new in the adapter. */
    public void setInsert(ArrayList<Integer> insertedPositions) {
        if (mListener != null) {
            mListener.onAnimationStart(false);
            mListener.onAdd();
        }
        mListView.requestLayout();
        if (mListener != null) {
            mListener.onAnimationEnd(false);
        }
    }
}
