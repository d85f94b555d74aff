/*
 * Binds a list of routine actions to list rows and reports taps back to the caller. Each row shows
 * the action's text and icon from LabelProvider, plus the instance label as a description. A tap
 * on a row's card passes that row's position to onItemSelected.
 */
package com.samsung.android.app.routines.action.showactionlist

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.actiondisplay.LabelProvider
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.resources3.ColorIds
import com.samsung.android.app.routines.resources3.Layout
import com.samsung.android.app.routines.resources3.ResourceIds

class ShowActionListAdapter(private val context: Context, private val items: List<RoutineAction>, private val onItemSelected: (Int) -> Unit) :
    BaseAdapter() {
    /** Get item by position. */
    override fun getItem(position: Int): RoutineAction = items[position]

    /** Get item count. */
    override fun getCount(): Int = items.size

    /** Get item ID from data. */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call and convertView is never reused. This means no text,
        // icon or click listener from another position can carry over into this row.
        var rowView = LayoutInflater.from(context).inflate(Layout.item_sub_action_for_show_action_list, null)
        val labelTextView = rowView.findViewById<TextView>(ResourceIds.routine_editor_label_text_view)
        labelTextView.text = LabelProvider.getActionText(labelTextView.context, items[position])
        // A null instance or label leaves the description text empty.
        rowView.findViewById<TextView>(ResourceIds.routine_editor_card_description_text_view).text = items[position].instance?.label
        rowView.findViewById<ImageView>(ResourceIds.routine_editor_card_icon_image_view).apply {
            // The tint is set on the ImageView, so it also applies to the drawable set on the next
            // line.
            setColorFilter(context.getColor(ColorIds.routine_editor_card_icon_color))
            setImageDrawable(LabelProvider.getActionIcon(context, items[position]))
        }
        // The listener captures this row's index into items. The popup stores that index as the
        // chosen item, so the order of items must match the order the popup loaded.
        rowView.findViewById<View>(ResourceIds.routine_editor_card_layout).setOnClickListener {
            RoutineLog.info(TAG, "onClick")
            onItemSelected(position)
        }
        return rowView
    }

    private companion object {
        private const val TAG = "ShowActionListSubActionAdapter"
    }
}
