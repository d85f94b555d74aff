/*
 * Shows a condition or action item's sub-text, loaded as a string resource from the item's own
 * package. The text view is hidden for any other item, or when the resource id or package name is
 * missing.
 */
@file:JvmName("DetailTextBinder")

package com.samsung.android.app.routines.ui.main.details

import android.view.View
import android.widget.TextView
import com.samsung.android.app.routines.task.PackageUtils
import com.samsung.android.app.routines.ui.main.details.items.DetailViewItem

fun bindItemText(textView: TextView, item: DetailViewItem) {
    val packageName: String?
    val resourceId: Int
    when (item) {
        is DetailViewItem.ConditionItem -> {
            resourceId = item.subStringResourceId
            packageName = item.packageName
        }
        is DetailViewItem.ActionItem -> {
            resourceId = item.subStringResourceId
            packageName = item.packageName
        }
        else -> {
            resourceId = -1
            packageName = null
        }
    }

    // -1 marks the case that is neither a condition nor an action, and 0 is never a valid Android
    // resource id, so both hide the view.
    if (resourceId == -1 || resourceId == 0 || packageName.isNullOrEmpty()) {
        textView.visibility = View.GONE
        return
    }

    textView.visibility = View.VISIBLE
    textView.text = PackageUtils.getStringFromAnotherPackage(
        textView.context,
        packageName,
        resourceId
    )
}
