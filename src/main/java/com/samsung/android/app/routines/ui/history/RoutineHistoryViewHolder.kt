/*
 * Binds the rows of the routine run-history list to their data-bound layouts: date subheaders, a
 * closing description row, and one row per routine run. Taps, long presses and checkbox changes go
 * to a HistoryEventListener, so selection state stays with the listener and the items. The routine
 * row asks the routine DAO for the live routine twice. It asks once when binding, to choose its
 * icon, and again on click, to decide between opening the routine or showing a deleted notice.
 * Every bind call rewrites visibility, text, listeners and background, because RecyclerView reuses
 * holders between items.
 */
package com.samsung.android.app.routines.ui.history

import android.app.ActivityOptions
import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.platform.SettingsWrapper
import com.samsung.android.app.routines.platform.ViewShapes
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.datamodel.data.RoutineRecord.RunState
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.StringResourceIds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import com.samsung.android.app.routines.platform.SemApiWrapper

/**
 * The base class only passes binding.root to RecyclerView as the item view. Each subclass adds its
 * own bind method, which the adapter calls with the item and the flags for that row.
 */
sealed class RoutineHistoryViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    class SubheaderViewHolder constructor(val binding: HistorySubheaderBinding,
                                          private val eventListener: HistoryEventListener
    ) : RoutineHistoryViewHolder(binding) {
        /**
         * The checkbox visibility is set before the margin is chosen, because the margin is read
         * back from that visibility.
         */
        fun bind(item: RoutineHistoryItem, showCheckBox: Boolean) {
            binding.checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            binding.checkBox.isChecked = item.isSelected
            // The listener reads isChecked after the click has toggled it, so it receives the new
            // state together with the holder's current adapter position.
            binding.checkBox.setOnClickListener {
                eventListener.onItemSelectionChanged(item, adapterPosition, binding.checkBox.isChecked)
            }

            binding.subheaderName.text = item.title

            // The name sits 18dp from a visible checkbox and 24dp from the row edge when the
            // checkbox is gone.
            val layoutParams = binding.subheaderName.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart =
                if (binding.checkBox.visibility == View.VISIBLE) {
                    ViewUtils.dpToPx(DP_CHECKBOX_TEXT_MARGIN)
                } else {
                    ViewUtils.dpToPx(DP_TEXT_TEXT_MARGIN)
                }
            // The params object is assigned back to the view so that the new margin triggers a
            // fresh layout pass.
            binding.subheaderName.layoutParams = layoutParams
            binding.subheaderName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_IN_FONT_SCALE)
            ViewUtils.limitTextScale(binding.subheaderName)
        }

        companion object {
            private const val DP_TEXT_TEXT_MARGIN = 24
            private const val DP_CHECKBOX_TEXT_MARGIN = 18

            private const val TEXT_SIZE_IN_FONT_SCALE: Float = 14F
        }
    }

    class LastDescriptionViewHolder constructor(val binding: HistoryLastBinding) : RoutineHistoryViewHolder(binding) {
        /**
         * With hideTitle the text is set to empty rather than hiding the view, so the row keeps
         * its space.
         */
        fun bind(item: RoutineHistoryItem, hideTitle: Boolean) {
            binding.text.text = if (hideTitle) "" else item.title

            binding.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_IN_FONT_SCALE)
            ViewUtils.limitTextScale(binding.text)
        }

        companion object {
            private const val TEXT_SIZE_IN_FONT_SCALE: Float = 14F
        }
    }

    class RoutineViewHolder constructor(val binding: HistoryItemBinding,
                                        private val eventListener: HistoryEventListener
    ) : RoutineHistoryViewHolder(binding) {
        /**
         * Turns a stored "hh:mm" time string into the display form. In 24-hour mode the string is
         * returned unchanged. Otherwise it is parsed and reformatted with the best "a hh:mm"
         * pattern for the first configured locale, which adds the AM/PM marker in that locale's
         * order.
         */
        private fun formatTime(context: Context, time: String): String {
            if (SettingsWrapper.is24HourFormat(context)) {
                return time
            }

            val format = SimpleDateFormat("hh:mm")
            val deviceConfig = context.resources.configuration
            val pattern = DateFormat.getBestDateTimePattern(deviceConfig.locales[0], "a hh:mm")
            val dateFormat = SimpleDateFormat(pattern)
            var dateTime: Date? = null
            // If parsing fails, dateTime stays null and the original string is shown as is.
            try {
                dateTime = format.parse(time)
            } catch (pe: ParseException) {
            }
            var formattedDateTime = time
            if (dateTime != null) {
                formattedDateTime = dateFormat.format(dateTime)
            }

            return formattedDateTime
        }

        /**
         * Draws the routine icon, then overlays a foreground that marks selection. The foreground
         * is either the selected mark or a borderless ripple.
         */
        private fun bindIcon(item: RoutineHistoryItem) {
            val context = binding.root.context
            val icon = binding.routineIcon
            // A null result means the routine no longer exists. The icon is then rebuilt from the
            // icon code and background color index stored in the history item.
            val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, item.routineId)
            if (routine == null) {
                val programIcon = context.getDrawable(RoutineIconMap.getIconRes(item.routineIconCode))
                programIcon?.setTint(context.getColor(ColorResources.white))
                icon.setImageDrawable(programIcon)

                val bgDrawable = context.getDrawable(DrawableResources.routine_main_card_icon_bg)
                // The background tint is picked by GuiUtil from the stored color index, with the
                // routine id also passed in.
                bgDrawable?.setTint(context.getColor(GuiUtil.getColorItemByIndex(item.iconBGColor, item.routineId).colorRes))
                icon.setBackground(bgDrawable)
            } else {
                val drawable = RoutineWidgetRenderer.createBackground(context, routine)
                icon.setImageDrawable(drawable)
            }

            // Clipping to the outline keeps the icon and its foreground inside the shape of the
            // background drawable.
            icon.setClipToOutline(true)
            icon.foreground =
                if (item.isSelected) {
                    context.getDrawable(DrawableResources.routines_ic_selected)
                } else {
                    context.getDrawable(DrawableResources.ripple_background_borderless)
                }
        }

        /**
         * Fills one run row. The status line and error line depend on runningType. The divider and
         * bottom corners depend on isLast. The click action depends on multiSelectEnabled. Both
         * listeners capture item and multiSelectEnabled at bind time, so the row must be rebound
         * after either one changes.
         */
        fun bind(item: RoutineHistoryItem, isRoundedCorner: Boolean, isLast: Boolean, multiSelectEnabled: Boolean) {
            bindIcon(item)

            val context = binding.root.context
            binding.routineName.text = item.title

            binding.routineName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_IN_FONT_SCALE)
            ViewUtils.limitTextScale(binding.routineName)

            // A null run time becomes an empty string before it is formatted into the status text.
            var runnedTime = item.runnedTime.orEmpty()
            var errorString = ""
            // ONE_OFF_RUNNING shows "ran at". PERIOD_RUNNING_START and ERROR_STOPPED show "started
            // at". PERIOD_RUNNING_STOP shows "ended at". The error line is shown only when its
            // case calls for it, and errorString stays empty in every other case.
            when(item.runningType) {
                RunState.ONE_OFF_RUNNING -> {
                    runnedTime = context.getString(StringResourceIds.routine_history_status_ran_at_, formatTime(context, runnedTime))
                    if (TextUtils.isEmpty(item.error)) {
                        binding.errorText.visibility = View.GONE
                    } else {
                        binding.errorText.visibility = View.VISIBLE
                        errorString = context.getString(StringResourceIds.routine_history_couldnt_perform_some_actions)
                    }
                }

                RunState.PERIOD_RUNNING_START -> {
                    runnedTime = context.getString(StringResourceIds.routine_history_started_at_, formatTime(context, runnedTime))
                    if (TextUtils.isEmpty(item.error)) {
                        binding.errorText.visibility = View.GONE
                    } else {
                        binding.errorText.visibility = View.VISIBLE
                        errorString = context.getString(StringResourceIds.routine_history_couldnt_perform_some_actions)
                    }
                }

                RunState.PERIOD_RUNNING_STOP -> {
                    binding.errorText.visibility = View.GONE
                    runnedTime = context.getString(StringResourceIds.routine_history_ended_at_, formatTime(context, runnedTime))
                    // An end-of-period row shows the "couldn't reverse" error only when
                    // recoverType is true and an error is recorded. An error alone leaves the line
                    // hidden.
                    if (item.recoverType && !TextUtils.isEmpty(item.error)) {
                        binding.errorText.visibility = View.VISIBLE
                        errorString = context.getString(StringResourceIds.routine_history_couldnt_reverse_some_actions)
                    }
                }

                // An error-stopped row always shows the error line, with no check on item.error.
                RunState.ERROR_STOPPED -> {
                    runnedTime = context.getString(StringResourceIds.routine_history_started_at_, formatTime(context, runnedTime))
                    binding.errorText.visibility = View.VISIBLE
                    errorString = context.getString(StringResourceIds.detail_endless_loop_error_notification_title)
                }

                else -> RoutineLog.error(TAG, "RoutineHistoryViewHolder - Unknown running type routine(${item.routineId}")
            }
            binding.errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, SUB_TEXT_SIZE_IN_FONT_SCALE)
            ViewUtils.limitTextScale(binding.errorText)

            binding.runnedTime.text = runnedTime
            binding.errorText.text = errorString
            binding.runnedTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, SUB_TEXT_SIZE_IN_FONT_SCALE)
            ViewUtils.limitTextScale(binding.runnedTime)

            // The last row of a group drops its divider.
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE

            // Corner flags passed to ViewShapes
            var cornerFlags = 0
            // The flags are combined with bitwise or. A rounded, last row gets 3 or 4 or 8 = 15, a
            // row that is only last gets 12, and a plain row gets 0.
            if (isRoundedCorner) {
                cornerFlags = 3
            }

            if (isLast) {
                cornerFlags = cornerFlags or 4 or 8
            }
            ViewShapes.setRoundedCorners(binding.root, cornerFlags)
            // A corner color is set only when at least one corner flag is present.
            if (cornerFlags != 0) {
                ViewShapes.setRoundedCornerColor(binding.root, cornerFlags, context.getColor(ColorResources.sec_widget_round_and_bgcolor))
            }

            // In multi-select mode a tap only reports the item to the listener. Otherwise the tap
            // logs an analytics event and opens the routine's history screen.
            binding.root.setOnClickListener {
                if (multiSelectEnabled) {
                    eventListener.onItemClicked(item)
                } else {
                    AnalyticsLogger.insertEventLogWithValue("1105", "11051", null, null)
                    // The routine is looked up again at click time, since it may have been deleted
                    // after the row was bound. If it is missing, a toast with the item title is
                    // shown instead of navigating.
                    val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, item.routineId)
                    if (routine == null) {
                        Toast.makeText(context, context.getString(StringResourceIds.routine_history_is_already_deleted, item.title), Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = NavigationGuideHolder.navGuide.getVoiceIntents().createHistoryIntent(context, routine.id)
                        val animOption = SemApiWrapper.setPopOverOptions(ActivityOptions.makeBasic(), null, null, null, null)
                        context.startActivity(intent, animOption.toBundle())
                    }
                }
            }

            // The background is set on every bind so that a reused holder does not keep the
            // selected color of an earlier item.
            binding.root.setBackgroundColor(
                if (item.isSelected) context.getColor(ColorResources.routine_global_switch_layout_enabled_color)
                else context.getColor(ColorResources.light_theme_default_background_color)
            )

            // Returning true consumes the long press, so no click follows it.
            binding.root.setOnLongClickListener {
                eventListener.onItemLongClicked(item)
                true
            }
        }

        companion object {
            private const val TEXT_SIZE_IN_FONT_SCALE: Float = 18F
            private const val SUB_TEXT_SIZE_IN_FONT_SCALE: Float = 13F
        }
    }

    companion object {
        private const val TAG: String = "RoutineHistoryViewHolder"
    }
}
