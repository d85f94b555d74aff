package com.samsung.android.app.routines.domainmodel.location.data.source.dao;

import com.samsung.android.app.routines.location.history.HistoryEntry;

import java.util.List;

/**
 * The implementation supplies the queries; upsert is built only from getIdByKeyword and
 * insertItem.
 */
public abstract class SearchHistoryDao {
    public abstract List<HistoryEntry> getByType(HistoryEntry.HistoryType type);

    public abstract List<HistoryEntry> searchByTypeAndKeyword(HistoryEntry.HistoryType type,
                                                              String keyword);

    public abstract int getIdByKeyword(String keyword);

    public abstract void deleteById(int id);

    public abstract void deleteByType(HistoryEntry.HistoryType type);

    public abstract long insertItem(HistoryEntry history);

    // Reuses the id of an entry with the same keyword, so the insert replaces it.
    public int upsert(HistoryEntry historyEntry) {
        // getIdByKeyword gives 0 when no row matches, and the insert turns an id of 0 into a new
        // row id.
        historyEntry.setId(getIdByKeyword(historyEntry.getName()));
        // Narrows insertItem's long row id to int.
        return (int) insertItem(historyEntry);
    }
}
