package com.samsung.android.app.routines.runestone;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The contract between the TPO context provider and applications.
 */
public final class TpoContextContract {
    /**
     * The authority to access the provider.
     */
    public static final String AUTHORITY = "com.samsung.android.rubin.context.tpocontext";

    /** Path for TPO context event */
    public static final String PATH_TPO_CONTEXT_EVENT = "tpo_context_event";

    /** Path for TPO context condition */
    public static final String PATH_TPO_CONTEXT_CONDITION = "tpo_context_condition";

    /** Path for TPO context snapshot */
    public static final String PATH_TPO_CONTEXT_SNAPSHOT = "tpo_context_event/snapshot";

    /**
     * The format of the URI is
     * <code>content://com.samsung.android.rubin.context.tpocontext/[PATH_TPO_CONTEXT]</code>.
     */
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    /** Time category */
    public static final String TPO_CATEGORY_TIME = "TIME";

    /** Place category */
    public static final String TPO_CATEGORY_PLACE = "PLACE";

    /** Occasion category */
    public static final String TPO_CATEGORY_OCCASION = "OCCASION";

    /** TPO Sub-category for current place */
    public static final String TPO_SUBCATEGORY_CURRENT_PLACE = "CURRENT_PLACE";

    /** TPO Sub-category for daily living area */
    public static final String TPO_SUBCATEGORY_DAILY_LIVING = "DAILY_LIVING";

    /** TPO Sub-category for foreign country area */
    public static final String TPO_SUBCATEGORY_FOREIGN_COUNTRY = "COUNTRY_INFO";

    /** TPO Sub-category for wake up */
    public static final String TPO_SUBCATEGORY_WAKEUP = "WAKEUP";

    /** TPO Sub-category for sleep time */
    public static final String TPO_SUBCATEGORY_SLEEP = "SLEEP_TIME";

    /** TPO Sub-category for commuting time */
    public static final String TPO_SUBCATEGORY_COMMUTING = "COMMUTING_TIME";

    /** TPO Sub-category for driving context */
    public static final String TPO_SUBCATEGORY_DRIVING = "DRIVING";

    /** TPO Sub-category for commuting state */
    public static final String TPO_SUBCATEGORY_COMMUTING_STATE = "COMMUTING_STATE";

    /** TPO context key */
    public static final String TPO_CONTEXT_UNUSUAL_AREA = "UNUSUAL_AREA";

    /** TPO context key */
    public static final String TPO_CONTEXT_DAILY_LIVING_AREA = "DAILY_LIVING_AREA";

    /** TPO context key */
    public static final String TPO_CONTEXT_HOME_COUNTRY = "HOME_COUNTRY";

    /** TPO context key */
    public static final String TPO_CONTEXT_USER_DEFINED_PLACE = "USER_DEFINED_PLACE";

    /** TPO context key */
    public static final String TPO_CONTEXT_SCHOOL = "SCHOOL";

    /** TPO context key */
    public static final String TPO_CONTEXT_WORK = "WORK";

    /** TPO context key */
    public static final String TPO_CONTEXT_HOME = "HOME";

    /** TPO context key */
    public static final String TPO_CONTEXT_FOREIGN_COUNTRY = "FOREIGN_COUNTRY";

    /** TPO context key */
    public static final String TPO_CONTEXT_FREQUENTLY_VISITED_PLACE = "FREQUENTLY_VISITED_PLACE";

    /** TPO context key */
    public static final String TPO_CONTEXT_WAKEUP = "WAKEUP";

    /** TPO context key */
    public static final String TPO_CONTEXT_BEFORE_WAKEUP_TIME = "BEFORE_WAKEUP_TIME";

    /** TPO context key */
    public static final String TPO_CONTEXT_PROBABLY_ASLEEP = "PROBABLY_ASLEEP";

    /** TPO context key */
    public static final String TPO_CONTEXT_BEFORE_BEDTIME = "BEFORE_BEDTIME";

    /** TPO context key */
    public static final String TPO_CONTEXT_CAR = "CAR";

    /** TPO context key */
    public static final String TPO_CONTEXT_MUSIC_LISTENING = "MUSIC_LISTENING";

    /** TPO context key */
    public static final String TPO_CONTEXT_STUDYING = "STUDYING";

    /** TPO context key */
    public static final String TPO_CONTEXT_REFRESHING = "REFRESHING";

    /** TPO context key */
    public static final String TPO_CONTEXT_OUT_AND_ABOUT = "OUT_AND_ABOUT";

    /** TPO context key */
    public static final String TPO_CONTEXT_WORKING = "WORKING";

    /** TPO context key */
    public static final String TPO_CONTEXT_COMMUTING_TO_WORK = "COMMUTING_TO_WORK";

    /** TPO context key */
    public static final String TPO_CONTEXT_COMMUTING_TO_SCHOOL = "COMMUTING_TO_SCHOOL";

