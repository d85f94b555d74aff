/*
 * Holds the criteria for one search: either a keyword with an OR or AND matching mode, or a
 * from/to time range, plus a filter type and a flag for including completed reminders. The
 * convenience constructors fill in filter type 0 and the OR mode, and a time-range instance leaves
 * the keyword null.
 */
package com.samsung.android.app.locationsetting.data.model;

import com.samsung.android.app.locationsetting.common.utils.Logger;

public class SearchInput {

    public static final int KEYWORD_SEARCH_TYPE_OR = 0;
    public static final int KEYWORD_SEARCH_TYPE_AND = 1;
    private static final String TAG = "SearchInput";
    public static final int KEYWORD_SEARCH_TYPE_DEFAULT = KEYWORD_SEARCH_TYPE_OR;
    private long mTimeFrom = 0;
    private long mTimeTo = 0;
    private String mKeyword = null;
    private int mFilterType = 0;
    private int mKeywordSearchType = KEYWORD_SEARCH_TYPE_DEFAULT;
    /**
     * Starts true and is changed only by its setter; no constructor and not clear touch it.
     */
    private boolean mSearchCompleteReminder = true;

    public SearchInput(String keyword, int filterType, int keywordSearchType) {
        mKeyword = keyword;
        mFilterType = filterType;
        mKeywordSearchType = keywordSearchType;
    }

    public SearchInput(long from, long to, int filterType) {
        mTimeFrom = from;
        mTimeTo = to;
        mFilterType = filterType;
    }

    public SearchInput(String keyword) {
        this(keyword, 0, KEYWORD_SEARCH_TYPE_DEFAULT);
    }

    public SearchInput(String keyword, int keywordType) {
        this(keyword, 0, keywordType);
    }

    public SearchInput(long from, long to) {
        this(from, to, 0);
    }

    /**
     * Resets the keyword, the filter and both times, but keeps the keyword search type and the
     * completed-reminder flag, so a reused instance keeps its AND/OR mode.
     */
    public void clear() {
        mKeyword = null;
        mFilterType = 0;
        mTimeFrom = 0;
        mTimeTo = 0;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public int getKeywordSearchType() {
        return mKeywordSearchType;
    }

    public void setKeywordSearchType(int keywordSearchType) {
        mKeywordSearchType = keywordSearchType;
    }

    /**
     * Needs both bounds above zero. For example, from 1000 and to 5000 gives true, while from 0
     * and to 5000 gives false and logs a debug line.
     */
    public boolean isTimeSet() {
        if (mTimeFrom > 0 && mTimeTo > 0) {
            return true;
        }
        Logger.d(TAG, "isTimeSet return false");
        return false;
    }

    public long getTimeFrom() {
        return mTimeFrom;
    }

    public void setTimeFrom(long from) {
        mTimeFrom = from;
    }

    public int getFilterType() {
        return mFilterType;
    }

    public void setFilterType(int filterType) {
        mFilterType = filterType;
    }

    public long getTimeTo() {
        return mTimeTo;
    }

    public void setTimeTo(long to) {
        mTimeTo = to;
    }

    public void setSearchCompleteReminder(boolean value) {
        mSearchCompleteReminder = value;
    }

    public boolean getSearchCompleteReminder() {
        return mSearchCompleteReminder;
    }
}
