/*
 * Runs a two-stage quick tutorial: a fresh start adds an intro fragment, "next" replaces it with
 * an edit fragment on the back stack, and once that fragment's goNextStep returns false, a Routine
 * is built from it and a detail screen is opened for a result. Layout is recomputed on create and
 * on every configuration change from tablet/landscape checks: margins, bar and Lottie visibility,
 * animation sizes and system UI flags. Back first asks the edit fragment to step back, then pops
 * the back stack while reversing the mask animation. The TutorialCallback overrides set step
 * padding and button state.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieDrawable
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.analytics.AnalyticsLogger
import com.samsung.android.app.routines.platform.ViewShapes
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker.ScreenLayoutType
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.ActivityFrameDelegate
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.ui.AnimResources
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.UiMiscResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.main.discover.tutorial.binding.QuickTutorialBaseBinding
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage
import java.util.Random

class QuickTutorialSettingActivity : AppCompatActivity(),
    TutorialCallback {

    /**
     * Replaced in onCreate whenever the intent has extras, even with null if CATEGORY_TYPE is
     * absent; it then picks the card animation and is passed on to the intro fragment.
     */
    private var categoryType: String? = "quick_tutorial_home"
    private lateinit var binding: QuickTutorialBaseBinding

    // Shifts the toolbar by the left system window inset.
    private object InsetsMarginListener : OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            // The cast requires the toolbar's parent to be a ConstraintLayout; any other layout
            // params throw ClassCastException.
            val lp = v.layoutParams as ConstraintLayout.LayoutParams
            lp.leftMargin = insets.systemWindowInsetLeft
            v.layoutParams = lp
            // The insets are returned unchanged rather than consumed.
            return insets
        }
    }

    /**
     * The listener object keeps no state, so the getter can hand out one shared instance.
     */
    private val insetsListener: OnApplyWindowInsetsListener
        get() = InsetsMarginListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With extras present but no CATEGORY_TYPE key, categoryType becomes null, so no card
        // animation is set and the intro fragment gets a null argument.
        intent.extras?.let { extras ->
            categoryType = extras.getString("CATEGORY_TYPE")
        }

        binding = DataBindingUtil.setContentView(
            this,
            LayoutResources.quick_tutorial_setting_main
        )

        // Both calls read views through binding, so they must follow setContentView.
        setupViews()
        refreshLayout()

        // On recreation the fragment manager restores its own fragments; adding the intro again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            addIntroFragment()
        }
        RoutineLog.info("QuickTutorialSettingActivity", "onCreate: done")
    }

    private fun setupViews() {
        setupToolbar()
        setupButtons()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, insetsListener)
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun setupButtons() {
        with(binding) {
            ViewUtils.applyTouchFeedback(previousButton)
            ViewUtils.applyTouchFeedback(nextButton)
            ViewUtils.applyTouchFeedback(previousTopLabel)
            ViewUtils.applyTouchFeedback(nextTopLabel)

            ViewShapes.setButtonShape(previousButton, true)
            ViewShapes.setButtonShape(nextButton, true)
            ViewShapes.setButtonShape(previousTopLabel, true)
            ViewShapes.setButtonShape(nextTopLabel, true)

            // Bottom-bar buttons and top-bar labels share handlers; updateStepButtons shows the
            // top bar only on phones in landscape and the bottom bar in the other cases.
            previousButton.setOnClickListener { onBackButtonClicked() }
            nextButton.setOnClickListener { onDoneClicked() }
            previousTopLabel.setOnClickListener { onBackButtonClicked() }
            nextTopLabel.setOnClickListener { onDoneClicked() }
        }
    }

    private fun getDeviceType(): ScreenLayoutType {
        return ScreenLayoutChecker.getLayoutType(resources)
    }

    private fun isTablet(): Boolean {
        // "Tablet" here means any layout type ScreenLayoutChecker reports as big screen, which
        // includes the unfolded types handled below.
        return getDeviceType().isBigScreen
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Runs on create and again from onConfigurationChanged, so every size, margin and visibility
     * here is recomputed from the current configuration rather than kept from before.
     */
    private fun refreshLayout() {
        updateToolbarMargin()
        updateContentMargins()
        applyLayoutForDevice()
        updateSystemUiVisibility()
        GuiUtil.updateFullScreen(this, window)
    }

    private fun updateToolbarMargin() {
        val statusBarHeight = getStatusBarHeight()
        // Only phones in portrait get the status bar height as toolbar top margin; tablets and
        // phone landscape use 0.
        val marginTopPx = if (!isTablet() && !isLandscape()) statusBarHeight else 0

        binding.toolbar.apply {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = marginTopPx
            }
        }
    }

    private fun updateContentMargins() {
        // On tablets the side margin is computePaneWidth of the screen width in dp, converted to
        // px and applied equally left and right; phones get 0 on both sides.
        var margin = 0
        if (isTablet()) {
            val widthDp = resources.configuration.screenWidthDp
            margin = ActivityFrameDelegate.computePaneWidth(widthDp)
        }

        binding.contentArea.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                leftMargin = ViewUtils.dpToPx(margin)
                rightMargin = ViewUtils.dpToPx(margin)
            }
        }
    }

    private fun applyLayoutForDevice() {
        val isTablet = isTablet()
        // Tablets show animation, mask and bottom bar and hide the top bar; phones hide the
        // animation, mask and bottom bar in landscape and show the top bar there instead.
        if (isTablet) {
            binding.animationImage.visibility = View.VISIBLE
            binding.maskImage.visibility = View.VISIBLE
            binding.addBottomBar.visibility = View.VISIBLE
            binding.topBar.visibility = View.GONE
            categoryType?.let { applyTutorialAnimation(it) }
            binding.maskImage.setAnimation(UiMiscResources.mask_tutorial_big_screen)
        } else {
            binding.animationImage.visibility = if (isLandscape()) View.GONE else View.VISIBLE
            binding.maskImage.visibility = if (isLandscape()) View.GONE else View.VISIBLE
            binding.addBottomBar.visibility =
                if (isLandscape()) View.GONE else View.VISIBLE
            binding.topBar.visibility =
                if (isLandscape()) View.VISIBLE else View.GONE
            categoryType?.let { applyTutorialAnimation(it) }
            binding.maskImage.setAnimation(UiMiscResources.mask_tutorial)
        }

        // Example on a phone with heightPixels 2000: height = (0.2631579 × 2000).toInt() = 526,
        // width = (526 × 4.85).toInt() = 2551.
        val height = computeAnimationHeight()
        val width = computeAnimationWidth(height)

        binding.animationImage.layoutParams = (binding.animationImage.layoutParams as FrameLayout.LayoutParams).apply {
            this.height = height
            this.width = width
        }

        val maskHeight = height
        // computeMaskWidth receives the animation height, so on tablets the mask gets the same
        // width as the animation.
        val maskWidth = computeMaskWidth(height)

        binding.maskImage.layoutParams = (binding.maskImage.layoutParams as FrameLayout.LayoutParams).apply {
            this.height = maskHeight
            this.width = maskWidth
        }

        // In RTL both Lottie views get scaleX -1, mirroring them horizontally.
        val scaleX = getLayoutDirectionScale()
        binding.animationImage.scaleX = scaleX
        binding.maskImage.scaleX = scaleX

        // With an empty back stack only the intro is showing, so both button bars are hidden
        // whatever the device branch set above.
        if (supportFragmentManager.backStackEntryCount <= 0) {
            binding.topBar.visibility = View.GONE
            binding.addBottomBar.visibility = View.GONE
        }
    }

    private fun computeAnimationHeight(): Int {
        val scaleFactor = getAnimationScaleFactor()
        val heightPixels = resources.displayMetrics.heightPixels
        return (scaleFactor * heightPixels).toInt()
    }

    private fun getAnimationScaleFactor(): Float {
        // Tablet factors depend on layout type and on whether the orientation is portrait; phones
        // use one factor in every orientation.
        return if (isTablet()) {
            when (getDeviceType()) {
                ScreenLayoutType.TABLET -> if (isPortrait()) 0.25f else 0.3795f

                ScreenLayoutType.UNFOLDED_TOP -> {
                    if (isPortrait()) 0.25543478f else 0.31918505f
                }
                ScreenLayoutType.UNFOLDED_WINNER -> {
                    if (isPortrait()) 0.24390244f else 0.30560273f
                }
                else -> 0.25f
            }
        } else {
            0.2631579f
        }
    }

    private fun percentOf(value: Int, percent: Int): Int {
        // Integer math, multiplying before dividing: percentOf(1600, 38) = 60800 / 100 = 608.
        return value * percent / 100
    }

    private fun computeAnimationWidth(height: Int): Int {
        val widthFactor = 4.85f
        return (height * widthFactor).toInt()
    }

    private fun computeMaskWidth(animationWidth: Int): Int {
        return if (isTablet()) {
            computeAnimationWidth(animationWidth)
        } else {
            // On phones the mask spans the screen width in px plus 3 px.
            ViewUtils.dpToPx(resources.configuration.screenWidthDp) + 3
        }
    }

    private fun getLayoutDirectionScale(): Float {
        return if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }

    private fun getStatusBarHeight(): Int {
        // Looks up the platform status bar dimension by name; a missing resource gives id 0 and
        // the height falls back to 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    // Draws behind the status bar except in phone landscape; light status bar icons only without dark theme.
    private fun updateSystemUiVisibility() {
        window.decorView.systemUiVisibility = if (isLandscape() && !isTablet()) {
            0
        } else {
            if (GuiUtil.isDarkTheme(this)) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every currently added fragment receives the result as well, before the activity checks
        // for its own request.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
        // Request code 1 is the one startDetailSetting uses; on RESULT_OK the result is passed
        // back to this activity's caller and the tutorial closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onResume() {
        RoutineLog.info("QuickTutorialSettingActivity", "onResume")

        // The screen log is written before super.onResume.
        AnalyticsLogger.insertScreenLog("1200")
        super.onResume()
    }

    override fun getCategoryType(): String? {
        return categoryType
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshLayout()
        RoutineLog.info("QuickTutorialSettingActivity", "onConfigurationChanged: done")
    }

    override fun onBackPressed() {
        RoutineLog.info("QuickTutorialSettingActivity", "onBackPressed")
        // finish runs only when neither the edit fragment's steps nor the back stack took the back
        // press.
        if (handleBackPress()) return
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button is turned off in setupToolbar, but a home item is still routed to the
            // same back handling.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onBackButtonClicked() {
        AnalyticsLogger.insertEventLogWithValue(
            "1200",
            "12056",
            null,
            null
        )
        onBackPressed()
    }

    private fun handleBackPress(): Boolean {
        // The edit fragment gets the first chance: while goBackStep returns true, back moves
        // between its internal steps without popping anything.
        findEditFragment()?.let { if (it.goBackStep()) return true }

        if (supportFragmentManager.backStackEntryCount > 0) {
            // Speed -1 plays the mask animation in reverse, undoing the forward play started in
            // showEditFragment; popBackStackImmediate then returns to the intro synchronously.
            binding.maskImage.speed = -1f
            binding.maskImage.playAnimation()
            supportFragmentManager.popBackStackImmediate()
            return true
        }
        return false
    }

    private fun onDoneClicked() {
        AnalyticsLogger.insertEventLogWithValue(
            "1200",
            "12055",
            null,
            null
        )

        // Without an edit fragment (intro showing), next opens it; with one, next advances its
        // step, and when goNextStep returns false the routine is handed to the detail screen.
        val editFragment = findEditFragment()
        if (editFragment != null) {
            if (!editFragment.goNextStep()) {
                startDetailSetting()
            }
        } else {
            showEditFragment()
        }
    }

    private fun findEditFragment(): EditFragment? {
        return supportFragmentManager.findFragmentByTag("QuickTutorialEditFragment") as? EditFragment
    }

    private fun startDetailSetting() {
        val editFragment = findEditFragment()
        if (editFragment == null) {
            RoutineLog.error("QuickTutorialSettingActivity", "startDetailSetting: editFragment is null")
            return
        }

        // The routine takes its name from getSummary, its icon from getActionCount, and its
        // conditions and actions from the edit fragment in their returned order.
        val routine = Routine().apply {
            name = editFragment.getSummary()
            icon = editFragment.getActionCount()
            editFragment.getConditions().forEach {
                addCondition(it)
            }
            editFragment.getTemplate().forEach {
                addAction(it)
            }
            // A negative iconLayoutColor is replaced with a random value from 0 to 6.
            if (iconLayoutColor < 0) {
                iconLayoutColor = Random().nextInt(7)
            }
        }
        // Launched with request code 1 so onActivityResult can pass an OK result back and finish
        // the tutorial.
        startActivityForResult(NavigationGuideHolder.navGuide.getVoiceIntents().createOpenIntent(baseContext, routine), 1)
    }

    private fun addIntroFragment() {
        // An existing tagged intro fragment is reused; otherwise a new one is created carrying
        // categoryType as its CATEGORY_TYPE argument.
        val introFragment = supportFragmentManager
            .findFragmentByTag("QuickTutorialIntroFragment")
            ?: QuickTutorialFragment().apply {
                arguments = Bundle().apply {
                    putString("CATEGORY_TYPE", categoryType)
                }
            }

        // Added without a back stack entry, so the intro stays as the base that the edit
        // fragment's pop returns to.
        supportFragmentManager.beginTransaction()
            .add(
                ViewIds.container,
                introFragment,
                "QuickTutorialIntroFragment"
            )
            .commit()
    }

    override fun showEditFragment() {
        // Reuses the tagged edit fragment if one exists, keeping its state.
        val editFragment = findEditFragment() ?: EditFragment()
        val slideUpFadeIn = AnimResources.slide_up_fade_in

        supportFragmentManager.beginTransaction().apply {
            // Only the enter and pop-enter animations are set; exits use 0, which means no
            // animation.
            setCustomAnimations(slideUpFadeIn, 0, slideUpFadeIn, 0)
            replace(
                ViewIds.container,
                editFragment,
                "QuickTutorialEditFragment"
            )
            // The back stack entry lets handleBackPress pop back to the intro, and a non-empty
            // back stack keeps applyLayoutForDevice from hiding both bars.
            addToBackStack("QuickTutorialEditFragment")
            commit()
        }
        // Speed 1 plays the mask forward, the counterpart of the reversed play in handleBackPress.
        binding.maskImage.speed = 1f
        binding.maskImage.playAnimation()
    }

    private fun applyTutorialAnimation(categoryType: String) {
        // An unknown category returns early, leaving whatever animation the view already has.
        val animationFileName = when (categoryType) {
            "quick_tutorial_home" -> "routines_5second_card_01home.json"
            "quick_tutorial_morning" -> "routines_5second_card_03morning.json"
            "quick_tutorial_driving" -> "routines_5second_card_04driving.json"
            "quick_tutorial_before_bed" -> "routines_5second_card_02before_bed.json"
            else -> return
        }

        binding.animationImage.apply {
            setAnimation(animationFileName)
            // The card animation loops endlessly, restarting from the first frame each time.
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
            playAnimation()
        }
    }

    override fun updateStepPadding(step: TutorialStage) {
        val screenMetrics = resources.displayMetrics

        // Example for a landscape TABLET with heightPixels 1600: percentOf(1600, 38) = 608,
        // animation height (0.3795 × 1600).toInt() = 607, so paddingTop = 1 px, placing the
        // content just below the animation.
        val paddingTop = when (step) {
            TutorialStage.INTRO -> {
                if (!isTablet()) {
                    if (isLandscape()) ViewUtils.dpToPx(8)
                    else ViewUtils.dpToPx(30)
                } else {
                    when(getDeviceType()) {
                        ScreenLayoutType.TABLET -> {
                            if (isLandscape()) {
                                percentOf(screenMetrics.heightPixels, 38) - computeAnimationHeight()
                            } else {
                                percentOf(screenMetrics.heightPixels, 28) - computeAnimationHeight()
                            }
                        }
                        else -> percentOf(screenMetrics.heightPixels, 36) - computeAnimationHeight()
                    }
                }
            }
            else -> {
                // Steps after the intro use fixed dp paddings: 8 on phones in landscape, 12 in
                // phone portrait, 2 on TABLET and 12 on other big-screen types.
                if (!isTablet()) {
                    if (isLandscape()) ViewUtils.dpToPx(8)
                    else ViewUtils.dpToPx(12)
                } else {
                    when(getDeviceType()) {
                        ScreenLayoutType.TABLET -> {
                            ViewUtils.dpToPx(2)
                        }
                        else -> {
                            ViewUtils.dpToPx(12)
                        }
                    }
                }
            }
        }

        binding.containerLayout.setPadding(
            0,
            paddingTop,
            0,
            0
        )
    }

    override fun updateStepButtons(step: TutorialStage, isEnabled: Boolean) {
        val isIntroStep = step == TutorialStage.INTRO
        // The intro hides both bars; later steps show the top bar only on phones in landscape and
        // the bottom bar in every other case.
        binding.topBar.visibility =
            if (!isTablet() && isLandscape() && !isIntroStep) View.VISIBLE else View.GONE
        binding.addBottomBar.visibility =
            if ((isTablet() || !isLandscape()) && !isIntroStep) View.VISIBLE else View.GONE

        binding.previousTopLabel.visibility = if (isIntroStep) View.GONE else View.VISIBLE
        binding.previousButton.visibility = if (isIntroStep) View.GONE else View.VISIBLE

        with(binding.nextTopLabel) {
            visibility = if (isIntroStep) View.GONE else View.VISIBLE
            this.isEnabled = isEnabled
        }

        // Only the bottom next button switches its text color with the enabled state; the top
        // label just toggles isEnabled.
        with(binding.nextButton) {
            visibility = if (isIntroStep) View.GONE else View.VISIBLE
            this.isEnabled = isEnabled
            setTextColor(
                context.getColor(
                    if (this.isEnabled) ColorResources.quick_tutorial_bottom_bar_text_color
                    else ColorResources.quick_tutorial_bottom_bar_text_color_disabled
                )
            )
        }
    }
}
