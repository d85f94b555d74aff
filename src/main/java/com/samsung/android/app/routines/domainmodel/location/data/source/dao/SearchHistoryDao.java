package com.samsung.android.app.routines.domainmodel.location.data.source.dao;

import com.samsung.android.app.locationsetting.data.model.SearchHistory;

import java.util.List;

/**
 * The implementation supplies the queries; upsert is built only from getIdByKeyword and
 * insertItem.
 */
public abstract class SearchHistoryDao {
    public abstract List<SearchHistory> getByType(SearchHistory.HistoryType type);

    public abstract List<SearchHistory> searchByTypeAndKeyword(SearchHistory.HistoryType type,
                                                              String keyword);

    public abstract int getIdByKeyword(String keyword);

    public abstract void deleteById(int id);

    public abstract void deleteByType(SearchHistory.HistoryType type);

    public abstract long insertItem(SearchHistory history);

    // Reuses the id of an entry with the same keyword, so the insert replaces it.
    public int upsert(SearchHistory historyEntry) {
        // getIdByKeyword gives 0 when no row matches, and the insert turns an id of 0 into a new
        // row id.
        historyEntry.setId(getIdByKeyword(historyEntry.getKeyword()));
        // Narrows insertItem's long row id to int.
        return (int) insertItem(historyEntry);
    }
}
