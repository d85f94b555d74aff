/*
 * Common type for editor wrappers that carry a RoutineItem and travel through Parcels.
 */
package com.samsung.android.app.routines.ui.builder.editor.data

import android.os.Parcelable
import com.samsung.android.app.routines.datamodel.data.RoutineItem

interface EditorRoutineItem : Parcelable, Cloneable {
    val item: RoutineItem
}
