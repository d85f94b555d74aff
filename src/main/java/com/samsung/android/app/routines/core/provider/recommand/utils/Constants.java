/*
 * Groups the string and Uri constants shared by the recommend providers, one nested class per
 * recommend source: cloud, custom and runestone. Each source has a RECOMMEND_SOURCE tag and a
 * preference key for its new-recommendation flag. The cloud group also builds the policy
 * provider's content URIs and holds the JSON key names that JSONUtils reads and writes.
 */
package com.samsung.android.app.routines.core.provider.recommand.utils;

import android.net.Uri;

public class Constants {

    public static class CloudRecommendConstants {
        public final static String AUTHORITY = "com.samsung.android.sm.policy";
        public final static String CLOUD_POLICY_NAME = "recommend";
        /**
         * Concatenates to "sec.app.policy.UPDATE.recommend", the update action for the cloud
         * recommend policy.
         */
        public final static String CLOUD_RECOMMEND_UPDATE_ACTION =
                "sec.app.policy.UPDATE." + CLOUD_POLICY_NAME;
        public final static String RECOMMEND_SOURCE = "cloud";
        public final static String NEW_CLOUD_RECOMMEND_EXIST_PREF =
                "new_cloud_recommend_exist_pref";
        public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
        /**
         * Must stay below AUTHORITY_URI. Reading PolicyItems.CONTENT_URI here initializes
         * PolicyItems while this class is still initializing, and PolicyItems reads AUTHORITY_URI
         * then, so an earlier position would give it a null base. The result is the authority URI
         * followed by /policy_item/recommend.
         */
        public final static Uri ROUTINES_POLICY_ITEM_URI =
                Uri.withAppendedPath(PolicyItems.CONTENT_URI, CLOUD_POLICY_NAME);
        public final static String PREF_CLOUD_RECOMMEND_VERSION = "cloud_recommend_version";

        /**
         * Table and column names of the provider's policy list. CONTENT_URI is the authority URI
         * followed by /policy_list.
         */
        public static class PolicyList {
            public static final String TABLE = "policy_list";
            public static final Uri CONTENT_URI =
                    Uri.withAppendedPath(AUTHORITY_URI, TABLE);
            public static final String POLICY_NAME = "policyName";
            public static final String POLICY_VERSION = "policyVersion";
        }

        /**
         * Key names of one recommend JSON object, used both when building and when parsing it in
         * JSONUtils.
         */
        public static class CloudRecommendJSONConstants {
            public static final String ACTION_TAG = "action_tag";
            public static final String ACTION_INTENT_PARAM = "action_intent_param";
            public static final String ACTION_IS_NEGATIVE = "action_is_negative";
            public static final String CONDITION_TAG = "condition_tag";
            public static final String CONDITION_INTENT_PARAM = "condition_intent_param";
            public static final String CONDITION_IS_NEGATIVE = "condition_is_negative";
            public static final String ACTION_ACCURACY = "accuracy";
            public static final String RECOMMEND_SOURCE = "recommend_source";
            public static final String RECOMMEND_CSC = "csc";
            public static final String VERSION = "version";
            public static final String EXTRA_STRING = "extra_string";


            /**
             * convertToJson swaps each CSV_DELIMITER for JSON_DELIMITER with String.replace. That
             * call matches literally, so "|" needs no regex escaping.
             */
            public static final String CSV_DELIMITER = "|";
            public static final String JSON_DELIMITER = ",";

        }

        /**
         * Columns of a policy item row. The recommend JSON text of an item is held in the data1
         * column.
         */
        public static class PolicyItems {
            public static final String URI_TABLE = "policy_item";
            public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, URI_TABLE);
            public static final String CATEGORY = "category";
            public static final String ITEM = "item";
            public static final String JSON = "data1";
        }
    }

    /**
     * Source tag and new-recommendation preference key for custom recommendations.
     */
    public static class CustomRecommendConstants {
        public static final String RECOMMEND_SOURCE = "custom";
        public static final String NEW_CUSTOM_RECOMMEND_EXIST_PREF =
                "new_custom_recommend_exist_pref";
    }

    /**
     * Source tag and new-recommendation preference key read and written by
     * RunestoneRecommendController.
     */
    public static class RunestoneRecommendConstants {
        public static final String RECOMMEND_SOURCE = "runestone";
        public static final String NEW_RUNESTONE_RECOMMEND_EXIST_PREF =
                "new_runestone_recommend_exist_pref";
    }
}
