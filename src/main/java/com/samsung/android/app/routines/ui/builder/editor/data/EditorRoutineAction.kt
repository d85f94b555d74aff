/*
 * Wraps a RoutineAction for the editor with a uuid that defaults to the creation time in
 * milliseconds, and makes the pair Parcelable. Writing stores the item and then the uuid, and the
 * Parcel constructor reads them back in that order. It throws IllegalArgumentException when the
 * item reads back as null.
 */
package com.samsung.android.app.routines.ui.builder.editor.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.data.RoutineAction

data class EditorRoutineAction(
    override val item: RoutineAction,
    val uuid: Long = System.currentTimeMillis()
) : EditorRoutineItem {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<RoutineAction>(EditorRoutineAction::class.java.classLoader)
            ?: throw IllegalArgumentException("RoutineAction cannot be null"),
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(item, flags)
        dest.writeLong(uuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorRoutineAction> =
            object : Parcelable.Creator<EditorRoutineAction> {
                override fun createFromParcel(parcel: Parcel) = EditorRoutineAction(parcel)
                override fun newArray(size: Int) = arrayOfNulls<EditorRoutineAction>(size)
            }
    }
}
