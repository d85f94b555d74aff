package com.samsung.android.app.routines.domainmodel.location.data.source.dao;

import com.samsung.android.app.locationsetting.data.model.SearchHistory;

import java.util.List;

/**
 * The implementation supplies the queries; upsert is built only from searchByTypeAndKeyword
 * and insertItem.
 */
public abstract class SearchHistoryDao {
    public abstract List<SearchHistory> getByType(SearchHistory.HistoryType type);

    public abstract List<SearchHistory> searchByTypeAndKeyword(SearchHistory.HistoryType type,
                                                              String keyword);

    public abstract int getIdByKeyword(String keyword);

    public abstract void deleteById(int id);

    public abstract void deleteByType(SearchHistory.HistoryType type);

    public abstract long insertItem(SearchHistory history);

    // Reuses the id of an entry of the same type with the same keyword, so the insert replaces it.
    public int upsert(SearchHistory historyEntry) {
        // The id stays 0 when no row of that type matches, and the insert turns an id of 0 into a
        // new row id.
        int id = 0;
        for (SearchHistory history : searchByTypeAndKeyword(historyEntry.getType(),
                historyEntry.getKeyword())) {
            if (history.getKeyword().equalsIgnoreCase(historyEntry.getKeyword())) {
                id = history.getId();
                break;
            }
        }
        historyEntry.setId(id);
        // Narrows insertItem's long row id to int.
        return (int) insertItem(historyEntry);
    }
}
