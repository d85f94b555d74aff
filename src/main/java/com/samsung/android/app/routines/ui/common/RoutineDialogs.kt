/*
 * Builds two informational dialogs around one shared list of five bulleted condition labels read
 * from string resources. showInfoDialog puts a title and those lines into a single text message.
 * showTrustConditionDialog shows a guide message above a view from createDescriptionView, which
 * adds one TextView per line to a container in an inflated layout. Every call rebuilds the lines
 * from the given Context, so the text is resolved against that Context's resources.
 */
package com.samsung.android.app.routines.ui.common

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.samsung.android.app.routines.resources2.ColorResources
import com.samsung.android.app.routines.resources2.LayoutIds
import com.samsung.android.app.routines.resources2.ResourceIds
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.ui.StringResourceIds

object RoutineDialogs {

    private fun buildSummaryLines(context: Context): ArrayList<String> {
        // Each line starts with this fixed dash prefix; it is not a resource, so it is the same in
        // every language.
        val SUMMARY_START_STR = " -   "
        val summaryStrings = ArrayList<String>().apply {
            add(
                "$SUMMARY_START_STR${
                    context.getString(
                        StringRes.manual_execute_action_label
                    )
                }"
            )
            add(
                "$SUMMARY_START_STR${
                    context.getString(
                        StringRes.context_car_place_condition_label
                    )
                }"
            )
            add("$SUMMARY_START_STR${context.getString(StringRes.place_when_i_arrive)}")
            add(
                "$SUMMARY_START_STR${
                    context.getString(
                        StringRes.bluetooth_device_connected
                    )
                }"
            )
            add("$SUMMARY_START_STR${context.getString(StringRes.wifi_network_connected)}")
        }

        return summaryStrings
    }

    /**
     * Inflating with a null parent is intended, so the lint check for it is suppressed.
     */
    @SuppressLint("InflateParams")
    fun createDescriptionView(context: Context): View {
        val contentView = (android.view.LayoutInflater.from(context).inflate(
            LayoutIds.alert_non_harmonic_tag_dialog,
            null
        ))
        // The method returns this container, which gets one TextView per summary line in list
        // order, each colored with the dialog body text color.
        val container: ViewGroup =
            contentView.findViewById(ResourceIds.description_container)
        for (summary in buildSummaryLines(context)) {
            android.widget.TextView(context).apply {
                setTextColor(context.getColor(ColorResources.routine_dialog_body_text_color))
                text = summary
            }.also {
                container.addView(it)
            }
        }

        return container
    }

    fun showInfoDialog(context: Context) {

        // Message layout is a blank line, the title, a blank line, then the five summary lines;
        // appendLine ends each with a newline, so the text also ends with one.
        val text = buildString {
            appendLine()
            appendLine(
                context.getString(
                    StringResourceIds.unlock_device_dimmed_guide_message_title
                )
            )
            appendLine()

            buildSummaryLines(context).forEach {
                appendLine(it)
            }
        }
        AlertDialog.Builder(context)
            .setMessage(text)
            .setPositiveButton(context.getString(StringResourceIds.ok), NoOpClickListener)
            .create()
            .show()
    }

    /**
     * Shared stateless listener: the button has no extra action, and the AlertDialog closes itself
     * after a button click.
     */
    private object NoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {}
    }

    fun showTrustConditionDialog(context: Context) {
        AlertDialog.Builder(context).apply {
            setMessage(context.getString(StringRes.alert_trust_condition_not_satisfied_guilde))
            setView(createDescriptionView(context))
            setPositiveButton(context.getString(StringRes.ok), DismissClickListener)
        }.show()
    }

    /**
     * Unlike NoOpClickListener, this one calls dismiss() explicitly on the clicked dialog.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) = di.run { dismiss() }
    }
}
