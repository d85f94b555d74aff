/*
 * Caches one item's icon, title and flipper views so GroupWidgetAdapter can reuse them without
 * repeated lookups.
 */
package com.samsung.android.app.routines.ui.groupwidget.setting

import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper

internal class GroupWidgetSettingViewHolder {
    var iconImageView: ImageView? = null
    var titleTextView: TextView? = null
    var flipper: ViewFlipper? = null
}
