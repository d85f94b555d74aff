/*
 * Gathers the actions that can be added to a routine, grouped by category, and decides which
 * groups stay in three display sections. initialize must run first. It clears the tag lists, fills
 * them from intent extras and the UI policy, and then has loadActionList fill childActionMap and
 * groupIds. After that it narrows the three sections to groups that still have actions. The
 * getters read this state afterwards. getFilteredActions passes the exclusive tags to the
 * suggestion model. The selected action is kept apart and turned into a result intent.
 */
package com.samsung.android.app.routines.ui.builder.add.action

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.dao.provider.DaoProvider
import com.samsung.android.app.routines.exclusion.RoutineUIPolicy
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater
import com.samsung.android.app.routines.domainmodel.newitem.NewItemUpdater.ItemType
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCategoryResources
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionSortHelper
import com.samsung.android.app.routines.ui.builder.add.action.helpers.ActionCatalog
import com.samsung.android.app.routines.ui.common.converter.RoutineItemConverter
import com.samsung.android.app.routines.ui.builder.add.action.suggestion.SuggestedActionModel

class AddActionModel {

    /**
     * The three sections start as copies of the ActionCategoryResources lists, and initialize only
     * ever removes entries from them.
     */
    val firstGroups: MutableList<String>
    val secondGroups: MutableList<String>
    val thirdGroups: MutableList<String>

    private val groupIds = mutableListOf<String>()
    /**
     * This maps each group id to its sorted actions and is filled by loadActionList.
     */
    private val childActionMap = hashMapOf<String, MutableList<RoutineAction>>()
    /**
     * Entries are "package/tag" strings from the PACKAGE_TAG extra, and actions matching them are
     * left out of every group.
     */
    private val packageTags = mutableListOf<String>()

    fun getFilteredActions(context: Context): List<RoutineAction> {
        // With no exclusive condition tags, the suggestion model is not called at all.
        if (exclusiveConditionTags.isEmpty()) return emptyList()

        // Suggestions are matched by full tag. For example, packageName com.x with tag y gives
        // "com.x/y", which is dropped if either the unsupported list or the exclusive list holds
        // it.
        return SuggestedActionModel().suggestActions(
            context,
            exclusiveConditionTags,
            exclusiveActionTags
        ).filter { !unsupportedTags.contains("${it.packageName}/${it.tag}") }.filter {
            !exclusivePackageTags.contains("${it.packageName}/${it.tag}")
        }
    }

    private val unsupportedTags = mutableListOf<String>()
    private val exclusivePackageTags = mutableListOf<String>()
    private val exclusiveConditionTags = arrayListOf<String>()
    private val exclusiveActionTags = arrayListOf<String>()

    /**
     * This is assigned only during initialize, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exclusiveMessageGenerator: ActionCatalog
        private set

    private var selectedAction: RoutineAction? = null

    init {
        MutableLiveData<List<RoutineAction>>()

        firstGroups = ActionCategoryResources.phoneCategories.toMutableList()
        secondGroups = ActionCategoryResources.deviceCategories.toMutableList()
        thirdGroups = ActionCategoryResources.emptyCategories.toMutableList()
    }

    private fun createExclusiveMessageGenerator(context: Context, intent: Intent?) {
        // A missing intent or a missing extra gives an empty list.
        val addedConditionTags =
            intent?.getStringArrayListExtra("ADDED_CONDITION_TAGS")?.toList()
                ?: emptyList()
        val addedActionTags =
            intent?.getStringArrayListExtra("ADDED_ACTION_TAGS")?.toList()
                ?: emptyList()

        exclusiveMessageGenerator =
            ActionCatalog(context, addedConditionTags, addedActionTags)
    }

    private fun loadActionList(context: Context) {
        val msgBuilder = StringBuffer("loadActionList: ")
        // load actions
        val availableActions = DaoProvider.getActionDao().getActions(context, true)
        msgBuilder.append(" actionSize=${availableActions.size}")

        RoutineUIPolicy.removeUnsupportedActions(context, availableActions)

        // Every known category gets a fresh empty list, so stale lists from an earlier initialize
        // are replaced. Categories that stay empty are pruned below.
        for (groupId in ActionCategoryResources.allCategories) {
            groupIds.add(groupId)
            childActionMap[groupId] = mutableListOf()
        }

        for (action in availableActions) {
            // A null category, or one not in allCategories, maps to "DEFAULT_CATEGORY". The safe
            // call below adds the action only if that key exists in the map.
            val category = action.category ?: "DEFAULT_CATEGORY"
            val fullTag = "${action.packageName}/${action.tag}"
            val key = if (ActionCategoryResources.allCategories
                    .contains(category)
            ) category else "DEFAULT_CATEGORY"
            // An action is skipped when its full tag is already listed in packageTags or is
            // unsupported.
            if (!packageTags.any { it == fullTag } && !unsupportedTags.any { it == fullTag }) {
                childActionMap[key]?.add(action)
            }
        }

        // The store is given the tags of every loaded action, including those kept out of the
        // groups above.
        NewItemUpdater.getStore(ItemType.ACTION)
            .initialize(context, availableActions.map { it.tag })

        // Replacing the value of an existing key is not a structural change, so it is allowed
        // during iteration. Empty groups leave groupIds but stay in the map with an empty list.
        for ((key, value) in childActionMap.entries) {
            if (value.isEmpty()) {
                groupIds.remove(key)
            } else {
                childActionMap[key] = ActionSortHelper.sortByActionOrder(value).toMutableList()
            }
        }
        RoutineLog.debug(TAG, msgBuilder.toString())
    }

    private fun retainGroupsIn(groups: MutableList<String>, availables: List<String>) {
        // The loop iterates over a reversed copy, so removing from groups does not disturb it, and
        // the surviving entries keep their order.
        for (id in groups.reversed()) {
            if (!availables.contains(id)) {
                groups.remove(id)
            }
        }
    }

    /**
     * childActionMap is not cleared here, because loadActionList resets the list of every known
     * category itself.
     */
    private fun clearLists() {
        groupIds.clear()
        packageTags.clear()
        unsupportedTags.clear()
        exclusivePackageTags.clear()
        exclusiveConditionTags.clear()
        exclusiveActionTags.clear()
    }

