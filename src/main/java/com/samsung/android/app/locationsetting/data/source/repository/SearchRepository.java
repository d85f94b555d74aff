/*
 * Forwards search-history reads, writes and deletions to a SearchLocalDataSource and relays its
 * results back through the caller's DataCallback. A single instance is kept, and the data source
 * given to the first getInstance call is used for that instance's whole life.
 */
package com.samsung.android.app.locationsetting.data.source.repository;

import android.content.Context;
import androidx.annotation.NonNull;

import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;
import com.samsung.android.app.locationsetting.data.source.DataCallback;
import com.samsung.android.app.locationsetting.data.source.SearchLocalDataSource;

import java.util.List;

public class SearchRepository {
    private final static String TAG = "SearchRepository";

    private static volatile SearchRepository sInstance;
    private final SearchLocalDataSource mLocalDataSource;

    private SearchRepository(SearchLocalDataSource localData) {
        mLocalDataSource = localData;
    }

    /**
     * Later calls return the existing instance and drop their localData argument.
     */
    public static SearchRepository getInstance(SearchLocalDataSource localData) {
        if (null == sInstance) {
            sInstance = new SearchRepository(localData);
        }

        return sInstance;
    }


    public void getSearchHistoryItems(@NonNull final DataCallback.SuggestionItemCallback callback,
                                         final SearchHistory.HistoryType historyType, final String keyword) {
        // The local source takes the history type first and the keyword last, so the arguments are
        // reordered here; its results reach callback unchanged.
        mLocalDataSource.getSearchHistoryItems(historyType, new DataCallback.SuggestionItemCallback() {
            @Override
            public void onSuccess(List<SuggestionItem> suggestionItems) {
                callback.onSuccess(suggestionItems);
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        }, keyword);
    }

    /**
     * callback may be null here, unlike in the read methods; the wrapper checks it before each
     * relay, so callers can save without listening for the id.
     */
    public void saveSearchHistory(@NonNull final SearchHistory searchHistory, final DataCallback.IdCallback callback) {
        mLocalDataSource.saveSearchHistory(searchHistory, new DataCallback.IdCallback() {
            @Override
            public void onSuccess(int id) {
                if (null != callback) {
                    callback.onSuccess(id);
                }
            }

            @Override
            public void onFailed() {
                if (null != callback) {
                    callback.onFailed();
                }
            }
        });
    }

    public void deleteSearchHistory(final int historyId) {
        mLocalDataSource.deleteSearchHistory(historyId);
    }

    public void deleteAllSearchHistory(SearchHistory.HistoryType historyType) {
        mLocalDataSource.deleteAllSearchHistory(historyType);
    }

    public void getSuggestedWordItems(final Context context, @NonNull final DataCallback.SuggestionItemCallback callback) {
        // Passes the callback straight through, without the null checks of saveSearchHistory.
        mLocalDataSource.getSuggestedWordItems(context, callback);
    }
}
