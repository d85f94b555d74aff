/*
 * Implements the search-history queries on a Room database. The insert adapter and the two delete
 * statements are built once in the constructor and reused, while each select acquires a pooled
 * RoomSQLiteQuery per call and releases it in finally. Writes run inside a transaction that is
 * marked successful only after the statement returns, so an exception rolls the change back.
 * upsert wraps the inherited search-then-insert in one outer transaction so the lookup and the
 * insert see the same rows. The query, insert and delete methods each assert they are off the main
 * thread before touching the database.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.app.locationsetting.data.model.DateConverter;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.model.HistoryConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every query stores and matches type as HistoryConverter.toInteger(type), so rows can only be
 * found again while that mapping stays the same.
 */
public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  private final RoomDatabase database;

  /**
   * Room compiles this statement lazily on first use and then reuses it for each insertItem call.
   */
  private final EntityInsertionAdapter<SearchHistory> insertAdapter;

  private final SharedSQLiteStatement deleteByIdStatement;

  private final SharedSQLiteStatement deleteByTypeStatement;

  public SearchHistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<SearchHistory>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of an id of 0, and OR REPLACE replaces any row that
        // conflicts with a nonzero id. For example, id 0 produces a new row, while id 7 replaces
        // an existing row 7.
        return "INSERT OR REPLACE INTO `search_history` (`_id`,`type`,`keyword`,`update_time`) VALUES (nullif(?, 0),?,?,"
            + "?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        // Bind slots follow the column list: 1 is the id, 2 is the type as an integer, 3 is the
        // keyword and 4 is update_time.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, HistoryConverter.toInteger(value.getType()));
        // A null keyword is bound as SQL NULL because bindString does not accept null.
        if (value.getKeyword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKeyword());
        }
        final Long _tmp;
        // DateConverter.toTimestamp may yield null, which is stored as NULL.
        _tmp = DateConverter.toTimestamp(value.getUpdateTime());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    // Each shared statement is acquired per call and must be released afterwards, which deleteById
    // and deleteByType do in their finally blocks.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE _id = ?";
        return _query;
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertItem(final SearchHistory history) {
    // Room throws here when called on the main thread unless main-thread queries were allowed when
    // the database was built.
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the row id of the inserted or replacing row, which upsert then narrows to int.
      final long _result = insertAdapter.insertAndReturnId(history);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int upsert(final SearchHistory historyEntry) {
    // setTransactionSuccessful is reached only when the inherited upsert returns normally, while
    // endTransaction runs in every case.
    database.beginTransaction();
    try {
      // The inherited search and insertItem both run inside this outer transaction, so
      // insertItem's own begin and end calls nest within it.
      final int _result = super.upsert(historyEntry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    database.assertNotMainThread();
    // acquire returns the cached compiled statement, and the finally block releases it even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.beginTransaction();
    try {
      // An id with no matching row deletes nothing and does not raise an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteByType(final SearchHistory.HistoryType type) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    int _argIndex = 1;
    // Type is matched by its integer form, so every row of that type is removed.
    _stmt.bindLong(_argIndex, HistoryConverter.toInteger(type));;
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTypeStatement.release(_stmt);
    }
  }

  @Override
  public List<SearchHistory> getByType(final SearchHistory.HistoryType type) {
    // Rows are returned newest first, and rows whose update_time is NULL sort last in descending
    // order.
    final String _sql = "SELECT * FROM search_history WHERE type = ? ORDER BY update_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, HistoryConverter.toInteger(type));;
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SearchHistory.HistoryType _tmpType;
        _tmpType = HistoryConverter.toHistoryType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final Date _tmpDate;
        final Long _tmp;
        // A NULL update_time is passed to DateConverter.toDate as a null Long instead of being
        // read with getLong.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item = new SearchHistory(_tmpId,_tmpType,_tmpKeyword,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistory> searchByTypeAndKeyword(final SearchHistory.HistoryType type,
      final String keyword) {
    // Matches the keyword anywhere in the stored text, ignoring ASCII case. For example, "park"
    // matches "Central Park". Any % or _ inside the keyword also acts as a LIKE wildcard. A null
    // keyword makes the whole pattern NULL, so no row matches.
    final String _sql = "SELECT * FROM search_history WHERE type = ? AND keyword LIKE '%' || ? || '%' COLLATE NOCASE O"
        + "RDER BY update_time DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, HistoryConverter.toInteger(type));;
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final SearchHistory.HistoryType _tmpType;
        _tmpType = HistoryConverter.toHistoryType(_cursor.getInt(_cursorIndexOfType));
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final Date _tmpDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item = new SearchHistory(_tmpId,_tmpType,_tmpKeyword,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getIdByKeyword(final String keyword) {
    // Matches the exact keyword across all types, ignoring ASCII case. When several rows match,
    // the first row the cursor returns supplies the id, and 0 is returned when none match.
    final String _sql = "SELECT _id FROM search_history WHERE keyword = ?  COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
