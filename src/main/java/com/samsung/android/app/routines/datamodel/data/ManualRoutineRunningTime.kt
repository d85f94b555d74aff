/*
 * Describes how long a manually started routine keeps running, as a type plus a timeout. It
 * converts this value both to a Parcel and to JSON through Gson.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
data class ManualRoutineRunningTime(
    @SerializedName("type") val type: RunningTimeType,
    @SerializedName("timeout") val timeout: Long = -1
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The enum is written by its name, so createFromParcel rebuilds it with valueOf, which throws
     * if no constant matches the name read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeLong(timeout)
    }

    enum class RunningTimeType {
        UNTIL_STOP_MANUALLY,
        ASK_EACH_TIME,
        SPECIFIC_TIME
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManualRoutineRunningTime> = object : Parcelable.Creator<ManualRoutineRunningTime> {
            override fun createFromParcel(parcel: Parcel): ManualRoutineRunningTime {
                return ManualRoutineRunningTime(
                    type = RunningTimeType.valueOf(
                        parcel.readString()!!
                    ), timeout = parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ManualRoutineRunningTime?> {

                return arrayOfNulls(size)
            }
        }

        /**
         * A null input gives null. Otherwise SPECIFIC_TIME with a timeout of 60000 becomes
         * {"type":"SPECIFIC_TIME","timeout":60000}.
         */
        @JvmStatic
        fun toJsonString(time: ManualRoutineRunningTime?): String? =
            time?.let { Gson().toJson(time) }

        @JvmStatic
        fun fromJsonString(time: String?): ManualRoutineRunningTime? =
            time?.let { Gson().fromJson(it, ManualRoutineRunningTime::class.java) }
    }
}
