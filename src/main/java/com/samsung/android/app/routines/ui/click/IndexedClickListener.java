/*
 * Forwards each click on a view to a shared callback, passing along the fixed index this listener
 * was created with, so one callback can serve many views.
 */
package com.samsung.android.app.routines.ui.click;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    final IndexedClickCallback callback;
    final int index;

    public IndexedClickListener(IndexedClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.callback.onIndexedClick(index, v);
    }

    /**
     * Receives the index given at construction together with the view that was clicked.
     */
    public interface IndexedClickCallback {
        void onIndexedClick(int indexed, View clicked);
    }

}
