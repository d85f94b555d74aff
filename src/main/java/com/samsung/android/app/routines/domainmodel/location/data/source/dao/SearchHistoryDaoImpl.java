package com.samsung.android.app.routines.domainmodel.location.data.source.dao;

import android.database.Cursor;

import androidx.room.i;
import androidx.room.l;
import androidx.room.o;

import b.u.a.f_2;

import com.samsung.android.app.routines.location.history.DateConverter;
import com.samsung.android.app.routines.location.history.HistoryEntry;
import com.samsung.android.app.routines.location.history.HistoryTypeConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every query stores and matches type as HistoryTypeConverter.ordinalOf(type), so rows can only be
 * found again while that mapping stays the same.
 */
public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  private final i database;

  private final androidx.room.b_2<HistoryEntry> insertAdapter;

  private final o deleteByIdStatement;

  private final o deleteByTypeStatement;

  public SearchHistoryDaoImpl(i database) {
    this.database = database;
    this.insertAdapter = new androidx.room.b_2<HistoryEntry>(database) {
      @Override
      public String d() {
        // nullif(?, 0) turns an id of 0 into NULL, so the row gets a new id. A nonzero id replaces
        // the row that already holds it.
        return "INSERT OR REPLACE INTO `search_history` (`_id`,`type`,`keyword`,`update_time`) VALUES (nullif(?, 0),?,?,"
            + "?)";
      }

      @Override
      public void g(f_2 stmt, HistoryEntry value) {
        // Indexes 1 to 4 must follow the column order in the statement above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, HistoryTypeConverter.ordinalOf(value.getType()));
        // A null name is stored as NULL. keyword = NULL never matches in SQL, so upsert adds a new
        // row each time for such entries.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Long _tmp;
        // DateConverter.toMillis may yield null, which is stored as NULL.
        _tmp = DateConverter.toMillis(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.deleteByIdStatement = new o(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM search_history WHERE _id = ?";
        return _query;
      }
    };
    this.deleteByTypeStatement = new o(database) {
      @Override
      public String d() {
        final String _query = "DELETE FROM search_history WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertItem(final HistoryEntry history) {
    database.b();
    database.c();
    try {
      final long _result = insertAdapter.i(history);
      database.r();
      return _result;
    } finally {
      database.g();
    }
  }

  @Override
  public int upsert(final HistoryEntry historyEntry) {
    // database.r() is reached only when the inherited upsert returns normally, while database.g()
    // runs in every case.
    database.c();
    try {
      final int _result = super.upsert(historyEntry);
      database.r();
      return _result;
    } finally {
      database.g();
    }
  }

  @Override
  public void deleteById(final int id) {
    database.b();
    final f_2 _stmt = deleteByIdStatement.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    database.c();
    try {
      _stmt.executeUpdateDelete();
      database.r();
    } finally {
      database.g();
      // The statement is handed back in finally, so this also happens when the delete throws.
      deleteByIdStatement.f(_stmt);
    }
  }

  @Override
  public void deleteByType(final HistoryEntry.HistoryType type) {
    database.b();
    final f_2 _stmt = deleteByTypeStatement.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, HistoryTypeConverter.ordinalOf(type));;
    database.c();
    try {
      _stmt.executeUpdateDelete();
      database.r();
    } finally {
      database.g();
      deleteByTypeStatement.f(_stmt);
    }
  }

  @Override
  public List<HistoryEntry> getByType(final HistoryEntry.HistoryType type) {
    // Newest first. SQLite sorts NULL update_time values last in descending order.
    final String _sql = "SELECT * FROM search_history WHERE type = ? ORDER BY update_time DESC ";
    final l _statement = l.e(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, HistoryTypeConverter.ordinalOf(type));;
    database.b();
    final Cursor _cursor = androidx.room.r.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.r.b_2.b(_cursor, "_id");
      final int _cursorIndexOfType = androidx.room.r.b_2.b(_cursor, "type");
      final int _cursorIndexOfKeyword = androidx.room.r.b_2.b(_cursor, "keyword");
      final int _cursorIndexOfDate = androidx.room.r.b_2.b(_cursor, "update_time");
      // The list is sized from the row count up front.
      final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final HistoryEntry.HistoryType _tmpType;
        _tmpType = HistoryTypeConverter.typeFromOrdinal(_cursor.getInt(_cursorIndexOfType));
        final String _tmpKeyword;
        _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
        final Date _tmpDate;
        final Long _tmp;
        // getLong reads NULL as 0. The isNull check keeps a missing time as null for
        // DateConverter.toDate instead.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = DateConverter.toDate(_tmp);
        _item = new HistoryEntry(_tmpId,_tmpType,_tmpKeyword,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }

  @Override
  public List<HistoryEntry> searchByTypeAndKeyword(final HistoryEntry.HistoryType type,
      final String keyword) {
    // Substring match: "cafe" matches "Blue Cafe". '%' and '_' inside the keyword act as
    // wildcards. An empty keyword matches every row of the type, and a null keyword matches none
    // because '%' || NULL is NULL.
    final String _sql = "SELECT * FROM search_history WHERE type = ? AND keyword LIKE '%' || ? || '%' COLLATE NOCASE O"
        + "RDER BY update_time DESC ";
    final l _statement = l.e(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, HistoryTypeConverter.ordinalOf(type));;
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    database.b();
    final Cursor _cursor = androidx.room.r.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.r.b_2.b(_cursor, "_id");
      final int _cursorIndexOfType = androidx.room.r.b_2.b(_cursor, "type");
      final int _cursorIndexOfKeyword = androidx.room.r.b_2.b(_cursor, "keyword");
      final int _cursorIndexOfDate = androidx.room.r.b_2.b(_cursor, "update_time");
      final List<HistoryEntry> _result = new ArrayList<HistoryEntry>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HistoryEntry _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final HistoryEntry.HistoryType _tmpType;
        _tmpType = HistoryTypeConverter.typeFromOrdinal(_cursor.getInt(_cursorIndexOfType));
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
        _item = new HistoryEntry(_tmpId,_tmpType,_tmpKeyword,_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }

  @Override
  public int getIdByKeyword(final String keyword) {
    // NOCASE makes "Home" and "home" the same keyword for ASCII letters, so upsert replaces rather
    // than duplicates them. If several rows match, only the first id is used.
    final String _sql = "SELECT _id FROM search_history WHERE keyword = ?  COLLATE NOCASE";
    final l _statement = l.e(_sql, 1);
    int _argIndex = 1;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    database.b();
    final Cursor _cursor = androidx.room.r.c_2.b(database, _statement, false, null);
    try {
      final int _result;
      // Returning 0 on no match makes the insert create a new row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.n();
    }
  }
}
