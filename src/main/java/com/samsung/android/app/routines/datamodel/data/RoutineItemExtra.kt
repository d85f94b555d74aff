/*
 * Wraps an optional extra string and offers typed accessors for an offset, an ordering index and a
 * recovery flag. Each value is stored as text under its own key through the base class's getValue
 * and putValue. Parceling writes only that string, and equality, hash and text form also depend on
 * it alone.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcel
import android.os.Parcelable

class RoutineItemExtra(override var extra: String? = null)
  : RoutineExtraBase(extra) {

  fun getOffset(): Int {
    // A missing key reads as 0, and a stored value that is not a plain integer makes toInt throw.
    return getValue("OFFSET")?.toInt() ?: 0
  }

  fun setOffset(offset: Int) {
    putValue("OFFSET", offset.toString())
  }

  fun getOrderingIndex(): Int {
    return getValue("ORDERING_INDEX")?.toInt() ?: 0
  }

  fun setOrderingIndex(orderingIndex: Int) {
    putValue("ORDERING_INDEX", orderingIndex.toString())
  }

  fun isRecoveryEnabled(): Boolean {
    // An unset key reads as true, and any stored text other than "true" (ignoring case) reads as
    // false.
    return getValue("RECOVERY_ENABLED")?.toBoolean() ?: true
  }

  fun setRecoveryEnabled(enabled: Boolean) {
    putValue("RECOVERY_ENABLED", enabled.toString())
  }

  companion object CREATOR : Parcelable.Creator<RoutineItemExtra> {
    override fun createFromParcel(parcel: Parcel) = RoutineItemExtra(parcel.readString())
    override fun newArray(size: Int): Array<RoutineItemExtra?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(extra)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoutineItemExtra) return false
    if (extra != other.extra) return false
    return true
  }

  override fun hashCode(): Int {
    return extra?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "RoutineItemExtra(extra=$extra)"
  }

}
