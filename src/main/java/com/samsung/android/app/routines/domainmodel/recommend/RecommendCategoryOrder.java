/*
 * Keeps a saved order of recommendation category keys. getCategoryOrder reads a string joined with
 * ';' from shared preferences and falls back to seven built-in keys when nothing is saved.
 * moveCategoryToFront maps a card tag to its category, moves that category to index 0 and writes
 * the whole list back. The singleton holds only the application context, so the order itself lives
 * in preferences and not in memory.
 */
package com.samsung.android.app.routines.domainmodel.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.domainmodel.support.preference.Pref;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Keeps the order of recommend categories
 */
public class RecommendCategoryOrder {
    private static RecommendCategoryOrder instance;
    private static final String KEY_DISCOVER_CATEGORY_ORDER = "recommend_discover_category_order";

    private Context context;

    /**
     * Used only when no order has been saved; getCategoryOrder copies its entries, so callers
     * never change this list.
     */
    private final ArrayList<String> defaultCategories = new ArrayList<String>(Arrays.asList(
            "recommend_more_accessibile",
            "recommend_morning",
            "recommend_move",
            "recommend_work_school",
            "recommend_home",
            "recommend_before_bed",
            "recommend_exercise")) {};

    /**
     * Gets instance of RecommendCategoryOrder
     * @return Returns instance
     */
    public static RecommendCategoryOrder getInstance(Context context) {
        // Created lazily on first call and then reused; later calls ignore their context argument.
        if (instance == null) {
            instance = new RecommendCategoryOrder(context);
        }
        return instance;
    }

    private RecommendCategoryOrder(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns null for any tag not listed, which moveCategoryToFront treats as nothing to move.
     * Several tags share one category; for example, both CAR and COMMUTING_TO_WORK give
     * recommend_move.
     */
    private String categoryOf(String tag) {
        switch (tag) {
            case "WAKEUP":
                return "recommend_morning";
            case "COMMUTING_TO_HOME":
            case "COMMUTING_TO_SCHOOL":
            case "COMMUTING_TO_WORK":
            case "CAR":
                return "recommend_move";
            case "WORK":
            case "SCHOOL":
                return "recommend_work_school";
            case "HOME":
            case "BEFORE_BEDTIME":
                return "recommend_before_bed";
            case "recommend_buds_live_commute":
            case "recommend_buds_live_enjoy_media":
            case "preset_aircommand":
                return "recommend_home";
            default:
                return null;
        }

    }

    /**
     * Puts a separator before every item but the first, so [a, b, c] is stored as "a;b;c", the
     * form getCategoryOrder splits again.
     */
    private void saveCategoryOrder(ArrayList<String> categoryOrder) {
        StringBuilder builder = new StringBuilder();
        for (String category : categoryOrder) {
            if (!TextUtils.isEmpty(builder.toString())) {
                builder.append(";");
            }
            builder.append(category);
        }

        Pref.putSharedPrefsData(context, KEY_DISCOVER_CATEGORY_ORDER, builder.toString());
    }

    /**
     * Gets saved category order
     * @return Returns saved category order or default category order
     */
    public ArrayList<String> getCategoryOrder() {
        String saved = Pref.getSharedPrefsData(context, KEY_DISCOVER_CATEGORY_ORDER);
        ArrayList<String> categoryOrder = new ArrayList<>();
        // An empty or missing value means the order was never saved.
        if (!TextUtils.isEmpty(saved)) {
            categoryOrder.addAll(Arrays.asList(saved.split(";")));
        } else {
            categoryOrder.addAll(defaultCategories);
        }
        return categoryOrder;
    }

    /**
     * Moves given tag's card category to front.
     * If card category is already at front, there is no change.
     * @param tag Recommend card tag
     */
    public void moveCategoryToFront(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        String category = categoryOf(tag);
        if (TextUtils.isEmpty(category)) {
            return;
        }

        ArrayList<String> categoryOrder = getCategoryOrder();
        // Only a category already in the list moves; one missing from the saved order is ignored,
        // not added. Example: [a, recommend_morning, b] with tag WAKEUP becomes
        // [recommend_morning, a, b] and is saved.
        if (categoryOrder.contains(category)) {
            categoryOrder.remove(category);
            categoryOrder.add(0, category);
            saveCategoryOrder(categoryOrder);
        }
    }
}
