/*
 * Row models for the preset list: a group header, child item rows, and a tail row. Child and Tail
 * read once, at construction, whether the preset store marks their tag or category. While marked,
 * they compare unequal to everything, themselves included, so list diffing always treats them as
 * changed and rebinds them. Group keeps plain data-class equality.
 */
package com.samsung.android.app.routines.ui.main.discover.preset

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.domainmodel.newitem.NewItemStore
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData

private const val TAG = "PresetItem"

sealed class PresetItem {

    /**
     * The isMostTop flag takes part in equality, so the same group with a different flag counts as
     * a different row.
     */
    data class Group(val data: PresetData.Group, val isMostTop: Boolean) : PresetItem()

    data class Child(val data: PresetData.Item, val isTail: Boolean) : PresetItem() {
        // Items still marked as new are never equal, so they are always rebound
        private val needAlwaysRefresh =
            (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET) as NewItemStore.PresetItemStore)
                .isPresetTag(data.tag)

        override fun equals(other: Any?): Boolean {
            if (needAlwaysRefresh) {
                RoutineLog.warn(TAG, "Child.equals: false because needAlwaysRefresh is true.")
                return false
            }
            if (other !is Child) {
                return false
            }
            // Both sides must be unflagged; a flagged other makes the result false even when this
            // one is clear.
            return !other.needAlwaysRefresh && this.data == other.data && this.isTail == other.isTail
        }

        override fun hashCode(): Int {
            return (data.hashCode() * 31 + isTail.hashCode()) * 31 + needAlwaysRefresh.hashCode()
        }
    }

    data class Tail(val data: PresetData.Group) : PresetItem() {
        /**
         * Read once from the store by category, with the same cast and one-time rules as Child's
         * flag.
         */
        private val needAlwaysRefresh =
            (NewItemUpdater.getStore(NewItemUpdater.ItemType.PRESET) as NewItemStore.PresetItemStore)
                .isPresetCategory(data.category)

        override fun equals(other: Any?): Boolean {
            if (needAlwaysRefresh) {
                RoutineLog.warn(TAG, "Tail.equals: false because needAlwaysRefresh is true.")
                return false
            }
            if (other !is Tail) {
                return false
            }
            return !other.needAlwaysRefresh && this.data == other.data
        }

        override fun hashCode(): Int {
            return data.hashCode() * 31 + needAlwaysRefresh.hashCode()
        }
    }

}
