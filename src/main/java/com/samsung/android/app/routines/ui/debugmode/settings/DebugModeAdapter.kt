/*
 * Builds a fixed row list once, at construction: three build-info rows, then one row per feature
 * from the view model, then three command rows. Each item's subclass picks a view type, and that
 * type picks the layout and view holder. Binding hands the whole list to the holder, which reads
 * its own item by position. Because the list never changes after init, no change notifications are
 * ever sent.
 */
package com.samsung.android.app.routines.ui.debugmode.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.debugmode.KillRoutinesAppMenuItem
import com.samsung.android.app.routines.core.filter.factory.FilterFactory
import com.samsung.android.app.routines.domainmodel.commonui.help.ResetHelpGuide
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeBuildConfigBinding
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureBinding
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureCommandBinding

class DebugModeAdapter(viewModel: DebugModeViewModel) : RecyclerView.Adapter<DebugModeViewHolder>() {

    /**
     * The position order is fixed: build rows, then features, then commands. getItemViewType and
     * every holder's bind index into this list.
     */
    private val items: List<DebugModeItem>

    init {
        // Load Build Config
        val buildItems =
            mutableListOf(
                DebugModeItem.BuildConfigItem("Build Type", "release"),
                DebugModeItem.BuildConfigItem("Version", viewModel.getAppVersion()),
                DebugModeItem.BuildConfigItem(
                    "Current HEAD Commit",
                    "2d782354ad530e2136b47282c0929d35201341db"
                )
            )

        // Load Features
        val featureItems =
            viewModel
                .getFeatures()
                .map { featureData -> DebugModeItem.FeatureItem(featureData) }
                .toMutableList()

        // Add Commands
        val commands =
            mutableListOf(
                    DebugModeItem.FeatureCommandItem(FilterFactory.createPackageFilter()),
                    DebugModeItem.FeatureCommandItem(ResetHelpGuide()),
                    DebugModeItem.FeatureCommandItem(KillRoutinesAppMenuItem())
                )
                .toList()

        // Example: with 4 features the list holds 3 + 4 + 3 = 10 items. Positions 0–2 are config
        // rows, 3–6 are feature rows and 7–9 are command rows.
        items = buildItems + featureItems + commands
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugModeViewHolder {
        // viewType comes from getItemViewType, so it is always one of the three constants below.
        return when (viewType) {
            VT_CONFIG_ITEM -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    DebugModeBuildConfigBinding.inflate(inflater, parent, /* attachToParent= */ false)
                DebugModeViewHolder.BuildConfigViewHolder(binding)
            }
            VT_FEATURE_ITEM -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    DebugModeFeatureBinding.inflate(inflater, parent, /* attachToParent= */ false)
                DebugModeViewHolder.FeatureViewHolder(binding)
            }
            VT_COMMAND_ITEM -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    DebugModeFeatureCommandBinding.inflate(
                        inflater,
                        parent,
                        /* attachToParent= */ false
                    )
                DebugModeViewHolder.FeatureCommandViewHolder(binding)
            }
            else -> {
                // An unexpected type is logged and still gets a build-config holder, so
                // RecyclerView always receives a view.
                RoutineLog.error("DebugModeAdapter", "onCreateViewHolder: Unknown view type")
                val inflater = LayoutInflater.from(parent.context)
                val binding =
                    DebugModeBuildConfigBinding.inflate(inflater, parent, /* attachToParent= */ false)
                DebugModeViewHolder.BuildConfigViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: DebugModeViewHolder, position: Int) {
        // The holder casts the item at this position to its own subtype. This only works because
        // both the holder and the item were chosen by the same position's view type.
        holder.bind(items, position)
        // Pending bindings are forced now so the row has its data before it is measured and laid
        // out.
        holder.getBinding().executePendingBindings()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // This when is exhaustive over the sealed class with no else branch, so adding a
        // DebugModeItem subclass will not compile until it is mapped here.
        return when (items[position]) {
            is DebugModeItem.BuildConfigItem -> VT_CONFIG_ITEM
            is DebugModeItem.FeatureItem -> VT_FEATURE_ITEM
            is DebugModeItem.FeatureCommandItem -> VT_COMMAND_ITEM
        }
    }

    companion object {
        private const val VT_CONFIG_ITEM = 0
        private const val VT_FEATURE_ITEM = 1
        private const val VT_COMMAND_ITEM = 2
    }
}
