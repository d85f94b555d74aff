/*
 * Binds the rows of a details list in a RecyclerView, with one sealed holder subclass for each
 * kind of row. Each subclass casts the generic item to the subtype it expects and hands it to its
 * data binding. Action and condition rows share the same logic. A tap on the row sends
 * ItemClicked, but only for configurable items, and a tap on the inner container sends
 * ItemRemoved. The item's bgType picks the matching background and ripple through the shared
 * helpers. setActive reads the item that bind stored, so it does nothing until bind has run once.
 * The profile row sizes its icon for tablet or phone and sends Back or Refresh events.
 */
package com.samsung.android.app.routines.ui.main.details.adapter

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker.ScreenLayoutType
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.common.RoutineExceptionChecker.ExceptionType
import com.samsung.android.app.routines.ui.main.details.ActionItemBinding
import com.samsung.android.app.routines.ui.main.details.ConditionItemBinding
import com.samsung.android.app.routines.ui.main.details.DetailTitleBaseBinding
import com.samsung.android.app.routines.ui.main.details.ProfileItemBinding
import com.samsung.android.app.routines.ui.main.details.RecoveryActionItemBinding
import com.samsung.android.app.routines.ui.main.details.RecoveryTitleBaseBinding
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem
import com.samsung.android.app.routines.ui.main.details.event.DetailsEvent
import com.samsung.android.app.routines.ui.main.details.event.EventListener
import java.io.File

/**
 * Sealed base for every row holder; subclasses override bind, and only the action and condition
 * holders override setActive.
 */
