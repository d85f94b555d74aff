/*
 * Declares the search history operations a source must offer: reads that answer through callbacks,
 * a save that reports the new row id, and deletes by single id or by whole history type.
 */
package com.samsung.android.app.locationsetting.data.source;

import android.content.Context;
import androidx.annotation.NonNull;

import com.samsung.android.app.locationsetting.data.model.SearchHistory;

public interface SearchDataSource {
    void getSearchHistory(SearchHistory.HistoryType searchType, @NonNull DataCallback.SearchHistoryCallback callback);

    //query is a part of keyword search
    void getSearchHistoryItems(SearchHistory.HistoryType searchType, @NonNull DataCallback.SuggestionItemCallback callback, String query);

    void saveSearchHistory(@NonNull SearchHistory searchHistory, @NonNull DataCallback.IdCallback callback);

    void deleteSearchHistory(int id);

    void deleteAllSearchHistory(SearchHistory.HistoryType searchHistory);

    void getSuggestedWordItems(Context context, @NonNull DataCallback.SuggestionItemCallback callback);
}