    fun getActionList(groupId: String): List<RoutineAction> {
        // For an unknown group, a warning is logged and an empty list is returned.
        return childActionMap[groupId] ?: run {
            RoutineLog.warn(TAG, "getActionList: can't find childActionHashMap with key $groupId")
            emptyList<RoutineAction>()
        }
    }

    /**
     * The map is new, but its values are the same list objects the model holds.
     */
    fun getChildActionMap(): HashMap<String, List<RoutineAction>> {
        val newMap = HashMap<String, List<RoutineAction>>()
        for (key in childActionMap.keys) {
            newMap[key] = childActionMap[key] ?: emptyList()
        }
        return newMap
    }

    /**
     * This returns the model's own mutable list, not a copy.
     */
    fun getExclusivePackageTags() = exclusivePackageTags

    fun getGroupIds(): List<String> = groupIds.toList()

    fun getSelectedActionIntent(): Intent? {
        val action = selectedAction ?: return null
        return Intent().apply {
            // The result carries action_result_type 1 and the action encoded by
            // RoutineItemConverter.
            putExtra("action_result_type", 1)
            RoutineItemConverter.encodeRoutineAction(this, action)
        }
    }

    fun initialize(applicationContext: Context, intent: Intent?) {
        RoutineLog.info(TAG, "initialize")
        clearLists()

        createExclusiveMessageGenerator(applicationContext, intent)

        intent?.getStringArrayListExtra("PACKAGE_TAG")?.let {
            packageTags.addAll(it)
        }

        // The policy refreshes its unsupported tags before they are read. Each tag is stored with
        // the app package prefix so it can be compared with "package/tag" strings.
        RoutineUIPolicy.refreshUnsupportedTags(applicationContext, true)
        RoutineUIPolicy.getUnsupportedActionTags(applicationContext)
            .forEach { unsupportedActionTag ->
                unsupportedTags.add(
                    "com.samsung.android.app.routines/$unsupportedActionTag"
                )
            }

        intent?.getStringArrayListExtra("EXCLUSIVE_PACKAGE_TAG")?.let {
            exclusivePackageTags.addAll(it)
        }
        intent?.getStringArrayListExtra("EXCLUSIVE_PACKAGE_CONDITION_LIST")?.let {
            for (tag in it) {
                exclusiveConditionTags.add(tag)
            }
        }

        intent?.getStringArrayListExtra("EXCLUSIVE_PACKAGE_ACTION_LIST")?.let {
            for (tag in it) {
                exclusiveActionTags.add(tag)
            }
        }

        (applicationContext.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager)
            ?.let { keyguardManager ->
                if (!keyguardManager.isDeviceSecure) {
                    // On a device without secure lock, trust_lock moves from unsupportedTags,
                    // which lets loadActionList place it in a group, to the exclusive list, which
                    // filters it from getFilteredActions when the package names match.
                    exclusivePackageTags.add(applicationContext.packageName + "/trust_lock")
                    unsupportedTags.remove("com.samsung.android.app.routines/trust_lock")
                }
            }

        // Loading must follow the tag setup because its filter reads those tag lists. Pruning must
        // follow loading because groupIds holds only non-empty groups after it.
        loadActionList(applicationContext)
        retainGroupsIn(firstGroups, groupIds)
        retainGroupsIn(secondGroups, groupIds)
        retainGroupsIn(thirdGroups, groupIds)
    }

    fun setSelectedAction(action: RoutineAction) {
        this.selectedAction = action
    }

    fun clearSelectedAction() {
        this.selectedAction = null
    }

    /**
     * selectedAction may be null here, and handling that case is left to RoutineItemConverter.
     */
    fun setResult(context: Context, intent: Intent?) {
        RoutineItemConverter.applyActionIntent(context, selectedAction, intent)
    }

    companion object {
        private const val TAG = "AddActionModel"
    }
}
