/*
 * Binds one routine card through its data-binding object and wires its input. Card taps go to
 * RoutineEventListener, and the play/stop button runs a short ManualRunHandler sequence before
 * reporting the routine id. A disabled bind removes the root's touch, click and long-click
 * listeners and the button's click listener, so a recycled card cannot act on an item it showed
 * earlier.
 */
package com.samsung.android.app.routines.ui.main.routinelist

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.main.listener.RoutineEventListener
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import java.lang.ref.WeakReference

class RoutineViewHolder(
    val binding: RoutineCardBinding,
    private val listType: RoutineListType,
    private val eventListener: RoutineEventListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Clips the card background's drawing to its outline, so its content cannot paint outside
        // that shape.
        binding.cardBackground.clipToOutline = true
    }

    // 진행 표시 점을 잠깐 보였다가 숨기고, 수동 실행 버튼을 잠시 비활성화한다.
    private class ManualRunHandler(
        private val shouldAnimateProgressDot: Boolean,
        progressDot: View,
        manualRunButton: View
    ) : Handler(Looper.getMainLooper()) {

        /**
         * Both views are held weakly; when get() returns null, the step for that view does
         * nothing.
         */
        private val progressDot: WeakReference<View> = WeakReference(progressDot)
        private val manualRunButton: WeakReference<View> = WeakReference(manualRunButton)

        /**
         * With the dot enabled, the dot is set VISIBLE over 300 ms, and its callback posts a
         * switch to GONE over 300 ms after 500 ms; the button is disabled at once and re-enabled
         * after 1100 ms, which equals 300 + 500 + 300.
         */
        fun runAnimation() {
            if (shouldAnimateProgressDot) {
                progressDot.get()?.let {
                    animateVisibility(it, View.VISIBLE, 300L) {
                        postDelayed({
                            animateVisibility(it, View.GONE, 300L)
                        }, 500L)
                    }
                }
            }

            manualRunButton.get()?.isEnabled = false

            // Re-reads the weak reference when the delay expires, so a collected button is
            // skipped.
            postDelayed({
                manualRunButton.get()?.isEnabled = true
            }, 1100L)
        }
    }

    /**
     * Sets the item, enabled and checked state on the binding, then wires listeners only when
     * enabled; the defaults give an enabled, unchecked card with no filter.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bind(
        item: RoutineItem2,
        isChecked: Boolean = false,
        enabled: Boolean = true,
        filterWord: String = ""
    ) {
        val context = binding.root.context

        binding.apply {
            setItem(item)
            setEnabled(enabled)
            setChecked(isChecked)

            if (enabled) {
                // Even while enabled, the root accepts input only when item.isVisible is true.
                root.isEnabled = item.isVisible
                root.setOnTouchListener(RoutineCardTouchListener(context, item, eventListener, listType, viewHolder = this@RoutineViewHolder))
                root.setOnClickListener {
                    eventListener.onRoutineClicked(item)
                }

                playStopButton.setOnClickListener {
                    // Only a one-off routine animates the progress dot; other routines get only
                    // the 1100 ms button lockout. Each click creates a new handler.
                    ManualRunHandler(RoutineItemAttributeUtils.isOneOffRoutine(item.routine), routineProgressDot, playStopButton).runAnimation()
                    eventListener.onTabSelected(item.routineId)
                }
            } else {
                // Clears every listener that the enabled branch may have set on an earlier bind of
                // this recycled holder.
                root.let {
                    it.isEnabled = false
                    it.setOnTouchListener(null)
                    it.setOnClickListener(null)
                    it.setOnLongClickListener(null)
                }
                playStopButton.setOnClickListener(null)
            }

            titleText.apply {
                // Highlighting runs only for a non-empty filter; otherwise the title keeps what
                // setItem bound.
                if (filterWord.isNotEmpty()) {
                    GuiUtil.highlightTitle(context, item.routineName, filterWord, titleText)
                }
            }

            // Applies the binding's pending changes now rather than on the next frame, so the card
            // is up to date before it is drawn.
            executePendingBindings()
        }
    }

    /**
     * Unlike the button click, this always animates the dot, whatever the routine type.
     */
    fun startManualRunAnimation() =
        ManualRunHandler(true, binding.routineProgressDot, binding.playStopButton).runAnimation()
}
