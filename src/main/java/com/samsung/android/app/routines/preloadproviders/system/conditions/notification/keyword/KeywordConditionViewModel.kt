/*
 * Holds the editing state for a notification-keyword condition: the keyword list, the chosen app
 * and whether keyword mode is on, and derives whether the screen can save. Keywords live in a
 * mutable list that is republished through keywordsLiveData after each change. combineWith chains
 * keyword mode and that list into keywordsValid, and then combines it with appSelected into
 * canSave. restoreFromParam fills this state from a stored "keywords%app" param, and
 * buildKeywordParam writes the keyword half back.
 */
package com.samsung.android.app.routines.preloadproviders.system.conditions.notification.keyword

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.app.routines.datamodel.data.RoutineCondition
import com.samsung.android.app.routines.domainmodel.commonui.util.combineWith
import com.samsung.android.app.routines.preloadproviders.apps.conditions.openapp.AppPickerActivity
import com.samsung.android.app.routines.resources3.StringIds
import com.samsung.android.app.routines.resources3.StringResources

class KeywordConditionViewModel : ViewModel() {

    companion object {
        const val MAX_KEYWORD_COUNT: Int = 50
    }

    /**
     * Starts as an empty Intent so that restoreFromParam can add extras before setIntent is ever
     * called.
     */
    private var intent: Intent = Intent()
    private var routineCondition: RoutineCondition? = null
    private var intentParam: String? = null
    private var appName: String? = null

    // Keyword
    private val keywords = mutableListOf<String>()
    private val appSelected = MutableLiveData<Boolean>(false)
    private val keywordsLiveData = MutableLiveData<List<String>>(emptyList())
    private val keywordMode = MutableLiveData<Boolean>(false)
    /**
     * These initializers read keywordMode and keywordsLiveData through their getters, so those
     * properties must stay declared above. A null mode makes the list invalid, and mode on with an
     * empty list is also invalid.
     */
    private val keywordsValid = getKeywordModeState().combineWith(getKeywordsLiveData()) { mode, keywords ->
        (mode == false) || (mode == true && keywords != null && keywords.size > 0)
    }
    /**
     * canSave is true only when an app is selected and the keywords are valid; with the initial
     * values it starts false.
     */
    private val canSave = getAppSelectedState().combineWith(keywordsValid) { selected, valid ->
        selected == true && valid == true
    }

    fun setKeywordMode(value: Boolean) {
        keywordMode.value = value
    }

    fun isAppAssigned(context: Context): Boolean {
        // A blank name and the "not assigned" label both count as no app.
        return !(appName.isNullOrBlank() || appName == context.getString(StringIds.not_assigned))
    }

    private fun getAppSelectedState() = appSelected as LiveData<Boolean>

    /**
     * Joins with ";" and skips the separator after the last item, so ["a","b","c"] gives "a;b;c".
     * An empty or null list gives an empty builder.
     */
    fun buildKeywordParam(): StringBuilder {
        val sb = StringBuilder()

        val itemList = keywordsLiveData.value
        val size = itemList?.size ?: 0
        itemList?.forEachIndexed { i, keyword ->
            sb.append(keyword)
            if (i != size - 1) {
                sb.append(";")
            }
        }

        return sb
    }

    fun isKeywordLimitReached(): Boolean {
        val keywords = keywordsLiveData.value

        if (keywords != null) {
            // Returns true only when the size equals MAX_KEYWORD_COUNT exactly.
            if (keywords.size == MAX_KEYWORD_COUNT) {
                return true
            }
        }

        return false
    }

    fun restoreFromParam(context: Context, param: String) {
        // params[1] requires a "%" in the param, or it throws an index error.
        val params = param.split("%")

        // Duplicates and empty pieces are dropped, so "a;;a;b%pkg" gives [a, b] and an intent
        // param of "pkg".
        setKeywords(params[0].split(";").distinct().filter { it.isNotEmpty() })

        val intentParamString = params[1]
        setAppName(AppPickerActivity.formatLabel(context, intentParamString))
        intent.putExtra("intent_params", intentParamString)
        // postValue applies the value later on the main thread, unlike the direct value
        // assignments used elsewhere. Mode is on only if some keyword survived filtering.
        keywordMode.postValue(keywords.isNotEmpty())
        // An empty app part leaves any previous intentParam in place.
        if (!intentParamString.isEmpty()) {
            setIntentParam(intentParamString)
        }
    }

    fun isKeywordUnique(keyword: String): Boolean {
        // The match ignores case. A blank keyword matches the first element of a non-empty list,
        // so it reports false; on an empty or null list every keyword reports true.
        return keywordsLiveData.value?.find {
            keyword.isBlank() || keyword.compareTo(it, ignoreCase = true) == 0
        } == null
    }

    fun getKeywordsLiveData(): LiveData<List<String>> = keywordsLiveData

    fun addKeyword(keywordItem: String) {
        // New keywords go to the front, so the newest is shown first.
        keywords.add(0, keywordItem)
        // The LiveData gets the same list instance each time, not a copy.
        keywordsLiveData.value = keywords
    }

    fun removeKeywordAt(selectedIndex: Int) {
        // removeAt throws if selectedIndex is out of range.
        keywords.removeAt(selectedIndex)
        keywordsLiveData.value = keywords
    }

    fun setKeywords(keywordItems: List<String>) {
        this.keywords.clear()
        this.keywords.addAll(keywordItems)
        keywordsLiveData.value = keywords
    }

    fun getKeywordSummary(context: Context): String? {
        val value = keywordsLiveData.value
        val size = value?.size ?: 0
        // One or two keywords are named directly. Three keywords use the plural form with a count
        // of 1, and more use size-2; for example, five keywords give the first two plus 3. An
        // empty list gives null.
        return if(size==1) {
            context.getString(StringIds.selected_one_item_noti_keyword, value?.get(0))
        } else if (size == 2) {
            context.getString(StringIds.selected_two_items_noti_keyword, value?.get(0), value?.get(1))
        } else if (size == 3) {
            context.resources.getQuantityString(StringResources.plurals_selected_noti_keyword, 1, value?.get(0), value?.get(1), 1)
        } else if (size > 3) {
            context.resources.getQuantityString(StringResources.plurals_selected_noti_keyword, size-2, value?.get(0), value?.get(1), size-2)
        } else {
            null
        }
    }

    fun getMaxKeywordCount() = MAX_KEYWORD_COUNT
    fun getRoutineCondition(): RoutineCondition? = routineCondition
    fun getIntent(): Intent = intent
    fun getIntentParam(): String? = intentParam
    fun getAppName(): String? = appName
    fun getKeywordModeState() = keywordMode as LiveData<Boolean>
    fun getCanSave() = canSave

    fun setRoutineCondition(routineCondition: RoutineCondition?) {
        this.routineCondition = routineCondition
    }

    fun setIntent(intent: Intent) {
        this.intent = intent
    }

    fun setIntentParam(param: String) {
        this.intentParam = param
    }

    fun setAppName(appName: String?) {
        this.appName = appName
    }

    fun setAppSelected(value: Boolean) {
        this.appSelected.value = value
    }
}
