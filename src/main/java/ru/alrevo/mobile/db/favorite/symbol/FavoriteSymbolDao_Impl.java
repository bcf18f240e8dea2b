/*
 * Stores and reads favorite symbol rows in the favorite_symbols table through a Room database. The
 * constructor builds four reusable statement holders: an insert-or-replace adapter, an
 * update-by-id adapter, and two shared delete statements. Each write method runs its statement
 * inside a begin, set-successful, end transaction on the same RoomDatabase. The three read methods
 * each take a pooled query, bind at most one argument, and turn each cursor row into a new
 * FavoriteSymbol from its symbol, category_id and id columns. Every public method first asserts
 * that the caller is not inside a suspending transaction.
 */
package ru.alrevo.mobile.db.favorite.symbol;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteSymbolDao_Impl implements FavoriteSymbolDao {
  // Shared by every adapter, statement and query below; its transactions frame each write.
  private final RoomDatabase db;

  // INSERT OR REPLACE means a row that clashes with an existing key replaces the old row instead
  // of failing the insert.
  private final EntityInsertionAdapter<FavoriteSymbol> insertionAdapter;

  // Matches rows on id; UPDATE OR ABORT aborts the statement on a constraint conflict rather than
  // replacing another row.
  private final EntityDeletionOrUpdateAdapter<FavoriteSymbol> updateAdapter;

  // Removes every row whose symbol equals the bound argument, so several rows sharing one symbol
  // all go in one call.
  private final SharedSQLiteStatement deleteStatement;

  // Deletes all rows with no condition, leaving the table empty.
  private final SharedSQLiteStatement clearStatement;

  public FavoriteSymbolDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteSymbol>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite_symbols` (`symbol`,`category_id`,`id`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSymbol entity) {
        // Bind indices 1, 2 and 3 follow the column order symbol, category_id, id in the query
        // string above, so reordering that list means renumbering these binds.
        if (entity.getSymbol() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getSymbol());
        }
        // categoryId is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(2, entity.getCategoryId());
        if (entity.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavoriteSymbol>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `favorite_symbols` SET `symbol` = ?,`category_id` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSymbol entity) {
        if (entity.getSymbol() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getSymbol());
        }
        stmt.bindLong(2, entity.getCategoryId());
        if (entity.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, entity.getId());
        }
        // Index 4 is the WHERE id and gets the same value as index 3, so the row keeps its id. A
        // null id binds `id` = NULL, which in SQL matches no row, so nothing changes.
        if (entity.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getId());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from favorite_symbols WHERE symbol= ?";
        return _query;
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from favorite_symbols";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteSymbol data) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      insertionAdapter.insert(data);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FavoriteSymbol> data) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any element also rolls back the
      // elements already inserted from it.
      insertionAdapter.insert(data);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteSymbol data) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The count of changed rows that handle returns is dropped, so a caller cannot tell whether
      // any row matched the id.
      updateAdapter.handle(data);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final String symbol) {
    this.db.assertNotSuspendingTransaction();
    // The compiled statement is taken before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    // A null symbol binds NULL, and `symbol= NULL` is never true in SQL, so delete(null) removes
    // no rows.
    if (symbol == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, symbol);
    }
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void clear() {
    this.db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as delete, with no argument to bind.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      clearStatement.release(_stmt);
    }
  }

  @Override
  public List<FavoriteSymbol> getAll() {
    final String _sql = "SELECT * from favorite_symbols";
    // Pooled query with zero bound arguments; released in the finally block together with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up once by name and throw if a column is missing, so the
      // column order of SELECT * does not matter.
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<FavoriteSymbol> _result = new ArrayList<FavoriteSymbol>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteSymbol _item;
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final Long _tmpId;
        // The NULL check keeps a missing id as a null Long rather than reading it as 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new FavoriteSymbol(_tmpSymbol,_tmpCategoryId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteSymbol> getByName(final String symbol) {
    // Several rows can share one symbol, so a list is returned; for example, two stored rows for
    // the same symbol in categories 1 and 2 give a list of two.
    final String _sql = "SELECT * from favorite_symbols WHERE symbol= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL here makes `symbol= NULL` false for every row, so a null symbol returns an
    // empty list.
    if (symbol == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, symbol);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<FavoriteSymbol> _result = new ArrayList<FavoriteSymbol>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteSymbol _item;
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new FavoriteSymbol(_tmpSymbol,_tmpCategoryId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteSymbol> getByCategory(final int categoryId) {
    final String _sql = "SELECT * from favorite_symbols WHERE category_id= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int category id is widened and bound as a long.
    _statement.bindLong(_argIndex, categoryId);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "symbol");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<FavoriteSymbol> _result = new ArrayList<FavoriteSymbol>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteSymbol _item;
        final String _tmpSymbol;
        if (_cursor.isNull(_cursorIndexOfSymbol)) {
          _tmpSymbol = null;
        } else {
          _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
        }
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item = new FavoriteSymbol(_tmpSymbol,_tmpCategoryId,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed for these columns, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
