/*
 * Constants for the kinds of list rows, plus the methods a list item gives for its ID, its row
 * type and a content comparison.
 */
package com.samsung.android.app.locationsetting.base.list;

public interface ListItem {
    int NO_ITEM = -1;
    int REMINDER = 1;
    int TIP = 2;
    int SUBHEADER = 3;
    int SUGGESTION = 4;
    int SEARCH_HISTORY = 5;
    int SUGGESTION_HEADER = 6;
    int EMPTY = 10;

    int getId();
    int getListType();
    boolean isContentTheSame(ListItem other);
}
