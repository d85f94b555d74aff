/*
 * Shows an intermediate page before a routine builder opens. The page has a randomly chosen
 * looping Lottie animation and continue and cancel buttons, and it works on a routine carried in
 * the launching intent. The "source" extra drives the flow: it decides how the routine is rebuilt
 * from the extras and which builder intent is created. onCreate reads preference flags written by
 * the continue listener, and when the user has already continued for this kind of source, the page
 * is skipped and the builder starts at once. The builder's result comes back through
 * onActivityResult, which relays it, may open the routine list and bind a manual routine to the
 * widget, and always finishes this activity.
 */
package com.samsung.android.app.routines.ui.interim

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.colors.StringIds
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.domainmodel.appwidget.AppWidgetBridge
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import com.samsung.android.app.routines.domainmodel.support.preference.Pref
import com.samsung.android.app.routines.navigation.NavigationGuideHolder
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.UiMiscResources
import com.samsung.android.app.routines.ui.ViewIds
import com.samsung.android.app.routines.ui.widget.state.AppWidgetStateHelper
import kotlin.random.Random

class InterimPageActivity : AppCompatActivity() {

    /**
     * Both flags are loaded from preferences once in onCreate. They are not refreshed when the
     * continue listener writes the preferences later.
     */
    private var othersContinueClicked = false
    private var recommendContinueClicked = false

    /**
     * True when the "source" extra contains "recommend" anywhere, not only when it equals it
     * exactly. It picks which preference key the continue listener writes.
     */
    internal var recommendSource = false

    /**
     * Maps the source to a builder intent. "search" and "widget" both open the routine detail
     * screen, and "recommend" opens the voice detail screen. A null or unrecognised source leaves
     * the result null.
     */
    private fun createBuilderIntent(source: String?, routine: Routine?): Intent? {
        var intent: Intent? = null
        if (null != source) {
            when (source) {
                "search" -> intent = NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineDetailIntent(this, routine)
                "widget" -> intent = NavigationGuideHolder.navGuide.getRoutineIntents().createRoutineDetailIntent(this, routine)
                "recommend" -> intent = NavigationGuideHolder.navGuide.getVoiceIntents().createDetailIntent(this, routine)
                else -> {
                }
            }
        }

        return intent
    }

    private fun createMainIntent(context: Context): Intent {
        return NavigationGuideHolder.navGuide.getNotificationIntents().createRoutineListIntent(context)
    }

    /**
     * Rebuilds the routine by source. For "search" it builds a new routine holding the action
     * found by package name and action tag, and returns null if no action matches. For "recommend"
     * it reads the parcelled routine, and for "widget" it builds a manual routine. Any other
     * source gives null.
     */
    internal fun parseRoutineFromBundle(data: Bundle?): Routine? {
        var routine: Routine? = null
        val source = data?.get("source")
        if (source == "search") {
            val dao = DaoProvider.getActionDao()
            routine = Routine()
            val action = dao.getActionByTag(this, data?.getString("package_name"),
                    data?.getString("action_tag")) ?: return null
            routine.actions.add(action)
        } else if (source == "recommend") {
            routine = data?.getParcelable("routine")
        } else if (source == "widget") {
            routine = createWidgetRoutine()
        }

        return routine
    }

    /**
     * The routine gets the manual_execute condition only when the DAO finds it. Otherwise it is
     * returned empty, without conditions.
     */
    private fun createWidgetRoutine(): Routine {
        val routine = Routine()
        val dao = DaoProvider.getConditionDao()

        val condition = dao.getConditionByTag(applicationContext,
                "com.samsung.android.app.routines",
                "manual_execute")

        if (condition != null) {
            routine.addCondition(condition)
        }

        return routine
    }

    /**
     * Guideline values are fractions of the parent height. On a phone, 0.91 reserves the bottom 9%
     * below the guideline, while other layouts use the full height.
     */
    private fun updateBottomGuideline() {
        val bottomLine = findViewById<Guideline>(ViewIds.interim_page_bottom_guide_line)
        val resources = bottomLine.resources
        if (ScreenLayoutChecker.getLayoutType(resources) === ScreenLayoutChecker.ScreenLayoutType.PHONE) {
            bottomLine.setGuidelinePercent(0.91f)
        } else {
            bottomLine.setGuidelinePercent(1f)
        }
    }

