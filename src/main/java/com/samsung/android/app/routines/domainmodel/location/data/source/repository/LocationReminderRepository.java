/*
 * Forwards location search-history operations to one ReminderRepository, held by a process-wide
 * instance. Loads and saves report back through callbacks: collect relays each LoadCallback event
 * unchanged, while save drops CountCallback events when the caller passed no callback.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source.repository;

import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.SuggestionItem;
import com.samsung.android.app.routines.domainmodel.location.data.source.CountCallback;
import com.samsung.android.app.routines.domainmodel.location.data.source.LoadCallback;
import com.samsung.android.app.routines.domainmodel.location.data.source.ReminderRepository;

import java.util.List;

public class LocationReminderRepository {
    private static volatile LocationReminderRepository instance;

    private final ReminderRepository dataSource;

    private LocationReminderRepository(ReminderRepository dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * The first call fixes the data source, and later calls return that same instance while
     * ignoring their argument.
     */
    public static LocationReminderRepository getInstance(ReminderRepository dataSource) {
        if (instance == null) {
            instance = new LocationReminderRepository(dataSource);
        }
        return instance;
    }

    /**
     * Passes the type straight to the data source's insert and returns nothing to the caller.
     */
    public void fetchByType(SearchHistory.HistoryType type) {
        this.dataSource.insert(type);
    }

    public void deleteById(int entryId) {
        this.dataSource.delete(entryId);
    }

    /**
     * Results arrive through the wrapping callback, and the keyword goes to loadReminders as its
     * last argument.
     */
    public void collect(LoadCallback callback, SearchHistory.HistoryType type, String keyword) {
        this.dataSource.loadReminders(type, new LoadCallback() {
            @Override
            public void onEmpty() {
                callback.onEmpty();
            }

            @Override
            public void onResults(List<SuggestionItem> records) {
                callback.onResults(records);
            }
        }, keyword);
    }

    /**
     * callback may be null. The wrapper checks it on each event, so the data source always
     * receives a non-null callback.
     */
    public void save(SearchHistory historyEntry, CountCallback callback) {
        dataSource.updateWithCallback(historyEntry, new CountCallback() {
            @Override
            public void onEmpty() {
                if (callback != null) {
                    callback.onEmpty();
                }
            }

            @Override
            public void onCount(int count) {
                if (callback != null) {
                    callback.onCount(count);
                }
            }
        });
    }
}
