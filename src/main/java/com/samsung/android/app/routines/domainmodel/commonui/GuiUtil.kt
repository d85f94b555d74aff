/*
 * Groups stateless UI helpers for the routines screens: choosing a routine's color and circle
 * icon, sizing the search bar, highlighting search matches, toggling full-screen window flags, and
 * reading theme and contrast state. Color choice runs from getColorItemFor into
 * getColorItemByIndex, and getCircleIconId applies the same preference rule to a second table in
 * the same color order, so one routine gets matching colors in both. Search-bar padding comes from
 * getSearchBarWidth, which multiplies the screen width by getSearchBarWidthRatio. Full-screen
 * changes go through updateFullScreen or setFullScreenMode, which each read the window attributes,
 * change them and write them back.
 */
package com.samsung.android.app.routines.domainmodel.commonui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.resources2.ColorResources
import com.samsung.android.app.routines.resources2.DrawableIds
import com.samsung.android.app.routines.resources2.StringRes
import com.samsung.android.app.routines.aod.DeviceUtils
import com.samsung.android.app.routines.aod.FeatureUtils
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.view.SemWindowManager
import java.util.Locale
import java.util.StringTokenizer
import com.samsung.android.app.routines.platform.SemApiWrapper
import com.samsung.android.app.routines.platform.ViewShapes

object GuiUtil {

    /**
     * Compared against screenWidthDp in setSearchBarMargins, so the value is in dp.
     */
    private const val MIN_SCREEN_WIDTH = 960
    private const val TAG = "GuiUtil"

    /**
     * Public and mutable; getColorItemByIndex takes its index modulo this array's size, so the
     * array must stay non-empty. The order of colors matches circleIconIds.
     */
    @JvmField
    var colorItems = arrayOf(
        ColorItem(ColorResources.routine_icon_color_pink, StringRes.string_color_pink),
        ColorItem(ColorResources.routine_icon_color_red, StringRes.string_color_red),
        ColorItem(ColorResources.routine_icon_color_yellow, StringRes.string_color_yellow),
        ColorItem(ColorResources.routine_icon_color_mint_green, StringRes.string_color_mint_green),
        ColorItem(ColorResources.routine_icon_color_green, StringRes.string_color_green),
        ColorItem(ColorResources.routine_icon_color_blue, StringRes.string_color_blue),
        ColorItem(ColorResources.routine_icon_color_purple, StringRes.string_color_purple)
    )

    /**
     * Same seven colors in the same order as colorItems, so a given index picks the matching
     * circle drawable.
     */
    private var circleIconIds = intArrayOf(
        DrawableIds.routine_icon_circle_pink,
        DrawableIds.routine_icon_circle_red,
        DrawableIds.routine_icon_circle_yellow,
        DrawableIds.routine_icon_circle_mint_green,
        DrawableIds.routine_icon_circle_green,
        DrawableIds.routine_icon_circle_blue,
        DrawableIds.routine_icon_circle_purple
    )

    /**
     * Multiplies by the display density and rounds to the nearest pixel, e.g. 108.8 dp at density
     * 2.0 gives 218 px.
     */
    private fun dpToPx(dp: Float, context: Context): Int {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return Math.round(dp * (displayMetrics.density))
    }

    /**
     * Get a color item which matches the received routine.
     * If no icon color is set for the received routine, it uses the routine id instead.
     * But if the routine id is not valid, this will return the 1st color item.
     */
    @JvmStatic
    fun getColorItemFor(routine: Routine?): ColorItem {
        // A null routine yields -1 for both values, which getColorItemByIndex maps to the first
        // color item.
        val iconLayoutColorIndex = routine?.iconLayoutColor ?: -1
        val dataPk = routine?.id ?: -1
        return getColorItemByIndex(iconLayoutColorIndex, dataPk)
    }

