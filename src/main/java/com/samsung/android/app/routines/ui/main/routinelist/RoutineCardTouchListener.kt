/*
 * Turns raw touch events on one routine card into a tap, a long press or a drag, tracked in
 * touchState. ACTION_DOWN records the start point and time and schedules a check on the main
 * looper. If the finger is still down when the check fires, the listener's onItemDropped decides
 * whether the card becomes long-pressed. A long-pressed finger that moves past the distance
 * threshold switches to DRAGGING. ACTION_UP then reports onItemMoved, nothing or a click,
 * depending on the state reached, and onTouchReset returns to IDLE and cancels the pending check.
 */
package com.samsung.android.app.routines.ui.main.routinelist

import android.content.Context
import android.os.Handler
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import com.samsung.android.app.routines.ui.main.listener.RoutineEventListener
import com.samsung.android.app.routines.ui.main.routinelist.RoutineCardTouchListener.TouchState.DRAGGING
import com.samsung.android.app.routines.ui.main.routinelist.RoutineCardTouchListener.TouchState.IDLE
import com.samsung.android.app.routines.ui.main.routinelist.RoutineCardTouchListener.TouchState.KEEP_DOWN
import com.samsung.android.app.routines.ui.main.routinelist.RoutineCardTouchListener.TouchState.KEEP_DOWN_LONG_PRESSED
import com.samsung.android.app.routines.ui.main.routinetype.RoutineListType
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class RoutineCardTouchListener(
    context: Context,
    private val item: RoutineItem2,
    private val eventListener: RoutineEventListener,
    private val routineType: RoutineListType,
    private val viewHolder: RecyclerView.ViewHolder
) : View.OnTouchListener {

    /**
     * IDLE becomes KEEP_DOWN on a down, KEEP_DOWN becomes KEEP_DOWN_LONG_PRESSED when the delayed
     * check succeeds, KEEP_DOWN_LONG_PRESSED becomes DRAGGING on a long enough move, and up,
     * cancel or any other action returns to IDLE.
     */
    enum class TouchState {
        IDLE,
        KEEP_DOWN,
        KEEP_DOWN_LONG_PRESSED,
        DRAGGING
    }

    /**
     * Runs the long-press check on the main thread; the posts carry token 1 so onTouchReset can
     * remove them.
     */
    private val handler = Handler(context.mainLooper)

    private var startX = 0f
    private var startY = 0f

    /**
     * Time of the latest down or reset; the delayed check measures elapsed time from here.
     */
    private var pressTime = System.currentTimeMillis()

    private var touchState = IDLE

    // Distance from the touch-down point, in millimeters
    private fun distanceInMm(context: Context, x: Float, y: Float): Float {
        val dx = abs(startX - x)
        val dy = abs(startY - y)
        val distance = sqrt(dx.pow(2) + dy.pow(2))
        // Divides the pixel distance by the pixels in one millimeter: at 20 px per mm, a move of
        // 30 px across and 40 px down is 50 px, or 2.5 mm.
        return distance / TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_MM,
            1f,
            context.resources.displayMetrics
        )
    }

    private fun onTouchDown(event: MotionEvent) {
        startX = event.x
        startY = event.y
        touchState = KEEP_DOWN
        pressTime = System.currentTimeMillis()
    }

    private fun onTouchReset() {
        startX = 0f
        startY = 0f
        // Drops a long-press check that has not fired yet, so lifting the finger before 600 ms
        // never reaches onItemDropped.
        handler.removeCallbacksAndMessages(1)
        touchState = IDLE
        pressTime = System.currentTimeMillis()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                RoutineLog.debug(TAG, "onTouch.ACTION_DOWN")
                v.isPressed = true

                onTouchDown(event)

                // Fires LONG_PRESS_THRESHOLD (600 ms) after the down.
                handler.postDelayed({
                    val pressedTime = System.currentTimeMillis() - pressTime
                    // Guards against a check outliving its own press: if a later down refreshed
                    // pressTime 200 ms before an older check fires, pressedTime is 200, which is
                    // under 500, so that check does nothing.
                    if (pressedTime < MIN_PRESSED_TIME) {
                        RoutineLog.debug(
                            TAG,
                            "onTouch.ACTION_DOWN.postDelayed: not over threshold (pressedTime=$pressedTime)"
                        )
                        return@postDelayed
                    }
                    if (touchState == KEEP_DOWN) {
                        RoutineLog.debug(
                            TAG,
                            "onTouch.ACTION_DOWN.postDelayed: perform long click"
                        )
                        // A false return means no long press is taken, so the gesture goes back to
                        // IDLE and the following up performs a click.
                        if (eventListener.onItemDropped(item.routineId, routineType, viewHolder)) {
                            touchState = KEEP_DOWN_LONG_PRESSED
                        } else {
                            onTouchReset()
                        }
                    }
                }, 1, LONG_PRESS_THRESHOLD)

                // Returning true keeps this view receiving the rest of the gesture.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val isLongPressed = touchState == KEEP_DOWN_LONG_PRESSED
                val distance = distanceInMm(v.context, event.x, event.y)

                // Moves before the long press leave touchState at KEEP_DOWN and return false, so a
                // tap that drifts still ends in a click on up.
                return if (isLongPressed && distance > DRAG_START_DISTANCE_MM) {
                    RoutineLog.debug(TAG, "onTouch.ACTION_MOVE: start drag")
                    // The reset comes first to cancel the pending check and clear the start point;
                    // DRAGGING is set after it because onTouchReset would overwrite it with IDLE.
                    onTouchReset()
                    touchState = DRAGGING
                    // Edit mode is switched off only when the listener allows the drag, but
                    // DRAGGING is kept either way, so the following up performs no click.
                    if (eventListener.canStartDrag(routineType, viewHolder)) {
                        eventListener.onEditModeChanged(false)
                    }
                    true
                } else {
                    RoutineLog.debug(
                        TAG,
                        "onTouch.ACTION_MOVE: failed to drag (longPressing=${isLongPressed}, distance=${distance})"
                    )
                    false
                }
            }

            MotionEvent.ACTION_UP -> {
                RoutineLog.debug(TAG, "onTouch.ACTION_UP")
                v.isPressed = false

                // KEEP_DOWN and IDLE both take the click branch.
                when (touchState) {
                    KEEP_DOWN_LONG_PRESSED -> {
                        eventListener.onItemMoved(item.routineId, viewHolder)
                    }
                    DRAGGING -> {
                        // no click after a drag
                    }
                    else -> {
                        RoutineLog.debug(TAG, "onTouch.ACTION_UP: perform click")
                        v.performClick()
                    }
                }
                onTouchReset()
                return true
            }

            else -> {
                RoutineLog.debug(TAG, "onTouch.${event.action}")
                // Cancel and every other action end the gesture without a click or a move report.
                onTouchReset()
            }
        }
        return false
    }


    companion object {
        private const val TAG = "MyRoutineCardOnTouchListener"

        /**
         * The delay exceeds MIN_PRESSED_TIME, so a check fired for its own press passes the
         * elapsed-time test.
         */
        private const val LONG_PRESS_THRESHOLD = 600L
        private const val MIN_PRESSED_TIME = 500L
        private const val DRAG_START_DISTANCE_MM = 2f
    }
}
