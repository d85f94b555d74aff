/*
 * Holds one entry of a suggestion list: an id, a type, a keyword and an optional update time. The
 * list uses isContentTheSame to decide whether two entries show the same thing, comparing type,
 * keyword and time but never id, and getListType always answers 4.
 */
package com.samsung.android.app.locationsetting.data.model;

import android.text.TextUtils;

import com.samsung.android.app.locationsetting.base.list.ListItem;

import java.util.Date;

public class SuggestionItem implements ListItem {
    private int mId;
    private int mType;
    private String mKeyword;
    private Date mUpdateTime;

    public SuggestionItem(int id, int type, String keyword, Date updateTime) {
        this(id, type, keyword);
        this.mUpdateTime =  updateTime;
    }

    public SuggestionItem(int id, int type, String keyword) {
        this(type, keyword);
        this.mId = id;
    }

    /**
     * Id stays 0 and update time stays null unless a longer constructor sets them; the
     * four-argument constructor chains through the three-argument one down to this one.
     */
    public SuggestionItem(int type, String keyword) {
        this.mType = type;
        this.mKeyword = keyword;
    }

    @Override
    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public Date getUpdateTime(){
        return mUpdateTime;
    }

    @Override
    public boolean isContentTheSame(ListItem otherItem) {
        // The cast throws ClassCastException if the list ever compares this with another kind of
        // ListItem, so only SuggestionItem instances may be passed.
        SuggestionItem item = (SuggestionItem) otherItem;
        return (this.getType() == item.getType()) &&
                TextUtils.equals(this.getKeyword(), item.getKeyword()) &&
                isEqualDate(this.getUpdateTime(), item.getUpdateTime());
    }

    /**
     * Two null dates count as equal, and a null against a set date does not; otherwise equality
     * means the same millisecond by Date.compareTo, so two dates one millisecond apart differ.
     */
    private boolean isEqualDate(Date source, Date dest) {
        if (source == null) {
            return dest == null;
        }

        if (dest == null) {
            return false;
        }

        return (source.compareTo(dest) == 0);
    }

    @Override
    public int getListType() {
        return 4;
    }
}
