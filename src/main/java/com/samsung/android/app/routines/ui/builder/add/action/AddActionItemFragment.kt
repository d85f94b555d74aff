/*
 * Shows the action items of the shared add-action view model's actionLists in a recycler view and
 * keeps NewItemUpdater's ACTION store in step with what the user has seen. If that store has tags
 * when the view is created, the adapter gets a listener that records each tag it reports as
 * displayed. When the view is destroyed, the store drops its displayed items and is told whether
 * no action is selected, and then the view model is notified that items changed. Configuration
 * changes only update the adapter's title and divider flags, not the view model's edit mode.
 */
package com.samsung.android.app.routines.ui.builder.add.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.content.res.Configuration
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.device.screen.ScreenLayoutChecker
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater.ItemType
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.databinding.recycler.RecyclerBinding
import com.samsung.android.app.routines.ui.additem.adapter.AddItemAdapter
import com.samsung.android.app.routines.ui.binding.bindCategoryList

/**
 * Shows the action items of the add-action screen.
 * */
class AddActionItemFragment : Fragment() {
    private lateinit var binding: RecyclerBinding

    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        AddItemAdapter(viewModel.eventHandler, isFragmentInMultiWindow, isActivityInMultiWindow)
    }
    private val adapter by adapterLazy

    private val viewModelLazy = createViewModelLazy(
        AddActionViewModel::class, { requireActivity().viewModelStore }, ActionViewModelFactory
    )
    private val viewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, LayoutResources.fragment_add_item, container, false
        )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@AddActionItemFragment.adapter
        }

        observeCategoryItems()

        // The binding uses the fragment's own lifecycle, which outlives each view, rather than
        // viewLifecycleOwner.
        binding.lifecycleOwner = this@AddActionItemFragment

        val itemType = ItemType.ACTION
        // The tag listener is only installed when the ACTION store already holds tags at the time
        // the view is created.
        if (NewItemUpdater.getStore(itemType).hasTags()) {
            adapter.setListener(ActionTagForwarder())
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without a context, neither the store nor the view model is touched.
        context?.let {
            // If selectedCount has no value yet, null == 0 is false, so isEmpty is false. Only an
            // explicit 0 counts as empty.
            val isEmpty = viewModel.selectedCount.value == 0
            NewItemUpdater.getStore(ItemType.ACTION).removeDisplayedItems(it, isEmpty)
            // This is called after the store update, so observers see the items with their
            // displayed entries already removed.
            viewModel.notifyItemsChanged()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        adapter.setShowCategoryTitle(isFragmentInMultiWindow)
        // If the activity is null, the method returns here, after the category title flag has
        // already been updated.
        adapter.setShowDivider(activity?.isInMultiWindowMode ?: return)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        super.onCreateAnimation(transit, enter, nextAnim)
        if (enter) {
            view?.setBackgroundResource(ResourcesCompat.ID_NULL)
        }

        return null
    }

    private val isActivityInMultiWindow: Boolean
        get() = activity?.isInMultiWindowMode ?: false

    private val isFragmentInMultiWindow: Boolean
        get() = activity?.let {
            ScreenLayoutChecker.isInDedicatedMultiView(it)
        } ?: false

    private fun observeCategoryItems() {
        // Observes actionLists, unlike the category fragment, which observes itemsWithSelection.
        viewModel.actionLists.observe(viewLifecycleOwner, Observer { items ->
            RoutineLog.debug(TAG, "observeCategoryItems: updated")
            bindCategoryList(binding.recyclerView, items)
        })
    }

    private object ActionViewModelFactory : () -> AddActionViewModelFactory {
        override fun invoke(): AddActionViewModelFactory {
            return AddActionViewModelFactory()
        }
    }

    /**
     * Every tag the adapter reports is added to the ACTION store's displayed tags.
     */
    class ActionTagForwarder : AddItemAdapter.OnShowListener {
        override fun onTagSelected(tag: String) {
            NewItemUpdater.getStore(ItemType.ACTION).addDisplayedTag(tag)
        }
    }

    companion object {
        private const val TAG = "AddActionItemFragment"
    }
}
