/*
 * Runs a stepwise editor with one condition step followed by up to three action steps, all shown
 * in a single RecyclerView through an expandable adapter, while the view model holds the step
 * data, the selections and the current step. goNextStep and goBackStep pick a neighbouring stage
 * and hand it to moveToStep, which compares tags with the stored step to append, drop or rebuild
 * rows before saving the new step. Item listeners record selections in the view model, update the
 * adapter and launch configure screens with a request code; onActivityResult applies the returned
 * data to editingAction or to the selected condition. After each change updateNavigation
 * recomputes whether the host's step button is enabled, and the host reads the finished routine
 * through the public getters.
 */
package com.samsung.android.app.routines.ui.main.discover.tutorial

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.configui.ConfigUiLauncher
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.platform.SeslApiWrapper
import com.samsung.android.app.routines.ui.LayoutResources
import com.samsung.android.app.routines.ui.main.discover.tutorial.binding.RecyclerBaseBinding
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialStage
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.ItemActionListener
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.ItemActionListener.ItemAction
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.ItemClickListener
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.SelectableItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialChild
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialChild.ActionItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialChild.ConditionItem
import com.samsung.android.app.routines.ui.main.discover.tutorial.data.TutorialItem.TutorialGroup
import com.samsung.android.app.routines.ui.main.discover.tutorial.parser.isConditionSkippable
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewholder.QuickTutorialExpandableAdapter
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel.QuickTutorialViewModel2
import com.samsung.android.app.routines.ui.main.discover.tutorial.viewmodel.QuickTutorialViewModelFactory

class EditFragment : Fragment() {
    /**
     * Holds the rows of every step that is currently shown; each row carries the tag of the step
     * it belongs to.
     */
    private lateinit var adapter: QuickTutorialExpandableAdapter
    /**
     * Owns the current step, the per-step data and the selections that the listeners change and
     * that the getters read.
     */
    private lateinit var viewModel: QuickTutorialViewModel2
    private lateinit var binding: RecyclerBaseBinding

