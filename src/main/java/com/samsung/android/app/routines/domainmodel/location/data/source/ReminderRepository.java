package com.samsung.android.app.routines.domainmodel.location.data.source;

import com.samsung.android.app.routines.resources.executor.AppExecutors;
import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDao;
import com.samsung.android.app.routines.location.history.HistoryEntry;
import com.samsung.android.app.routines.location.history.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs SearchHistoryDao work on the diskIO() executor so callers never wait on the database.
 */
public class ReminderRepository {
    private final AppExecutors appExecutors;
    private final SearchHistoryDao dataSource;
    private static volatile ReminderRepository INSTANCE = null;

    private ReminderRepository(AppExecutors appExecutors, SearchHistoryDao dataSource) {
        this.appExecutors = appExecutors;
        this.dataSource = dataSource;
    }

    /**
     * Only the first call's executors and DAO are kept. Arguments to later calls are ignored.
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
     * No result or failure reaches the caller.
     */
    public void insert(HistoryEntry.HistoryType type) {
        appExecutors.diskIO().execute(new Runnable() {

            @Override
            public void run() {
                dataSource.insert(type);
            }
        });

    }

    public void delete(int id) {
        appExecutors.diskIO().execute(new Runnable() {
            @Override
            public void run() {
                dataSource.delete(id);
            }
        });
    }

    public void loadReminders(HistoryEntry.HistoryType type, LoadCallback callback, final String keyward) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                List<HistoryEntry> entryList;
                // A null keyward loads all entries of the type. Any other value, including an
                // empty string, goes through search.
                if (keyward != null) {
                    entryList = dataSource.search(type, keyward);
                } else {
                    entryList = dataSource.getAll(type);
                }
                // Results are converted and delivered on the mainThread() executor. An empty
                // result calls onEmpty instead of onResults.
                appExecutors.mainThread().execute(new Runnable() {

                    @Override
                    public void run() {
                        List<HistoryRecord> records = new ArrayList<>();
                        for (HistoryEntry entry : entryList) {
                            records.add(new HistoryRecord(entry.getId(), 4, entry.getName(), entry.getDate()));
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
     * Unlike loadReminders, this callback runs on the diskIO() executor, not on the mainThread()
     * one. A count of zero or less calls onEmpty.
     */
    public void updateWithCallback(HistoryEntry entry, final CountCallback callback) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                int count = dataSource.update(entry);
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
