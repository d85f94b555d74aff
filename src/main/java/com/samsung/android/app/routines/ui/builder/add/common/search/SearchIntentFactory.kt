/*
 * Builds the intents that open AddSearchActivity to search either conditions or actions. Both
 * public methods start from one shared base intent that carries the keyword and tag lists, then
 * add a type marker and the map of items for the search screen to search.
 */
package com.samsung.android.app.routines.ui.builder.add.common.search

import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.datamodel.data.RoutineAction
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.navigation.tag.TagIntentFactory

class SearchIntentFactory : TagIntentFactory {

    /**
     * The group names are put under two keys, item_categories and group_list, so either key yields
     * the same list; a null keyword is stored as a null extra.
     */
    private fun createBaseIntent(
        context: Context,
        keyword: String?,
        groupNames: List<String>,
        exclusiveTags: List<String>
    ): Intent = Intent(context, AddSearchActivity::class.java)
        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .putExtra("query_keyword", keyword)
        .putStringArrayListExtra("item_categories", groupNames.toArrayList())
        .putStringArrayListExtra("exclusive_items", exclusiveTags.toArrayList())
        .putStringArrayListExtra("group_list", groupNames.toArrayList())


    override fun createConditionTagIntent(
        context: Context,
        keyword: String?,
        itemCategories: List<String>,
        exclusiveActions: List<String>,
        conditionHashMap: HashMap<String, List<RoutineCondition>>
    ): Intent = createBaseIntent(context, keyword, itemCategories, exclusiveActions).apply {
        putExtra("search_item", "CONDITION")
        putExtra("items_hash_map", conditionHashMap)
    }

    override fun createActionTagIntent(
        context: Context,
        keyword: String?,
        itemCategories: List<String>,
        exclusiveActions: List<String>,
        actionHashMap: HashMap<String, List<RoutineAction>>
    ): Intent = createBaseIntent(context, keyword, itemCategories, exclusiveActions).apply {
        putExtra("search_item", "ACTION")
        putExtra("items_hash_map", actionHashMap)
    }
}
