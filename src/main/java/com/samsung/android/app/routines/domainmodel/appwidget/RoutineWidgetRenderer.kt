/*
 * Builds the visual parts of a routine widget: a title that may carry a shadow style, a coloured
 * circle with the routine's icon laid over it, and a bitmap drawn from that layered drawable.
 * createBitmap calls createBackground and draws the result at either the requested size or the
 * drawable's own size. The file also sets a view's layout height on API 31 and later. Its last
 * method narrows a list of routine row ids to those whose routine is found and is manual.
 */
package com.samsung.android.app.routines.domainmodel.appwidget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.RemoteViews
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.samsung.android.app.routines.R
import com.samsung.android.app.routines.resources2.ColorResources
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import java.io.File

object RoutineWidgetRenderer {

  @JvmStatic
  fun createTitle(context: Context, routineName: String, opacity: Int, isContrastMode: Boolean)
      : SpannableStringBuilder {
    val content = SpannableStringBuilder(routineName)
    // The shadow text style is applied only on a fully transparent background without the
    // contrast colour.
    if (opacity == 0 && !isContrastMode) {
      val titleStyle = TextAppearanceSpan(context, R.style.WidgetShadowText)
      // The span covers the whole name, from 0 to its length.
      content.setSpan(titleStyle, 0, routineName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return content
  }

  @JvmStatic
  fun createBitmap(context: Context, routine: Routine, width: Int = 0, height: Int = 0): Bitmap {
    val icon = createBackground(context, routine)

    // Each side is the given size if positive, otherwise the drawable's intrinsic size, otherwise
    // 1. The fallback matters because Bitmap.createBitmap rejects a zero or negative size.
    val iconWidth = if (width > 0) width else if (icon.intrinsicWidth > 0) icon.intrinsicWidth else 1
    val iconHeight = if (height > 0) height else if (icon.intrinsicHeight > 0) icon.intrinsicHeight else 1
    val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    icon.setBounds(0, 0, iconWidth, iconHeight)
    icon.draw(canvas)
    return bitmap
  }

  @JvmStatic
  fun createBackground(context: Context, routine: Routine): Drawable {
    val circle = GradientDrawable()
    circle.shape = GradientDrawable.OVAL
    val contentColorId = GuiUtil.getColorItemFor(routine).colorRes
    // The circle colour comes from the routine's colour item and is resolved against the current
    // theme.
    val color = context.resources.getColor(contentColorId, context.theme)
    circle.setColor(color)

    val drawableIcon: Drawable?
    val imagePath = routine.getIconImagePath()
    if (imagePath != null && !imagePath.isBlank()) {
      // A custom image file is decoded and rounded with a corner radius of half its width, which
      // turns a square image into a circle.
      val iconToDraw = RoundedBitmapDrawableFactory.create(context.resources,
          BitmapFactory.decodeFile(File(imagePath).absolutePath))
      iconToDraw.setCornerRadius(iconToDraw.intrinsicWidth / 2f)
      drawableIcon = iconToDraw
    } else {
      // Built-in icons are tinted white so they stand out on the coloured circle; the tint goes
      // on this copy only (mutate), not on the icon that other rows and screens load.
      drawableIcon = context.getDrawable(RoutineIconMap.getIconRes(routine.getIcon()))?.mutate()
      if (null != drawableIcon) {
        drawableIcon.setTint(context.getColor(ColorResources.white))
      }
    }
    // The circle is the bottom layer and the icon is drawn over it, with both layers filling the
    // bounds given to the LayerDrawable.
    return LayerDrawable(arrayOf(circle, drawableIcon))
  }

  // RemoteViews.setViewLayoutHeight is only available from API 31, so it is invoked reflectively.
  fun setLayoutHeight(remoteView: RemoteViews, viewId: Int, height: Float, unit: Int) {
    // Below API 31 this does nothing, and the view keeps its layout height.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      val method = remoteView.javaClass.getDeclaredMethod("setViewLayoutHeight", Int::class.java,
          Float::class.java, Int::class.java)
      method.invoke(remoteView, viewId, height, unit)
    }
  }

  fun filterEnabledRoutineIds(context: Context, routineIdList: List<Int>): List<Int> {
    val list = ArrayList<Int>()
    routineIdList.forEach {
      val routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, it)
      // Ids whose routine is not found, or is not manual, are dropped, and the kept ids stay in
      // input order.
      if (routine != null && routine.isManualRoutine()) list.add(it)
    }
    return list
  }
}
