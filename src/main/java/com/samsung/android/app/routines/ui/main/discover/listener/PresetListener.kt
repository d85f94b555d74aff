/*
 * Callbacks for when a preset item or a whole preset group is chosen.
 */
package com.samsung.android.app.routines.ui.main.discover.listener

import com.samsung.android.app.routines.domainmodel.recommend.data.PresetData

interface PresetListener {
    fun onItemSelected(item: PresetData.Item)
    fun onGroupSelected(item: PresetData.Group)
}
