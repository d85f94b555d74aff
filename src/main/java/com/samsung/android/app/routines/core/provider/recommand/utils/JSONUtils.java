/*
 * Converts recommend data between delimited text, JSON and RecommendItem objects. doJSONParser
 * reads all eleven keys of CloudRecommendJSONConstants from one JSON object into a new
 * RecommendItem. convertToJson turns "|"-separated text into ","-separated text by plain
 * replacement. makeJson fills the same key set with sample values. The class holds no state and
 * every method is static.
 */
package com.samsung.android.app.routines.core.provider.recommand.utils;

import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.ACTION_ACCURACY;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.ACTION_INTENT_PARAM;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.ACTION_IS_NEGATIVE;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.ACTION_TAG;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.CONDITION_INTENT_PARAM;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.CONDITION_IS_NEGATIVE;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.CONDITION_TAG;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.EXTRA_STRING;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.RECOMMEND_CSC;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.RECOMMEND_SOURCE;
import static com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants.VERSION;

import android.text.TextUtils;

import com.samsung.android.app.routines.core.provider.recommand.data.RecommendItem;
import com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants;
import com.samsung.android.app.routines.core.provider.recommand.utils.Constants.CloudRecommendConstants.CloudRecommendJSONConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {


    private static final String TAG = "JSONUtils";

    /**
     * Builds a sample recommend JSON object; the result is not used.
     */

    public static void makeJson() {

        JSONObject root = new JSONObject();
        try {
            root.put(ACTION_TAG, "test_action");
            // The intent params are the four-letter text "null", not a JSON null value.
            root.put(ACTION_INTENT_PARAM, "null");
            // The is-negative flags are written as the ints 0 and 1, matching the getInt reads in
            // doJSONParser.
            root.put(ACTION_IS_NEGATIVE, 0);
            root.put(CONDITION_TAG, "test_conditino");
            root.put(CONDITION_INTENT_PARAM, "null");
            root.put(CONDITION_IS_NEGATIVE, 1);
            root.put(ACTION_ACCURACY, 0.4);
            // The source written here is the cloud tag "cloud".
            root.put(RECOMMEND_SOURCE, CloudRecommendConstants.RECOMMEND_SOURCE);
            root.put(RECOMMEND_CSC, "csc");
            root.put(VERSION, "2018082001");
            root.put(EXTRA_STRING, "extra_string");

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every key is required. A missing key or an unconvertible value throws JSONException, which
     * is caught and printed, and the method still returns an item instead of null.
     */
    public static RecommendItem doJSONParser(String json) {
        RecommendItem recommendItem = new RecommendItem();
        try {
            // Text that is not a JSON object throws here, so the returned item is the one just
            // constructed with nothing set.
            JSONObject root = new JSONObject(json);

            String actionTag = root.getString(ACTION_TAG);
            String actionIntent = root.getString(ACTION_INTENT_PARAM);
            // getInt also accepts other numbers and numeric strings, cutting off any fraction, so
            // 1.0 or "1" both give 1.
            int actionIsNegative = root.getInt(ACTION_IS_NEGATIVE);
            String conditionTag = root.getString(CONDITION_TAG);
            String conditionIntent = root.getString(CONDITION_INTENT_PARAM);
            int conditionIsNegative = root.getInt(CONDITION_IS_NEGATIVE);
            // Each read keeps the source tag stored in the JSON, so an item can carry a source
            // other than the cloud tag.
            String recommendSource = root.getString(RECOMMEND_SOURCE);
            double accuracy = root.getDouble(ACTION_ACCURACY);
            String csc = root.getString(RECOMMEND_CSC);
            String version = root.getString(VERSION);
            String extra = root.getString(EXTRA_STRING);

            // The setters run only after every read above has succeeded. A failed parse therefore
            // never leaves a partly filled item; it stays as constructed.
            recommendItem.setActionTag(actionTag);
            recommendItem.setActionIntentParam(actionIntent);
            recommendItem.setActionIsNegative(actionIsNegative);
            recommendItem.setConditionTag(conditionTag);
            recommendItem.setConditionIntentParam(conditionIntent);
            recommendItem.setConditionIsNegative(conditionIsNegative);
            recommendItem.setRecommendSource(recommendSource);
            recommendItem.setAccuracy(accuracy);
            recommendItem.setCSC(csc);
            recommendItem.setVersion(version);
            recommendItem.setExtraString(extra);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return recommendItem;
    }


    /**
     * Returns "" for null or empty input. Otherwise it only replaces delimiters, so "a|b|c"
     * becomes "a,b,c" and no brackets or quotes are added.
     */
    public static String convertToJson(String recommendData) {
        if (TextUtils.isEmpty(recommendData)) {
            return "";
        }
        String result = recommendData.replace(CloudRecommendJSONConstants.CSV_DELIMITER,
                CloudRecommendConstants.CloudRecommendJSONConstants.JSON_DELIMITER);
        return result;
    }

}
