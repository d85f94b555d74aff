/*
 * Wraps a routine's extra string and gives typed access to its order, favorite-order and
 * no-recovery entries, on top of the key/value map in RoutineExtraBase. Every setter goes through
 * putValue or removeValue, which rewrite extra, and only that string is parcelled and compared.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable
import com.samsung.android.app.routines.baseutils.log.RoutineLog

/**
 * The argument is passed to the base, which parses it. The base uses the parameter instead of this
 * property because a subclass property is initialized only after the base constructor has run.
 */
class RoutineExtra(override var extra: String? = null): RoutineExtraBase(extra) {
    companion object {
        private const val TAG = "RoutineExtra"

        @JvmField
        val CREATOR = ExtraCreator()
    }

    /**
     * Example: extra "order&3" gives 3 for favorite=false and -1 for favorite=true, while
     * "order&x" logs the NumberFormatException and gives -1.
     */
    fun getOrder(favorite: Boolean): Int {
        val orderKey = (if (favorite) KEY_FAVORITE_ORDER else KEY_ORDER)
        try {
            val orderValue = getValue(orderKey)
            return orderValue?.toInt() ?: -1
        } catch (nfe: NumberFormatException) {
            RoutineLog.error(TAG, "getOrder: " + nfe.message)
        }
        return -1
    }

    /**
     * Only the key's presence matters. setNoRecovery stores an empty value, which is encoded as a
     * bare key.
     */
    val isNoRecovery: Boolean
        get() = getValue(KEY_NO_RECOVERY) != null

    fun removeOrder(favorite: Boolean) {
        removeValue(if (favorite) KEY_FAVORITE_ORDER else KEY_ORDER)
    }

    fun setOrder(order: Int, favorite: Boolean) {
        putValue(if (favorite) KEY_FAVORITE_ORDER else KEY_ORDER, order.toString())
    }

    fun setNoRecovery(noRecovery: Boolean) {
        if (noRecovery) putValue(KEY_NO_RECOVERY, "")
        else removeValue(KEY_NO_RECOVERY)
    }

    override fun describeContents(): Int = 0

    /**
     * Only the raw string is compared, so the same entries in a different order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoutineExtra) return false

        if (extra != other.extra) return false

        return true
    }

    override fun hashCode(): Int = extra?.hashCode() ?: 0

    override fun toString(): String = "RoutineExtra(extra=$extra)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(extra)
    }

    /**
     * Reads back the single string writeToParcel wrote and re-parses it through the constructor.
     */
    class ExtraCreator : Parcelable.Creator<RoutineExtra> {
        override fun createFromParcel(source: Parcel): RoutineExtra
                = RoutineExtra(source.readString())

        override fun newArray(size: Int): Array<RoutineExtra?> = arrayOfNulls(size)
    }
}
