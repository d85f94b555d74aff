/*
 * Serves the search history operations from SearchDao. Each database call is run on the disk
 * executor of AppExecutors, so the calling thread does not wait. The read methods post their
 * result back to the main thread and turn an empty list into onFailed, while the save reports its
 * id from the disk thread itself. One instance is shared per process, built from the executors and
 * DAO given to the first getInstance call.
 */
package com.samsung.android.app.locationsetting.data.source;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.samsung.android.app.routines.resources.executor.AppExecutors;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;
import com.samsung.android.app.locationsetting.data.source.dao.SearchDao;

import java.util.ArrayList;
import java.util.List;

public class SearchLocalDataSource implements SearchDataSource {
    private static final String TAG = "SearchLocalDataSource";

    /**
     * volatile so that the double-checked read in getInstance sees a fully built object.
     */
    private static volatile SearchLocalDataSource sInstance;

    private final AppExecutors mAppExecutors;

    private final SearchDao mSearchDao;

    private SearchLocalDataSource(@NonNull AppExecutors appExecutors, @NonNull SearchDao searchDao) {
        mAppExecutors = appExecutors;
        mSearchDao = searchDao;
    }

    /**
     * Once the instance exists, the arguments of later calls are ignored; clearInstance resets
     * this for tests.
     */
    public static SearchLocalDataSource getInstance(@NonNull AppExecutors appExecutors
            , @NonNull SearchDao searchDao) {
        if (sInstance == null) {
            synchronized (SearchLocalDataSource.class) {
                if (sInstance == null) {
                    sInstance = new SearchLocalDataSource(appExecutors, searchDao);
                }
            }
        }
        return sInstance;
    }

    /**
     * This test method is only used for testing.
     */
    @VisibleForTesting
    static void clearInstance() {
        sInstance = null;
    }

    @Override
    public void getSearchHistory(final SearchHistory.HistoryType searchType, @NonNull final DataCallback.SearchHistoryCallback callback) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the disk thread, and the result is held in a final local so the
                // main-thread runnable can read it.
                final List<SearchHistory> searchHistory = mSearchDao.getSearchHistoryByType(searchType);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // No rows is reported as onFailed rather than as onSuccess with an empty
                        // list, so callers handle "no history" the same way as a failure.
                        if (searchHistory.isEmpty()) {
                            callback.onFailed();

                        } else {
                            callback.onSuccess(searchHistory);
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getSearchHistoryItems(final SearchHistory.HistoryType searchType
            , @NonNull final DataCallback.SuggestionItemCallback callback, final String keyword) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A null keyword means no filter and loads every row of the type; any non-null
                // keyword goes to the keyword query instead.
                final List<SearchHistory> searchHistoryList = (keyword != null) ?
                        mSearchDao.getSearchHistoryByTypeAndKeyword(searchType, keyword) : mSearchDao.getSearchHistoryByType(searchType);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<SuggestionItem> suggestionItemList = new ArrayList<>();

                        // Each history row becomes a SuggestionItem of type 4 that keeps the row's
                        // id, keyword and update time. For example, three rows from the DAO give
                        // three items in the same order.
                        for (SearchHistory history : searchHistoryList) {

                            final SuggestionItem item = new SuggestionItem(history.getId(),
                                    4, history.getKeyword(), history.getUpdateTime());
                            suggestionItemList.add(item);
                        }

                        // As in getSearchHistory, an empty result calls onFailed.
                        if (!suggestionItemList.isEmpty()) {
                            callback.onSuccess(suggestionItemList);
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveSearchHistory(final @NonNull SearchHistory searchHistory, final @NonNull DataCallback.IdCallback callback) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Only a positive id counts as success, and 0 or below calls onFailed. Either
                // callback runs on the disk thread, not the main thread, so a caller that touches
                // views must post back itself.
                final int id = mSearchDao.insertSearchHistory(searchHistory);

                if (id > 0) {
                    callback.onSuccess(id);
                } else {
                    callback.onFailed();
                }
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteSearchHistory(final int historyId) {
        // No callback: the delete is only queued on the disk executor, and the caller gets neither
        // a result nor an error.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mSearchDao.deleteSearchHistoryById(historyId);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteAllSearchHistory(final SearchHistory.HistoryType searchType) {
        // Removes every stored row of the given history type on the disk thread; like the single
        // delete, nothing is reported back.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                mSearchDao.deleteAllSearchHistory(searchType);
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getSuggestedWordItems(Context context, final @NonNull DataCallback.SuggestionItemCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<SuggestionItem> suggestionItemList = new ArrayList<>();
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }
}
