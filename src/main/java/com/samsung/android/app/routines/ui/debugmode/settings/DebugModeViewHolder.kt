/*
 * Wraps one generated binding per row layout. Each subclass narrows getBinding to its binding
 * class and, in bind, casts the item at the given position to the matching DebugModeItem subtype.
 * Feature rows write switch changes both into the shared FeatureData and through the controller.
 * They show the configure icon only while the feature is enabled and has a configure listener.
 */
package com.samsung.android.app.routines.ui.debugmode.settings

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.debugmode.api.FeatureData
import com.samsung.android.app.routines.debugmode.UserInteractionType
import com.samsung.android.app.routines.debugmode.provider.DebugModeProvider
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeBuildConfigBinding
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureBinding
import com.samsung.android.app.routines.ui.debugmode.settings.databinding.DebugModeFeatureCommandBinding

sealed class DebugModeViewHolder(private val binding: ViewDataBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Subclasses override this with a narrower return type so bind can call their layout's
     * generated setters.
     */
    open fun getBinding() = binding

    /**
     * This base version does nothing; every subclass overrides it.
     */
    open fun bind(items: List<DebugModeItem>, position: Int) {}

    class BuildConfigViewHolder(private val binding: DebugModeBuildConfigBinding) :
        DebugModeViewHolder(binding) {

        override fun getBinding(): DebugModeBuildConfigBinding = binding

        override fun bind(items: List<DebugModeItem>, position: Int) {
            val currBinding = getBinding()
            // This throws ClassCastException if the item at this position is not a
            // BuildConfigItem. The adapter's view-type mapping keeps holders and items aligned.
            currBinding.setItem((items[position] as DebugModeItem.BuildConfigItem))
            currBinding.executePendingBindings()
        }
    }

    class FeatureViewHolder(private val binding: DebugModeFeatureBinding) :
        DebugModeViewHolder(binding) {

        override fun getBinding(): DebugModeFeatureBinding = binding

        private fun showRestartToast(context: Context) {
            Toast.makeText(
                    context,
                    "Close and restart Routines app to apply this feature",
                    Toast.LENGTH_LONG
                )
                .show()
        }

        private fun updateConfigureIconVisibility(featureData: FeatureData) {
            binding.iconView.visibility =
                if (featureData.isEnabled && featureData.feature.configureListener != null) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        override fun bind(items: List<DebugModeItem>, position: Int) {
            val currBinding = getBinding()
            val controller = DebugModeProvider.getController()
            val featureData = (items[position] as DebugModeItem.FeatureItem).data

            currBinding.setFeature(featureData)
            // Features whose source is LOCAL_DEV are shown with a "[DEV] " prefix before their
            // name.
            currBinding.nameText.text =
                if (featureData.feature.featureSource == UserInteractionType.LOCAL_DEV) {
                    "[DEV] ${featureData.feature.name}"
                } else {
                    featureData.feature.name
                }

            currBinding.enableSwitch.apply {
                contentDescription = "${featureData.feature.name} Switch"
                // The state is set before the listener is attached. Because this is a click
                // listener and not a checked-change listener, setting it here never writes back to
                // the controller.
                isChecked = featureData.isEnabled
                setOnClickListener {
                    // The FeatureData is changed in place. It is the same object held in the view
                    // model's list, so a later rebind of this position shows the new state.
                    featureData.isEnabled = isChecked
                    controller.setFeatureEnabled(featureData.feature, isChecked)
                    updateConfigureIconVisibility(featureData)
                    if (featureData.feature.needRestartApp) {
                        // The toast appears only for features that ask for an app restart.
                        this@FeatureViewHolder.showRestartToast(context)
                    }
                }
            }

            binding.iconView.apply {
                contentDescription = "${featureData.feature.name} Configure"
                setOnClickListener {
                    // When the feature has no configure listener, the click does nothing.
                    featureData.feature.configureListener?.invoke(binding.root.context)
                }
                // Sets the icon's initial visibility at bind time; after that, the switch listener
                // updates it.
                updateConfigureIconVisibility(featureData)
            }

            currBinding.executePendingBindings()
        }
    }

    class FeatureCommandViewHolder(private val binding: DebugModeFeatureCommandBinding) :
        DebugModeViewHolder(binding) {

        override fun getBinding(): DebugModeFeatureCommandBinding = binding

        override fun bind(items: List<DebugModeItem>, position: Int) {
            val currBinding = getBinding()
            currBinding.setCommand((items[position] as DebugModeItem.FeatureCommandItem).featureCommand)
            currBinding.executePendingBindings()
        }
    }
}
