/*
 * Draws a two-segment chevron whose middle point slides up and down to show a group as open or
 * closed. The geometry, paint and both animators are built lazily on the first onDraw, once width
 * and height are known, and until then animateExpand has no animator to start. The animators write
 * currentOffset through updateListener and trigger a redraw. animatorListener records the end
 * state in groupExpanded, and onDraw turns that into a resting offset whenever neither animator is
 * running.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds

class IndicatorImageView : ImageView {

    private val paddingHeight: Float = context.resources.getDimension(DimenResIds.expandablelist_indicator_padding_height)
    private val openColor: Int = context.getColor(ColorResources.expandable_open_color)

    private lateinit var path: Path
    private var startX = 0f
    private var centerY = 0f
    private var endX = 0f
    private var endY = 0f
    private var centerX = 0f
    private var startY = 0f

    private var collapseAnimator: ValueAnimator? = null
    private var expandAnimator: ValueAnimator? = null
    private var padding = 0f
    private var currentOffset: Float = 0f
    private var maxOffset: Float = 0f
    private var groupExpanded: Boolean = false

    private var paint: Paint? = null

    private val updateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            currentOffset = animator.animatedValue as Float
            invalidate()
        }
    }
    private val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            currentOffset = 0f
            // When the expand animation ends, groupExpanded is false, and when the collapse
            // animation ends, it is true; onDraw then rests at maxOffset or 0 to match each
            // animator's final value.
            groupExpanded = (animator !== expandAnimator)
        }

        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun setupIndicator() {
        padding = paddingHeight
        startX = 0f
        centerY = height / 2f
        endX = startX + width
        endY = centerY
        centerX = startX + width / 2f
        startY = padding
        path = Path()

        // Example: height 24 with padding 4 gives centerY 12 and maxOffset 16, so the middle point
        // moves between y 4 and y 20 while both ends stay at y 12.
        maxOffset = height - padding * 2
        expandAnimator = ValueAnimator.ofFloat(0.0f, maxOffset).apply {
            interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate)
            duration = 300
            addUpdateListener(updateListener)
            addListener(animatorListener)
        }

        collapseAnimator = ValueAnimator.ofFloat(height - padding * 2, 0.0f).apply {
            interpolator = AnimationUtils.loadInterpolator(context, android.R.interpolator.accelerate_decelerate)
            duration = 300
            addUpdateListener(updateListener)
            addListener(animatorListener)
        }

        paint = Paint().apply {
            isAntiAlias = true
            color = openColor
            // 127 out of 255 draws the stroke at about half opacity.
            alpha = 127
            style = Paint.Style.STROKE
            // About 2dp rounded down to a whole pixel: for example, density 3 gives 6.5, which is
            // truncated to 6.
            strokeWidth = (2f * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        }
    }

    // 1 runs the collapse animator, any other value the expand animator.
    fun animateExpand(group: Int) {
        // Calls are ignored while either animation is running, so a second call cannot restart or
        // reverse one partway through.
        if (collapseAnimator != null && collapseAnimator!!.isRunning || expandAnimator != null && expandAnimator!!.isRunning) return

        if (group == 1) {
            collapseAnimator?.start()
        } else {
            expandAnimator?.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!this::path.isInitialized) {
            setupIndicator()
        }

        path.reset()
        path.moveTo(startX, centerY)

        if ((expandAnimator != null && !expandAnimator!!.isRunning)
            && (collapseAnimator != null && !collapseAnimator!!.isRunning)
        ) {
            currentOffset = if (groupExpanded) 0f else maxOffset
        }

        path.lineTo(centerX, startY + currentOffset)
        path.lineTo(endX, endY)

        paint?.let { canvas.drawPath(path, it) }
    }

    /**
     * This only sets the state and does not invalidate the view, so the change shows on the next
     * draw while no animation is running.
     */
    fun setGroupExpand(enable: Boolean) {
        groupExpanded = enable
    }
}