    /**
     * Sets the horizontal margins as fractions of the width. Phone landscape keeps 0.0335 to
     * 0.9665, which is 93.3% of the width. Unfolded and tablet layouts keep 0.1 to 0.9, which is
     * 80%. Everything else keeps 0.067 to 0.933, which is 86.6%.
     */
    private fun updateStartEndGuidelines() {
        val startGuideline = findViewById<Guideline>(ViewIds.interim_page_start_guide_line)
        val endGuideline = findViewById<Guideline>(ViewIds.interim_page_end_guide_line)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && ScreenLayoutChecker.getLayoutType(
                        resources) === ScreenLayoutChecker.ScreenLayoutType.PHONE) {
            startGuideline.setGuidelinePercent(0.0335f)
            endGuideline.setGuidelinePercent(0.9665f)
        } else if (ScreenLayoutChecker.getLayoutType(
                        resources) === ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_TOP || ScreenLayoutChecker.getLayoutType(
                        resources) === ScreenLayoutChecker.ScreenLayoutType.UNFOLDED_WINNER) {
            startGuideline.setGuidelinePercent(0.1f)
            endGuideline.setGuidelinePercent(0.9f)
        } else if (ScreenLayoutChecker.getLayoutType(resources) === ScreenLayoutChecker.ScreenLayoutType.TABLET) {
            // A tablet whose orientation is neither portrait nor landscape leaves both guidelines
            // as set by the layout.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                startGuideline.setGuidelinePercent(0.1f)
                endGuideline.setGuidelinePercent(0.9f)
            } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                startGuideline.setGuidelinePercent(0.1f)
                endGuideline.setGuidelinePercent(0.9f)
            }
        } else {
            startGuideline.setGuidelinePercent(0.067f)
            endGuideline.setGuidelinePercent(0.933f)
        }
    }

    /**
     * Only a portrait tablet drops the top guideline to 20% of the height. Every other case uses
     * 14%.
     */
    private fun updateTopGuideline() {
        val topGuideline = findViewById<Guideline>(ViewIds.interim_page_top_guide_line)
        val resources = topGuideline.resources

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && ScreenLayoutChecker.getLayoutType(
                        resources) === ScreenLayoutChecker.ScreenLayoutType.PHONE) {
            topGuideline.setGuidelinePercent(0.14f)
        } else if (ScreenLayoutChecker.getLayoutType(resources) === ScreenLayoutChecker.ScreenLayoutType.TABLET) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                topGuideline.setGuidelinePercent(0.2f)
            } else {
                topGuideline.setGuidelinePercent(0.14f)
            }
        } else {
            topGuideline.setGuidelinePercent(0.14f)
        }
    }

    private fun updateAnimationLayout(orientation: Int) {
        val animationLayout = findViewById<LinearLayout>(ViewIds.interim_animation_view_layout)
        // The animation is hidden only on a non-tablet, non-fold device in landscape
        animationLayout.visibility = if (DeviceUtils.isTablet() || FeatureUtils.isFoldableFold() || orientation == Configuration.ORIENTATION_PORTRAIT) View.VISIBLE else View.GONE

        // Tablets get 33dp below and 27dp above the animation block, and other devices get no
        // extra margin.
        val lps = animationLayout.layoutParams as ConstraintLayout.LayoutParams
        lps.bottomMargin = if (DeviceUtils.isTablet()) ViewUtils.dpToPx(33) else ViewUtils.dpToPx(0)
        lps.topMargin = if (DeviceUtils.isTablet()) ViewUtils.dpToPx(27) else ViewUtils.dpToPx(0)

        // The spacer below the animation shows only on tablets and foldable devices.
        findViewById<Space>(ViewIds.interim_animation_space_below).visibility = if (DeviceUtils.isTablet() || FeatureUtils.isFoldableFold()) View.VISIBLE else View.GONE
    }

    /**
     * Must run before any of the update methods, because they look up views that exist only after
     * setContentView.
     */
    private fun setupLayout(data: Bundle?) {
        GuiUtil.updateFullScreen(this, window)
        setContentView(LayoutResources.routine_interim_page_layout)
        if (data != null) {
            val keyword = data.getString("keyword")
            // An empty keyword or "manual" keeps the layout's default description text. Other
            // keywords are substituted into the body template.
            if (keyword != null && !TextUtils.isEmpty(keyword) && keyword != "manual") {
                val descriptionView = findViewById<TextView>(ViewIds.interim_description_textview)
                if (descriptionView != null) {
                    val template = getString(StringIds.interim_page_body_text)
                    val body = String.format(template, keyword)
                    descriptionView.text = body
                }
            }
        }

        val lottie = findViewById<LottieAnimationView>(ViewIds.interim_animation_view)
        // Random.nextInt(5) returns 0 to 4, which covers exactly the five entries. Adding an
        // animation means changing both the array and the bound.
        val animationId = arrayOf(UiMiscResources.interim_autumn, UiMiscResources.interim_cloud, UiMiscResources.interim_spring, UiMiscResources.interim_summer, UiMiscResources.interim_winter)
        lottie.setAnimation(animationId[Random.nextInt(5)])
        lottie.repeatCount = ValueAnimator.INFINITE
        lottie.repeatMode = ValueAnimator.RESTART
        lottie.playAnimation()

        ViewUtils.limitTextScale(findViewById(ViewIds.button_next))
        val buttonLayout = findViewById<View>(ViewIds.bottom_layout)
        val lps = buttonLayout.layoutParams as ConstraintLayout.LayoutParams
        // Only tablets lift the button bar by 30dp.
        lps.bottomMargin = if (DeviceUtils.isTablet()) ViewUtils.dpToPx(30) else ViewUtils.dpToPx(0)

        val nextButtonView = findViewById<View>(ViewIds.next_button_view)
        nextButtonView.setOnClickListener(ContinueButtonClickListener(nextButtonView, this))

        ViewUtils.limitTextScale(findViewById(ViewIds.button_cancel))
        val buttonView = findViewById<View>(ViewIds.cancel_button_view)
        // Cancel ends the page with RESULT_CANCELED and does not start the builder.
        buttonView.setOnClickListener {
            this.setResult(RESULT_CANCELED)
            this.finish()
        }

        updateTopGuideline()
        updateStartEndGuidelines()
        updateBottomGuideline()
    }

    /**
     * A null routine is only logged, so callers must finish the activity themselves if nothing
     * should remain open. A null source leaves the intent null.
     */
    internal fun startBuilderActivity(source: String?, routine: Routine?) {
        if (routine != null) {
            val intent = if (source != null) {
                createBuilderIntent(source, routine)
            } else {
                null
            }

            // The request code records whether the flow started from the widget, and
            // onActivityResult uses it to choose how to handle the result.
            if ("widget" == source) {
                startActivityForResult(intent, REQUEST_CODE_ADD_ROUTINE_FROM_WIDGET)
            } else {
                startActivityForResult(intent, REQUEST_CODE_ADD_ROUTINE_FROM_ROUTINE)
            }
        } else {
            RoutineLog.info("InterimPageActivity", "startBuilderActivity: invalid routine")
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The Home key is consumed here and ends the page as cancelled instead of reaching the
        // default dispatch.
        if (event.keyCode == KeyEvent.KEYCODE_HOME) {
            setResult(RESULT_CANCELED)
            finish()
            return true
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        RoutineLog.debug("InterimPageActivity", "onActivityResult : req=$requestCode result=$resultCode")

        // Any result other than RESULT_OK, including a cancel from the builder, finishes without
        // setting a result. The caller therefore receives the activity's default cancelled result.
        if (resultCode != RESULT_OK) {
            finish()
            return
        }

        when (requestCode) {
            // The widget flow passes the builder's result data back to its caller unchanged.
            REQUEST_CODE_ADD_ROUTINE_FROM_WIDGET -> setResult(RESULT_OK, data)
            REQUEST_CODE_ADD_ROUTINE_FROM_ROUTINE -> {
                // After a routine is added from a non-widget source, the routine list is opened
                // with the focus tab extra set to 2.
                val intent = createMainIntent(this)
                intent.putExtra("extra_focus_tab", 2)
                startActivity(intent)

                val dao = DaoProvider.getRoutineDao()
                if (data != null) {
                    val extras = data.extras
                    if (extras != null) {
                        // Bundle.getInt returns 0 when "routine_id" is absent, so the lookup then
                        // runs with row id 0.
                        val routineId = extras.getInt("routine_id")
                        val context = baseContext
                        val routine = dao.getRoutineByRowId(context, routineId)
                        // Only manual routines are bound to the app widget.
                        if (routine != null && routine.isManualRoutine) {
                            AppWidgetBridge.bindRoutine(context, routine)
                        }
                    }
                }

                setResult(RESULT_OK, data)
            }
            else -> {
            }
        }
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Layout updates run only when neither flag was set at launch. A skipped page never called
        // setContentView, so its views cannot be found.
        if (!othersContinueClicked && !recommendContinueClicked) {
            GuiUtil.updateFullScreen(this, window)
            val configuration = resources.configuration
            updateAnimationLayout(configuration.orientation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var click_continue_key = Pref.getSharedPrefsData(this, "click_continue_button_others_interim_page")
        if (click_continue_key != null) {
            othersContinueClicked = click_continue_key.toBoolean()
        }
        click_continue_key = Pref.getSharedPrefsData(this, "click_continue_button_recommend_interim_page")
        if (click_continue_key != null) {
            recommendContinueClicked = click_continue_key.toBoolean()
        }

        // Computed before the skip check because it selects which of the two flags applies to this
        // launch.
        recommendSource = intent.getStringExtra("source")?.contains("recommend") == true

        // Once the user has continued past this page for this kind of source, go straight to the builder
        if ((othersContinueClicked && !recommendSource) || (recommendContinueClicked && recommendSource)) {
            val source = intent.getStringExtra("source")
            val routine = parseRoutineFromBundle(intent.extras)
            startBuilderActivity(source, routine)
            if (routine == null) {
                finish()
            }
        } else {
            setupLayout(intent.extras)
            val configuration = resources.configuration
            updateAnimationLayout(configuration.orientation)
        }

        // Registered here and unregistered in onDestroy with the same component name and value, so
        // the two calls must stay paired.
        AppWidgetStateHelper.register(this, componentName, 3)
    }

    override fun onDestroy() {
        AppWidgetStateHelper.unregister(this, componentName, 3)
        super.onDestroy()
    }

    companion object {
        /**
         * Chosen in startBuilderActivity by whether the source equals "widget", and matched again
         * in onActivityResult.
         */
        private const val REQUEST_CODE_ADD_ROUTINE_FROM_WIDGET = 2
        private const val REQUEST_CODE_ADD_ROUTINE_FROM_ROUTINE = 1
    }

}
