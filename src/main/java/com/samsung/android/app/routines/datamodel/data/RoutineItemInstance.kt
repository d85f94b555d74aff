/*
 * Declares the read-only fields and the label and param setters of a parcelable, cloneable routine
 * item. Default methods apply both setters in turn, format the timestamp through DateFormatter and
 * build a short id, uuid and routineId description.
 */
package com.samsung.android.app.routines.datamodel.data

import android.os.Parcelable
import com.samsung.android.app.routines.resources.time.DateFormatter

interface RoutineItemInstance : Parcelable, Cloneable {
  val id: Int
  val index: Int
  val routineId: Int
  val uuid: String?
  val position: Int
  val isEnabled: Boolean
  val label: String?
  val param: String?
  val timestamp: Long
  val extra: String?

  fun setLabel(label: String?)
  fun setParam(param: String?)

  /**
   * Sets the label first, then the param.
   */
  fun updateParams(label: String?, param: String?) {
    setLabel(label)
    setParam(param)
  }

  fun formatTimestamp(): String {
    return DateFormatter.formatTime(timestamp)
  }

  fun describe(): String {
    return "$id(uuid=$uuid, routineId=$routineId)"
  }
}
