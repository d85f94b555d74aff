/*
 * Holds two fixed two-way tables from context tags to strings that join a recommendation category
 * and a preset name with ';'. Lookups return an empty string for an empty or unknown key, and the
 * list getters return new copies of keys or values. WORK appears in both tables with different
 * values.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.text.TextUtils;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;

public final class RecommendTagMap {
    /**
     * A BiMap rejects a value already bound to another key, so each value string here must stay
     * unique; HOME and BEFORE_BEDTIME share a category but differ in preset.
     */
    private final static BiMap<String, String> recommendTags = HashBiMap.create();
    private final static BiMap<String, String> presetTags = HashBiMap.create();

    static {
        recommendTags.put("WAKEUP", "recommend_morning;preset_good_morning");
        recommendTags.put("WORK", "recommend_work_school;preset_at_work");
        recommendTags.put("HOME", "recommend_before_bed;preset_at_home");
        recommendTags.put("BEFORE_BEDTIME", "recommend_before_bed;preset_before_bed");
        recommendTags.put("PROBABLY_ASLEEP", "recommend_before_bed;preset_save_battery_at_night");
        recommendTags.put("CAR", "recommend_move;preset_driving");

        // This table is looked up only forward or listed, never reversed here.
        presetTags.put("COMMUTING_TO_WORK", "recommend_move;preset_going_to_work");
        presetTags.put("COMMUTING_TO_HOME", "recommend_move;preset_heading_home");
        presetTags.put("COMMUTING_TO_SCHOOL", "recommend_work_school;preset_at_school");
        presetTags.put("WORK", "recommend_work_school;preset_meeting");
    }

    public static ArrayList<String> getRecommendTagValues() {
        return new ArrayList<>(recommendTags.values());
    }

    public static String getRecommendTag(String key) {
        String value = "";
        if (TextUtils.isEmpty(key)) {
            return value;
        }

        value = recommendTags.get(key);

        return (value != null) ? value : "";
    }

    public static ArrayList<String> getRecommendTagKeys() {
        return new ArrayList<>(recommendTags.keySet());
    }

    public static ArrayList<String> getPresetTagValues() {
        return new ArrayList<>(presetTags.values());
    }

    public static String getPresetTag(String key) {
        String value = "";
        if (TextUtils.isEmpty(key)) {
            return value;
        }

        value = presetTags.get(key);

        return (value != null) ? value : "";
    }

    public static ArrayList<String> getPresetTagKeys() {
        return new ArrayList<>(presetTags.keySet());
    }
    public static String getRecommendTagByName(String tagName) {
        String value = "";
        if (TextUtils.isEmpty(tagName)) {
            return value;
        }

        // Reverse lookup needs the full joined value: "recommend_move;preset_driving" gives CAR,
        // while a category alone finds nothing and yields an empty string.
        value = recommendTags.inverse().get(tagName);

        return (value != null) ? value : "";
    }

}
