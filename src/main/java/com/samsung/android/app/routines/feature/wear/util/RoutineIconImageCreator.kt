/*
 * Produces a PNG of a routine's icon for the watch. If the routine has a non-blank image path to
 * an existing file, the file is read through the app's FileProvider, decoded and drawn as a 100 by
 * 100 circle. If any of those steps yields nothing, a default icon is drawn instead: a tinted
 * background drawable with the routine's icon resource tinted white on top. Both paths end in PNG
 * compression.
 */
package com.samsung.android.app.routines.feature.wear.util

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.colors.ColorRes
import com.samsung.android.app.routines.colors.DrawableIds
import com.samsung.android.app.routines.icon.RoutineIconMap
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

private const val TAG = "IMAGE_CREATOR"
private const val ICON_SIZE = 100 // Icon size is 100 x 100
/**
 * A 16384-byte read buffer; images of any size are copied in chunks of at most this length.
 */
private const val BUFFER_SIZE = 1024 * 16

object RoutineIconImageCreator {
    fun createIconBytes(context: Context, routine: Routine): ByteArray {
        val iconFile: File? = routine.iconImagePath?.takeIf { it.isNotBlank() }?.let { File(it) }

        // A null from loadBitmapFromFile, whether the file is unreadable or undecodable, falls
        // through to the default icon instead of failing.
        val iconBitmap =
            iconFile?.takeIf { it.exists() }?.let { file -> loadBitmapFromFile(context, file) }
                ?: createDefaultIcon(context, routine)

        return toPngBytes(iconBitmap)
    }

    @SuppressLint("ResourceType")
    private fun createDefaultIcon(context: Context, routine: Routine): Bitmap {

        val iconBitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(iconBitmap)

        // A missing background drawable leaves that layer transparent; the routine's color item
        // supplies the tint.
        context.getDrawable(DrawableIds.routine_main_card_icon_bg)?.let {
            it.setTint(context.getColor(GuiUtil.getColorItemFor(routine).colorRes))
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }

        val icon =
            context.getDrawable(RoutineIconMap.getIconRes(routine.icon))
        if (icon != null) {
            icon.setTint(context.getColor(ColorRes.white))
            icon.setBounds(0, 0, canvas.width, canvas.height)
            icon.draw(canvas)
        }

        return iconBitmap
    }

    private fun loadBitmapFromFile(context: Context, file: File): Bitmap? {
        val contentResolver = context.contentResolver
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured roots, and that propagates out of createIconBytes.
        val photoUri: Uri =
            FileProvider.getUriForFile(context, "com.samsung.android.app.routines.fileprovider", file)

        val bytes: ByteArray? = loadImageBytes(contentResolver, photoUri)

        return bytes?.let {
            val iconBitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            iconBitmap?.let { bitmap -> toRoundedBitmap(context, bitmap) }
        }
    }

    private fun toRoundedBitmap(context: Context, bitmap: Bitmap): Bitmap {
        val roundedDrawable: RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, bitmap)

        // The decoded image is stretched to fill 100 by 100 whatever its aspect ratio.
        val roundedBitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(roundedBitmap)

        // A corner radius of half the side, 50, turns the square into a circle.
        roundedDrawable.setCornerRadius(ICON_SIZE / 2f)
        roundedDrawable.setBounds(0, 0, canvas.width, canvas.height)
        roundedDrawable.draw(canvas)

        return roundedBitmap
    }

    private fun loadImageBytes(contentResolver: ContentResolver, uri: Uri): ByteArray? {
        val ins: InputStream

        val buffer = ByteArray(BUFFER_SIZE)
        var bytes: ByteArray? = null
        var outputStream: ByteArrayOutputStream

        try {
            // When openInputStream returns null, the run block logs and returns null from the
            // whole function.
            ins = contentResolver.openInputStream(uri)
                ?: run {
                    RoutineLog.info(TAG, "Cannot load photo $uri")
                    return null
                }

            ins.use { inputStream ->
                outputStream = ByteArrayOutputStream()
                var len: Int
                // read returns the count filled, up to 16384, or -1 at the end; also stores it in
                // len first, so each pass writes only the bytes actually read.
                while (inputStream.read(buffer).also { readBytes -> len = readBytes } != -1) {
                    outputStream.write(buffer, 0, len)
                }
                bytes = outputStream.toByteArray()
            }
        } catch (e: FileNotFoundException) {
            RoutineLog.error(TAG, "load - FileNotFoundException : " + e.message)
        } catch (e: IOException) {
            RoutineLog.error(TAG, "load - IOException : " + e.message)
        }

        return bytes
    }

    private fun toPngBytes(bitmap: Bitmap) = ByteArrayOutputStream().run {
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
        toByteArray()
    }
}
