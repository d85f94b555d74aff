/*
 * Shows the list of conditions a user can add, as a recycler view fed by a view model that is
 * shared through the hosting activity's view model store. onCreateView inflates the layout,
 * attaches the adapter and binds the category rows the view model builds. When the condition store
 * reports tags, scroll and tag callbacks record which tags the user has seen, and onDestroyView
 * clears the displayed items from that store. Configuration changes only toggle category titles on
 * the adapter.
 */
package com.samsung.android.app.routines.ui.builder.add.condition

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.databinding.recycler.RecyclerBinding
import com.samsung.android.app.routines.ui.additem.adapter.AddItemAdapter
import com.samsung.android.app.routines.ui.binding.bindCategoryList

class AddConditionFragment : Fragment() {
    /**
     * Built on first access with the multi-window state at that moment; the NONE thread mode means
     * it must only be touched from the main thread, as the lifecycle callbacks here are.
     */
    private val adapterLazy: kotlin.Lazy<AddItemAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        AddItemAdapter(
            viewModel.eventHandler,
            false,
            isMultiWindow
        )
    }

    /**
     * Scoped to the activity's store, so the fragment reuses whatever instance the activity
     * already holds; the factory producer is only consulted when none exists yet.
     */
    private val viewModelLazy: kotlin.Lazy<AddConditionViewModel> = createViewModelLazy(
        AddConditionViewModel::class,
        { requireActivity().viewModelStore },
        ViewModelFactoryProvider
    )
    private var binding: RecyclerBinding? = null
    private val scrollListener = ScrollEndListener()

    private val isMultiWindow get() = activity?.isInMultiWindowMode == true

    /**
     * Recomputed on every read, so onConfigurationChanged sees the current layout.
     */
    private val isLargeScreen get() = activity?.let { ScreenLayoutChecker.isInDedicatedMultiView(it) } ?: false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<RecyclerBinding>(
            inflater,
            LayoutResources.fragment_add_item,
            container,
            false
        )
        this.binding = binding
        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@AddConditionFragment.adapter
        }
        bindCategoryList(binding.recyclerView, viewModel.buildItems(binding.recyclerView.context))
        binding.lifecycleOwner = this
        // Scroll and tag tracking are only wired up when the condition store has tags to report.
        if (NewItemUpdater.getStore(NewItemUpdater.ItemType.CONDITION).hasTags()) {
            binding.recyclerView.addOnScrollListener(scrollListener)
            adapter.setListener(ConditionTagListener())
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.let { NewItemUpdater.getStore(NewItemUpdater.ItemType.CONDITION).removeDisplayedItems(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Touching the adapter here creates it if it does not exist yet.
        adapter.setShowCategoryTitle(isLargeScreen)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        super.onCreateAnimation(transit, enter, nextAnim)
        // Only an enter transition clears the view background; the result of super is ignored and
        // no custom animation is supplied.
        if (enter) view?.setBackgroundResource(0)
        return null
    }

    private val adapter: AddItemAdapter
        get() = adapterLazy.value

    private val viewModel: AddConditionViewModel
        get() = viewModelLazy.value

    private class ConditionTagListener : AddItemAdapter.OnShowListener {
        override fun onTagSelected(tag: String) {
            // Records each tag the adapter reports as shown.
            NewItemUpdater.getStore(NewItemUpdater.ItemType.CONDITION).addDisplayedTag(tag)
        }
    }

    private class ScrollEndListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false once the list cannot move further down, so any
            // scroll state change at the bottom marks every tag as displayed.
            if (!recyclerView.canScrollVertically(1)) {
                NewItemUpdater.getStore(NewItemUpdater.ItemType.CONDITION).addAllTags()
            }
        }
    }

    /**
     * Acts as the factory producer for createViewModelLazy; each invocation returns a new factory.
     */
    private companion object ViewModelFactoryProvider : () -> AddConditionViewModelFactory {
        override fun invoke(): AddConditionViewModelFactory {
            return AddConditionViewModelFactory()
        }
    }
}