    /**
     * Returns null if any argument is null or the wrapper returns null; otherwise the returned
     * characters are joined into one string. Callers pass the text being searched as zoneId.
     */
    private fun getPrefixForSpan(textPaint: TextPaint?, zoneId: String?, prefix: String?): String? {
        return if ((prefix != null) && (textPaint != null) && (zoneId != null))
            SemApiWrapper.getPrefixCharForSpan(textPaint, zoneId, prefix.toCharArray())
                ?.joinToString("")
        else null
    }

    /**
     * Returns extra horizontal padding for the search bar and search results on tablets and foldables,
     * or 0 in pop-over or multi-window mode.
     * The parameter Configuration is only used for the pop-over check.
     */
    @JvmStatic
    fun getSearchBarWidth(
        context: Context?,
        configuration: Configuration?
    ): Int {
        val isTablet = DeviceUtils.isTablet()
        val isFoldableFold = FeatureUtils.isFoldableFold()
        // A null configuration counts as not pop-over; applySearchBarPadding depends on this when
        // it passes null.
        val isPopover = configuration?.let {
            ScreenLayoutChecker.isPopOverWindow(it)
        } ?: false
        // Only an AppCompatActivity context can report multi-window mode; any other context, or
        // null, counts as not in multi-window.
        val isCurrentlyInMultiWindowMode = (context as? AppCompatActivity)?.isInMultiWindowMode ?: false

        if ((isTablet || isFoldableFold) && !isPopover && !isCurrentlyInMultiWindowMode) {
            // Uses the system display width, not the context's window width. Example: 2560 px in
            // tablet landscape with ratio 0.093 gives 238.08, truncated to 238 px.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val styleRatio = getSearchBarWidthRatio(context)
            val paddingWidth = (screenWidth * styleRatio)
            return paddingWidth.toInt()
        }
        return 0
    }

    @JvmStatic
    fun getSearchBarWidthRatio(context: Context?): Float {
        val isLandscape = isLandscape(context)
        val isTablet = DeviceUtils.isTablet()
        val isFoldableFold = FeatureUtils.isFoldableFold()

        return when {
            isFoldableFold -> when {
                isLandscape -> {
                    0.05f
                }
                else -> {
                    // In portrait on a foldable, the folded state gives no padding; unfolded it
                    // gives 0.05 of the width.
                    val manager: SemWindowManager = SemWindowManager.getInstance()

                    if (manager.isFolded) {
                        0.0f
                    } else {
                        0.05f
                    }
                }
            }

            isTablet -> when {
                isLandscape -> 0.093f
                else -> 0.05f
            }
            else -> 0.0f
        }
    }

