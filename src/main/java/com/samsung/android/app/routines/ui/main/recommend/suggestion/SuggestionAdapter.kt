/*
 * Adapter over a fixed list of SuggestionItem icons. Each row is inflated from the suggestion icon
 * layout and filled by SuggestionViewHolder.bindItem with the item at its position. getItemCount
 * is the list's size, so an empty list shows no rows.
 */
package com.samsung.android.app.routines.ui.main.recommend.suggestion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.ui.LayoutResources

class SuggestionAdapter(private val list: List<SuggestionItem>) :
    RecyclerView.Adapter<SuggestionViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SuggestionViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // used for layout params.
        return SuggestionViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(
                    LayoutResources.routine_settings_recommend_suggestion_icon_layout,
                    viewGroup,
                    false
                )
        )
    }

    override fun onBindViewHolder(
        recommendSuggestionItem: SuggestionViewHolder,
        position: Int
    ) {
        recommendSuggestionItem.bindItem(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
