/*
 * Binds editor routine items to views. It pushes action and condition lists into a
 * RoutineEditorAdapter, with null lists and flags becoming empty and false, and sets card and
 * button enabled state. bindDescription uses three private helpers: describeItem supplies the
 * instance label, isItemActive decides whether it is shown, and isItemAvailable picks the filled
 * or not-set color. bindAppName shows a sub-label string loaded from the item's own package.
 */
package com.samsung.android.app.routines.ui.builder.editor.binding

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.samsung.android.app.routines.datamodel.data.RoutineItem
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.summary.RoutineActionValidator
import com.samsung.android.app.routines.summary.RoutineConditionValidator
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.builder.editor.adapter.RoutineEditorAdapter
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineAction
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineCondition
import com.samsung.android.app.routines.ui.builder.editor.data.EditorRoutineItem
import com.samsung.android.app.routines.ui.builder.editor.data.EditorUiItem

/**
 * Bind actions and conditions.
 */
fun RecyclerView.updateAdapterItems(actions: List<EditorUiItem>?, maintainVisibleItemPosition: Boolean?) {
    (adapter as? RoutineEditorAdapter)?.replaceActions(actions
        ?: emptyList(), maintainVisibleItemPosition ?: false)
}

/**
 * Counterpart of updateAdapterItems for the condition list, with the same null fallbacks. Nothing
 * happens when the adapter is missing or is not a RoutineEditorAdapter.
 */
fun RecyclerView.replaceAdapterItems(
    conditions: List<EditorUiItem>?,
    maintainVisibleItemPosition: Boolean?
) {
    (adapter as? RoutineEditorAdapter)
        ?.replaceConditions(conditions ?: emptyList(), maintainVisibleItemPosition ?: false)
}


/**
 * Bind a TextView to display the description value of action or condition item.
 */
fun TextView.bindDescription(editorUiItem: EditorUiItem) {
    val context = this.context
    val isItemActive = isItemActive(editorUiItem.routineItem)
    val def = describeItem(editorUiItem)
    // Both conditions are required. A blank or missing label, or an inactive item, hides the view
    // instead.
    if (!def.isNullOrBlank() && isItemActive) {
        this.visibility = View.VISIBLE
        this.text = def
        // Reached only for active items, so the item is an action or condition. An unfilled
        // parameter selects the not-set color.
        if (isItemAvailable(context, editorUiItem.routineItem)) {
            this.setTextColor(
                context.getColor(
                    ColorResources.routine_editor_card_description_color
                )
            )
        } else {
            this.setTextColor(
                context.getColor(
                    ColorResources.routine_editor_bubble_not_set_text_color
                )
            )
        }
    } else {
        this.visibility = View.GONE
    }
}

/**
 * Bind a Card Configuration to editor CardView
 */
fun MaterialCardView.setCardInteractive(isInteractive: Boolean) {
    // Both flags take the same value, so the card's enabled state and its click handling stay in
    // step.
    isEnabled = isInteractive
    isClickable = isInteractive
}


/**
 * Set the button text color for the enabled or disabled state
 */
fun TextView.setButtonEnabledColor(isEnabled: Boolean) {
    setTextColor(
        context.getColor(
            if (isEnabled)
                ColorResources.routine_editor_button_common_enabled
            else
                ColorResources.routine_editor_button_common_disabled
        )
    )

}

/**
 * Show the item's title string, loaded from the item's package
 */
fun TextView.bindAppName(editorItem: EditorRoutineItem) {
    // -1 marks "no resource". It stays -1 when the item is neither an action nor a condition,
    // which hides the view below.
    var titleId = -1
    var packageName: String? = null
    when (editorItem) {
        is EditorRoutineAction -> {
            titleId = editorItem.item.subLabelResourceId
            packageName = editorItem.item.packageName
        }
        is EditorRoutineCondition -> {
            titleId = editorItem.item.subLabelResourceId
            packageName = editorItem.item.packageName
        }
    }

    // 0 is never a valid Android resource id, so it is rejected along with the -1 sentinel.
    if (titleId == -1 || titleId == 0 || packageName.isNullOrEmpty()) {
        this.visibility = View.GONE
        return
    }

    this.visibility = View.VISIBLE
    // The id belongs to the item's package, not this app, so the string is resolved against that
    // package's resources.
    this.text =
        PackageUtils.getStringFromAnotherPackage(context, packageName, titleId)
}


/**
 * Return whether complete information is set
 */
private fun isItemActive(editorCoreItem: EditorRoutineItem): Boolean {
    return when (editorCoreItem) {
        is EditorRoutineAction -> {
            RoutineItem.RoutineItemHelper.isVisible(editorCoreItem.item)
        }
        is EditorRoutineCondition -> {
            // Time or context conditions count as active only when they are place conditions.
            // Every other condition falls back to the item's visibility flag.
            if (RoutineUIPolicy.isTimeOrContextCondition(editorCoreItem.item)) {
                RoutineUIPolicy.isPlaceCondition(editorCoreItem.item)
            } else {
                RoutineItem.RoutineItemHelper.isVisible(editorCoreItem.item)
            }
        }
        else -> {
            // Other item types are never active, so bindDescription hides their description.
            false
        }
    }
}

/**
 * Return whether the parameters of the action or condition are filled.
 * If not, the description is shown in the not-set color.
 */
private fun isItemAvailable(context: Context, editorItem: EditorRoutineItem?): Boolean {
    // Any other type, including null, counts as available and keeps the normal description color.
    return when (editorItem) {
        is EditorRoutineAction -> {
            RoutineActionValidator.isParamFilled(context, editorItem.item)
        }
        is EditorRoutineCondition -> {
            // A new validator wraps the condition on each call.
            RoutineConditionValidator(editorItem.item).isParamFilled(context)
        }
        else -> {
            true
        }
    }
}

/**
 * Return the label of the item's instance, or null if there is none.
 * This string is shown as the description on the edit card.
 */
private fun describeItem(editorUiItem: EditorUiItem): String? {
    // An item without an instance yields null, which bindDescription treats like a blank label.
    return when (val item = editorUiItem.routineItem) {
        is EditorRoutineAction -> {
            item.item.instance?.label
        }
        is EditorRoutineCondition -> {
            item.item.instance?.label
        }
        else -> {
            null
        }
    }
}
