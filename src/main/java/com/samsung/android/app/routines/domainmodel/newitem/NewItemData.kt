/*
 * Defines the Gson shape of the new-items JSON: a root holds a version string and groups, each
 * group holds a type and a list of entries, and each entry holds a category and a tag.
 * SerializedName fixes the JSON key of each field apart from the Kotlin property name.
 */
package com.samsung.android.app.routines.domainmodel.newitem

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NewItemData {
    data class NewItemRoot(
        @SerializedName("version") val version: String,
        @SerializedName("new_items") var newItems: List<NewItemGroup>
    ) {
        override fun toString(): String {
            return "Root(version=$version, newItems=$newItems)"
        }
    }

    data class NewItemGroup(
        @SerializedName("type") var type: String,
        @SerializedName("items") var items: List<NewItemEntry>
    ) {
        override fun toString(): String {
            return "Group(type=$type, items=$items)"
        }
    }

    data class NewItemEntry(
        @SerializedName("category") var category: String,
        @SerializedName("tag") var tag: String
    ) {
        override fun toString(): String {
            return "Item(category=$category, tag=$tag)"
        }
    }
}
