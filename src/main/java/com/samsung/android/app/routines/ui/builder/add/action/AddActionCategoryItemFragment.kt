/*
 * Shows the action items of the shared add-action view model's itemsWithSelection list in a
 * recycler view. The adapter shows category titles and dividers depending on multi-window state.
 * The view model comes from the activity's view model store, so fragments of the same activity
 * that ask for AddActionViewModel get one instance. The adapter is built lazily on its first use
 * in onCreateView, and that first use also resolves the view model. onConfigurationChanged sends
 * the current multi-window flags to the adapter and updates the view model's edit mode.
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
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.databinding.recycler.RecyclerBinding
import com.samsung.android.app.routines.ui.additem.adapter.AddItemAdapter
import com.samsung.android.app.routines.ui.binding.bindCategoryList

/**
 * Shows the items of the add-action screen as a category list.
 * */
class AddActionCategoryItemFragment : Fragment() {
    private lateinit var binding: RecyclerBinding

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this must only be read on the main thread. The
     * multi-window flags are captured once, at creation, and only change later through the setters
     * in onConfigurationChanged.
     */
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        AddItemAdapter(viewModel.eventHandler, isFragmentInMultiWindow, isActivityInMultiWindow)
    }
    private val adapter by adapterLazy

    /**
     * The store lambda calls requireActivity, so the first read of viewModel throws if the
     * fragment is not attached. The factory object is invoked to build a fresh
     * AddActionViewModelFactory.
     */
    private val viewModelLazy = createViewModelLazy(
        AddActionViewModel::class, { requireActivity().viewModelStore }, CategoryViewModelFactory
    )
    private val viewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        RoutineLog.info(TAG, "onCreateView")
        binding = DataBindingUtil.inflate(
            inflater, LayoutResources.fragment_add_item, container, false
        )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = this@AddActionCategoryItemFragment.adapter
        }

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
        // each onCreateView registers a new one.
        observeCategoryItems()

        binding.lifecycleOwner = viewLifecycleOwner

        // Edit mode follows the activity's multi-window state and is recomputed on every
        // configuration change.
        viewModel.setEditMode(isActivityInMultiWindow)

        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        adapter.setShowCategoryTitle(isFragmentInMultiWindow)
        // With no activity attached, the divider setting is left unchanged.
        activity?.let { adapter.setShowDivider(it.isInMultiWindowMode) }
        viewModel.setEditMode(isActivityInMultiWindow)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        super.onCreateAnimation(transit, enter, nextAnim)
        // Only entering transitions clear the view background. Returning null requests no custom
        // Animation object from this method.
        if (enter) {
            view?.setBackgroundResource(ResourcesCompat.ID_NULL)
        }

        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val isActivityInMultiWindow: Boolean
        get() = activity?.isInMultiWindowMode ?: false

    /**
     * This differs from isActivityInMultiWindow: it asks ScreenLayoutChecker about a dedicated
     * multi view. Both flags are false while detached.
     */
    private val isFragmentInMultiWindow: Boolean
        get() = activity?.let {
            ScreenLayoutChecker.isInDedicatedMultiView(it)
        } ?: false

    private fun observeCategoryItems() {
        viewModel.itemsWithSelection.observe(viewLifecycleOwner, Observer { items ->
            RoutineLog.debug(TAG, "observeCategoryItems: updated")
            bindCategoryList(binding.recyclerView, items)
        })
    }


    private object CategoryViewModelFactory : () -> AddActionViewModelFactory {
        override fun invoke(): AddActionViewModelFactory {
            return AddActionViewModelFactory()
        }
    }

    companion object {
        private const val TAG = "AddActionCategoryItemFragment"
    }
}
