/*
 * Stand-in for the phone firmware's com.samsung.android.animation.SemAbsDragAndDropAnimator: the
 * rules a list's adapter gives for reordering its rows by drag and drop.
 */
package com.samsung.android.animation;

public abstract class SemAbsDragAndDropAnimator {

    public interface DragAndDropController {
        boolean canDrag(int position);

        boolean canDrop(int fromPosition, int toPosition);

        void dropDone(int fromPosition, int toPosition);
    }
}
