/*
 * Implements SearchDao against a RoomDatabase. The constructor prepares one insert adapter and two
 * reusable delete statements, and each write method runs inside its own database transaction.
 * insertSearchHistory wraps the inherited lookup-then-insert in an outer transaction, so the
 * nested insert joins it. The two list queries bind their arguments and walk the cursor once,
 * mapping each row to a SearchHistory. They turn the stored integer type and long timestamp back
 * into objects through HistoryConverter and DateConverter.
 */
package com.samsung.android.app.locationsetting.data.source.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.samsung.android.app.locationsetting.data.model.DateConverter;
import com.samsung.android.app.locationsetting.data.model.HistoryConverter;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchDao_Impl extends SearchDao {
  private final RoomDatabase __db;
  /**
   * Binds a SearchHistory into the INSERT OR REPLACE statement below and returns the new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchHistory;
  /**
   * Each shared statement is compiled once and handed out by acquire; callers must release it when
   * done so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistoryById;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL instead of storing 0 as a key, while a non-zero
        // id makes OR REPLACE overwrite any row holding that _id.
        return "INSERT OR REPLACE INTO `search_history`(`_id`,`type`,`keyword`,`update_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Parameter indexes are 1-based and follow the column order in the INSERT text: _id, type,
        // keyword, update_time.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, HistoryConverter.toInteger(value.getType()));
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        Long _tmp;
        // The Date is stored as a nullable Long; when the converter yields null, the column gets
        // SQL NULL rather than a number.
        _tmp = DateConverter.toTimestamp(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteSearchHistoryById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(SearchHistory searchHistory) {
    // The insert runs in its own transaction; when called from insertSearchHistory it nests inside
    // the outer one.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSearchHistory.insertAndReturnId(searchHistory);
      // Success is marked only after the insert returns; if insertAndReturnId throws, this is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int insertSearchHistory(SearchHistory searchHistory) {
    __db.beginTransaction();
    try {
      // Runs SearchDao's lookup and REPLACE insert inside this transaction, so both commit or roll
      // back as one unit.
      int _result = super.insertSearchHistory(searchHistory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSearchHistoryById(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSearchHistoryById.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even on failure, so the shared statement is not left
      // held.
      __preparedStmtOfDeleteSearchHistoryById.release(_stmt);
    }
  }

  @Override
  public void deleteAllSearchHistory(SearchHistory.HistoryType type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchHistory.acquire();
    __db.beginTransaction();
    try {
      // The enum type is stored as an integer, so the same HistoryConverter mapping used on insert
      // must be applied here for the delete to match.
      _stmt.bindLong(1, HistoryConverter.toInteger(type));
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchHistory.release(_stmt);
    }
  }

  @Override
  public int getSearchHistoryId(String keyword) {
    // Matches the whole keyword case-insensitively across all types, unlike the substring search
    // below.
    final String _sql = "SELECT _id FROM search_history WHERE keyword = ?  COLLATE NOCASE";
    // Taken from a pool sized for one argument and released in the finally block once the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No matching row yields 0, the same value insertSearchHistory uses for an entry without a
        // stored id.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistory> getSearchHistoryByType(SearchHistory.HistoryType type) {
    final String _sql = "SELECT * FROM search_history WHERE type = ? ORDER BY update_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, HistoryConverter.toInteger(type));
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      // getCount presizes the list to the number of rows; an empty result returns an empty list,
      // not null.
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SearchHistory.HistoryType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = HistoryConverter.toHistoryType(_tmp);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final Date _tmpUpdateTime;
        final Long _tmp_1;
        // update_time may be NULL; checking isNull first keeps getLong from turning it into 0.
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.toDate(_tmp_1);
        _item = new SearchHistory(_tmpId,_tmpType,_tmpKeyword,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistory> getSearchHistoryByTypeAndKeyword(SearchHistory.HistoryType type,
      String keyword) {
    // The keyword is wrapped in % on both sides, so any row whose keyword contains it matches; a
    // null keyword makes the LIKE yield no rows.
    final String _sql = "SELECT * FROM search_history WHERE type = ? AND keyword LIKE '%' || ? || '%' COLLATE NOCASE ORDER BY update_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind in placeholder order: type first, then keyword.
    _statement.bindLong(_argIndex, HistoryConverter.toInteger(type));
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfKeyword = _cursor.getColumnIndexOrThrow("keyword");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SearchHistory.HistoryType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = HistoryConverter.toHistoryType(_tmp);
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final Date _tmpUpdateTime;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverter.toDate(_tmp_1);
        _item = new SearchHistory(_tmpId,_tmpType,_tmpKeyword,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
