/*
 * Holds a room's id, the id of its location and its name, parceled as three strings in that order.
 * RoomCreator rebuilds the room from the same order. SmartThingsDevice calls these methods
 * directly after writing or reading its own presence flag.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data

import android.os.Parcel
import android.os.Parcelable

data class SmartThingsRoom(
    val roomId: String,
    val locationId: String,
    val name: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roomId)
        parcel.writeString(locationId)
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartThingsRoom> = RoomCreator()
    }

    class RoomCreator : Parcelable.Creator<SmartThingsRoom> {
        override fun createFromParcel(parcel: Parcel): SmartThingsRoom {
            // The order must match writeToParcel. Swapping reads would silently exchange roomId
            // and locationId, since all three fields are Strings.
            return SmartThingsRoom(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SmartThingsRoom?> {
            return arrayOfNulls(size)
        }
    }
}
