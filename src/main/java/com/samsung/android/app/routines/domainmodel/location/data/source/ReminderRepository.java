/*
 * Runs SearchHistoryDao reads and writes on the disk executor of AppExecutors, so callers do not
 * wait on the database. Loaded rows become SuggestionItem objects on the main thread before
 * LoadCallback is called. CountCallback from updateWithCallback is called on the disk thread. One
 * shared instance is kept for the process.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source;

import com.samsung.android.app.routines.resources.executor.AppExecutors;
import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDao;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;

import java.util.ArrayList;
import java.util.List;

public class ReminderRepository {
    private final AppExecutors appExecutors;
    private final SearchHistoryDao dataSource;
    private static volatile ReminderRepository INSTANCE = null;

    private ReminderRepository(AppExecutors appExecutors, SearchHistoryDao dataSource) {
        this.appExecutors = appExecutors;
        this.dataSource = dataSource;
    }

    /**
     * Uses double-checked locking on the volatile INSTANCE. Only the first call's executors and
     * DAO are used, and the arguments of later calls are ignored.
     */
    public static ReminderRepository getInstance(AppExecutors appExecutors, SearchHistoryDao dataSource) {
        if (INSTANCE == null) {
            synchronized (ReminderRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReminderRepository(appExecutors, dataSource);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Runs deleteByType for the given type on the disk executor and returns at once. No callback
     * reports completion.
     */
    public void insert(SearchHistory.HistoryType type) {
        appExecutors.diskIO().execute(new Runnable() {

            @Override
            public void run() {
                dataSource.deleteByType(type);
            }
        });

    }

    public void delete(int id) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                dataSource.deleteById(id);
            }
        });
    }

    /**
     * With keyward null, every entry of the type is read; otherwise only entries matching the type
     * and keyword are read. For example, three matching rows give onResults with three items on
     * the main thread, and no rows give onEmpty.
     */
    public void loadReminders(SearchHistory.HistoryType type, LoadCallback callback, final String keyward) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<SearchHistory> entryList;
                if (keyward != null) {
                    entryList = dataSource.searchByTypeAndKeyword(type, keyward);
                } else {
                    entryList = dataSource.getByType(type);
                }
                appExecutors.mainThread().execute(new Runnable() {

                    @Override
                    public void run() {
                        List<SuggestionItem> records = new ArrayList<>();
                        for (SearchHistory entry : entryList) {
                            records.add(new SuggestionItem(entry.getId(), 4, entry.getKeyword(), entry.getUpdateTime()));
                        }
                        if (!records.isEmpty()) {
                            callback.onResults(records);
                        } else {
                            callback.onEmpty();
                        }

                    }
                });
            }
        };
        appExecutors.diskIO().execute(runnable);
    }

    /**
     * The return value of upsert is passed on: a positive count goes to onCount, and zero or less
     * goes to onEmpty. Both run on the disk thread, not the main thread.
     */
    public void updateWithCallback(SearchHistory entry, final CountCallback callback) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int count = dataSource.upsert(entry);
                if (count > 0) {
                    callback.onCount(count);
                } else {
                    callback.onEmpty();
                }
            }
        };

        appExecutors.diskIO().execute(runnable);
    }
}
