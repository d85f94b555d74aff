/*
 * Room entity for the search_history table, holding a keyword, its HistoryType and an update time.
 * HistoryConverter and DateConverter turn the enum and the Date into storable int and Long values.
 * It also acts as a ListItem of list type 5.
 */
package com.samsung.android.app.locationsetting.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.samsung.android.app.locationsetting.base.list.ListItem;

import java.util.Date;

@Entity(tableName = SearchHistory.TABLE_NAME)
public final class SearchHistory implements Columns.SearchHistory, ListItem {

    public static final String TABLE_NAME = "search_history";

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = _ID)
    private int mId;

    /**
     * Defaults to LIST_HISTORY, but the constructor overwrites it with whatever type is passed.
     */
    @TypeConverters(HistoryConverter.class)
    @NonNull
    @ColumnInfo(name = TYPE)
    private HistoryType mType = HistoryType.LIST_HISTORY;

    @Nullable
    @ColumnInfo(name = KEYWORD)
    private String mKeyword;

    @TypeConverters(DateConverter.class)
    @Nullable
    @ColumnInfo(name = UPDATE_TIME)
    private Date mUpdateTime;

    public SearchHistory(int id, @NonNull HistoryType type, @Nullable String keyword,
                         @Nullable Date timestamp) {

        this.mId = id;
        this.mType = type;
        this.mKeyword = keyword;
        this.mUpdateTime = timestamp;
    }

    public int getId() {
        return this.mId;
    }

    public HistoryType getType() {
        return this.mType;
    }

    public String getKeyword() {
        return this.mKeyword;
    }

    public Date getUpdateTime() {
        return this.mUpdateTime;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setType(HistoryType type) {
        this.mType = type;
    }

    public void setKeyword(String keyword) {
        this.mKeyword = keyword;
    }

    @Override
    public boolean isContentTheSame(ListItem item) {
        // Casts without checking, so passing any other ListItem kind throws ClassCastException.
        // Two entries match when their ids are equal and their keywords are equal, with
        // TextUtils.equals counting two nulls as equal; type and update time are ignored.
        SearchHistory oldHistory = (SearchHistory) item;
        return (oldHistory.mId == this.mId &&
                TextUtils.equals(oldHistory.mKeyword, this.mKeyword));
    }

    @Override
    public int getListType() {
        return 5;
    }

    @TypeConverters(HistoryConverter.class)
    public enum HistoryType {
        PLACE_HISTORY,
        LIST_HISTORY,
        AREA_HISTORY;
    }
}
