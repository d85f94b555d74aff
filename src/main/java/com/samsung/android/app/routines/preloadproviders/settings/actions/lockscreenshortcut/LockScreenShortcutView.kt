/*
 * Lays out a lock screen shortcut row by inflating a layout into this RelativeLayout and exposes
 * setters for its label, selected-app text and switch. The constructor inflates first and then
 * binds, so the lateinit views are set before any setter can run.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import com.samsung.android.app.routines.common.R
import kotlin.reflect.KFunction

class LockScreenShortcutView : RelativeLayout {

  private lateinit var selectedApp: TextView
  private lateinit var label: TextView
  private lateinit var switch: Switch

  /**
   * Used when the view is inflated from XML, with defStyleAttr fixed at 0.
   */
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    super(context, attrs, defStyleAttr) {
    // Inflation must come before bindViews, because findViewById only finds the children that
    // inflate adds.
    inflateLayout(context)
    bindViews()
  }

  private fun inflateLayout(context: Context) {
    // Passing this as the root attaches the inflated children directly under this view.
    inflate(context, R.layout.lockscreen_shortcut_layout, this)
  }

  private fun bindViews() {
    selectedApp = findViewById(R.id.shortcut_content)
    label = findViewById(R.id.shortcut_label)
    switch = findViewById(R.id.shortcut_switch)
  }

  fun setLabel(labelText: String) {
    label.text = labelText
  }

  fun setSelectedApp(appName: String) {
    selectedApp.text = appName
  }

  fun setSwitchChangeListener(listener: KFunction<Unit>) {
    // The passed function reference takes the switch and its new checked state
    @Suppress("UNCHECKED_CAST")
    val onCheckedChanged = listener as (CompoundButton, Boolean) -> Unit
    // The same listener fires for user taps and for setSwitchChecked calls.
    switch.setOnCheckedChangeListener(onCheckedChanged)
  }

  fun setSwitchChecked(isChecked: Boolean) {
    switch.isChecked = isChecked
  }
}