    @JvmStatic
    fun highlightTitle(
        context: Context,
        title: String,
        queryKey: String?, textView: TextView
    ) {
        // Built even when nothing matches, so the text view always receives the title, with or
        // without a span.
        val spannable: Spannable = SpannableString(title)
        // The containment test ignores case, but the index search below may be case-sensitive, so
        // a match here can still end with no span.
        if (queryKey != null && !TextUtils.isEmpty(queryKey) &&
            title.lowercase(Locale.getDefault()).contains(queryKey.lowercase(Locale.getDefault()))
        ) {
            val key = getPrefixForSpan(textView.paint, title, queryKey)
            val start: Int
            val end: Int

            // Lowercasing can change a string's length. Then the search falls back to case-sensitive
            // so that indices line up with the spannable.
            val sameLength = title.lowercase(Locale.getDefault()).length == title.length
            if (key != null) {
                // Example: title "Morning routine" and key "rout" give start 8 and end 12,
                // covering "rout". Only the first occurrence is highlighted.
                start = if (sameLength) title.lowercase(Locale.getDefault()).indexOf(key.lowercase(Locale.getDefault())) else title.indexOf(key)
                end = start + key.length
            } else {
                start = if (sameLength) title.lowercase(Locale.getDefault()).indexOf(queryKey.lowercase(Locale.getDefault())) else title.indexOf(queryKey)
                end = start + queryKey.length
            }

            // indexOf returns -1 when the case-sensitive fallback finds nothing; this check then
            // skips the span.
            if (start >= 0 && end <= title.length) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        context.getColor(ColorResources.basic_search_view_highlight_matched_text_color)
                    ), start, end, 0
                )
            }
        }
        textView.text = spannable
    }

    /**
     * Highlights every occurrence of each space-separated keyword of queryKey in the text view.
     */
    @JvmStatic
    fun highlightKeywords(
        context: Context,
        isInHomeActivity: Boolean, queryKey: String,
        textView: TextView
    ) {
        // Re-sets the text as a spannable buffer so spans can be attached to textView.text in
        // place; existing spans are not cleared first.
        if (textView.text !is Spannable) {
            textView.setText(textView.text, TextView.BufferType.SPANNABLE)
        }
        if (textView.text is Spannable) { // highlights all the key words contained in the result
            val highlightColor: Int = context.getColor(
                ColorResources.basic_search_view_highlight_matched_text_color
            )

            val highlightColorHome: Int = context.getColor(
                ColorResources.search_result_keyword_highlight_color_60_light
            )
            val spannable: Spannable = textView.text as Spannable
            // Splits on spaces; runs of spaces produce no empty tokens, and an empty queryKey
            // produces none, so nothing is highlighted.
            val keyStrings = StringTokenizer(queryKey, " ")
            while (keyStrings.hasMoreTokens()) {
                val key: String = keyStrings.nextToken()
                // Each keyword rescans the whole text from the beginning, so spans from different
                // keywords may overlap.
                var text = textView.text.toString()
                // offset of the remaining text within the whole text
                var idx = 0
                var prefixStart: Int = -1
                var prefixEnd: Int = -1
                do {
                    // Falls back to the key itself when the wrapper gives no prefix, so prefix is
                    // never null here.
                    var prefix: String? =
                        getPrefixForSpan(textView?.paint, text, key) ?: key
                    // Uses Locale.US, while highlightTitle uses the default locale; if lowercasing
                    // changes the length, the search is case-sensitive so indices stay aligned.
                    if (text.length == text.lowercase(Locale.US).length) {
                        if (prefix != null) {
                            prefixStart = text.lowercase(Locale.US)
                                .indexOf(prefix.lowercase(Locale.US))
                            prefixEnd = prefixStart + prefix.length
                        }
                    } else {
                        if (prefix != null) {
                            prefixStart = text.indexOf(prefix)
                            prefixEnd = prefixStart + prefix.length
                        }
                    }
                    // Stops when the keyword is not found, e.g. when the case-insensitive loop
                    // condition held but the case-sensitive search failed.
                    if (prefixStart < 0) {
                        break
                    }
                    // Indices are relative to the remaining text, so idx shifts them back into the
                    // full text. Example: text "abab" and key "ab" give spans 0..2 and then 2..4.
                    spannable.setSpan(
                        ForegroundColorSpan(if (isInHomeActivity) highlightColorHome else highlightColor),
                        idx + prefixStart,
                        idx + prefixEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Cuts the text after the match so the next pass finds the following
                    // occurrence.
                    idx += prefixEnd
                    text = text.substring(prefixEnd)
                } while (text.lowercase(Locale.US).contains(key.lowercase(Locale.US)))
            }
        }
    }

    @JvmStatic
    fun isNotCompactLandscape(context: Context): Boolean {
        // Compact landscape means landscape with a screen height under 430 dp, e.g. 411 dp returns
        // false; portrait always returns true.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            context.resources.configuration.screenHeightDp < 430
        ) {
            return false
        }
        return true
    }

    private fun isLandscape(context: Context?): Boolean {
        return context != null &&
                context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * 0x7F is 127. With high contrast, the result is true in dark mode or when contrastVal is
     * above 127; otherwise it is true only in dark mode with contrastVal below 127. A value of
     * exactly 127 is true only with high contrast in dark mode.
     */
    fun shouldApplyContrast(contrastVal: Int, isDarkMode: Boolean, isHighContrast: Boolean): Boolean {
        return when {
            isHighContrast -> isDarkMode || contrastVal > 0x7F
            else -> isDarkMode && contrastVal < 0x7F
        }
    }

    @JvmStatic
    fun isDarkTheme(context: Context): Boolean {
        // Keeps only the night bits of uiMode, so other UI mode flags do not affect the result.
        return ((Configuration.UI_MODE_NIGHT_MASK and context.resources.configuration.uiMode)
                == Configuration.UI_MODE_NIGHT_YES)
    }

    @JvmStatic
    fun pressDelayed(view: View, timeDelayed: Int) {
        // After timeDelayed milliseconds, sets the view pressed and unpressed again inside one
        // runnable.
        view.postDelayed({
            view.isPressed = true
            view.isPressed = false
        }, timeDelayed.toLong())
    }

    private fun setFullScreenFlags(window: Window) {
        // The window's attributes are changed and then assigned back, because the window applies
        // new attributes only through that assignment.
        val attrs = window.attributes
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        SemApiWrapper.addWindowExtensionFlags(attrs, 2)
        SemApiWrapper.addWindowExtensionFlags(attrs, 1)
        window.attributes = attrs
    }

    @JvmStatic
    fun setSearchBarMargins(view: View, context: Context) {
        // Throws ClassCastException if the view's layout params do not support margins.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        RoutineLog.debug(
            TAG,
            "setMarginForSearchBar() " + context.resources.configuration.screenWidthDp
        )
        // The margin is 184/1691 of the width in dp, e.g. 1000 dp gives 108.8 dp, which is 218 px
        // at density 2.0. Below 960 dp both margins are set to 0.
        val dpMarginLeftRight = (context.resources.configuration.screenWidthDp * 184f / 1691f)
        if (context.resources.configuration.screenWidthDp < MIN_SCREEN_WIDTH) {
            RoutineLog.debug(TAG, "setMarginForSearchBar() < MIN_SCREEN_WIDTH")
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
        } else {
            RoutineLog.debug(TAG, "setMarginForSearchBar() > MIN_SCREEN_WIDTH")
            layoutParams.leftMargin = dpToPx(
                dpMarginLeftRight, context
            )
            layoutParams.rightMargin = dpToPx(
                dpMarginLeftRight, context
            )
        }
        // Assigning the params back makes the view apply the new margins.
        view.layoutParams = layoutParams
    }

    @JvmStatic
    fun applySearchBarPadding(
        view: View?,
        context: Context?
    ) {
        // Does nothing for a null view; on devices that are neither tablet nor foldable, the
        // existing padding is kept.
        if (view == null) return
        val isTablet = DeviceUtils.isTablet()
        val isFoldableFold = FeatureUtils.isFoldableFold()
        if (isTablet || isFoldableFold) {
            Resources.getSystem().displayMetrics
            // Passing a null configuration means pop-over is never detected here. A result of 0
            // also resets the horizontal padding and sets the vertical padding to 0.
            val paddingWidth = getSearchBarWidth(context, null)
            view.setPadding(
                paddingWidth,
                0, paddingWidth, 0
            )
        }
    }


    @JvmStatic
    fun setRoundedCorners(context: Context, view: View?, cornerSize: Int) {
        if (view == null) {
            RoutineLog.info(
                TAG,
                " setRoundedCornerNColor view is null"
            )
        } else {
            // This layout gets its own corner update with the widget color as well as the same
            // ViewShapes calls every other view receives.
            if (view is RoundedCornerRelativeLayout) {
                (view as RoundedCornerRelativeLayout).updateCorners(
                    cornerSize,
                    context.getColor(ColorResources.sec_widget_round_and_bgcolor)
                )
                ViewShapes.setRoundedCorners(view, cornerSize)
                ViewShapes.setRoundedCornerColor(view, cornerSize,
                    context.getColor(ColorResources.sec_widget_round_and_bgcolor))
            } else {
                ViewShapes.setRoundedCorners(view, cornerSize)
                ViewShapes.setRoundedCornerColor(view, cornerSize,
                    context.getColor(ColorResources.sec_widget_round_and_bgcolor))
            }
        }
    }

    private fun clearFullScreenFlags(window: Window) {
        val attrs = window.attributes
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        SemApiWrapper.clearWindowExtensionFlags(attrs, 1)
        window.attributes = attrs
    }

    @JvmStatic
    fun updateFullScreen(context: Context?, window: Window) {
        // Does nothing without a context.
        if (context == null) return
        // Big-screen layouts never go full screen.
        if (ScreenLayoutChecker.getLayoutType(context.resources).isBigScreen) {
            clearFullScreenFlags(window)
        } else {
            // Throws ClassCastException if the context is not an Activity.
            val activity = context as Activity
            if (context.resources.configuration.orientation
                == Configuration.ORIENTATION_LANDSCAPE && !activity.isInMultiWindowMode
            ) {
                setFullScreenFlags(window)
            } else {
                clearFullScreenFlags(window)
            }
        }
    }

    @JvmStatic
    fun enterFullScreen(activity: Activity) {
        setFullScreenMode(activity, 1)
    }

    /**
     * Set full screen with the specific option.
     * Option 2 always leaves full screen, option 1 enters it only in landscape, any other value enters it.
     */
    @JvmStatic
    fun setFullScreenMode(activity: Activity, option: Int) {
        val window = activity.window
        val attrs = window.attributes
        // Option 2 always leaves full screen; option 1 enters only in landscape; any other value,
        // such as 0 or 3, enters.
        if (option != 2 && (option != 1 || isLandscape(activity))) {
            attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            SemApiWrapper.addWindowExtensionFlags(attrs, 1)
        } else {
            attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            SemApiWrapper.clearWindowExtensionFlags(attrs, 1)
        }
        activity.window.attributes = attrs
    }

    /**
     * Get the color item for colorPickerIndex, or for dataPk when colorPickerIndex is negative.
     */
    fun getColorItemByIndex(colorPickerIndex: Int, dataPk: Int): ColorItem {
        // Prefer to use color from color picker
        // If colorPickerIndex is invalid, use dataPk
        var prefer = colorPickerIndex
        // A negative color-picker index means none was chosen, so the routine id is used instead.
        if (prefer < 0) {
            prefer = dataPk
        }
        // If dataPk is also invalid, next will return index of items[0]
        val index = if (prefer >= 0) prefer else 0
        // Example: index -1 and dataPk 10 give 10 % 7 = 3, the mint green item; when both are
        // negative the first item, pink, is used.
        return colorItems[index % colorItems.size]
    }

    fun getCircleIconId(routine: Routine?): Int {
        if (routine == null) return circleIconIds[0]
        // Same preference rule as getColorItemByIndex: the color index first, then the id, then 0
        // when both are negative; a null routine gets the first icon.
        val prefer = if (routine.iconLayoutColor >= 0) routine.iconLayoutColor else routine.id
        val index = if (prefer >= 0) prefer else 0
        return circleIconIds[index % circleIconIds.size]
    }

    fun isDarkFontEnabled(context: Context): Boolean {
        // Reads a system setting with a default of 0, so the result is true only when the setting
        // exists and equals exactly 1.
        return Settings.System.getInt(
            context.contentResolver,
            "need_dark_font", 0
        ) == 1
    }
    /**
     * Holds a color resource id and the string resource id of its name.
     */
    class ColorItem(
        val colorRes: Int, val nameRes: Int
    )
}
