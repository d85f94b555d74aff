/*
 * Shows a routine prompt in two forms: a grouped entry in the notification shade, and a floating
 * overlay window at the top of the screen. The overlay can be swiped sideways to dismiss, tapped
 * to hide, or dragged down to open the notification panel. Subclasses supply the overlay views,
 * refreshed content and the tap intent. showHeadUpNotification must run first, because it creates
 * the layout, window params and window manager that touch handling, rebuildLayout and dismiss act
 * on. Each touch goes through the gesture detector first and then through manual drag tracking,
 * and both dismiss animations end by calling stopSelf.
 */
package com.samsung.android.app.routines.domainmodel.support.preload.userinteraction

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.SemStatusBarManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PixelFormat
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.core.app.NotificationCompat
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.display.DisplayScaler
import com.samsung.android.app.routines.resources2.Dimen
import com.samsung.android.app.routines.resources2.DrawableIds
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType.UserInteractionAction
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.game.SemGameManager
import kotlin.math.abs
import com.samsung.android.app.routines.platform.SemApiWrapper

private const val TAG = "AdvancedOptionsNotification"

/**
 * Slides the overlay out sideways through animateForSlideOut; any mode other than this or
 * DISMISS_MODE_HIDE makes dismiss return without animating or cancelling.
 */
private const val DISMISS_MODE_CANCEL = 0

/**
 * Moves the overlay up out of view through animateForHide; used for taps and dismissIfShowing.
 */
private const val DISMISS_MODE_HIDE = 1

/**
 * Minimum horizontal travel in pixels between a fling's first and last events for onFling to treat
 * it as a sideways swipe.
 */
private const val FLING_DISTANCE_THRESHOLD = 50

// Downward drag distance that opens the notification panel
private const val BEGIN_EXPAND_NOTIFICATION = 150

/**
 * The overlay never takes input focus, touches outside its bounds reach the windows behind, and
 * the window may be placed past the screen edges, which the sideways drag relies on.
 */
@Suppress("DEPRECATION")
private const val WINDOW_LAYOUT_PARAM_FLAGS =
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                WindowManager.LayoutParams.FLAG_FULLSCREEN or
                WindowManager.LayoutParams.FLAG_SPLIT_TOUCH or
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED or
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS

/**
 * context, notificationId and tag are passed on to the subclass hooks and to notification posting;
 * stopSelf is invoked when a dismiss animation ends so the owner can tear down.
 */
