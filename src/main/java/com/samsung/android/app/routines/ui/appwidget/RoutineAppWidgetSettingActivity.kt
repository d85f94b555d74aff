/*
 * Lets the user configure one home screen widget: which routine it runs, whether it follows dark
 * mode, a white or black background, and an opacity in 10 percent steps. onCreate reads the widget
 * id from the launching intent and checks that it is bound to a provider. It then looks up the
 * routine, first in the widget options and then in AppWidgetStore; if none is found it opens the
 * routine picker through widgetLauncher and finishes with that result. Otherwise onResume loads
 * the routine and setupViews wires the controls to a locally inflated RemoteViews preview. The
 * fields matchDarkMode, whiteBackground, opacity and opacityPercent are the shared edit state that
 * the controls, the preview and saveAndFinish all read and write.
 */
package com.samsung.android.app.routines.ui.appwidget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.RemoteViews
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.platform.ViewShapes
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetStore
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineAppWidgetService
import com.samsung.android.app.routines.domainmodel.appwidget.RoutineWidgetRenderer
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.R
import com.samsung.android.app.routines.ui.widget.state.AppWidgetStateHelper

import kotlin.math.roundToInt
import com.samsung.android.app.routines.navigation.NavigationGuideHolder

/**
 * Edits are held in fields until saveAndFinish writes them to AppWidgetStore; every exit path goes
 * through finishWithResult.
 */
class RoutineAppWidgetSettingActivity : AppCompatActivity() {

    /**
     * Assigned at the top of onCreate, before either early return, so every later callback can use
     * it.
     */
    private lateinit var binding: AppWidgetSettingBaseBinding

    private val routineRepository = DaoProvider.getRoutineDao()

    /**
     * When true and the system is in dark theme, the background is forced black and the colour
     * radios are disabled.
     */
    private var matchDarkMode: Boolean = false
    private var whiteBackground: Boolean = false
    /**
     * Background alpha in 0..255; opacityPercent is the same value as a multiple of 10 in 0..100.
     */
    private var opacity: Int = 0 //alpha
    private var opacityPercent: Int = 0

    /**
     * Replaced in onCreate by the intent extra, or by INVALID_APPWIDGET_ID when there are no
     * extras.
     */
    private var appWidgetId: Int = 0
    /**
     * Set once the stored settings have been read, so later onResume calls and recreation do not
     * overwrite edits in progress.
     */
    private var initialized: Boolean = false

    /**
     * Holds only a manual routine; null selects the empty preview layout and disables the detail
     * link.
     */
    private var routine: Routine? = null
    /**
     * Committed routine id for the widget, or -1 when none is assigned.
     */
    private var routineId: Int = -1
    /**
     * Routine picked in the picker but not yet saved; -1 means no pick, and saveAndFinish copies
     * it into routineId.
     */
    private var pendingRoutineId: Int = -1
    /**
     * Original height of the top layout, kept so portrait can restore it after phone landscape
     * collapses it to 0.
     */
    private var topLayoutHeight: Int? = null

    /**
     * The side padding is the screen width times a ratio from GuiUtil. For example, a width of
     * 1080 px and a ratio of 0.1 give 108 px. It is applied to the start spacer in every
     * orientation and to the end spacer only in portrait.
     */
    private fun updateWidgetSize() {
        val systemMetrics = Resources.getSystem().displayMetrics
        var systemPadding = (systemMetrics.widthPixels * GuiUtil.getSearchBarWidthRatio(this)).toInt()
        val binding = binding

        binding.previewWidgetStart.layoutParams.width = systemPadding

        if (this.isLandscape()) {
            // Tablets and fold-and-half devices keep the top layout in landscape and only pad the
            // scroll view's end side.
            if (DeviceUtils.isTablet() || FeatureUtils.isFoldableFoldAndHalf()) {
                binding.widgetSettingScrollView.setPadding(binding.widgetSettingScrollView.paddingStart,
                    binding.widgetSettingScrollView.paddingTop,
                    systemPadding,
                    binding.widgetSettingScrollView.paddingBottom)
            }
            else {
                // remove top layout
                if (topLayoutHeight == null) topLayoutHeight = binding.widgetLayoutTop.layoutParams.height
                binding.widgetLayoutTop.layoutParams.height = 0
            }

        }
        else {
            binding.previewWidgetEnd.layoutParams.width = systemPadding
            // Does nothing if the activity has never been in phone landscape, because the height
            // was then never changed.
            topLayoutHeight?.let { binding.widgetLayoutTop.layoutParams.height = it }
            GuiUtil.applySearchBarPadding(binding.widgetSettingScrollView, this)
        }
    }

