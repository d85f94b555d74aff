/*
 * Pairs a RoutineCondition with a uuid that defaults to the current time in milliseconds, and
 * parcels them as the item followed by the uuid. As a data class, its equality and hashCode cover
 * both fields, so two default-built wrappers around equal conditions differ unless they were made
 * in the same millisecond. A null condition in the Parcel throws IllegalArgumentException.
 */
package com.samsung.android.app.routines.ui.builder.editor.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.data.RoutineCondition

data class EditorRoutineCondition(
    override val item: RoutineCondition,
    val uuid: Long = System.currentTimeMillis()
) : EditorRoutineItem {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable<RoutineCondition>(EditorRoutineCondition::class.java.classLoader)
            ?: throw IllegalArgumentException("RoutineCondition cannot be null"),
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(item, flags)
        dest.writeLong(uuid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorRoutineCondition> = object : Parcelable.Creator<EditorRoutineCondition> {
            override fun createFromParcel(parcel: Parcel): EditorRoutineCondition {
                return EditorRoutineCondition(parcel)
            }

            override fun newArray(size: Int): Array<EditorRoutineCondition?> {
                return arrayOfNulls(size)
            }
        }
    }
}
