package com.samsung.android.app.routines.domainmodel.recommend

/**
 * The suggestion keys the recommend chain stores counts under, read from RecommendTagMap. A
 * suggestion's ignore count is kept per routine tag (the map's values, the tag that SHOW_BADGE
 * holds), its recommend count per TPO name (the map's keys).
 */
object PresetSuggestionTag {
    /** Routine tags of the automatic suggestions, e.g. "recommend_morning;preset_good_morning". */
    fun getAutoSuggestionTPOList(): List<String> = RecommendTagMap.getRecommendTagValues()

    /** Routine tags of the preset suggestions. */
    fun getPresetSuggestionTPOList(): List<String> = RecommendTagMap.getPresetTagValues()

    /** TPO names of the automatic suggestions, e.g. "WAKEUP". */
    fun getAutoSuggestionTagList(): List<String> = RecommendTagMap.getRecommendTagKeys()

    /** TPO names of the preset suggestions. */
    fun getPresetSuggestionTagList(): List<String> = RecommendTagMap.getPresetTagKeys()
}
