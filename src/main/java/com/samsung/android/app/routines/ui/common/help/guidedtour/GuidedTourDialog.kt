/*
 * Builds a centered AlertDialog for one resource help topic, showing the topic's description text
 * and image with a close button. The resource ids are read once at construction. build inflates
 * and binds the content, creates the dialog and stores it. It then clears the dim flag on the
 * dialog's window and gives it a transparent background, so only the layout's own drawing is
 * visible.
 */
package com.samsung.android.app.routines.ui.common.help.guidedtour

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.commonui.help.HelpTopic
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.common.guidedtour.GuidedTourBinding

private const val TAG = "GuidedTourDialog"

class GuidedTourDialog(type: HelpTopic.ResourceHelpTopic) {
    private val titleRes: Int = type.descriptionRes
    private val iconRes: Int = type.imageRes

    /**
     * Both are set by build and replaced on each call; reading them earlier throws.
     */
    private lateinit var binding: GuidedTourBinding
    private lateinit var dialog: AlertDialog

    private fun createContentView(context: Context): View {
        val contentView = LayoutInflater.from(context)
            .inflate(LayoutResources.dialog_guided_tour, null, false)

        binding = GuidedTourBinding.bind(contentView).apply {
            descriptionTextView.text = context.getString(titleRes)
            imageView.setImageDrawable(context.getDrawable(iconRes))
            // The lambda reads dialog when clicked, not when created, so it works even though
            // dialog is assigned only after this view is built.
            closeButtonImageView.setOnClickListener {
                dialog.dismiss()
            }
        }
        return contentView
    }

    fun build(context: Context): AlertDialog {
        RoutineLog.info(TAG, "build")
        AlertDialog.Builder(context).apply {
            setView(createContentView(context))
        }.run {
            create().also {
                dialog = it
            }
        }.apply {
            window?.apply {
                setGravity(Gravity.CENTER)
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        return dialog
    }
}
