/*
 * Binds a FakeContextItem to a row. The icon and label come from the item's lookups, and the
 * switch writes the user's choice straight into item.isEnabled.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager

import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding.FakeContextItemBinding

class FakeContextViewHolder(val binding: FakeContextItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: FakeContextItem) {
        binding.apply {
            val context = root.context

            iconView.setImageDrawable(item.getIcon(context))
            nameText.text = item.getLabel(context)
            enableSwitch.contentDescription = item.name + " Switch"
            enableSwitch.apply {
                // A recycled row still holds a listener tied to its previous item. Setting
                // isChecked before detaching it would overwrite that other item's isEnabled.
                setOnCheckedChangeListener(null)
                isChecked = item.isEnabled
                setOnCheckedChangeListener { switch, isChecked ->
                    item.isEnabled = isChecked
                }
            }
        }
    }
}
