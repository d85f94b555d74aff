/*
 * Bundles one preset group row with its child rows, its optional tail, and an enabled flag.
 */
package com.samsung.android.app.routines.ui.main.discover.preset

data class CompositePresetItem(
    val group: PresetItem.Group,
    val child: List<PresetItem.Child>,
    val tail: PresetItem.Tail?,
    val isEnabled: Boolean
)
