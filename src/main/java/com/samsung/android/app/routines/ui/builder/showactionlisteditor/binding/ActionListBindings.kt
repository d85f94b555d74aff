/*
 * Static helpers that push an item list into the action list editor's RecyclerView adapter and
 * pick an enabled or disabled text color for a button label.
 */
package com.samsung.android.app.routines.ui.builder.showactionlisteditor.binding

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem
import com.samsung.android.app.routines.ui.builder.showactionlisteditor.adapter.ShowActionListEditorAdapter

object ActionListBindings {
    /**
     * Does nothing when the RecyclerView has no adapter or one of another type; a null list is
     * passed on as an empty list.
     */
    @JvmStatic
    fun bindActionList(recyclerView: RecyclerView, actionList: List<EditorUiItem>?) {
        (recyclerView.adapter as? ShowActionListEditorAdapter)?.replaceActions(actionList ?: emptyList())
    }

    @JvmStatic
    fun setButtonTextColor(textView: TextView, enabled: Boolean) {
        // The color is resolved through the view's own context, so that context's theme applies.
        textView.setTextColor(textView.context.getColor(if (enabled) ColorResources.routine_builder_button_black_common_enabled else ColorResources.routine_builder_button_black_common_disabled))
    }
}
