/*
 * Enumerates the context values a provider can report, tagging each with a fixed category and
 * subcategory, and maps incoming strings to those constants. parse never throws: any string that
 * is not an exact constant name becomes UNKNOWN.
 */
package com.samsung.android.app.routines.domainmodel.runestone.provider2;

public enum ContextType {
    /**
     * Fallback for unparseable input and the only constant in the UNKNOWN category.
     */
    UNKNOWN(Category.UNKNOWN, Subcategory.UNKNOWN),
    BEFORE_BEDTIME(Category.TIME, Subcategory.SLEEP_TIME),
    BEFORE_WAKEUP_TIME(Category.TIME, Subcategory.SLEEP_TIME),
    PROBABLY_ASLEEP(Category.TIME, Subcategory.SLEEP_TIME),
    BEFORE_COMMUTING_TO_WORK_TIME(Category.TIME, Subcategory.COMMUTING_TIME),
    BEFORE_COMMUTING_TO_HOME_TIME(Category.TIME, Subcategory.COMMUTING_TIME),
    BEFORE_COMMUTING_TO_SCHOOL_TIME(Category.TIME, Subcategory.COMMUTING_TIME),
    HOME(Category.PLACE, Subcategory.CURRENT_PLACE),
    WORK(Category.PLACE, Subcategory.CURRENT_PLACE),
    SCHOOL(Category.PLACE, Subcategory.CURRENT_PLACE),
    CAR(Category.PLACE, Subcategory.CURRENT_PLACE),
    USER_DEFINED_PLACE(Category.PLACE, Subcategory.CURRENT_PLACE),
    FREQUENTLY_VISITED_PLACE(Category.PLACE, Subcategory.CURRENT_PLACE),
    NEAR_HOME(Category.PLACE, Subcategory.CURRENT_PLACE),
    NEAR_WORK(Category.PLACE, Subcategory.CURRENT_PLACE),
    OUT_AND_ABOUT(Category.PLACE, Subcategory.CURRENT_PLACE),
    UNKNOWN_PLACE(Category.PLACE, Subcategory.CURRENT_PLACE),
    DAILY_LIVING_AREA(Category.PLACE, Subcategory.DAILY_LIVING),
    UNUSUAL_AREA(Category.PLACE, Subcategory.DAILY_LIVING),
    HOME_COUNTRY(Category.PLACE, Subcategory.COUNTRY_INFO),
    FOREIGN_COUNTRY(Category.PLACE, Subcategory.COUNTRY_INFO),
    BEFORE_DRIVING(Category.OCCASION, Subcategory.DRIVING),
    DRIVING(Category.OCCASION, Subcategory.DRIVING),
    FINISH_DRIVING(Category.OCCASION, Subcategory.DRIVING),
    COMMUTING_TO_WORK(Category.OCCASION, Subcategory.COMMUTING),
    COMMUTING_TO_HOME(Category.OCCASION, Subcategory.COMMUTING),
    COMMUTING_TO_SCHOOL(Category.OCCASION, Subcategory.COMMUTING),
    FINISH_COMMUTING(Category.OCCASION, Subcategory.COMMUTING),
    CANCELLED_COMMUTING(Category.OCCASION, Subcategory.COMMUTING),
    WAKEUP(Category.OCCASION, Subcategory.WAKEUP),
    ON_TRIP(Category.OCCASION, Subcategory.TRIP),
    NOT_ON_TRIP(Category.OCCASION, Subcategory.TRIP);

    /**
     * Top-level grouping; UNKNOWN is used only by the UNKNOWN context.
     */
    public enum Category {
        UNKNOWN,
        TIME,
        PLACE,
        OCCASION
    }

    /**
     * Finer grouping shared by several constants, e.g. the three sleep-time values.
     */
    public enum Subcategory {
        UNKNOWN,
        SLEEP_TIME,
        COMMUTING_TIME,
        CURRENT_PLACE,
        DAILY_LIVING,
        COUNTRY_INFO,
        DRIVING,
        COMMUTING,
        WAKEUP,
        TRIP
    }

    /**
     * Set once per constant by the constructor.
     */
    private final Category mCategory;
    private final Subcategory mSubcategory;

    ContextType(Category category, Subcategory subcategory) {
        this.mCategory = category;
        this.mSubcategory = subcategory;
    }


    /**
     * valueOf is case-sensitive, so "home" returns UNKNOWN while "HOME" returns HOME; a null
     * argument throws NullPointerException inside valueOf, which is caught the same way.
     */
    public static ContextType parse(String contextType) {
        try {
            return valueOf(contextType);
        } catch (IllegalArgumentException | NullPointerException e) {
            return UNKNOWN;
        }
    }
}