    /**
     * Builds the preview from the same RemoteViews layout the widget would use, applied into a
     * local view. It must run again whenever routine switches between null and non-null, because
     * getPreviewLayoutId depends on it.
     */
    private fun inflatePreview() {
        if(!this.isLandscape()) {
            binding.previewWidgetLayout.let { parent ->
                val layoutParam = parent.layoutParams as LinearLayout.LayoutParams

                val previewHeight =
                    if (DeviceUtils.isTablet()) R.dimen.routine_appwidget_setting_preview_layout_height_tablet
                    else R.dimen.routine_appwidget_setting_preview_layout_height

                // In portrait only, the container gets a fixed height from resources, with a
                // separate value for tablets.
                layoutParam.height = parent.resources.getDimensionPixelSize(previewHeight)
                layoutParam.width = ViewGroup.LayoutParams.MATCH_PARENT

                parent.layoutParams = layoutParam
            }
        }

        val previewLayout = binding.previewWidget
        // Clears the old preview so repeated calls from onResume and the picker result do not
        // stack views.
        previewLayout.removeAllViews()
        val views = RemoteViews(packageName, getPreviewLayoutId())
        val applied = views.apply(previewLayout.context, previewLayout)
        // The cast relies on previewWidget being a RelativeLayout, because the applied view
        // receives layout params generated by its parent.
        val layoutParams = applied.layoutParams as RelativeLayout.LayoutParams

        layoutParams.height = this.getPreviewHeight(DeviceUtils.isTablet())
        layoutParams.width = this.getPreviewWidth(DeviceUtils.isTablet())

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        applied.layoutParams = layoutParams
        previewLayout.addView(applied)
    }

