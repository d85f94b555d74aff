/*
 * Declares the Room queries over the search_history table and one transactional upsert built on
 * them. insertSearchHistory looks for an existing row of the same type whose keyword matches
 * case-insensitively. If one exists, it reuses that row's id so the REPLACE insert overwrites it
 * instead of adding a duplicate; otherwise it passes id 0. The other methods delete by id or by
 * type, or read rows newest first by update_time.
 */
package com.samsung.android.app.locationsetting.data.source.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.TypeConverters;

import com.samsung.android.app.locationsetting.data.model.HistoryConverter;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;

import java.util.List;

@Dao
public abstract class SearchDao {
    /**
     * Appended to SQL text; the leading space keeps it apart from the token before it.
     */
    private static final String COLLATE_NOCASE = " COLLATE NOCASE";

    @Transaction
    public int insertSearchHistory(SearchHistory searchHistory) {
        int id = 0;
        for (SearchHistory history : getSearchHistoryByTypeAndKeyword(
                searchHistory.getType(), searchHistory.getKeyword())) {
            // The LIKE query returns substring matches, so saving "home" also fetches "Homestead";
            // only a whole-keyword, case-insensitive match such as "Home" supplies the id to
            // reuse.
            if (history.getKeyword().equalsIgnoreCase(searchHistory.getKeyword())) {
                id = history.getId();
                break;
            }
        }
        searchHistory.setId(id);
        return (int) insert(searchHistory);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract long insert(SearchHistory searchHistory);

    @Query("DELETE FROM search_history WHERE _id = :id")
    public abstract void deleteSearchHistoryById(int id);

    @Query("DELETE FROM search_history WHERE type = :type")
    @TypeConverters({HistoryConverter.class})
    public abstract void deleteAllSearchHistory(SearchHistory.HistoryType type);

    @Query("SELECT _id FROM search_history WHERE keyword = :keyword " + COLLATE_NOCASE)
    public abstract int getSearchHistoryId(String keyword);

    @Query("SELECT * FROM search_history WHERE type = :type ORDER BY update_time DESC ")
    @TypeConverters({HistoryConverter.class})
    public abstract List<SearchHistory> getSearchHistoryByType(SearchHistory.HistoryType type);

    @Query("SELECT * FROM search_history WHERE type = :type AND keyword LIKE '%' || :keyword || '%'"
            + COLLATE_NOCASE + " ORDER BY update_time DESC ")
    @TypeConverters({HistoryConverter.class})
    public abstract List<SearchHistory> getSearchHistoryByTypeAndKeyword(
            SearchHistory.HistoryType type, String keyword);
}
