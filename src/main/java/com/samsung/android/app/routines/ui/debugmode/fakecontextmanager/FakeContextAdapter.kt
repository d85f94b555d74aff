/*
 * Lists fake-context features, which are read once from FakeContextRepository when the adapter is
 * built, with each map entry turned into a mutable FakeContextItem. Rows edit these same objects,
 * and the activity reads them back on save. Toggles therefore survive scrolling without any
 * reload.
 */
package com.samsung.android.app.routines.ui.debugmode.fakecontextmanager

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.domainmodel.runestone.fakecontext.FakeContextRepository
import com.samsung.android.app.routines.ui.debugmode.fakecontextmanager.databinding.FakeContextItemBinding

class FakeContextAdapter(context: Context) : RecyclerView.Adapter<FakeContextViewHolder>() {
    /**
     * Row order follows the map's iteration order. The list is fixed, so repository changes show
     * up only in a new adapter.
     */
    val items = FakeContextRepository.getFeatures(context).map {
        FakeContextItem(it.key, it.value)
    }

    override fun onBindViewHolder(holder: FakeContextViewHolder, position: Int) {
        holder.bindItem(items[position])
        // This applies pending data-binding changes right away, so the row's views are current
        // before RecyclerView measures it.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FakeContextViewHolder {
        return FakeContextViewHolder(
            FakeContextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = items.size
}
