/*
 * Fades views in and out and draws routine icons. animateVisibility animates alpha toward a target
 * visibility and stores that target in the view's tag while the fade runs, so a later call can
 * tell where a running fade is heading. bindIcon shows either a routine's own image, read through
 * a FileProvider content URI, or a built-in icon tinted white on a background colored for the
 * routine.
 */
@file:JvmName("RoutineCardViews")

package com.samsung.android.app.routines.ui.main.routinelist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.builder.profile.RoutineIconImageUtility
import com.samsung.android.app.routines.ui.main.model.RoutineItem2
import java.io.File

// The view's tag holds the target visibility while an animation is running
fun animateVisibility(view: View, visibility: Int, duration: Long? = null, onEnd: (() -> Unit)? = null) {
    // The target of a running fade is read from the tag, so asking for the target it already heads
    // to does nothing, and asking for the opposite one reverses it.
    val temp = view.tag as? Int
    val current = temp ?: view.visibility
    if (current == visibility) return

    // The view must be visible for the alpha change to show, including while fading out.
    view.visibility = View.VISIBLE
    // Example: a fade-out interrupted at alpha 0.4 and then asked for VISIBLE animates from 0.4 to
    // 1 instead of jumping to 0.
    val from = if (temp != null) view.alpha else if (current == View.VISIBLE) 1f else 0f
    val to = if (visibility == View.VISIBLE) 1f else 0f

    ObjectAnimator.ofFloat(view, View.ALPHA, from, to).apply {
        // Starting this animator cancels any running ObjectAnimator on the same view and property,
        // so two fades never run at once.
        setAutoCancel(true)
        addListener(object : AnimatorListenerAdapter() {

            private var cancelled: Boolean = false

            override fun onAnimationStart(animation: Animator?) {
                view.tag = visibility
            }

            override fun onAnimationCancel(animation: Animator?) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator?) {
                view.tag = null
                // A cancelled fade leaves alpha and visibility to the animator that replaced it; a
                // finished one applies the target visibility and restores alpha to 1, so the view
                // is opaque when next shown.
                if (!cancelled) {
                    view.alpha = 1f
                    view.visibility = visibility
                }
                // onEnd runs after a cancel as well.
                onEnd?.invoke()
            }
        })
        // Without a duration, the animator's default applies.
        duration?.run { this@apply.duration = this }
    }.start()
}

fun bindIcon(imageView: ImageView, item: RoutineItem2) {
    val context = imageView.context
    val background = context.getDrawable(DrawableResources.routine_main_card_icon_bg)
    val routineIconFilePath = item.routine.iconImagePath

    // The routine's own image is used only when the stored path is non-blank and the file exists;
    // otherwise the built-in icon is drawn.
    if (!routineIconFilePath.isNullOrBlank() && File(routineIconFilePath).exists()) {
        // Tint, background and the previous image are cleared first, so a recycled view keeps
        // nothing of a built-in icon; if readUriBytes returns null, the view stays empty.
        imageView.imageTintList = null
        imageView.background = null
        imageView.setImageDrawable(null)
        RoutineIconImageUtility.readUriBytes(
            context.contentResolver,
            FileProvider.getUriForFile(
                context,
                "com.samsung.android.app.routines.fileprovider",
                File(routineIconFilePath)
            )
        )?.run {
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(this, 0, size))
        }
    } else {
        // The background tint comes from the color item GuiUtil picks for the routine, and the
        // icon is tinted with the default white color.
        background?.setTint(context.getColor(GuiUtil.getColorItemFor(item.routine).colorRes))
        imageView.background = background
        imageView.imageTintList = ColorStateList.valueOf(
            context.getColor(ColorResources.routine_dashboard_default_white_icon_color)
        )
        imageView.setImageResource(RoutineIconMap.getIconRes(item.iconRes))
    }
}
