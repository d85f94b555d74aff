/*
 * Holds a location's id and nickname and parcels them as two strings, locationId then nickName.
 * LocationCreator reads them back in the same order. SmartThingsDevice writes and reads it inline
 * with no presence flag.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data

import android.os.Parcel
import android.os.Parcelable

data class SmartThingsLocation(
    val locationId: String,
    val nickName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(nickName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartThingsLocation> = LocationCreator()
    }

    class LocationCreator : Parcelable.Creator<SmartThingsLocation> {
        override fun createFromParcel(parcel: Parcel): SmartThingsLocation {
            // Both fields are Strings, so swapping the read order would silently exchange id and
            // nickname instead of failing.
            return SmartThingsLocation(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SmartThingsLocation?> {
            return arrayOfNulls(size)
        }
    }
}