abstract class HeadUpNotification(
        private val context: Context,
        private val notificationId: Int,
        private val tag: String,
        private val stopSelf: () -> Unit
) {

    /**
     * Set when a dismiss animation starts and cleared in its onAnimationEnd; while it is true,
     * touchListener skips drag handling.
     */
    private var animating = false

    private val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Looked up by service name through SemApiWrapper; used only to expand the notification panel
     * on a long downward drag.
     */
    @SuppressLint("WrongConstant")
    private var statusBarManager =
            SemApiWrapper.getSystemService(context, "sem_statusbar") as SemStatusBarManager

    // View
    private var layout: RelativeLayout? = null

    /**
     * Created in showHeadUpNotification and cleared in removeHeadUpNotification; touchListener
     * gives it every event before its own drag logic.
     */
    private var gestureDetector: GestureDetector? = null

    // Window
    private var windowManager: WindowManager? = null
    /**
     * Recreated on each show and rebuild; x carries the horizontal drag offset and y is set by
     * updateLayoutParams.
     */
    private var layoutParams: WindowManager.LayoutParams? = null

    // Gesture
    private var minFlingVelocity = 0
    /**
     * Raw screen position of the last ACTION_DOWN and the window x at that moment; ACTION_MOVE
     * measures its offsets from these.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var layoutStartX = 0f

    /**
     * Display width in pixels, read on first use and then cached, so a later rotation does not
     * change it; it sets the fade ratio and the slide-out distance.
     */
    private val screenWidth: Int by lazy {
        DisplayMetrics().apply {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getMetrics(this)
        }.let {
            it.widthPixels
        }
    }

    /**
     * Called twice per showNotification with the same arguments: once for the item and once for
     * the group summary.
     */
    abstract fun createPendingIntent(
            tag: String,
            notificationId: Int,
            title: String,
            summary: String
    ): PendingIntent?

    abstract fun updateContent()

    abstract fun handleIntent(intent: Intent)

    /**
     * Receives an empty RelativeLayout on show, and on rebuild after its children are removed; the
     * subclass adds its views here.
     */
    abstract fun fillLayout(
            layout: ViewGroup,
            context: Context
    ): Unit

    abstract fun isInteractive(): Boolean

    abstract fun onDestroy()

    protected fun getTag(): String {
        return tag
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        // A fling counts only if horizontal travel is at least FLING_DISTANCE_THRESHOLD, is not
        // less than vertical travel, and speed exceeds minFlingVelocity. Example: down at x=300,
        // up at x=200, y moved 20: dx=100 passes both checks, and a negative velocityX slides the
        // overlay left. Every branch returns false, so touchListener still runs its drag logic for
        // that event.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (e1 != null && e2 != null) {
                val dx = abs(e1.x.toInt() - e2.x.toInt())
                val dy = abs(e1.y.toInt() - e2.y.toInt())

                if (dx < FLING_DISTANCE_THRESHOLD || dx < dy) {
                    return false
                }

                if (abs(velocityX) > minFlingVelocity) {
                    dismiss(DISMISS_MODE_CANCEL, velocityX < 0, false)
                    return false
                }
            }
            return false
        }

        // Returning true makes touchListener stop handling this event right after starting the
        // hide animation.
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            RoutineLog.debug(TAG, "onSingleTapUp ")
            dismiss(DISMISS_MODE_HIDE, false, false)
            return true
        }
    }

    /**
     * Looks up the platform status bar height dimension by name; returns 0 when the resource id is
     * not found.
     */
    private fun getStatusBarHeight(resources: Resources): Int {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) {
            return resources.getDimensionPixelSize(id)
        }
        return 0
    }

    /**
     * The first matching case wins: game mode, then desktop mode, then unfolded layouts at 70% of
     * the width, then big screens at a scaled 604, then 70% in landscape or 94.5% in portrait.
     * Example: a 1080-pixel portrait phone gets (1080 * 0.945).toInt() = 1020.
     */
    private fun calculateWidth(): Int {
        val res: Resources = context.resources
        val width: Int = res.displayMetrics.widthPixels
        val config: Configuration = res.configuration
        val screenType = ScreenLayoutChecker.getLayoutType(res)

        return when {
            isGameModeOn() -> res.getDimension(Dimen.user_interaction_hun_layout_width_game).toInt()
            isDesktopModeEnabled(context) -> res.getDimension(Dimen.user_interaction_hun_layout_width_dex).toInt()
            screenType == ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_WINNER
                    || screenType == ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_TOP ->
                (width * 0.7).toInt()
            screenType.isBigScreen -> {
                val minWidth = 604
                DisplayScaler.scaleToScreen(minWidth)
            }
            else -> {
                val factor =
                        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.7
                        else 0.945
                (width * factor).toInt()
            }
        }
    }

    private fun isDesktopModeEnabled(context: Context): Boolean {
        val config = context.resources.configuration
        return SemApiWrapper.isDesktopModeEnabled(config)
    }

    /**
     * Any exception from the game manager query is treated as not being in a game.
     */
    private fun isGameModeOn(): Boolean {
        val manager = SemGameManager()
        var isGameOn = false
        try {
            isGameOn = manager.isForegroundGame
        } catch (e: Exception) {
            RoutineLog.debug(TAG, "Exception occurs accessing SemGameManager")
        }
        RoutineLog.debug(TAG, "isGameModeOn = $isGameOn")
        return isGameOn
    }

    private fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun removeHeadUpNotification() {
        RoutineLog.info(TAG, "removeHeadUpNotification")
        windowManager?.removeView(layout)
        windowManager = null
        layout?.setOnTouchListener(null)
        layout?.removeAllViews()
        layout = null

        gestureDetector = null
    }

    /**
     * Runs when a drag is released: restores full opacity and puts the window back at x=0 with its
     * top offset.
     */
    private fun resetLayout(resources: Resources) {
        layout?.alpha = 1f
        updateLayoutParams(resources)
        updateLayout()
    }

    /**
     * In portrait the window may extend into a short-edge cutout. y is the status bar height plus
     * the top margin in portrait, or the status bar height alone in landscape; for example, 80
     * plus a 24 margin gives 104 in portrait and 80 in landscape.
     */
    private fun updateLayoutParams(resources: Resources) {
        // cutout mode
        layoutParams?.layoutInDisplayCutoutMode = if (resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
        }

        // x
        layoutParams?.x = 0

        // y
        layoutParams?.y = getStatusBarHeight(resources) + if (isLandscape(resources)) {
            0
        } else {
            context.resources.getDimension(Dimen.user_interaction_hun_layout_margin_top).toInt()
        }
    }

    /**
     * Pushes layoutParams to the window; this has no effect before showHeadUpNotification or after
     * removal.
     */
    private fun updateLayout() {
        if (layout != null) {
            windowManager?.updateViewLayout(layout, layoutParams)
        }
    }

    /**
     * The width is computed once when the params are created, which is why rebuildLayout recreates
     * them rather than reusing the old ones.
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        RoutineLog.info(TAG, "createLayoutParams: $WINDOW_LAYOUT_PARAM_FLAGS")
        return WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WINDOW_LAYOUT_PARAM_FLAGS,
                PixelFormat.TRANSLUCENT
        ).apply {
            width = calculateWidth()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP
            title = javaClass.name
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            RoutineLog.debug(TAG, "onTouch: $event")
            // Any event the gesture detector consumes, which here means a tap, ends handling;
            // flings return false and fall through to the drag logic.
            if (gestureDetector != null && gestureDetector?.onTouchEvent(event) == true) {
                return true
            }
            // During a dismiss animation, touches are consumed while the overlay is visible; once
            // alpha reaches 0 they are left unconsumed.
            if (animating) {
                RoutineLog.debug(TAG, "onTouch: animation is running")
                return if (layout?.alpha == 0f) {
                    RoutineLog.debug(TAG, "onTouch: animation is running and alpha is 0f")
                    false
                } else {
                    true
                }
            }

            when (event.action) {
                // Records the starting points that ACTION_MOVE offsets are measured from.
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    layoutParams?.let {
                        layoutStartX = it.x.toFloat()
                    }
                }
                // The window follows the finger horizontally and fades by |x| / screenWidth; past
                // 0.4 it is dismissed toward the side of x. Example: screenWidth 1000, x=-300
                // gives a ratio of 0.3 and alpha 0.7; x=-450 gives 0.45, which slides out to the
                // left. At x=0 alpha stays at 1.
                MotionEvent.ACTION_MOVE -> {
                    val dx = (event.rawX - touchStartX).toInt()
                    val dy = (event.rawY - touchStartY).toInt()
                    layoutParams?.let {
                        it.x = (layoutStartX + dx).toInt()
                    }
                    windowManager?.apply {
                        var disappearRatio = 1f
                        val weightedX = abs(layoutParams?.x?.toFloat() ?: 0f)
                        if (weightedX > 0f && weightedX < screenWidth) {
                            disappearRatio =
                                    weightedX / screenWidth
                            if (disappearRatio > 0.4f) {
                                dismiss(DISMISS_MODE_CANCEL, (layoutParams?.x ?: -1) < 0, false)
                                return true
                            } else {
                                disappearRatio = 1 - disappearRatio
                            }
                        }
                        layout?.alpha = disappearRatio

                        // A mainly downward drag longer than BEGIN_EXPAND_NOTIFICATION pixels
                        // opens the panel; this repeats on each further move while both conditions
                        // hold.
                        if (dy > abs(dx) && dy > BEGIN_EXPAND_NOTIFICATION) {
                            statusBarManager.expandNotificationsPanel()
                        }
                    }
                    // Applies the new x to the window; without this the drag would change only the
                    // alpha.
                    updateLayout()
                }
                // On release or an outside touch, the overlay snaps back unless a dismiss has
                // already started.
                MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_UP ->
                    resetLayout(view.resources)
            }
            return true
        }
    }

    /**
     * Translates the view by a full screen width while fading it out over 250 ms; the end listener
     * clears animating and calls stopSelf, but the window itself is not removed here.
     */
    private fun animateForSlideOut(toLeft: Boolean) {
        layout?.let { view ->
            animating = true
            RoutineLog.info(TAG, "animateForSlideOut: toLeft - $toLeft")
            // Example: screenWidth 1080 sliding left moves the view by -1080.
            val movedX = screenWidth.toFloat() * (if (toLeft) -1 else 1)
            val animatorX =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_X, movedX)
            val animatorAlpha =
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0f)

            AnimatorSet().apply {
                play(animatorX).with(animatorAlpha)
                duration = 250L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animating = false
                        stopSelf()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // do nothing
                    }

                    override fun onAnimationStart(animator: Animator) {
                        // do nothing
                    }
                })
                start()
            }
        }
    }

    /**
     * Moves the view up by its own height while fading it out over 250 ms; at the end it is made
     * invisible if still shown, and then stopSelf is called.
     */
    private fun animateForHide() {
        layout?.let { view ->
            animating = true
            RoutineLog.info(TAG, "animateForHide")
            val movedY = -view.height.toFloat()
            val animatorY =
                    ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, movedY)
            val animatorAlpha =
                    ObjectAnimator.ofFloat(view, View.ALPHA, 0f)

            AnimatorSet().apply {
                play(animatorY).with(animatorAlpha)
                duration = 250L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                        // do nothing
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        animating = false
                        layout?.apply {
                            if (isShown) {
                                visibility = View.INVISIBLE
                            }
                        }
                        stopSelf()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // do nothing
                    }

                    override fun onAnimationStart(animator: Animator) {
                        // do nothing
                    }
                })
                start()
            }
        }
    }

    /**
     * Posts the item at idOffset + notificationId and a group summary at idOffset itself, on the
     * same channel and group, so every item shares one summary id. Both are auto-cancel and alert
     * only once, and reposting an id replaces it.
     */
    fun showNotification(title: String, subTitle: String, message: String) {
        // Build actual notification and send
        val notificationBuilder = NotificationCompat.Builder(context,
                UserInteractionAction.channelId
        )

        notificationBuilder.apply {
            setContentTitle(title)
            setGroup(UserInteractionAction.groupKey)
            setSmallIcon(DrawableIds.stat_notify_routines)
            setContentText(message)
            setWhen(System.currentTimeMillis())
            setAutoCancel(true)
            setSubText(subTitle)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.setBigContentTitle(title)
            bigTextStyle.bigText(message)
            setStyle(bigTextStyle)
            setOnlyAlertOnce(true)
            setContentIntent(createPendingIntent(tag, notificationId, title, message))
        }
        notificationManager.notify(
                UserInteractionAction.idOffset + notificationId,
                notificationBuilder.build()
        )

        // Group summary notification
        val groupBuilder = NotificationCompat.Builder(context, UserInteractionAction.channelId)
        groupBuilder.setGroup(UserInteractionAction.groupKey)
        groupBuilder.setSmallIcon(DrawableIds.stat_notify_routines)
        groupBuilder.setWhen(System.currentTimeMillis())
        groupBuilder.setAutoCancel(true)
        groupBuilder.setGroupSummary(true)
        groupBuilder.setOnlyAlertOnce(true)
        groupBuilder.setContentIntent(createPendingIntent(tag, notificationId, title, message))
        notificationManager.notify(UserInteractionAction.idOffset, groupBuilder.build())
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showHeadUpNotification(context: Context) {
        RoutineLog.info(TAG, "showHeadUpNotification")
        val newLayout = RelativeLayout(context)
        layout = newLayout
        layoutParams = createLayoutParams()
        fillLayout(newLayout, context)
        updateLayoutParams(context.resources)

        val newWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = newWindowManager
        newWindowManager.addView(newLayout, layoutParams)
        newLayout.setOnTouchListener(touchListener)
        gestureDetector = GestureDetector(context, gestureListener)
    }

    /**
     * Returns whether an overlay existed; if so, it starts the hide animation, which calls
     * stopSelf when it ends.
     */
    fun dismissIfShowing(): Boolean {
        if (layout != null) {
            dismiss(DISMISS_MODE_HIDE, false, false)
            return true
        }
        return false
    }

    /**
     * Removes the overlay at once, with no animation and no stopSelf call.
     */
    fun hide() {
        layout?.visibility = View.INVISIBLE
        removeHeadUpNotification()
    }

    /**
     * Recreates the params so the width is recomputed, refills the views, lets the subclass
     * refresh its content, and then repositions the window for the given resources.
     */
    fun rebuildLayout(resources: Resources) {
        layoutParams = createLayoutParams()
        layout?.let {
            it.removeAllViews()
            fillLayout(it, context)
        }
        updateContent()
        updateLayoutParams(resources)
        updateLayout()
    }

    /**
     * When autoCancel is true, the posted notification is also cancelled; an unknown mode returns
     * before that, so nothing is cancelled.
     */
    fun dismiss(
            mode: Int,
            isSlideToLeft: Boolean,
            autoCancel: Boolean
    ) {
        when (mode) {
            DISMISS_MODE_CANCEL -> animateForSlideOut(isSlideToLeft)
            DISMISS_MODE_HIDE -> animateForHide()
            else -> return
        }
        if (autoCancel) {
            cancelNotification(context, notificationId)
        }
    }

    /**
     * Compared with the fling velocityX in pixels per second; at the default of 0, any fling that
     * meets the distance checks dismisses the overlay.
     */
    fun setMinFlingVelocity(minFlingVelocity: Int) {
        this.minFlingVelocity = minFlingVelocity
    }

    fun getNotificationId() = notificationId

    fun getContext() = context

    companion object {
        /**
         * Finds this item's group among the active notifications. If that group holds exactly two
         * entries, the item and its summary, it cancels the summary id at idOffset; otherwise it
         * cancels only the item at notificationId + idOffset.
         */
        fun cancelNotification(context: Context, notificationId: Int) {
            val notificationManager = context.getSystemService(
                    NotificationManager::class.java
            )
            val activeNotifications = notificationManager.activeNotifications

            val groupName = activeNotifications.firstOrNull {
                it.id == notificationId + UserInteractionAction.idOffset
            }?.groupKey

            if (activeNotifications.count { it.groupKey == groupName } == 2) {
                notificationManager.cancel(UserInteractionAction.idOffset)
            } else {
                notificationManager.cancel(notificationId + UserInteractionAction.idOffset)
            }
        }
    }
}