    /**
     * Puts the widget id into the result, then either releases the id or asks the service to
     * refresh the widget. With an invalid id it only finishes.
     */
    private fun finishWithResult(result: Int) {
        RoutineLog.info(TAG, "finishWithResult() : $result")
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            setResult(result, resultValue)
            // A cancel from a widget that already has a routine keeps the widget and still sends
            // the update.
            if (result == RESULT_CANCELED && routineId == -1) { // cancel appWidgetId only if exiting with empty routineId
                val host = AppWidgetHost(this, 0)
                host.deleteAppWidgetId(appWidgetId)
            } else {
                notifyWidgetUpdated()
            }
        }
        finish()
    }

    /**
     * Receives the result of the picker opened from the routine section. A cancel closes the whole
     * activity, which deletes the widget id only when no routine was ever committed.
     */
    private val configLauncher = registerForActivityResult(StartActivityForResult()) { activityResult: ActivityResult ->
        RoutineLog.info(TAG, "configActivityLauncher - onActivityResult() : ${activityResult.resultCode}")

        if (activityResult.resultCode == RESULT_CANCELED) {
            finishWithResult(RESULT_CANCELED)
        } else {
            // Keeps the previous pending id if the result has no extra, so a repeat pick with no
            // data changes nothing.
            pendingRoutineId = activityResult.data?.getIntExtra("routine_id", pendingRoutineId) ?: pendingRoutineId
            routine = routineRepository.getRoutineByRowId(this, pendingRoutineId)
            // Non-manual routines are dropped, so the preview falls back to the empty layout.
            if (routine?.isManualRoutine != true) {
                routine = null
            }
            if (hasPendingRoutine()) {
                // The rebind, the re-inflate and the recolour must run in this order, because the
                // layout may switch between the empty and the routine variant.
                bindRoutineSection()
                inflatePreview()
                updatePreview()
            }
        }
    }

    /**
     * Used only on first setup when no routine is assigned; the activity ends with the picker's
     * own result code.
     */
    private val widgetLauncher = registerForActivityResult(StartActivityForResult()) { activityResult: ActivityResult ->
        RoutineLog.info(TAG, "initialWidgetLauncher - onActivityResult() : ${activityResult.resultCode}")
        // A missing extra gives -1, so a cancel then deletes the widget id while an OK with an id
        // notifies the service.
        val selectedRoutineId = activityResult.data?.getIntExtra("routine_id", -1) ?: -1

        if (routineId != selectedRoutineId) {
            routineId = selectedRoutineId
        }
        finishWithResult(activityResult.resultCode)
    }

    /**
     * Picks the layout from three inputs: routine or empty, tablet, and orientation. Landscape
     * screens with smallestScreenWidthDp of 600 or more reuse the portrait layout. For example, a
     * phone at 411 dp in landscape with a routine gets the _land layout.
     */
    private fun getPreviewLayoutId(): Int {
        return if (routine != null) {
            if (DeviceUtils.isTablet())
                R.layout.preload_homescreen_widget_layout_tablet
            else {
                val landscape = this.isLandscape()
                if (landscape) { //in landscape
                    if (resources.configuration.smallestScreenWidthDp >= 600) { //large screen
                        R.layout.preload_homescreen_widget_layout
                    } else {  //phone
                        R.layout.preload_homescreen_widget_layout_land
                    }
                } else { //portrait
                    R.layout.preload_homescreen_widget_layout
                }
            }
        } else { //empty routine
            if (DeviceUtils.isTablet())
                R.layout.preload_homescreen_widget_empty_layout_tablet_portrait
            else {
                val landscape = this.isLandscape()
                if (landscape) { //in landscape
                    if (resources.configuration.smallestScreenWidthDp >= 600) { //large screen
                        R.layout.preload_homescreen_widget_empty_layout_portrait
                    } else { //phone
                        R.layout.preload_homescreen_widget_empty_layout_landscape
                    }
                } else {
                    R.layout.preload_homescreen_widget_empty_layout_portrait
                }
            }
        }
    }

    /**
     * Returns an empty string when the manager has no info for the id; onCreate treats that as an
     * unbound widget and cancels.
     */
    private fun getProviderClassName(appWidgetId: Int) : String {
        return AppWidgetManager.getInstance(this)
            .getAppWidgetInfo(appWidgetId)?.provider?.className ?: ""
    }

    private fun getPreviewHeight(isTablet: Boolean): Int {
        return resources.getDimensionPixelSize(
            if (isTablet) R.dimen.routine_appwidget_setting_preview_height_tablet else R.dimen.routine_appwidget_setting_preview_height)
    }

    private fun getPreviewWidth(isTablet: Boolean): Int {
        return resources.getDimensionPixelSize(
            if (isTablet) R.dimen.routine_appwidget_setting_preview_width_tablet else R.dimen.routine_appwidget_setting_preview_width)
    }

    /**
     * The card opens the picker for the pending id if there is one, otherwise for the committed
     * id, and its result arrives in configLauncher. The from_widget_setting extra is set on that
     * intent.
     */
    private fun bindRoutineSection() {
        binding.previewRoutineInfo.let { layout ->
            ViewShapes.setRoundedCorners(layout, ROUNDED_CORNER_RADIUS)
            ViewShapes.setRoundedCornerColor(layout, ROUNDED_CORNER_RADIUS, getColor(R.color.sec_widget_round_and_bgcolor))
            layout.setOnClickListener { view ->
                configLauncher.launch(
                    NavigationGuideHolder.navGuide.getCategoryIntents().createSecondIntent(view.context, appWidgetId, if (hasPendingRoutine()) pendingRoutineId else routineId)
                        .apply { putExtras(Bundle().apply { putBoolean("from_widget_setting", true) }) })
            }
        }

        binding.widgetRoutineName.let { textView ->
            val currentRoutine = routine
            if (currentRoutine != null) {
                textView.text = currentRoutine.name
            } else {
                textView.setText(R.string.not_assigned)
            }
        }

        binding.widgetPreviewDetail.let { textView ->
            textView.setOnClickListener { view ->
                routine?.let {
                    startActivity(NavigationGuideHolder.navGuide.getVoiceIntents().createEditIntent(view.context, it))
                } ?: RoutineLog.error(TAG, "widgetPreviewDetail, setOnClickListener, routine is null")
            }

            // Without a routine the detail link is disabled and dimmed to 0.4, and its click
            // handler only logs an error.
            textView.isEnabled = routine != null
            textView.alpha = if (routine != null) 1f else 0.4f
        }
    }

    /**
     * Runs on every onResume. It wires the listeners, loads the stored settings once, renders the
     * preview and then syncs the controls. Listeners are attached before values are set, so
     * setting the switch can fire its listener.
     */
    private fun setupViews() {
        bindRoutineSection()

        setSupportActionBar(binding.routineAppWidgetSettingToolbar)
        binding.radioBlack.let { radioButton ->
            radioButton.setOnClickListener { view ->
                RoutineLog.info(TAG, "onClick() - black button")
                // The two buttons are kept exclusive by hand; an unchecked click changes nothing.
                val isChecked = (view as RadioButton).isChecked
                if (isChecked) {
                    binding.radioWhite.isChecked = false
                    whiteBackground = false

                    updatePreview()
                }
            }
            ViewUtils.limitTextScale(radioButton)
        }

        binding.radioWhite.let { radioButton ->
            radioButton.setOnClickListener { view ->
                RoutineLog.info(TAG, "onClick() - white button")
                val isChecked = (view as RadioButton).isChecked
                if (isChecked) {
                    binding.radioBlack.isChecked = false
                    whiteBackground = true

                    updatePreview()
                }
            }
            ViewUtils.limitTextScale(radioButton)
        }

        binding.widgetSettingSeekBar.let { seekBar ->
            seekBar.setOnSeekBarChangeListener(OpacitySeekBarListener(seekBar, this))
            // Ten steps, so each step is 10 percent; OpacitySeekBarListener relies on max being
            // 10.
            seekBar.max = 10
            // Example: opacityPercent 80 gives progress 8; updateControls sets it again after
            // opacityPercent is recalculated below.
            seekBar.progress = opacityPercent / 10
        }

        binding.slidePercent.let { textView ->
            textView.width = textView.paint.measureText("100%").roundToInt()
            ViewUtils.limitTextScale(textView)
        }

        // These bindings are nullable, so the buttons exist only in some layout variants; in
        // landscape the menu items in onCreateOptionsMenu offer the same actions.
        binding.cancelButton?.setOnClickListener {
            RoutineLog.info(TAG, "onClick() - cancel")
            cancel()
        }

        binding.saveButton?.setOnClickListener {
            RoutineLog.info(TAG, "onClick() - save")
            saveAndFinish()
        }

        binding.switchDarkModeLayout.setOnClickListener {
            RoutineLog.info(TAG, "onClick() - match with dark mode")
            // The whole row toggles the switch, which runs its change listener below.
            binding.matchDarkModeSwitch.performClick()
        }

        binding.matchDarkModeSwitch.let { theSwitch ->
            theSwitch.setOnCheckedChangeListener { _, checked ->
                matchDarkMode = checked
                // Opacity is re-derived from the bar. For example, progress 5 gives 50 percent,
                // 127.5, and then 128. updateControls sets progress before isChecked, so the bar
                // already holds the current step when this fires.
                opacity = (binding.widgetSettingSeekBar.progress * 10 / 100f * 255).roundToInt()
                updatePreview()
                opacityPercent = (binding.widgetSettingSeekBar.progress * 10)
                updateControls()
            }
            theSwitch.isChecked = matchDarkMode
        }

        binding.textMatchDarkMode.let { ViewUtils.limitTextScale(it) }

        //from activity recreation (onResume -> onSaveInstanceState -> ... -> onResume)
        // the initial values for routineAppWidgetSetting must be stored.
        if (!initialized) {
            // Read from AppWidgetStore only on the first pass; after that the fields keep the
            // user's edits.
            matchDarkMode = AppWidgetStore.isMatchWithDarkMode(this, appWidgetId)
            whiteBackground = AppWidgetStore.isWhiteBackground(this, appWidgetId)
            opacity = AppWidgetStore.getOpacity(this, appWidgetId)
            initialized = true
        }

        inflatePreview()
        updatePreview()

        // opacity may come from storage at any alpha, so it is snapped to a 10 percent step before
        // the controls show it.
        opacityPercent = toPercentStep(opacity)
        updateControls()
        updateWidgetSize()
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isDarkModeApplied(): Boolean {
        // True only when the user chose to follow dark mode and the system is currently dark.
        return matchDarkMode && GuiUtil.isDarkTheme(this)
    }

    private fun hasPendingRoutine(): Boolean {
        return pendingRoutineId != -1
    }

    private fun isLightBackground(): Boolean {
        // A white background is shown unless dark mode is both followed and active. For example,
        // white with matching on in dark theme gives false, so the background is black.
        return whiteBackground && (!matchDarkMode || !GuiUtil.isDarkTheme(this))
    }

    private fun launchInitialWidgetConfig(context: Context, appWidgetId: Int, routineId: Int) {
        val intent = NavigationGuideHolder.navGuide.getCategoryIntents().createSecondIntent(context, appWidgetId, routineId)
        widgetLauncher.launch(intent)
    }

    /**
     * Commits the pending routine and the appearance settings for this widget id, then finishes
     * with RESULT_OK, which notifies the service.
     */
    private fun saveAndFinish() {
        if (hasPendingRoutine()) {
            routineId = pendingRoutineId
        }
        AppWidgetStore.setMatchWithDarkMode(this, appWidgetId, matchDarkMode)
        AppWidgetStore.setWhiteBackground(this, appWidgetId, whiteBackground)
        // The stored alpha comes from opacityPercent, so it is always a 10 percent step: 50 gives
        // 128.
        val alpha = (opacityPercent / 100f * 255).roundToInt()
        AppWidgetStore.setOpacity(this, appWidgetId, alpha)

        finishWithResult(RESULT_OK)
    }

    /**
     * Used when routine is null. It sets the light or black background drawable with the current
     * alpha and tints the icon using the same contrast rule as the routine preview.
     */
    private fun updateEmptyPreview() {
        val previewLayout = binding.previewWidget
        val widgetBgView = previewLayout.findViewById<ImageView>(R.id.widget_background)
        widgetBgView.setImageResource(if (isLightBackground()) {
            if (DeviceUtils.isTablet()) R.drawable.routine_homescreen_widget_off_layout_bg_tablet
            else R.drawable.routine_homescreen_widget_off_layout_bg
        } else {
            if (DeviceUtils.isTablet()) R.drawable.routine_homescreen_widget_off_layout_bg_black_tablet
            else R.drawable.routine_homescreen_widget_off_layout_bg_black
        })

        widgetBgView.imageAlpha = opacity

        val imageView = previewLayout.findViewById<ImageView>(R.id.icon_image_view)

        // The contrast decision combines opacity, the device's dark font setting and the
        // background choice; when true, the darker colour is used.
        val applyContrast = GuiUtil.shouldApplyContrast(
            opacity,
            GuiUtil.isDarkFontEnabled(imageView.context),
            isLightBackground()
        )
        val labelTextColor: Int =
            if (applyContrast) {
                imageView.resources.getColor(R.color.routine_homescreen_widget_off_title_color_dark, null)
            } else {
                imageView.resources.getColor(R.color.routine_homescreen_widget_title_color, null)
            }

        imageView.setColorFilter(labelTextColor)
    }

    /**
     * Paints the routine preview: the background and alpha, the routine's icon, a hidden
     * ViewFlipper, and a title styled by RoutineWidgetRenderer.
     */
    private fun updateRoutinePreview() {
        val previewLayout = binding.previewWidget
        val widgetBgView = previewLayout.findViewById<ImageView>(R.id.widget_background)
        widgetBgView.setImageResource(if (isLightBackground()) {
            if (DeviceUtils.isTablet()) R.drawable.routine_homescreen_widget_off_layout_bg_tablet
            else R.drawable.routine_homescreen_widget_off_layout_bg
        } else {
            if (DeviceUtils.isTablet()) R.drawable.routine_homescreen_widget_off_layout_bg_black_tablet
            else R.drawable.routine_homescreen_widget_off_layout_bg_black
        })
        widgetBgView.imageAlpha = opacity

        val imageView = previewLayout.findViewById<ImageView>(R.id.icon_image_view)
        routine?.let { imageView.setImageDrawable(RoutineWidgetRenderer.createBackground(imageView.context, it)) }

        previewLayout.findViewById<ViewFlipper>(R.id.showView).visibility = View.GONE

        val textView = previewLayout.findViewById<TextView>(R.id.routine_widget_icon_title_textview)
        val context = textView.context

        val applyContrast = GuiUtil.shouldApplyContrast(
            opacity,
            GuiUtil.isDarkFontEnabled(context),
            isLightBackground()
        )

        val labelTextColor: Int =
            if (applyContrast) {
                textView.resources.getColor(R.color.routine_homescreen_widget_off_title_color_dark, null)
            } else {
                textView.resources.getColor(R.color.routine_homescreen_widget_title_color, null)
            }

        var spannableString : SpannableStringBuilder? = null
        // A routine with a blank name shows the app name instead, so the title is never left
        // empty.
        if (routine?.name.isNullOrEmpty()) {
            spannableString = RoutineWidgetRenderer.createTitle(context, getString(R.string.app_name), opacity, applyContrast)
        } else {
            routine?.let {
                spannableString = RoutineWidgetRenderer.createTitle(context, it.name, opacity, applyContrast)
            }
        }

        textView.text = spannableString
        textView.setTextColor(labelTextColor)

        // Tablet landscape limits the title to one line.
        if (DeviceUtils.isTablet() && textView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            textView.setLines(1)
        }
    }

    /**
     * Must match the layout chosen by getPreviewLayoutId, because each branch looks up views by id
     * in the inflated preview.
     */
    private fun updatePreview() {
        if (routine != null) {
            updateRoutinePreview()
        } else {
            updateEmptyPreview()
        }
    }

    /**
     * Pushes the field state into the controls. The colour radios stay checked to match
     * whiteBackground but are disabled and dimmed while dark mode is applied.
     */
    private fun updateControls() {
        val overwrite = !isDarkModeApplied()
        binding.widgetSettingSeekBar.progress = opacityPercent / 10
        binding.slidePercent.text = applicationContext.getString(R.string.label_percent, opacityPercent)

        binding.radioBlack.let {
            it.isEnabled = overwrite
            it.alpha = if (overwrite) 1f else 0.4f
            it.isChecked = !whiteBackground
        }

        binding.radioWhite.let {
            it.isEnabled = overwrite
            it.alpha = if (overwrite) 1f else 0.4f
            it.isChecked = whiteBackground
        }

        binding.matchDarkModeSwitch.let {
            it.isChecked = matchDarkMode
        }
    }

    private fun notifyWidgetUpdated() {
        // Sends the committed routineId, so saveAndFinish must update routineId before this runs.
        RoutineAppWidgetService.sendSuccessPinInfo(this, appWidgetId, routineId)
    }

    /**
     * Truncates to a whole percent, then rounds to the nearest ten. For example, 200 gives 78.43,
     * then 78, 7.8, 8, and finally 80; 0 gives 0 and 255 gives 100.
     */
    private fun toPercentStep(alpha: Int): Int {
        return ((alpha / 255f * 100).toInt() * 1f / 10).roundToInt() * 10
    }

    /**
     * Leaves without writing settings, using RESULT_OK, so the widget is kept and the service is
     * notified with the committed routineId.
     */
    private fun cancel() {
        finishWithResult(RESULT_OK)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A Home key that reaches the activity is consumed and handled like cancel.
        if (event.keyCode == KeyEvent.KEYCODE_HOME) {
            cancel()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        RoutineLog.info(TAG, "onBackPressed()")
        // finishWithResult already calls finish; the settings are not saved on this path.
        finishWithResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Reapplies the padding, the control state and the preview colours for the new configuration
     * on the existing views.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        updateWidgetSize()
        updateControls()

        updatePreview()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onCreate()")
        super.onCreate(savedInstanceState)

        // The binding is set first, because finishWithResult and the later callbacks depend on it.
        binding = DataBindingUtil.setContentView(this, R.layout.routine_homescreen_widget_setting_layout)

        appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
        val extras = intent.extras
        if (extras != null) {
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
            RoutineLog.info(TAG, "onCreate() - appWidgetId : $appWidgetId")
            // Finishing inside onCreate skips onResume, so setupViews never runs for an invalid or
            // unbound id.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || this.getProviderClassName(appWidgetId).isEmpty()) {
                finishWithResult(RESULT_CANCELED)
                return
            }

            // The widget options are checked first; AppWidgetStore is the fallback when they hold
            // no routine_id.
            routineId = AppWidgetManager.getInstance(this).getAppWidgetOptions(appWidgetId).getInt(
                "routine_id",
                -1
            )
            if (routineId == -1) {
                routineId = AppWidgetStore.getRoutineId(this, appWidgetId) ?: -1
            }
            RoutineLog.info(TAG, "onCreate() - routineId : $routineId")
            if (routineId == -1) {
                // No finish here, so the activity stays behind the picker and widgetLauncher ends
                // it with the picker's result.
                launchInitialWidgetConfig(this, appWidgetId, routineId)
                return
            }
        }
        // Reached only when a routine id exists or the intent had no extras; onDestroy makes the
        // matching unregister call.
        AppWidgetStateHelper.register(this, componentName, 3)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.routine_widget_setting_menu, menu)

        if (menu != null) {
            menu.findItem(R.id.widget_setting_cancel).let {
                // Save and cancel appear in the action bar only in landscape.
                it.isVisible = this.isLandscape()
                it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            menu.findItem(R.id.widget_setting_save).let {
                it.isVisible = this.isLandscape()
                it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        AppWidgetStateHelper.unregister(this, componentName, 3)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both menu actions are consumed with true; other items go to the default handling.
        when (item.itemId) {
            R.id.widget_setting_cancel -> cancel()
            R.id.widget_setting_save -> saveAndFinish()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Runs before onResume, which reloads the routine again from routineId. Restoring initialized
     * stops setupViews from overwriting the restored edits with stored values.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        routineId = savedInstanceState.getInt("routine_id")
        // Only positive ids are looked up; -1 leaves routine unchanged until onResume.
        if (routineId > 0) {
            routine = routineRepository.getRoutineByRowId(this, routineId)
        }
        matchDarkMode = savedInstanceState.getBoolean("match_dark_mode")
        whiteBackground = savedInstanceState.getBoolean("white_back_ground")
        opacity = savedInstanceState.getInt("opacity")
        // opacityPercent is not saved and is rebuilt from the alpha.
        opacityPercent = toPercentStep(opacity)

        initialized = savedInstanceState.getBoolean("is_initialized")
    }

    override fun onResume() {
        RoutineLog.info(TAG, "onResume()")
        super.onResume()
        // A pending pick takes precedence over the committed id, so the preview shows the routine
        // the user is about to save.
        routine = routineRepository.getRoutineByRowId(this, if (hasPendingRoutine()) pendingRoutineId else routineId)
        if (routine?.isManualRoutine != true) {
            routine = null
        }

        setupViews()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read in onRestoreInstanceState.
        outState.putInt("routine_id", routineId)
        outState.putInt("opacity", opacity)
        outState.putBoolean("match_dark_mode", matchDarkMode)
        outState.putBoolean("white_back_ground", whiteBackground)
        outState.putInt("opacity", opacity)

        outState.putBoolean("is_initialized", initialized)
    }

    /**
     * Writes directly into the activity's opacity fields; it keeps its own bar reference only to
     * get a context for the label.
     */
    private class OpacitySeekBarListener(private val seekBar: SeekBar, val activity: RoutineAppWidgetSettingActivity) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Ignoring programmatic changes keeps updateControls' setProgress from feeding back
            // into this listener.
            if (fromUser) {
                // This gives a percent only because max is 10. For example, progress 7 gives 70
                // percent, and the alpha is about 179.
                val progressPercent = progress * seekBar.max
                activity.opacity =
                    ((progressPercent) / 100f * 255).roundToInt()
                activity.opacityPercent = progressPercent

                activity.updatePreview()

                // Updates only the label here; the radios and the switch do not depend on opacity.
                activity.binding.slidePercent.text =
                    this.seekBar.context.getString(R.string.label_percent, activity.opacityPercent)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {

        }
    }

    companion object {
        private const val TAG = "RoutineAppWidgetSettingActivity"
        /**
         * Passed to ViewShapes for both the clip and the corner colour of the routine card.
         */
        private const val ROUNDED_CORNER_RADIUS = 15
    }
}
