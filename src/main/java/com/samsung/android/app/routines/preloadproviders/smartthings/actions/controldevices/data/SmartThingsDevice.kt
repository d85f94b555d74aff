/*
 * Holds one device's identity, icons, location, optional room, power state and optional extension,
 * and copies them into an Android Parcel and back in a fixed order. writeToParcel writes eight
 * strings, the location, an int flag then the room, the two enum names, and another flag then the
 * extension. DeviceCreator reads that same sequence, so any field change must be made in both
 * places. Enums travel by name, so a written name with no matching constant makes valueOf throw
 * IllegalArgumentException.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data

import android.os.Parcel
import android.os.Parcelable

data class SmartThingsDevice(
    val deviceId: String,
    val displayName: String,
    val nickName: String,
    val oicDeviceType: String,
    val cloudDeviceState: String,
    val iconActivated: String,
    val iconInActivated: String,
    val iconDisconnected: String,
    val location: SmartThingsLocation,
    val room: SmartThingsRoom?,
    var power: PowerState,
    val supportedExtension: SupportState,
    var deviceExtension: SmartThingsDeviceExtension?
) : Parcelable {
    /**
     * On / Off state of the device
     */
    enum class PowerState {
        NOT_SET,
        OFF,
        ON
    }

    enum class SupportState {
        UNKNOWN,
        NOT_SUPPORTED,
        SUPPORTED
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeString(displayName)
        parcel.writeString(nickName)
        parcel.writeString(oicDeviceType)
        parcel.writeString(cloudDeviceState)
        parcel.writeString(iconActivated)
        parcel.writeString(iconInActivated)
        parcel.writeString(iconDisconnected)
        // Location is non-null, so it is written with no presence flag, and createFromParcel reads
        // it right away.
        location.writeToParcel(parcel, 0)
        // Writes 1 before the room's three strings, or only 0 when there is no room. The reader
        // checks this int to choose between null and reading the room.
        if (room != null) {
            parcel.writeInt(1)
            room.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
        // Stored as the constant name, for example ON becomes "ON", and PowerState.valueOf maps it
        // back.
        parcel.writeString(power.name)
        parcel.writeString(supportedExtension.name)
        // Uses the same 1/0 flag scheme as the room. deviceExtension is a var, so the safe call is
        // used on it again inside the branch.
        if (deviceExtension != null) {
            parcel.writeInt(1)
            deviceExtension?.writeToParcel(parcel, 0)
        } else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartThingsDevice> = DeviceCreator()
    }

    class DeviceCreator : Parcelable.Creator<SmartThingsDevice> {
        /**
         * Reads must follow writeToParcel's order exactly. Each !! throws NullPointerException if
         * a null string comes back.
         */
        override fun createFromParcel(parcel: Parcel): SmartThingsDevice {
            return SmartThingsDevice(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                SmartThingsLocation.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else SmartThingsRoom.CREATOR.createFromParcel(parcel),
                PowerState.valueOf(parcel.readString()!!),
                SupportState.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null
                else SmartThingsDeviceExtension.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SmartThingsDevice?> {
            return arrayOfNulls(size)
        }
    }
}
