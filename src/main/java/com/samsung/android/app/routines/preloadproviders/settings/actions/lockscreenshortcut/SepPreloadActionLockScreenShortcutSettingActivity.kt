/*
 * Lets the user pick an app for each of the left and right lock screen shortcuts and returns the
 * choice as a result intent. onCreate builds param from the launching intent, then binds the two
 * ShortcutHolders, whose lazy setup reads param, so param must be assigned first. Tapping a
 * shortcut stores a SelectionState and shows the app list. Done on the list writes the pending app
 * into the matching slot and returns to the main layout. Done on the main layout finishes with
 * param. Back leaves the list or closes the screen.
 */
package com.samsung.android.app.routines.preloadproviders.settings.actions.lockscreenshortcut

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.Button
import com.samsung.android.app.routines.baseutils.log.RoutineLog as Logger
import com.samsung.android.app.routines.common.R
import com.samsung.android.app.routines.common.support.WindowUtils
import com.samsung.android.app.routines.domainmodel.support.apps.AvailableApplicationItem
import com.samsung.android.app.routines.domainmodel.support.preload.ui.BasePreloadActivity

class SepPreloadActionLockScreenShortcutSettingActivity : BasePreloadActivity() {

  companion object {
    private const val LEFT_SHORTCUT  = 0
    private const val RIGHT_SHORTCUT = 1
  }

  private val mainLayout: ViewGroup by lazy {
    findViewById<ViewGroup>(R.id.lockscreen_shortcut_main)
  }

  /**
   * Lazy, so it is first built in setupListeners, after param exists.
   */
  private val leftShortcutHolder: ShortcutHolder by lazy {
    val view = findViewById<LockScreenShortcutView>(R.id.left_shortcut_app_layout)
    ShortcutHolder(
      this,
      param.leftSlot(),
      view,
      getString(R.string.lockscreen_left_shortcut),
      1,
      View.OnClickListener {
        onLeftShortcutClicked()
      }
    )
  }

  private val rightShortcutHolder: ShortcutHolder by lazy {
    val view = findViewById<LockScreenShortcutView>(R.id.right_shortcut_app_layout)
    ShortcutHolder(
      this,
      param.rightSlot(),
      view,
      getString(R.string.lockscreen_right_shortcut),
      3,
      View.OnClickListener {
        onRightShortcutClicked()
      }
    )
  }

  private val appListView: ViewGroup by lazy {
    findViewById<ViewGroup>(R.id.lockscreen_shortcut_app_list)
  }

  private lateinit var rootView: ViewGroup

  /**
   * Assigned in onCreate before setupListeners; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var param: ShortcutParams

  /**
   * Tracks the user's currently selected shortcut side and the pending app item.
   */
  private var selection = SelectionState()

  private val doneButton: Button by lazy {
    findViewById<Button>(R.id.btn_done)
  }

  private fun finishWithResult(params: ShortcutParams) {
    val resultIntent = Intent().apply {
      putExtra("class_type", 0x3)
      putExtra("label_params", params.getLabelParams(applicationContext))
      putExtra("intent_params", params.getIntentParams()
      )
    }
    // -1 equals Activity.RESULT_OK.
    setResult(-1, resultIntent)
    finish()
  }

  private fun setupListeners() {
    setCancelButtonListener(R.id.btn_cancel) { handleBack() }
    setDoneButtonListener(R.id.btn_done) { onDoneClicked() }
    leftShortcutHolder.bind()
    rightShortcutHolder.bind()
  }

  private fun selectShortcut(sideName: String, selectedLabel: String, otherLabel: String, index: Int) {
    runOnUiThread {
      // The new state is stored and committed before the list is shown, so Done on the list reads
      // this selection.
      selection = SelectionState(sideName, selectedLabel, otherLabel, index)
      selection.commit(this)
      showAppListLayout()
    }
  }

  private fun handleBack() {
    // On the list, Back returns to the main layout and leaves the slots unchanged.
    if (appListView.visibility == View.VISIBLE) {
      showMainLayout()
    } else {
      finish()
    }
  }

  private fun showAppListLayout() {
    appListView.visibility = View.VISIBLE
    mainLayout.visibility = View.GONE
    // Done is disabled while the list shows and enabled again by showMainLayout.
    doneButton.isEnabled = false
    animateLayoutChange()
  }

  private fun showMainLayout() {
    appListView.visibility = View.GONE
    mainLayout.visibility = View.VISIBLE
    doneButton.isEnabled = true
    animateLayoutChange()
  }

  private fun animateLayoutChange() {
    // Animates bounds changes under rootView over 400 ms.
    TransitionManager.beginDelayedTransition(rootView, ChangeBounds().apply {
      duration = 400L
      interpolator = PathInterpolator(0.22f, 0.025f, 0.0f, 1.0f)
    })
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // Repeats the window setup from onCreate after each configuration change.
    WindowUtils.applyWindowSettings(resources, window)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowUtils.applyWindowSettings(resources, window)
    Logger.d("SepPreloadActionLockScreenShortcutSettingActivity",
      "onCreate - ${intent.getStringExtra("intent_params")}")

    // Inflated with no parent and kept so the transitions can target it.
    rootView = LayoutInflater.from(this)
      .inflate(R.layout.action_lockscreen_shortcut_setting_main, null) as ViewGroup
    setContentView(rootView)

    param = ShortcutParamsFactory().create(applicationContext, intent)
    setupListeners()
  }

  override fun onDestroy() {
    // Releases the selection before the base class tears down.
    selection.release()
    super.onDestroy()
  }

  fun onDoneClicked() {
    // The branch order matters. A cleared selection returns to the main layout even while the list
    // shows. Otherwise a visible list applies the pending item. Only the main layout finishes with
    // a result.
    when {
      selection.isCleared() -> showMainLayout()
      appListView.visibility == View.VISIBLE -> applyAppSelection(selection.pendingItem())
      else -> finishWithResult(param)
    }
  }

  private fun applyAppSelection(item: AvailableApplicationItem) {
    // Any index other than LEFT_SHORTCUT updates the right slot.
    if (selection.index == LEFT_SHORTCUT) {
      param.leftSlot().setLabel(item.label)
      param.leftSlot().setComponentName(item.cn)
      // Refreshes the holder so the row shows the new label.
      leftShortcutHolder.refresh()
    } else {
      param.rightSlot().setLabel(item.label)
      param.rightSlot().setComponentName(item.cn)
      rightShortcutHolder.refresh()
    }
    showMainLayout()
  }

  fun onLeftShortcutClicked() {
    // For example, a left tap passes the left label as selectedLabel, the right label as
    // otherLabel, and index 0.
    selectShortcut(
      sideName    = getString(R.string.lockscreen_left_shortcut),
      selectedLabel = param.leftSlot().getLabel(),
      otherLabel    = param.rightSlot().getLabel(),
      index         = LEFT_SHORTCUT
    )
  }

  fun onRightShortcutClicked() {
    selectShortcut(
      sideName    = getString(R.string.lockscreen_right_shortcut),
      selectedLabel = param.rightSlot().getLabel(),
      otherLabel    = param.leftSlot().getLabel(),
      index         = RIGHT_SHORTCUT
    )
  }
}
