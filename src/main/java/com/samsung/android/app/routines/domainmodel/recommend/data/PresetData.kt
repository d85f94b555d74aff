package com.samsung.android.app.routines.domainmodel.recommend.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.samsung.android.app.routines.datamodel.data.Routine
import com.samsung.android.app.routines.icon.RoutineIconMap

/**
 * The preset routines of assets/preset/presets.json, grouped by category. Names, descriptions and
 * images are resource references ("@string/name") that ResourceLookup resolves.
 */
@Keep
class PresetData {
    @Keep
    data class Group(
        @SerializedName("category") val category: String,
        @SerializedName("name") private val name: String,
        @SerializedName("image") private val image: String,
        @SerializedName("items") var items: List<Item>,
        @SerializedName("imageGravity") val imageGravity: Int = 0,
        @SerializedName("animation") private val animation: String? = null
    ) : Parcelable {
        fun getName(context: Context): String = ResourceLookup(name).getResourceString(context)

        /** The asset path of the group's Lottie animation, shown above its preset list. */
        fun getAnimationResPath(context: Context): String? = animation

        fun getImageResId(context: Context): Int = ResourceLookup(image).getResourceId(context)

        fun toRoutines(context: Context): List<Routine> = items.map { it.toRoutine(context) }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeTypedList(items)
            parcel.writeInt(imageGravity)
            parcel.writeString(animation)
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel) = Group(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createTypedArrayList(Item.CREATOR)!!,
                parcel.readInt(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Group?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class Item(
        @SerializedName("tag") val tag: String,
        @SerializedName("category") val category: String,
        @SerializedName("name") private val name: String,
        @SerializedName("description") private val description: String,
        @SerializedName("icon") private val icon: String,
        @SerializedName("imageGravity") val imageGravity: Int,
        @SerializedName("conditions") val conditions: List<RecommendData.Condition>,
        @SerializedName("actions") val actions: List<RecommendData.Action>
    ) : Parcelable {
        fun getName(context: Context): String = ResourceLookup(name).getResourceString(context)

        fun getDescription(context: Context): String = ResourceLookup(description).getResourceString(context)

        /**
         * The routine of this preset with the conditions and actions that this phone offers; the
         * others are left out.
         */
        fun toRoutine(context: Context): Routine = Routine().apply {
            tag = this@Item.tag
            name = getName(context)
            hint = getDescription(context)
            icon = RoutineIconMap.getIdForIconRes(ResourceLookup(this@Item.icon).getResourceId(context))
            this@Item.conditions.mapNotNull { it.createCondition(context) }.forEach { addCondition(it) }
            this@Item.actions.mapNotNull { it.createAction(context) }.forEach { addAction(it) }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
            parcel.writeString(category)
            parcel.writeString(name)
            parcel.writeString(description)
            parcel.writeString(icon)
            parcel.writeInt(imageGravity)
            parcel.writeTypedList(conditions)
            parcel.writeTypedList(actions)
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel) = Item(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.createTypedArrayList(RecommendData.Condition.CREATOR)!!,
                parcel.createTypedArrayList(RecommendData.Action.CREATOR)!!
            )

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