    /** TPO context key */
    public static final String TPO_CONTEXT_COMMUTING_TO_HOME = "COMMUTING_TO_HOME";

    /** TPO context key */
    public static final String TPO_CONTEXT_NEAR_WORK = "NEAR_WORK";

    /** TPO context key */
    public static final String TPO_CONTEXT_NEAR_SCHOOL = "NEAR_SCHOOL";

    /** TPO context key */
    public static final String TPO_CONTEXT_NEAR_HOME = "NEAR_HOME";

    /** TPO context key */
    public static final String TPO_CONTEXT_BEFORE_COMMUTING_TO_WORK_TIME =
            "BEFORE_COMMUTING_TO_WORK_TIME";

    /** TPO context key */
    public static final String TPO_CONTEXT_BEFORE_COMMUTING_TO_SCHOOL_TIME =
            "BEFORE_COMMUTING_TO_SCHOOL_TIME";

    /** TPO context key */
    public static final String TPO_CONTEXT_BEFORE_COMMUTING_TO_HOME_TIME =
            "BEFORE_COMMUTING_TO_HOME_TIME";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISH_MUSIC_LISTENING = "FINISH_MUSIC_LISTENING";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISH_STUDYING = "FINISH_STUDYING";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISH_REFRESHING = "FINISH_REFRESHING";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISH_WORKING = "FINISH_WORKING";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISH_COMMUTING = "FINISH_COMMUTING";

    /** TPO context key */
    public static final String TPO_CONTEXT_DRIVING = "DRIVING";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISHED_TRIP = "FINISHED_TRIP";

    /** TPO context key */
    public static final String TPO_CONTEXT_CANCELLED_TRIP = "CANCELLED_TRIP";

    /** TPO context key */
    public static final String TPO_CONTEXT_FINISH_DRIVING = "FINISH_DRIVING";

    /** TPO context key */
    public static final String TPO_CONTEXT_ON_TRIP = "ON_TRIP";

    /** TPO context key */
    public static final String TPO_CONTEXT_HOME_IN = "HOME_IN";

    /** TPO context key */
    public static final String TPO_CONTEXT_BEFORE_DRIVING = "BEFORE_DRIVING";

    private TpoContextContract() {
    }

    public static final class TpoContextEvent implements BaseColumns {
        /** Extra key for the TPO context */
        public static final String EXTRA_TPO_CONTEXT = "tpo_context";

        /** Extra key for the TPO snapshot */
        public static final String EXTRA_TPO_SNAPSHOT = "tpo_snapshot";

        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_TPO_CONTEXT_EVENT);

        public static final Uri CONTENT_SNAPSHOT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_TPO_CONTEXT_SNAPSHOT);

        /** Category */
        public static final String COLUMN_CATEGORY = "category";

        /** Subcategory */
        public static final String COLUMN_SUBCATEGORY = "subcategory";

        /** TPO context */
        public static final String COLUMN_TPO_CONTEXT = "tpo_context";

        /** Confidence */
        public static final String COLUMN_CONFIDENCE = "confidence";

        /** Time */
        public static final String COLUMN_TIME = "time";

        /** Event time */
        public static final String COLUMN_EVENT_TIME = "event_time";

        /** Time zone id */
        public static final String COLUMN_TIMEZONE_ID = "timezone_id";

        /** Expired time */
        public static final String COLUMN_EXPIRED_TIME = "expired_time";

        /** Base time */
        public static final String COLUMN_BASE_TIME = "base_time";

        /** Reference URI */
        public static final String COLUMN_REFERENCE_URI = "reference_uri";

        /** Reference id */
        public static final String COLUMN_REFERENCE_ID = "id";

        /** The extra information for the TPO context */
        public static final String COLUMN_EXTRA_INFORMATION = "extra_information";

        /** Whether the TPO context is a trigger context */
        public static final String COLUMN_IS_TRIGGER_CONTEXT = "is_trigger_context";

        /** Whether analyzed sample is enough or not */
        public static final String COLUMN_IS_ENOUGH_SAMPLING = "is_enough_sampling";

        private TpoContextEvent() {
        }
    }

    public static final class TpoContextCondition implements BaseColumns {
        public static final Uri CONTENT_URI =
                Uri.withAppendedPath(AUTHORITY_URI, PATH_TPO_CONTEXT_CONDITION);

        /** TPO context */
        public static final String COLUMN_TPO_CONTEXT = "tpo_context";

        /** Whether analyzed sample is enough or not */
        public static final String COLUMN_IS_ENOUGH_SAMPLING = "is_enough_sampling";

        /** Whether the condition is confident */
        public static final String COLUMN_IS_CONFIDENT = "is_confident";

        private TpoContextCondition() {
        }
    }
}
