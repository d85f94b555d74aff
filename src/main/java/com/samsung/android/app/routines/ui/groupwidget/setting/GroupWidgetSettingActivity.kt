/*
 * Lets the user set up a home-screen group widget: which routines it shows, a white or black
 * background, opacity in 10% steps and whether to follow dark mode, with a live preview built from
 * the widget's RemoteViews layout. The widget id comes from the launch intent, and a widget whose
 * stored routine list is a placeholder goes straight to GroupWidgetConfigActivity, whose result is
 * passed back. Otherwise onResume loads the stored item, lays any pending selection from
 * configItem over it, and refreshUi binds the preview, the routine row, the background controls
 * and the buttons. Edits stay in the activity's fields until finishWithResult either writes them
 * to GroupWidgetRepository and notifies GroupWidgetService, or drops them; a cancelled placeholder
 * widget has its id deleted.
 */
package com.samsung.android.app.routines.ui.groupwidget.setting

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.collection.ArrayUtil
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker.ScreenLayoutType
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetItem
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetRepository
import com.samsung.android.app.routines.domainmodel.groupwidget.GroupWidgetService
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.DrawableResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.MenuResources
import com.samsung.android.app.routines.ui.StringResourceIds
import com.samsung.android.app.routines.ui.UiStringResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.groupwidget.config.GroupWidgetConfigActivity
import com.samsung.android.app.routines.ui.widget.state.AppWidgetStateHelper
import kotlin.math.roundToInt

class GroupWidgetSettingActivity : AppCompatActivity() {
    /**
     * Read from the launch extras and stays 0 when the intent has none; the id deletion and the
     * repository reloads in finishWithResult use this value rather than widgetItem.widgetId.
     */
    private var widgetId = 0
    /**
     * Working copy of the widget: reloaded in onResume and onRestoreInstanceState, replaced by
     * configItem when the routine lists differ, and edited directly for the routine list and the
     * white flag.
     */
    private lateinit var widgetItem: GroupWidgetItem
    /**
     * Last item returned by the routine selection screen, or a copy made on restore; isItemChanged
     * compares it with widgetItem so that a pending selection survives the repository reload in
     * onResume.
     */
    private var configItem: GroupWidgetItem? = null
    private lateinit var binding: GroupWidgetSettingBinding

    /**
     * Pending style values kept apart from widgetItem so that reloading the item in onResume does
     * not reset them; saveWidgetSettings writes them out.
     */
    private var matchDarkMode: Boolean = false
    private var whiteBackground: Boolean = false
    /**
     * Alpha value from 0 to 255, used directly as imageAlpha; opacityPercent is the matching
     * multiple of 10 shown on the seek bar.
     */
    private var opacity: Int = 0
    private var opacityPercent: Int = 0
    /**
     * Once true, refreshUi stops seeding the style fields from widgetItem; it is saved with the
     * instance state so that restored edits are not overwritten by stored values.
     */
    private var initialized: Boolean = false

    /**
     * One adapter is reused each time the list preview is rebuilt.
     */
    private val adapter: GroupWidgetAdapter by lazy {
        GroupWidgetAdapter()
    }