sealed class DetailViewHolder(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The default binds nothing; overriding holders capture the given position in their listeners,
     * so events carry the position from the last bind.
     */
    open fun bind(item: DetailViewItem, position: Int) {
    }

    open fun setActive(isEnabled: Boolean) {}

    class ValidTpoViewHolder(override val binding: ActionItemBinding, private val eventSender: EventListener) :
        DetailViewHolder(binding) {

        override fun bind(item: DetailViewItem, position: Int) {

            // The cast throws ClassCastException if the adapter pairs this holder with a different
            // item subtype.
            val actionItem = item as DetailViewItem.ActionItem
            binding.item = actionItem

            // The container is only visible in the exclamation case set below, so this removal tap
            // can only be reached then.
            binding.container.setOnClickListener {
                eventSender.onEvent(DetailsEvent.ItemRemoved(position, item))
            }

            // Foreground ripple and background come from the same bgType code, so the ripple's
            // shape matches the row's rounded corners.
            binding.root.foreground = binding.root.context.getDrawable(getRippleEffect(actionItem.bgType))
            binding.root.background = binding.root.context.getDrawable(getItemBackground(actionItem.bgType))

            // itemView is binding.root, so this is the same view the condition holder uses; taps
            // on non-configurable items are ignored rather than unregistered.
            itemView.setOnClickListener {
                if (actionItem.isConfigurable) {
                    eventSender.onEvent(DetailsEvent.ItemClicked(position, item))
                }
            }

            // Visible only when startType is an update and exceptionType is EXCLAMATION_MARK; for
            // example, an update with NOT_SET keeps the container GONE.
            binding.container.visibility = if (!actionItem.startType.isUpdate() ||
                actionItem.exceptionType != ExceptionType.EXCLAMATION_MARK
            ) View.GONE else View.VISIBLE

            // A null or empty label hides the bubble even for NOT_SET or NONE_SELECTED, because
            // the exception text is only picked inside the else branch.
            if (actionItem.paramLabel.isNullOrEmpty()) {
                binding.bubbleText.visibility = View.GONE
            } else {
                binding.bubbleText.visibility = View.VISIBLE
                // NOT_SET and NONE_SELECTED replace the label with fixed strings; every other
                // exception type shows the item's own label.
                binding.bubbleText.text = when (actionItem.exceptionType) {
                    ExceptionType.NOT_SET -> binding.root.context.getString(StringResourceIds.not_assigned)
                    ExceptionType.NONE_SELECTED -> binding.root.context.getString(StringResourceIds.none_selected)
                    else -> actionItem.paramLabel
                }
            }
        }

        override fun setActive(isEnabled: Boolean) {
            // binding.item is null before the first bind, so calling setActive earlier changes
            // nothing.
            binding.item?.let { item ->
                binding.isEnabled = isEnabled && !item.isParamFilled

                // The order matters: enabled wins first, giving the not-set color plus the delayed
                // press. Otherwise, an update item with any exception other than NO_EXCEPTION
                // still gets the not-set color. Everything else gets the normal color. For
                // example, isEnabled true with isParamFilled true ends in the update check or the
                // normal color.
                when {
                    binding.isEnabled -> {
                        setBubbleTextColor(binding.bubbleText, true)
                        GuiUtil.pressDelayed(itemView, 10)
                    }
                    item.startType.isUpdate() && item.exceptionType != ExceptionType.NO_EXCEPTION -> {
                        setBubbleTextColor(binding.bubbleText, true)
                    }
                    else -> {
                        setBubbleTextColor(binding.bubbleText, false)
                    }
                }
            }
        }
    }


    /**
     * Mirrors ValidTpoViewHolder for condition items; the only differences are the binding type
     * and the row listener being set on binding.root.
     */
    class ExclamationViewHolder(override val binding: ConditionItemBinding, private val eventSender: EventListener) :
        DetailViewHolder(binding) {

        override fun bind(item: DetailViewItem, position: Int) {

            val conditionItem = item as DetailViewItem.ConditionItem
            binding.item = conditionItem

            binding.container.setOnClickListener {
                eventSender.onEvent(DetailsEvent.ItemRemoved(position, item))
            }

            binding.root.foreground = binding.root.context.getDrawable(getRippleEffect(conditionItem.bgType))
            binding.root.background = binding.root.context.getDrawable(getItemBackground(conditionItem.bgType))

            // Same view as itemView; non-configurable conditions swallow the tap.
            binding.root.setOnClickListener {
                if (conditionItem.isConfigurable) {
                    eventSender.onEvent(DetailsEvent.ItemClicked(position, item))
                }
            }

            // Same rule as for actions: only an update item with EXCLAMATION_MARK shows the
            // removal container.
            binding.container.visibility = if (!conditionItem.startType.isUpdate() ||
                conditionItem.exceptionType != ExceptionType.EXCLAMATION_MARK
            ) View.GONE else View.VISIBLE

            if (conditionItem.paramLabel.isNullOrEmpty()) {
                binding.bubbleText.visibility = View.GONE
            } else {
                binding.bubbleText.visibility = View.VISIBLE
                binding.bubbleText.text = when (conditionItem.exceptionType) {
                    ExceptionType.NOT_SET -> binding.root.context.getString(StringResourceIds.not_assigned)
                    ExceptionType.NONE_SELECTED -> binding.root.context.getString(StringResourceIds.none_selected)
                    else -> conditionItem.paramLabel
                }
            }
        }

        /**
         * Same decision order as the action holder's setActive, applied to the condition binding.
         */
        override fun setActive(isEnabled: Boolean) {

            binding.item?.let { item ->
                binding.isEnabled = isEnabled && !item.isParamFilled

                when {
                    binding.isEnabled -> {
                        setBubbleTextColor(binding.bubbleText, true)
                        GuiUtil.pressDelayed(itemView, 10)
                    }
                    item.startType.isUpdate() && item.exceptionType != ExceptionType.NO_EXCEPTION -> {
                        setBubbleTextColor(binding.bubbleText, true)
                    }
                    else -> {
                        setBubbleTextColor(binding.bubbleText, false)
                    }
                }
            }
        }
    }

    /**
     * true selects the not-set color resource and false the regular bubble color; the color is
     * resolved from the TextView's own context.
     */
    protected fun setBubbleTextColor(textView: TextView, isNotSet: Boolean) {
        textView.setTextColor(
            textView.context.getColor(
                if (isNotSet) ColorResources.routine_detail_bubble_not_set_text_color
                else ColorResources.routine_detail_bubble_text_color
            )
        )
    }

    /**
     * Callers pass the item's bgType here: 1 gives rounded top, 2 rounded bottom, 3 the pager
     * background, and any other value a plain rectangle.
     */
    fun getItemBackground(position: Int): Int {
        return when(position) {
            1 -> DrawableResources.detail_list_item_bg_round_top
            2 -> DrawableResources.detail_list_item_bg_round_bottom
            3 -> DrawableResources.routine_add_view_pager_bg
            else -> DrawableResources.detail_list_item_bg_rect
        }
    }

    /**
     * Uses the same codes as getItemBackground, so for example bgType 3 pairs the pager background
     * with the all-corners ripple.
     */
    fun getRippleEffect(position: Int): Int {
        return when(position) {
            1 -> DrawableResources.routine_ripple_effect_top
            2 -> DrawableResources.routine_ripple_effect_bottom
            3 -> DrawableResources.routine_ripple_effect_all
            else -> DrawableResources.routine_ripple_effect
        }
    }

    /**
     * Only stores the title item; the layout's binding expressions render it.
     */
    class HeaderViewHolder(override val binding: DetailTitleBaseBinding) : DetailViewHolder(binding) {
        override fun bind(item: DetailViewItem, position: Int) {
            binding.setItem(item as DetailViewItem.TitleItem)
        }
    }

    /**
     * Only stores the divider item; no listeners or backgrounds are set.
     */
    class DividerViewHolder(override val binding: RecoveryTitleBaseBinding) : DetailViewHolder(binding) {
        override fun bind(item: DetailViewItem, position: Int) {
            binding.setItem(item as DetailViewItem.DividerItem)
        }
    }


    /**
     * Recovery action rows set a background from bgType but no ripple foreground and no click
     * listeners.
     */
    class DetailItemViewHolder(override val binding: RecoveryActionItemBinding) : DetailViewHolder(binding) {

        override fun bind(item: DetailViewItem, position: Int) {

            val actionItem = item as DetailViewItem.RecoveryActionItem
            binding.setItem(actionItem)

            binding.root.background = binding.root.context.getDrawable(getItemBackground(actionItem.bgType))
        }
    }


    /**
     * Header row for the routine profile; icon and title taps send Back and the button sends
     * Refresh.
     */
    class RoutineViewHolder(override val binding: ProfileItemBinding, private val eventSender: EventListener) :
        DetailViewHolder(binding) {

        override fun bind(item: DetailViewItem, position: Int) {
            val context = binding.root.context
            // Tablet sizes apply only when the app spans the full display width
            val isTabletView = ScreenLayoutChecker.getLayoutType(context.resources) == ScreenLayoutType.TABLET &&
                    Resources.getSystem().displayMetrics.widthPixels == context.resources.displayMetrics.widthPixels

            // On a tablet in split screen the app is narrower than the full display, so the phone
            // height is used even though the layout type is TABLET.
            val iconSize = if (isTabletView) {
                context.resources.getDimensionPixelSize(DimenResIds.routine_datail_icon_height_tablet)
            } else {
                context.resources.getDimensionPixelSize(DimenResIds.routine_detail_icon_height)
            }

            // Top padding follows the same tablet or phone choice as the icon size.
            val iconPaddingTop = if (isTabletView) {
                context.resources.getDimensionPixelSize(DimenResIds.routine_detail_icon_padding_top_tablet)
            } else {
                context.resources.getDimensionPixelSize(DimenResIds.routine_detail_icon_padding_top)
            }

            val item = item as DetailViewItem.ProfileItem
            binding.setItem(item)

            // A custom image is used only when the path is non-blank and the file exists. The tint
            // is cleared so the picture keeps its own colors. Otherwise the built-in icon is
            // tinted with the default white color and given its background resource.
            if (!item.routineIconImagePath.isNullOrBlank() && File(item.routineIconImagePath).exists()) {
                binding.icon.imageTintList = null
                val bitmap = BitmapFactory.decodeFile(File(item.routineIconImagePath).absolutePath)
                binding.icon.setImageBitmap(bitmap)
            } else {
                binding.icon.imageTintList = ColorStateList.valueOf(context.getColor(ColorResources.routine_dashboard_default_white_icon_color))
                binding.icon.setImageResource(item.routineIcon)
                binding.icon.setBackgroundResource(item.routineIconBg)
            }

            binding.icon.apply {
                // Reassigning layoutParams makes the view request a new layout, so the changed
                // size takes effect.
                layoutParams = layoutParams.apply {
                    width = iconSize
                    height = iconSize
                }
            }

            binding.container.apply {
                // Only the top padding changes; the left, right and bottom paddings stay as they
                // were.
                setPadding(paddingLeft, iconPaddingTop, paddingRight, paddingBottom)
            }

            binding.icon.setOnClickListener {
                eventSender.onEvent(DetailsEvent.Back)
            }

            binding.title.setOnClickListener {
                eventSender.onEvent(DetailsEvent.Back)
            }

            binding.button.setOnClickListener {
                eventSender.onEvent(DetailsEvent.Refresh)
            }
        }
    }

}