    // as we have to wait for onActivityResult to update the item with the result,
    // we save it here
    private var editingAction: RoutineAction? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and its container attaches
        // it.
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutResources.quick_tutorial_edit_fragment,
            container,
            false
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@EditFragment.context)
        }

        (activity as? TutorialCallback)?.getCategoryType()?.also { category ->
            val factory = QuickTutorialViewModelFactory(requireContext(), category)
            // The view model is scoped to this fragment, so currentStep keeps its value when the
            // view is recreated, for example after rotation.
            viewModel = ViewModelProvider(this, factory)[QuickTutorialViewModel2::class.java]

            activity?.let {
                adapter = QuickTutorialExpandableAdapter(it)
                binding.recyclerView.adapter = adapter
            }
        } ?: run {
            RoutineLog.e(TAG, "onCreateView: category is null")
            return binding.root
        }

        // currentStep equals itself here, so moveToStep takes neither the forward nor the back
        // branch and rebuilds the whole list for the saved step.
        moveToStep(viewModel.currentStep)

        (activity as? TutorialCallback)?.updateStepPadding(viewModel.currentStep)

        updateNavigation()

        // refresh the list once the actions are loaded
        context?.let { context ->
            viewModel.loadActions(context) {
                RoutineLog.i(TAG, "onComplete updateAsyncLabelUpdate")
                adapter.notifyDataSetChanged()
                updateNavigation()
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // As in onCreateView, passing the stored step triggers a full rebuild, so rows are redrawn
        // after returning from a configure screen.
        moveToStep(viewModel.currentStep)
    }

    /**
     * Moves the tutorial to [stage]: inserts, removes or replaces items depending on
     * whether [stage] comes after, before or is the current step,
     * refreshes the conditions when leaving or entering the condition step
     * and saves [stage] to [QuickTutorialViewModel2.currentStep]
     */
    private fun moveToStep(stage: TutorialStage) {
        val currentStep = viewModel.currentStep

        // Only the order of tags matters here; for example, going from EDIT_CONDITION to
        // EDIT_FIRST_ACTIONS is a step forward, and the reverse is a step back.
        val isStepForward = currentStep.tag < stage.tag
        val isStepBack = currentStep.tag > stage.tag

        // update data and UI of categories that are not the step to be moved to
        when {
            // Going forward only adds the target step's rows, which keeps the rows of earlier
            // steps in place.
            isStepForward -> {
                insertData(stage)
                adapter.setCheckedInTagRange(false, currentStep.tag, stage.tag)
            }
            // Going back drops only the rows tagged with the step being left.
            isStepBack -> {
                adapter.removeItemsByTag(currentStep.tag)
                adapter.setCheckedByTag(true, stage.tag)
            }
            else -> replaceData(stage)
        }
        // This runs before currentStep is updated, so it catches both leaving and entering the
        // condition step; isMultiline is true only when the condition step is the target.
        if (currentStep == TutorialStage.EDIT_CONDITION || stage == TutorialStage.EDIT_CONDITION) {
            val conditions = viewModel.getConditionItems(
                requireContext(),
                isMultiline = stage == TutorialStage.EDIT_CONDITION,
                groupListener, conditionListener
            )

            adapter.updateConditions(conditions)
        }
        // The step is saved after the adapter changes so that updateNavigation and
        // scrollToCurrentItem read the new step.
        viewModel.currentStep = stage
        updateNavigation()
        adapter.triggerEmptyGroups()
        scrollToCurrentItem()
    }

    private fun scrollToCurrentItem() {
        if (adapter.itemCount <= 0) {
            return
        }

        // Jumping to the last row and then smooth-scrolling back brings the current step's rows
        // into view from below.
        SeslApiWrapper.setSmoothScrollEnabled(binding.recyclerView, true)
        val currentIndex = adapter.indexOfTag(viewModel.currentStep.tag)
        binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        // If the index of the step's tag is not below the item count, the scroll falls back to the
        // last row.
        if (currentIndex < adapter.itemCount) {
            binding.recyclerView.smoothScrollToPosition(currentIndex)
        } else {
            binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Rebuilds all items: the conditions followed by the actions
     * of every step up to [stage]
     */
    private fun replaceData(stage: TutorialStage) {
        val context = context ?: run {
            RoutineLog.w(TAG, "replaceData: context is null...")
            return
        }

        val items = ArrayList<TutorialItem>()
        // build conditions first
        val conditions = viewModel.getConditionItems(
            context,
            isMultiline = stage == TutorialStage.EDIT_CONDITION,
            groupListener, conditionListener, true
        )

        items.addAll(conditions) // add conditions to items

        // build actions
        // from EDIT_FIRST_ACTIONS to stage.tag
        // as we have to include actions from previous tags
        for (tag in TutorialStage.EDIT_FIRST_ACTIONS.tag..stage.tag) {
            // Only the target step gets true as the third argument and false as the last; for
            // example, with stage EDIT_SECOND_ACTIONS the first action step gets (false, true) and
            // the second gets (true, false).
            items.addAll(viewModel.getActionItems(
                context, tag, tag == stage.tag, groupListener, itemListener, tag != stage.tag))
        }

        // The full list of condition and action rows is handed over in one call.
        adapter.setItems(items)
    }

    /**
     * Adds the items of [stage]
     */
    private fun insertData(stage: TutorialStage) {
        val context = context ?: run {
            RoutineLog.w(TAG, "insertData: context is null...")
            return
        }

        // Only the target step's rows are built, and moveToStep calls this just when moving
        // forward.
        val items = if (stage == TutorialStage.EDIT_CONDITION) {
            viewModel.getConditionItems(context, true, groupListener, itemListener)
        } else {
            viewModel.getActionItems(context, stage.tag, true, groupListener, itemListener)
        }
        adapter.setItems(items)
    }

    /**
     * Resets the step of the clicked group and reloads its action items
     */
    private val groupListener = object : ItemClickListener {
        // Rows with the group's tag are removed and the step is reset in the view model before new
        // rows are built, so the regenerated children do not mix with the old ones.
        override fun onClick(groupItem: TutorialGroup) {
            adapter.removeItemsByTag(groupItem.tag, false)
            viewModel.resetStep(groupItem.tag)
            // filterIsInstance keeps only child rows, dropping any group rows that getActionItems
            // returns, because only children can be attached under groupItem.
            val items = viewModel.getActionItems(
                requireContext(), groupItem.tag,
                true, groupItem.listener, itemListener
            ).filterIsInstance<TutorialChild>()
            groupItem.items.clear()
            // Each new child is pointed at this group before the group's own child list is
            // replaced, so the group and its children refer to each other.
            items.forEach { it.parent = groupItem }
            groupItem.items.addAll(items)
            adapter.setItems(items)
            adapter.notifyItemChanged(groupItem)
            updateNavigation()
        }
    }

    /**
     * Listener for condition items
     * Selects the condition and shows its configure UI when needed
     */
    private val conditionListener = object : ItemActionListener {
        override fun onItemAction(item: TutorialChild, type: ItemAction) {
            // When the fragment is detached this returns early, which skips both the selection and
            // the navigation update.
            val context = activity ?: run {
                RoutineLog.e(TAG, "conditionListener: activity is null")
                return
            }

            // This listener is attached only to condition rows; any other item type would throw
            // ClassCastException here.
            item as ConditionItem
            when (type) {
                ItemAction.NONE -> {
                    // The selection is stored before any configure screen opens, because
                    // onActivityResult reads the selected condition to apply the result.
                    viewModel.selectItem(item.tag, item)
                    if (isConditionSkippable(context, item.condition)) {
                        ConfigUiLauncher.launchConfigUi(
                            context, item.condition,
                            REQ_CODE_SETTING_CONDITION
                        )
                    }
                    // selectRadio is called only for a row that is not already checked, so tapping
                    // the checked row does not select it again.
                    if (!item.isChecked) {
                        adapter.selectRadio(item)
                    }
                }
                // Unlike NONE, CONFIGURE opens the configure screen whatever isConditionSkippable
                // returns.
                ItemAction.CONFIGURE -> {
                    viewModel.selectItem(item.tag, item)
                    ConfigUiLauncher.launchConfigUi(context, item.condition,
                        REQ_CODE_SETTING_CONDITION)
                }
                else -> {}
            }

            updateNavigation()
        }

        override fun onEdit(item: TutorialChild) {
            // do nothing
        }
    }

    /**
     * Listener for action and selectable items
     * Shows the action configure UI, removes actions or selects items
     */
    private val itemListener = object : ItemActionListener {
        override fun onEdit(item: TutorialChild) {
            // only ActionItems can be removed
            if (item is ActionItem && viewModel.isActionValid(item)) {
                adapter.removeChild(item)
            }
            updateNavigation()
        }

        override fun onItemAction(item: TutorialChild, type: ItemAction) {
            if (item is ActionItem) {
                // remember the action so the result can be applied in onActivityResult
                editingAction = item.action
                activity?.let {
                    ConfigUiLauncher.launchConfigUi(it,
                        item.action, REQ_CODE_SETTING_ACTION, true)
                }
            } else if (item is SelectableItem) {
                // Selection is recorded in the view model first and then mirrored in the adapter's
                // radio state.
                viewModel.selectItem(item.tag, item)
                adapter.selectRadio(item)
            } else {
                RoutineLog.w(TAG, "onClick: wrong item")
            }
            updateNavigation()
        }
    }

    /**
     * Checks & updates button states based on current stage
     */
    private fun updateNavigation() {
        // The result only enables or disables the host's step button; it never moves the step.
        val hasContent = when (viewModel.currentStep) {
            TutorialStage.EDIT_CONDITION -> {
                val condition = viewModel.getSelectedCondition()?.condition
                // The condition step is complete only when a condition is selected and
                // isConditionSkippable returns false for it.
                condition != null && !isConditionSkippable(requireContext(), condition)
            }
            else -> { // action steps
                var hasSelectable = false
                var hasChecked = false
                // Only rows tagged with the current step are inspected; rows of earlier steps do
                // not affect the result.
                val items = adapter.getItemsByTag(viewModel.currentStep.tag)
                items.forEach { item ->
                    if (item is SelectableItem) {
                        if (item.isChecked) {
                            hasChecked = true
                        }
                        hasSelectable = true
                    }
                }
                // a step with selectable items needs one of them checked
                val hasSelection = !hasSelectable || hasChecked
                // the last step needs at least one action
                val hasActions = !isLastStep(viewModel.currentStep) ||
                    viewModel.getActions(requireContext()).isNotEmpty()
                // Example: with three selectable rows and none checked, hasSelection is false and
                // the button is disabled; a step with no selectable rows passes this check, and a
                // last step with no actions in the view model fails it.
                hasSelection && hasActions
            }
        }
        (activity as? TutorialCallback)?.updateStepButtons(viewModel.currentStep,
            isEnabled = hasContent
        )
    }

    /**
     * Returns true if no step follows [stage]
     */
    private fun isLastStep(stage: TutorialStage): Boolean {
        // The when covers every stage, so a new stage has to be added here; an action step is last
        // unless the view model holds data for the next action step.
        return when (stage) {
            TutorialStage.INTRO -> false
            TutorialStage.EDIT_THIRD_ACTIONS -> {
                RoutineLog.i(TAG, "isLastStep: no more step after $stage")
                true
            }
            TutorialStage.EDIT_SECOND_ACTIONS -> {
                val finishedStep = viewModel.getStepData(TutorialStage.EDIT_THIRD_ACTIONS.tag)
                if (finishedStep != null) {
                    false
                } else {
                    RoutineLog.i(TAG, "isLastStep: no more step after $stage")
                    true
                }
            }
            TutorialStage.EDIT_FIRST_ACTIONS -> {
                val finishedStep = viewModel.getStepData(TutorialStage.EDIT_SECOND_ACTIONS.tag)
                if (finishedStep != null) {
                    false
                } else {
                    RoutineLog.i(TAG, "isLastStep: no more step after $stage")
                    true
                }
            }
            TutorialStage.EDIT_CONDITION -> false
        }
    }

    /**
     * Applies the result of a configure UI to the edited action or the selected condition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results are ignored, which leaves editingAction and the selection as they
        // were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // Request codes tell apart which configure screen returned; the action path uses
        // editingAction and the condition path uses the view model's selected condition.
        if (requestCode == REQ_CODE_SETTING_ACTION) {
            val context = context ?: run {
                RoutineLog.w(TAG, "onActivityResult: context is null")
                return
            }
            val action = editingAction ?: run {
                RoutineLog.w(TAG, "onActivityResult: editingAction is null")
                return
            }
            if (data == null) {
                RoutineLog.w(TAG, "onActivityResult: data is null")
                return
            }

            // The result is written through the view model, and then every row is redrawn because
            // the adapter is not told which row changed.
            viewModel.applyActionResult(context, action, data)
            adapter.notifyDataSetChanged()
            updateNavigation()
        } else if (requestCode == REQ_CODE_SETTING_CONDITION) {
            val context = context ?: run {
                RoutineLog.w(TAG, "onActivityResult: context is null")
                return
            }
            // This depends on conditionListener having called selectItem before it launched the
            // configure screen.
            val condition = viewModel.getSelectedCondition()?.condition ?: run {
                RoutineLog.w(TAG, "onActivityResult: fail to update condition")
                return
            }
            if (data == null) {
                RoutineLog.w(TAG, "onActivityResult: data is null")
                return
            }

            // As with actions, the data is applied through the view model and all rows are
            // redrawn.
            viewModel.applyConditionResult(context, condition, data)
            adapter.notifyDataSetChanged()
            updateNavigation()
        }
    }

    /**
     * These getters read the view model; the ones that call requireContext throw if the fragment
     * is not attached.
     */
    fun getTemplate(): List<RoutineAction> {
        val context = requireContext()
        return viewModel.getActions(context)
    }

    fun getConditions(): List<RoutineCondition> {
        return viewModel.getConditions()
    }

    fun getActionCount(): Int {
        val context = requireContext()
        return viewModel.getItemCount(context)
    }

    fun getSummary(): String {
        val context = requireContext()
        return viewModel.getDescription(context)
    }

    /**
     * Returns true only after moveToStep has run; returning false leaves the list and the step
     * unchanged.
     */
    fun goNextStep(): Boolean {
        val prevStep = viewModel.currentStep
        val nextStep = when (prevStep) {
            // INTRO leads straight to the condition step, and leaving the condition step always
            // opens the first action step.
            TutorialStage.INTRO -> {
                TutorialStage.EDIT_CONDITION
            }
            TutorialStage.EDIT_CONDITION -> {
                TutorialStage.EDIT_FIRST_ACTIONS
            }
            TutorialStage.EDIT_FIRST_ACTIONS -> {
                // Example: at EDIT_FIRST_ACTIONS with no step data for EDIT_SECOND_ACTIONS,
                // isLastStep is true and this returns false without moving.
                if (isLastStep(viewModel.currentStep)) {
                    return false
                }
                TutorialStage.EDIT_SECOND_ACTIONS
            }
            TutorialStage.EDIT_SECOND_ACTIONS -> {
                if (isLastStep(viewModel.currentStep)) {
                    return false
                }
                TutorialStage.EDIT_THIRD_ACTIONS
            }
            TutorialStage.EDIT_THIRD_ACTIONS -> {
                RoutineLog.i(TAG, "goNextStep: no more step after ${viewModel.currentStep}")
                return false
            }
        }
        moveToStep(nextStep)
        return true
    }

    /**
     * Visual order steps: 1. Conditions, 2. Action 1, 3. Action 2, 4. Action 3
     * @return false if there is no step to go back to
     */
    fun goBackStep(): Boolean {
        val prevStep = viewModel.currentStep
        val nextStep = when (prevStep) {
            TutorialStage.EDIT_THIRD_ACTIONS -> {
                TutorialStage.EDIT_SECOND_ACTIONS
            }
            TutorialStage.EDIT_SECOND_ACTIONS -> {
                TutorialStage.EDIT_FIRST_ACTIONS
            }
            TutorialStage.EDIT_FIRST_ACTIONS -> {
                TutorialStage.EDIT_CONDITION
            }
            else -> {
                // Both INTRO and EDIT_CONDITION end up here, because neither has an earlier step
                // to go back to.
                RoutineLog.w(TAG, "goBackStep: invalid step ${viewModel.currentStep}")
                return false
            }
        }
        moveToStep(nextStep)
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Only the host's step padding is refreshed here; the list itself is not rebuilt.
        super.onConfigurationChanged(newConfig)
        (activity as? TutorialCallback)?.updateStepPadding(viewModel.currentStep)
    }

    companion object {
        /**
         * Both codes are compared only in onActivityResult to decide which result path to run.
         */
        private const val REQ_CODE_SETTING_ACTION = 3
        private const val REQ_CODE_SETTING_CONDITION = 10
        private const val TAG = "QuickTutorialEditFragment"
    }
}
