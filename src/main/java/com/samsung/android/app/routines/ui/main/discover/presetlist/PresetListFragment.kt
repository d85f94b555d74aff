/*
 * Shows one preset group of recommended routines: a title area with the group's name and Lottie
 * animation, above a recycler list of its routines. The group arrives as the "PresetDataGroup"
 * fragment argument in onCreateView. onViewCreated then sizes and styles the layout through
 * updateLayouts before filling the list in initRecyclerView, and configuration changes rerun only
 * updateLayouts. Layout values are picked per screen layout type and orientation. A dedicated
 * multi-view window counts as portrait and skips the side-margin update.
 */
package com.samsung.android.app.routines.ui.main.discover.presetlist

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker.ScreenLayoutType
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.domainmodel.recommend.RecommendRoutineManager
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData
import com.samsung.android.app.routines.resources.display.ViewUtils
import com.samsung.android.app.routines.ui.ColorResources
import com.samsung.android.app.routines.ui.DimenResIds
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.ViewIds
import java.util.Locale
import com.samsung.android.app.routines.platform.ViewShapes

class PresetListFragment : Fragment() {

    private var listener: RoutineClickListener? = null
    private val TAG = "PresetListFragment"
    private var presetGroup: PresetData.Group? = null

    /**
     * Created on first access in initRecyclerView, so it captures the listener set in onAttach and
     * the multi-view flag as they are at that moment; a null activity gives false.
     */
    private val adapter by lazy {
        PresetListAdapter(
            listener, activity?.let { ScreenLayoutChecker.isInDedicatedMultiView(it) } ?: false
        )
    }