    /**
     * 다른 컨피그 화면(Routine Select)에서 돌아왔을 때 이 런처가 실행됨
     */
    private val configLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            RoutineLog.d(
                "GroupWidgetSettingActivity",
                "configActivityLauncher - onActivityResult() : " + result.resultCode
            )
            // Cancelling the selection screen cancels the whole setting, not only the selection.
            if (result.resultCode == Activity.RESULT_CANCELED) {
                finishWithResult(Activity.RESULT_CANCELED)
            } else {
                configItem = result.data?.getParcelableExtra("group_widget_item")
                if (isItemChanged()) {
                    configItem?.let {
                        widgetItem = it.copy()
                    }
                }
                // updatePreview must run before bindContent, because a new routine count can
                // switch the preview between the empty and list layouts whose views bindContent
                // looks up.
                bindRoutineSection()
                updatePreview()
                bindContent()
            }
        }

    /**
     * Used only for placeholder widgets: the selection screen does the whole setup, so its result
     * code is passed on and this screen finishes without ever showing its own controls.
     */
    private val initialWidgetLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            RoutineLog.d(
                "GroupWidgetSettingActivity",
                "initialWidgetLauncher - onActivityResult() : " + result.resultCode
            )
            configItem = result.data?.getParcelableExtra("group_widget_item")
            if (isItemChanged()) {
                configItem?.let {
                    widgetItem = it.copy()
                }
            }
            finishWithResult(result.resultCode)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.d("GroupWidgetSettingActivity", "onCreate()")
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            LayoutResources.routine_homescreen_group_widget_setting_layout
        )

        val intent = intent
        intent.extras?.let { bundle ->
            widgetId = bundle.getInt("appWidgetId", AppWidgetManager.INVALID_APPWIDGET_ID)
            RoutineLog.d("GroupWidgetSettingActivity", "onCreate() - widgetId : " + widgetId)
            // A missing or invalid id ends setup as cancelled; finishWithResult then only
            // finishes, because widgetItem is not set yet.
            if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                finishWithResult(Activity.RESULT_CANCELED)
                return
            }

            if (isPlaceholderWidget(widgetId)) {
                launchConfigActivity(widgetId)
                return
            }
        }

        // Gives onResume an item to compare; it replaces widgetItem only if isItemChanged finds a
        // valid id and a different routine list.
        configItem = GroupWidgetItem.createDefaultGroupWidgetItem(this, 0)

        val name = componentName
        // Paired with the unregister call in onDestroy, which uses the same component name and
        // argument.
        AppWidgetStateHelper.register(this, name, 3)
    }

    override fun onDestroy() {
        RoutineLog.d("GroupWidgetSettingActivity", "onDestroy()")
        val name = componentName
        AppWidgetStateHelper.unregister(this, name, 3)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(MenuResources.routine_widget_setting_menu, menu)
        menu?.let {
            val cancel = it.findItem(ViewIds.widget_setting_cancel)
            // Cancel and Save show in the toolbar only in landscape; in other cases the layout's
            // own buttons, where present, serve instead.
            cancel.isVisible = isLandscape()
            cancel.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            val save = it.findItem(ViewIds.widget_setting_save)
            save.isVisible = isLandscape()
            save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            ViewIds.widget_setting_cancel -> {
                cancelSetting()
                true
            }

            ViewIds.widget_setting_save -> {
                saveAndFinish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        RoutineLog.d("GroupWidgetSettingActivity", "onResume()")

        super.onResume()
        // Reloaded on every resume, so routine edits made only on widgetItem are lost unless they
        // are also carried in configItem.
        widgetItem = GroupWidgetRepository.getGroupWidgetItem(this, widgetId)
        configItem?.let {
            if (isItemChanged()) {
                widgetItem = it.copy()
            }
        }

        refreshUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the routine ids and the style fields are saved; widgetItem itself is rebuilt from
        // the repository on restore.
        outState.putIntegerArrayList(
            "routine_id_list",
            widgetItem.routineIdList.toArrayList(),
        )
        outState.putInt("opacity", opacity)
        outState.putBoolean("match_dark_mode", matchDarkMode)
        outState.putBoolean("white_back_ground", whiteBackground)
        outState.putBoolean("is_initialized", initialized)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        widgetItem = GroupWidgetRepository.getGroupWidgetItem(this, widgetId)
        savedInstanceState
            .getIntegerArrayList("routine_id_list")
            ?.let {
                widgetItem.routineIdList.clear()
                widgetItem.routineIdList.addAll(it)
            }
        // Copying the restored item into configItem lets onResume reapply the restored routine
        // list after its own repository reload.
        configItem = widgetItem.copy()

        matchDarkMode = savedInstanceState.getBoolean("match_dark_mode")
        whiteBackground = savedInstanceState.getBoolean("white_back_ground")
        opacity = savedInstanceState.getInt("opacity")
        // Derived again from opacity rather than saved, so both always agree after a restore.
        opacityPercent = opacityToPercent(opacity)
        initialized = savedInstanceState.getBoolean("is_initialized")
    }

    override fun onBackPressed() {
        RoutineLog.d("GroupWidgetSettingActivity", "onBackPressed()")
        cancelSetting()
        super.onBackPressed()
    }

    /**
     * The home key cancels the setting.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_HOME) {
            this.cancelSetting()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun refreshUi() {
        setSupportActionBar(binding.toolbar)

        if (!initialized) {
            // Seeds the style fields from the stored item only once, so later resumes keep the
            // user's unsaved changes.
            opacity = widgetItem.opacity
            matchDarkMode = widgetItem.isMatchWithDarkMode
            whiteBackground = widgetItem.isWhiteBackground
            initialized = true
        }
        opacityPercent = opacityToPercent(opacity)

        updatePreview()

        bindRoutineSection()

        bindBackgroundAndOpacity()

        bindButtons()

        bindContent()

        // Runs last because it resizes views that the earlier bind steps have already set up.
        applyLayoutWidths()
    }

    private fun isItemChanged(): Boolean {
        // Order matters: stored [3, 5] against a selection of [5, 3] counts as changed. A null
        // configItem or one with an invalid widget id never counts.
        configItem?.let { config ->
            if (config.widgetId != AppWidgetManager.INVALID_APPWIDGET_ID && !config.routineIdList.toTypedArray()
                    .contentEquals(widgetItem.routineIdList.toTypedArray())
            ) {
                return true
            }
        }
        return false
    }

    private fun getValidRoutineIds(routineIdList: List<Int>): List<Int> {
        // Every bind and save step filters through here, so disabled routines are neither shown
        // nor saved.
        return RoutineWidgetRenderer.filterEnabledRoutineIds(this, routineIdList)
    }

    private fun updatePreview() {
        val previewLayout: RelativeLayout = binding.previewWidgetLayout

        // In portrait the preview area gets a fixed height for tablet or phone; in landscape it
        // keeps the size from the layout.
        if (!isLandscape()) {
            val layoutParams: LinearLayout.LayoutParams = previewLayout.layoutParams as LinearLayout.LayoutParams
            val heightId = if (DeviceUtils.isTablet()) {
                DimenResIds.routine_appwidget_setting_preview_layout_height_tablet
            } else {
                DimenResIds.routine_appwidget_setting_preview_layout_height
            }
            layoutParams.height = previewLayout.resources.getDimensionPixelSize(heightId)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            previewLayout.layoutParams = layoutParams
        }

        val previewLayoutContent: RelativeLayout = binding.previewWidget
        // Cleared first so that repeated calls replace the preview instead of stacking copies.
        previewLayoutContent.removeAllViews()

        val layoutId: Int = getLayoutResId()
        // Inflates the same RemoteViews layout the widget uses, applied locally into the preview
        // container.
        val remoteViews = RemoteViews(packageName, layoutId)
        val view: View = remoteViews.apply(previewLayoutContent.context, previewLayoutContent)
        val layoutParams: RelativeLayout.LayoutParams = view.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = getPreviewHeight()
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        view.layoutParams = layoutParams
        previewLayoutContent.addView(view)
    }

    private fun getPreviewHeight(): Int {
        // Checked in order: tablet first, then the unfolded layout types, and phone otherwise; the
        // list preview also uses this height for its icons.
        return when {
            DeviceUtils.isTablet() -> {
                resources.getDimensionPixelSize(DimenResIds.routine_group_widget_preview_height_tablet)
            }

            ArrayUtil.contains(
                ScreenLayoutChecker.getLayoutType(resources),
                ScreenLayoutType.UNFOLDED_TOP,
                ScreenLayoutType.UNFOLDED_WINNER
            ) -> {
                resources.getDimensionPixelSize(DimenResIds.routine_group_widget_preview_height_fold_open)
            }

            else -> {
                resources.getDimensionPixelSize(DimenResIds.routine_group_widget_preview_height_phone)
            }
        }
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isDarkModeMatched(): Boolean {
        return matchDarkMode && GuiUtil.isDarkTheme(this)
    }

    private fun isWhiteBackgroundEffective(): Boolean {
        // White counts only while dark-mode matching is not in effect: white plus matching plus a
        // dark theme gives black, and the same settings with a light theme stay white.
        return whiteBackground && !(matchDarkMode && GuiUtil.isDarkTheme(this))
    }

    private fun opacityToPercent(opacityValue: Int): Int {
        // Truncates to a whole percent, then rounds to the nearest ten: opacity 200 gives 78.4,
        // then 78, then 7.8, then 8, so 80; 255 gives 100 and 0 gives 0.
        return ((opacityValue.toFloat() / 0xff * 100).toInt() * 1.0f / 10).roundToInt() * 10
    }

    private fun getLayoutResId(): Int {
        val routineIdList = getValidRoutineIds(widgetItem.routineIdList)
        // Uses the same emptiness test as bindContent, so the inflated layout always contains the
        // views that bindContent looks up.
        return if (routineIdList.isEmpty()) {
            LayoutResources.preload_homescreen_group_widget_empty_layout_portrait
        } else {
            LayoutResources.preload_homescreen_group_widget_layout
        }
    }

    private fun bindButtons() {
        // These binding properties are nullable, so the safe calls skip layouts that lack the
        // buttons.
        binding.cancelButton?.setOnClickListener {
            RoutineLog.d("GroupWidgetSettingActivity", "onClick() - cancel")
            this.cancelSetting()
        }

        binding.saveButton?.setOnClickListener {
            RoutineLog.d("GroupWidgetSettingActivity", "onClick() - save")
            this.saveAndFinish()
        }
    }

    private fun bindRoutineSection() {
        val openSelectActivity: View.OnClickListener =
            View.OnClickListener { view ->
                val context = view.context
                val intent = Intent(context, GroupWidgetConfigActivity::class.java)
                intent.putExtra("widget_id", widgetId)
                intent.putExtra("group_widget_item", widgetItem)
                configLauncher.launch(intent)
            }

        // Shows the none-selected text, or a plural count of enabled routines only; for example,
        // three enabled ids out of five give the quantity string for 3.
        binding.groupWidgetRoutineName.text =
            getValidRoutineIds(widgetItem.routineIdList).isEmpty().let {
                if (it) {
                    this.getString(StringResourceIds.none_selected)
                } else {
                    this.resources.getQuantityString(
                        UiStringResources.routine_main_expand_sub_title_text,
                        getValidRoutineIds(widgetItem.routineIdList).size,
                        getValidRoutineIds(widgetItem.routineIdList).size
                    )
                }
            }

        binding.previewDetail.setOnClickListener(openSelectActivity)

        binding.routineInfo.setOnClickListener(openSelectActivity)
    }

    private fun bindEmptyState() {
        // Relies on updatePreview having inflated the empty layout into previewWidget.
        val previewLayoutContent = binding.previewWidget
        previewLayoutContent.findViewById<ImageView>(ViewIds.group_widget_empty_background)
            .apply {
                val isWhite = isWhiteBackgroundEffective()
                setImageResource(
                    if (isWhite) DrawableResources.routine_homescreen_widget_off_layout_bg else DrawableResources.routine_homescreen_widget_off_layout_bg_black
                )
                imageAlpha = opacity
            }

        previewLayoutContent.findViewById<TextView>(ViewIds.group_widget_empty_title)
            .apply {
                val isDarkFont = GuiUtil.isDarkFontEnabled(context)
                val isWhite = isWhiteBackgroundEffective()
                // The contrast check combines opacity, the dark-font setting and the effective
                // background; when it holds, the title uses the dark off-state color.
                val contrast =
                    GuiUtil.shouldApplyContrast(
                        opacity, isDarkFont, isWhite
                    )
                if (contrast) {
                    resources.getColor(ColorResources.routine_homescreen_widget_off_title_color_dark, null)
                } else {
                    resources.getColor(ColorResources.routine_homescreen_widget_title_color, null)
                }.let {
                    this.setTextColor(it)
                }
            }
    }

    private fun bindListState() {
        // Reattaches the shared adapter and refreshes its edit mode, routine ids and icon height
        // on every bind.
        binding.previewWidget.apply {
            findViewById<ImageView>(ViewIds.group_widget_list_background)
                .apply {
                    val isWhite = isWhiteBackgroundEffective()
                    setImageResource(
                        if (isWhite) DrawableResources.routine_homescreen_widget_off_layout_bg else DrawableResources.routine_homescreen_widget_off_layout_bg_black
                    )
                    imageAlpha = opacity
                }

            findViewById<GridView>(ViewIds.group_widget_routine_gridview)
                .apply {
                    adapter = this@GroupWidgetSettingActivity.adapter
                    // Edit mode follows the same contrast check that the empty title uses for its
                    // color.
                    this@GroupWidgetSettingActivity.adapter.setEditMode(
                        GuiUtil.shouldApplyContrast(
                            opacity,
                            GuiUtil.isDarkFontEnabled(context),
                            isWhiteBackgroundEffective()
                        )
                    )
                    this@GroupWidgetSettingActivity.adapter.setRoutineIds(getValidRoutineIds(widgetItem.routineIdList))
                    this@GroupWidgetSettingActivity.adapter.setIconHeight(getPreviewHeight())
                }
        }
    }

    private fun notifyWidgetService() {
        // Sends the routine ids that widgetItem holds at this moment, so callers load or save the
        // item first.
        GroupWidgetService.sendPinSuccessCallback(this, widgetId, widgetItem.routineIdList)
    }

    private fun bindBackgroundAndOpacity() {
        // Background selection radio buttons
        binding.radioWhite.apply {
            setOnClickListener { v ->
                RoutineLog.d("GroupWidgetSettingActivity", "onClick() - white button")
                // The two radio buttons are kept exclusive by hand. Only bindContent runs, because
                // the background choice does not change which layout is inflated.
                if ((v as RadioButton).isChecked) {
                    binding.radioBlack.isChecked = false
                    widgetItem.isWhiteBackground = true
                    whiteBackground = true
                    bindContent()
                }
            }

            ViewUtils.limitTextScale(this)
            // Disabled and dimmed to 0.4 while dark-mode matching is active, because
            // isWhiteBackgroundEffective ignores the background choice in that case.
            isEnabled = !isDarkModeMatched()
            isChecked = whiteBackground
            alpha = if (isDarkModeMatched()) {
                0.4f
            } else {
                1f
            }
        }

        binding.radioBlack.apply {
            setOnClickListener { v ->
                RoutineLog.d("GroupWidgetSettingActivity", "onClick() - black button")
                if ((v as RadioButton).isChecked) {
                    binding.radioWhite.isChecked = false
                    widgetItem.isWhiteBackground = false
                    whiteBackground = false
                    bindContent()
                }
            }

            ViewUtils.limitTextScale(this)
            isEnabled = !isDarkModeMatched()
            isChecked = !whiteBackground
            alpha = if (!isDarkModeMatched()) {
                1f
            } else {
                0.4f
            }
        }

        binding.groupWidgetSlidePercent.apply {
            // The width is fixed to that of the widest label, "100%", so the row does not shift as
            // the value changes.
            this.width = paint.measureText("100%").roundToInt()
            ViewUtils.limitTextScale(this)
        }

        binding.groupWidgetSettingSeekBar.apply {
            setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        // The fromUser guard skips the callback fired by setting progress in code
                        // below.
                        if (fromUser) {
                            // Progress runs from 0 to 10 and max is 10, so progress * max is the
                            // percent: progress 5 gives 50%, and 50/100 * 255 = 127.5 rounds to an
                            // opacity of 128.
                            val percentProgress = progress * seekBar.max
                            opacity = (percentProgress / 100f * 0xff).roundToInt()
                            opacityPercent = percentProgress
                            bindContent()
                            binding.groupWidgetSlidePercent.text =
                                context.getString(StringResourceIds.label_percent, opacityPercent)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                },
            )

            // Ten steps of 10% each; a stored opacityPercent of 80 restores progress 8.
            max = 10
            progress = opacityPercent / 10
            binding.groupWidgetSlidePercent.text = getString(StringResourceIds.label_percent, opacityPercent)
        }

        // Match with dark mode
        binding.darkModeLayout.setOnClickListener {
            RoutineLog.d("GroupWidgetSettingActivity", "onClick() - match with dark mode")
            // Tapping anywhere on the row toggles the switch.
            binding.darkModeSwitch.performClick()
        }

        binding.darkModeSwitch.apply {
            setOnCheckedChangeListener { _, _ ->
                RoutineLog.d("GroupWidgetSettingActivity", "onClick() - switch checked : " + isChecked)
                matchDarkMode = isChecked
                // Opacity is recomputed from the seek bar to keep it on a 10% step, and the whole
                // section is rebound so the radio buttons pick up their new enabled state.
                opacity = ((binding.groupWidgetSettingSeekBar.progress * 10) / 100f * 0xff).roundToInt()
                opacityPercent = binding.groupWidgetSettingSeekBar.progress * 10
                bindBackgroundAndOpacity()
                bindContent()
            }

            // If this value differs from the switch, the listener above fires once; its nested
            // rebind sets the same value again, so no further callback is fired.
            isChecked = matchDarkMode
        }
    }

    private fun bindContent() {
        // Picks the empty or list binding by the same test that getLayoutResId uses for the
        // inflated layout.
        getValidRoutineIds(widgetItem.routineIdList).let { routineIdList ->
            if (routineIdList.isEmpty()) {
                bindEmptyState()
            } else {
                bindListState()
            }
        }
    }

    private fun launchConfigActivity(id: Int) {
        val intent = Intent(this, GroupWidgetConfigActivity::class.java)
        intent.putExtra("widget_id", id)
        intent.putExtra("group_widget_need_initialize", true)
        initialWidgetLauncher.launch(intent)
    }

    private fun saveAndFinish() {
        // When finishWithResult gets RESULT_OK, it also writes the settings and notifies the
        // service.
        saveWidgetSettings()
        finishWithResult(Activity.RESULT_OK)
    }

    private fun saveWidgetSettings() {
        GroupWidgetRepository.setMatchWithDarkMode(this, widgetItem.widgetId, matchDarkMode)
        // Stores the effective background, so a widget that matches dark mode while the theme is
        // dark is saved as black. The opacity is rebuilt from the percent, so 80% becomes 204, and
        // only enabled routine ids are stored.
        GroupWidgetRepository.setWhiteBackground(this, widgetItem.widgetId, isWhiteBackgroundEffective())
        GroupWidgetRepository.setOpacity(this, widgetItem.widgetId, (opacityPercent / 100f * 0xff).roundToInt())
        GroupWidgetRepository.setRoutineIdList(this, widgetItem.widgetId, getValidRoutineIds(widgetItem.routineIdList))
    }

    private fun cancelSetting() {
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun isPlaceholderWidget(id: Int): Boolean {
        // A widget counts as a placeholder only when its stored list is exactly the single value
        // -1.
        return GroupWidgetRepository.getRoutineIdList(this, id)
            .let { it.size == 1 && it[0] == -1 }
    }

    private fun finishWithResult(resultCode: Int) {
        RoutineLog.d("GroupWidgetSettingActivity", "finishWithResult() : " + resultCode)
        // widgetItem is unset when finishing from onCreate; then no result is set and the activity
        // just finishes.
        if (::widgetItem.isInitialized && widgetItem.widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val result = Intent()
            result.putExtra("appWidgetId", widgetItem.widgetId)
            setResult(resultCode, result)
            if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled placeholder loses its widget id. Any other widget is reloaded from
                // storage and the service is notified with the stored, unedited routine list.
                if (isPlaceholderWidget(widgetItem.widgetId)) {
                    AppWidgetHost(this, 0).deleteAppWidgetId(widgetId)
                } else {
                    widgetItem = GroupWidgetRepository.getGroupWidgetItem(this, widgetId)
                    notifyWidgetService()
                }
            } else {
                saveWidgetSettings()
                notifyWidgetService()
            }
        }
        this.finish()
    }

    private fun applyLayoutWidths() {
        val searchBarWidthRatio = GuiUtil.getSearchBarWidthRatio(this)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // For example, a 1080-pixel-wide display with a ratio of 0.8 gives 864 pixels; the width
        // comes from the system display metrics, not from this window.
        val layoutWidth = (screenWidth * searchBarWidthRatio).toInt() // Get searchbar width in pixels

        // Set start preview widget size
        binding.previewWidgetStart.layoutParams.width = layoutWidth

        if (isLandscape()) {
            // Set end padding of scroll view for landscape orientation
            if (DeviceUtils.isTablet() || FeatureUtils.isFoldableFoldAndHalf()) {
                with(binding.scrollView) {
                    setPadding(paddingStart, paddingTop, layoutWidth, paddingBottom)
                }
            } else {
                // Collapse the top layout
                binding.widgetLayoutTop.layoutParams.height = 0
            }
        } else {
            // Set end preview widget size
            binding.previewWidgetEnd.layoutParams.width = layoutWidth
            // In portrait the end preview takes the same width, and the scroll view gets the
            // search-bar padding.
            GuiUtil.applySearchBarPadding(binding.scrollView, this)
        }
    }

}
