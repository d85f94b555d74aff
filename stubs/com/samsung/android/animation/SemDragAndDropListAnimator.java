/*
 * Stand-in for the phone firmware's com.samsung.android.animation.SemDragAndDropListAnimator: the
 * rows of a list are reordered by dragging them by a grab handle. Here with plain Android's drag and
 * drop: a long press on a draggable row starts the drag, and dropping it on another row asks the
 * controller, which moves it (dropDone). The handle's look is kept; the whole row is grabbed.
 */
package com.samsung.android.animation;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class SemDragAndDropListAnimator extends SemAbsDragAndDropAnimator {
    private final ListView mListView;
    private DragAndDropController mController;
    private boolean mDraggable;
    private int mDragFrom = AbsListView.INVALID_POSITION;
    private Drawable mGrabHandle;
    private int mGrabHandleGravity;
    private int[] mGrabHandlePadding;

    public SemDragAndDropListAnimator(Context context, ListView listView) {
        mListView = listView;
    }

    public void setDragAndDropController(DragAndDropController controller) {
        mController = controller;
    }

    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
        if (!draggable) {
            mListView.setOnItemLongClickListener(null);
            mListView.setOnDragListener(null);
            return;
        }
        mListView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (mController == null || !mController.canDrag(position)) {
                return false;
            }
            mDragFrom = position;
            return view.startDragAndDrop(ClipData.newPlainText("position", String.valueOf(position)),
                    new View.DragShadowBuilder(view), null, 0);
        });
        mListView.setOnDragListener((v, event) -> {
            if (event.getAction() == DragEvent.ACTION_DROP && mDragFrom != AbsListView.INVALID_POSITION) {
                int to = mListView.pointToPosition((int) event.getX(), (int) event.getY());
                int from = mDragFrom;
                mDragFrom = AbsListView.INVALID_POSITION;
                if (to != AbsListView.INVALID_POSITION && to != from && mController.canDrop(from, to)) {
                    mController.dropDone(from, to);
                    return true;
                }
                return false;
            }
            return mDraggable;
        });
    }

    public void setDragGrabHandlePositionGravity(int gravity) {
        mGrabHandleGravity = gravity;
    }

    public void setDragGrabHandleDrawable(Drawable drawable) {
        mGrabHandle = drawable;
    }

    public void setDragGrabHandlePadding(int left, int top, int right, int bottom) {
        mGrabHandlePadding = new int[]{left, top, right, bottom};
    }
}
