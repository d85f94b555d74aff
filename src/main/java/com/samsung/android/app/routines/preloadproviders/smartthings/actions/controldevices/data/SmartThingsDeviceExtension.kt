/*
 * Holds channel, volume and mute values for a device, each NOT_SET by default. It parcels them as
 * three enum names in the order channel, volume, mute, and ExtensionCreator reads them back in
 * that same order. Only the constant names go into the parcel; the tag strings are never written.
 */
package com.samsung.android.app.routines.preloadproviders.smartthings.actions.controldevices.data

import android.os.Parcel
import android.os.Parcelable

data class SmartThingsDeviceExtension(
    val channel: Channel = Channel.NOT_SET,
    val volume: Volume = Volume.NOT_SET,
    val mute: Mute = Mute.NOT_SET
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the name, not the tag, so Volume.UP becomes "UP".
        parcel.writeString(channel.name)
        parcel.writeString(volume.name)
        parcel.writeString(mute.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartThingsDeviceExtension> = ExtensionCreator()
    }

    class ExtensionCreator : Parcelable.Creator<SmartThingsDeviceExtension> {
        override fun createFromParcel(parcel: Parcel): SmartThingsDeviceExtension {
            // valueOf throws IllegalArgumentException if a stored name matches no constant, and !!
            // throws on a null string.
            return SmartThingsDeviceExtension(
                Channel.valueOf(parcel.readString()!!),
                Volume.valueOf(parcel.readString()!!),
                Mute.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SmartThingsDeviceExtension?> {
            return arrayOfNulls(size)
        }
    }

    enum class Channel(val tag: String) {
        NOT_SET("not_set"),
        UP("up"),
        DOWN("down")
    }

    enum class Volume(val tag: String) {
        NOT_SET("not_set"),
        UP("up"),
        DOWN("down")
    }

    enum class Mute(val tag: String) {
        NOT_SET("not_set"),
        OFF("of"),
        ON("on")
    }
}