    /**
     * Finds the list through the activity rather than the fragment view. Routines come from the
     * group passed through RecommendRoutineManager.prepareRoutines, and with no group the adapter
     * gets null. Rounded corners of radius 15 and the list background apply only outside dedicated
     * multi-view.
     */
    private fun initRecyclerView() {
        activity?.also {
            it.findViewById<RecyclerView>(ViewIds.routine_category_recyclerview).also { rv ->
                rv.layoutManager = LinearLayoutManager(it)

                adapter.setRoutines(
                    presetGroup?.let { group ->
                        RecommendRoutineManager.prepareRoutines(it, group.toRoutines(rv.context))
                    })

                rv.adapter = adapter

                if (!ScreenLayoutChecker.isInDedicatedMultiView(it)) {
                    ViewShapes.setRoundedCorners(rv, 15)
                    ViewShapes.setRoundedCornerColor(rv, 15,
                        rv.context.getColor(ColorResources.activity_bg))
                    rv.setBackgroundColor(rv.context.getColor(ColorResources.list_item_bg))
                }
            }
        } ?: run {
            RoutineLog.error(TAG, "initRecyclerView : activity is null")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        RoutineLog.info(TAG, "onCreateView()")
        // Must be read before onViewCreated, because updateLayouts and initRecyclerView both read
        // presetGroup; a missing argument leaves it null.
        presetGroup = arguments?.getParcelable("PresetDataGroup")
        setHasOptionsMenu(true)
        return inflater.inflate(
            LayoutResources.routine_settings_recommend_category_list_fragment,
            container,
            false
        )
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RoutineLog.info(TAG, "onViewCreated()")
        super.onViewCreated(view, savedInstanceState)
        // Layout sizing runs before the list is filled.
        updateLayouts()
        initRecyclerView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        RoutineLog.info(TAG, "onConfigurationChanged()")
        super.onConfigurationChanged(newConfig)
        // Only sizing and the title area are recomputed here; the adapter keeps the routines it
        // already has.
        updateLayouts()
    }

    /**
     * True in a dedicated multi-view window whatever the orientation, otherwise only when the
     * configuration is portrait; it decides which parts of the title area are shown.
     */
    private fun isPortrait(): Boolean {
        val activity = activity

        if ((activity != null && ScreenLayoutChecker.isInDedicatedMultiView(activity)) ||
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        ) {
            return true
        }
        return false
    }

    private fun updateRecyclerViewMargins() {
        val activity = activity

        if (activity != null && ScreenLayoutChecker.isInDedicatedMultiView(activity)) {
            return
        }

        val orientation = resources.configuration.orientation
        val layoutType = ScreenLayoutChecker.getLayoutType(resources)

        // Fraction of the screen width used as each side margin; phones get none, and any layout
        // type not listed throws.
        val multiple: Float = when (layoutType) {
            ScreenLayoutType.PHONE -> 0.0f
            ScreenLayoutType.TABLET -> {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    0.05f
                } else {
                    0.125f
                }
            }
            ScreenLayoutType.UNFOLDED_TOP -> 0.05f
            ScreenLayoutType.UNFOLDED_WINNER ->
                // For the Winner
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    0.0f
                } else {
                    0.05f
                }
            else -> throw IllegalStateException("Unexpected value: $layoutType")
        }

        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.routine_category_recyclerview)
        // Example: a tablet in landscape with screenWidthDp 1280 gives 1280 × 0.125 = 160 dp on
        // each side, converted to pixels below; a fractional product is truncated toward zero.
        val widthDp: Int =
            (resources.configuration.screenWidthDp.times(multiple)).toInt()

        recyclerView?.run {
            (layoutParams as LinearLayout.LayoutParams).also {
                it.marginStart = ViewUtils.dpToPx(widthDp)
                it.marginEnd = ViewUtils.dpToPx(widthDp)
                layoutParams = it
            }
            requestLayout()
        }

    }

    private fun updateTitleHeight() {
        // Only tablets override the title height; other devices keep the height from the inflated
        // layout.
        if (DeviceUtils.isTablet()) {
            view?.findViewById<View>(ViewIds.expandable_group_title_layout)?.also { view ->
                val layoutParams = view.layoutParams.also { params ->
                    params.height = view.resources.getDimensionPixelSize(
                        DimenResIds.routine_recommend_expandable_child_title_layout_height_for_tablet
                    )
                }
                view.layoutParams = layoutParams
            }
        }
    }

    private fun updateEmptySpaceWeight() {
        val orientation = resources.configuration.orientation
        val layoutType = ScreenLayoutChecker.getLayoutType(resources)

        // Layout weight of the spacer beside the empty text; unlisted layout types throw, as in
        // the margin update.
        val weight: Float = when (layoutType) {
            ScreenLayoutType.PHONE -> {
                6.6f
            }
            ScreenLayoutType.TABLET -> {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    8.0f
                } else {
                    14.4f
                }
            }
            ScreenLayoutType.UNFOLDED_TOP -> {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    9.2f
                } else {
                    7.7f
                }
            }
            ScreenLayoutType.UNFOLDED_WINNER -> {
                // For the Winner
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    4.1f
                } else {
                    7.7f
                }
            }
            else -> throw IllegalStateException("Unexpected value: $layoutType")
        }
        view?.findViewById<Space>(ViewIds.empty_text_space)?.also { space ->
            space.layoutParams.also { layoutParam ->
                space.layoutParams = TableRow.LayoutParams(
                    layoutParam.width, layoutParam.height, weight
                )
            }
        }
    }

    private fun updateLayouts() {
        updateTitleHeight()
        updateEmptySpaceWeight()
        updateRecyclerViewMargins()
        updateGroupTitle()
    }

    private fun updateGroupTitle() {
        // A START image first flips the title to RTL. An RTL locale then inverts that, so a START
        // image in an RTL locale ends up LTR and any other image ends up RTL.
        view?.let { view ->
            view.findViewById<ViewGroup>(ViewIds.expandable_group_title_text_layout)
                .also { layout ->
                    if (presetGroup?.imageGravity == Gravity.START) {
                        layout.layoutDirection = View.LAYOUT_DIRECTION_RTL
                    }
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        layout.layoutDirection =
                            if (presetGroup?.imageGravity == Gravity.START) {
                                View.LAYOUT_DIRECTION_LTR
                            } else {
                                View.LAYOUT_DIRECTION_RTL
                            }
                    }
                }

            // The outer title layout is flipped the same way for a START image, but unlike the
            // text layout it is not turned back for RTL locales; it is hidden outside portrait.
            view.findViewById<View>(ViewIds.expandable_group_title_layout)?.apply {
                if (presetGroup?.imageGravity == Gravity.START) {
                    layoutDirection = View.LAYOUT_DIRECTION_RTL
                }

                visibility = if (isPortrait()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            view.findViewById<LinearLayout>(ViewIds.recommend_category_list_content_layout)
                .also { layout ->
                    val actionBarToolbarHeight = TypedValue().let {
                        // The result of resolveAttribute is not checked; with no activity the
                        // TypedValue keeps data 0 and the height comes out as 0 pixels.
                        activity?.theme?.resolveAttribute(android.R.attr.actionBarSize, it, true)
                        val actionBarHeight = it.data
                        TypedValue.complexToDimensionPixelSize(
                            actionBarHeight, layout.resources.displayMetrics
                        )
                    }

                    // In portrait the top padding is cleared; otherwise it is set to the action
                    // bar height in pixels.
                    if (isPortrait()) {
                        layout.setPadding(
                            layout.paddingLeft,
                            0,
                            layout.paddingRight,
                            layout.paddingBottom
                        )
                    } else {
                        layout.setPadding(
                            layout.paddingLeft,
                            actionBarToolbarHeight,
                            layout.paddingRight,
                            layout.paddingBottom
                        )
                    }
                }

            val groupTitle =
                view.findViewById<TextView>(ViewIds.expandable_group_title)?.apply {
                    // Fixed at 19sp and then passed to limitTextScale; a START image moves the
                    // text to the end edge.
                    this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19f)
                    if (presetGroup?.imageGravity == Gravity.START) {
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }
                }.also {
                    ViewUtils.limitTextScale(it)
                }

            // A START image pins the animation to the start edge, and an RTL locale mirrors it
            // horizontally through scaleX -1. In portrait the group's animation loops forever from
            // its beginning; otherwise the view is hidden and nothing is loaded.
            view.findViewById<LottieAnimationView>(ViewIds.expandable_group_image)?.apply {
                    if (presetGroup?.imageGravity == Gravity.START) {
                        this.scaleType = ImageView.ScaleType.FIT_START
                    }

                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                        this.scaleX = -1f
                    }
                    if (isPortrait()) {
                        this.visibility = View.VISIBLE
                        this.setAnimation(presetGroup?.getAnimationResPath(view.context))
                        this.repeatCount = LottieDrawable.INFINITE
                        this.repeatMode = LottieDrawable.RESTART
                        this.playAnimation()
                    } else {

                        this.visibility = View.GONE
                    }
                }

            // The name is set only in portrait, so a later rotation into portrait fills it through
            // onConfigurationChanged.
            if (isPortrait()) {
                groupTitle?.apply {
                    this.text = presetGroup?.getName(view.context)
                    this.visibility = View.VISIBLE
                }
            } else {
                groupTitle?.apply {
                    this.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // A host that does not implement RoutineClickListener leaves the listener null instead of
        // throwing.
        listener = context as? RoutineClickListener
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
