/*
 * Describes one group widget: its id, the routines it lists, its background opacity and its colour
 * flags. Gson fills it through the SerializedName keys. It also travels in Parcels, where
 * writeToParcel and ParcelCreator must use the same field order.
 */
package com.samsung.android.app.routines.domainmodel.groupwidget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.samsung.android.app.routines.resources2.DimenResources
import com.samsung.android.app.routines.domainmodel.commonui.GuiUtil

@Keep
data class GroupWidgetItem(
        @SerializedName("widgetId")
        var widgetId: Int,
        @SerializedName("routineIdList")
        var routineIdList: MutableList<Int>,
        @SerializedName("opacity")
        var opacity: Int,
        @SerializedName("isMatchWithDarkMode")
        var isMatchWithDarkMode: Boolean,
        @SerializedName("isWhiteBackground")
        var isWhiteBackground: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupWidgetItem> = ParcelCreator()
        @JvmStatic
        fun createDefaultGroupWidgetItem(context: Context, widgetId: Int): GroupWidgetItem {
            // Starts with a one-entry list holding -1 and converts the percent opacity resource to
            // 0..255; for example, 80 gives 80 * 255 / 100 = 204. A white background is chosen
            // when the theme is not dark.
            return GroupWidgetItem(widgetId, mutableListOf(-1),
                    (context.resources.getInteger(DimenResources.widget_background_opacity) * 255F / 100).toInt(),
                    true, !GuiUtil.isDarkTheme(context))
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(widgetId)
        // The list is written as its size followed by each id, and createFromParcel reads them
        // back in the same order.
        parcel.writeInt(routineIdList.size)
        for (i in routineIdList) {
            parcel.writeInt(i)
        }
        parcel.writeInt(opacity)
        parcel.writeInt(if (isMatchWithDarkMode) 1 else 0)
        parcel.writeInt(if (isWhiteBackground) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<GroupWidgetItem> {
        override fun createFromParcel(source: Parcel): GroupWidgetItem {
            val wid = source.readInt()
            var size: Int = source.readInt()
            val list = ArrayList<Int>(size)
            // Reads exactly size ids; an empty list writes 0, so the loop is skipped.
            while (size != 0) {
                list.add(source.readInt())
                size--
            }
            val opacity = source.readInt()
            val isMatchWithDarkMode = source.readInt() != 0
            val isWhiteBackground = source.readInt() != 0
            return GroupWidgetItem(wid, list, opacity, isMatchWithDarkMode, isWhiteBackground)
        }

        override fun newArray(size: Int): Array<GroupWidgetItem?> {
            return arrayOfNulls(size)
        }

    }
}
