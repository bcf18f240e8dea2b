/*
 * Implements ReviewedContentDao over the reviewed_contents table. It inserts and updates single
 * rows, deletes all rows, and reads rows by content type, by type and id, or all at once. Insert
 * and update use Room adapters that bind a ReviewedContent through the shared bindContent helper,
 * and each write runs in a transaction that commits only if the statement finishes. All three
 * reads share query, which maps each cursor row to a ReviewedContent and frees the cursor and
 * statement however it exits.
 */
package ru.alrevo.mobile.db.content_reviews;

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
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReviewedContentDao_Impl implements ReviewedContentDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ReviewedContent> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ReviewedContent> updateAdapter;

  private final SharedSQLiteStatement clearStatement;

  public ReviewedContentDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<ReviewedContent>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT fails on a duplicate COLUMN_ID; with a null id, SQLite assigns the next
        // key, so only entities that carry an id can collide.
        return "INSERT OR ABORT INTO `reviewed_contents` (`COLUMN_CONTENT_ID`,`COLUMN_CONTENT_TYPE`,`COLUMN_ID`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewedContent entity) {
        bindContent(stmt, entity);
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReviewedContent>(__db) {
      @Override
      public String createQuery() {
        // The SET list reuses bindContent for positions 1 to 3, so the WHERE id sits at position
        // 4; the row is matched by its id, and the id column is rewritten to that same value.
        return "UPDATE OR ABORT `reviewed_contents` SET `COLUMN_CONTENT_ID` = ?,`COLUMN_CONTENT_TYPE` = ?,`COLUMN_ID` = ? WHERE `COLUMN_ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewedContent entity) {
        bindContent(stmt, entity);
        // A null id binds NULL in the WHERE clause, which matches no row, so updating an entity
        // that was never stored changes nothing.
        if (entity.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, entity.getId());
        }
      }
    };
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM reviewed_contents";
      }
    };
  }

  // Binding positions follow the column order of both the INSERT and the UPDATE: 1 is the content
  // id, 2 the content type, 3 the id; reordering the columns of one statement without the other
  // would misbind.
  private static void bindContent(SupportSQLiteStatement stmt, ReviewedContent entity) {
    stmt.bindLong(1, entity.getContentId());
    stmt.bindString(2, entity.getContentType());
    if (entity.getId() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, entity.getId());
    }
  }

  @Override
  public void insert(final ReviewedContent data) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
      // rolls the transaction back.
      insertionAdapter.insert(data);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final ReviewedContent data) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      updateAdapter.handle(data);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void clear() {
    this.db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after it ends, so it returns
    // to the shared pool even when the delete throws.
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
  public List<ReviewedContent> getAll() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM reviewed_contents", 0));
  }

  @Override
  public List<ReviewedContent> getByType(final String type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reviewed_contents WHERE COLUMN_CONTENT_TYPE = ?", 1);
    _statement.bindString(1, type);
    return query(_statement);
  }

  @Override
  public List<ReviewedContent> get(final String type, final long id) {
    // The id is bound to slot 1 and the type to slot 2 to match the SQL, which is the reverse of
    // this method's parameter order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM reviewed_contents WHERE COLUMN_CONTENT_ID = ? and COLUMN_CONTENT_TYPE = ?", 2);
    _statement.bindLong(1, id);
    _statement.bindString(2, type);
    return query(_statement);
  }

  private List<ReviewedContent> query(final RoomSQLiteQuery _statement) {
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "COLUMN_CONTENT_ID");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "COLUMN_CONTENT_TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "COLUMN_ID");
      // An empty result gives an empty list, never null.
      final List<ReviewedContent> _result = new ArrayList<ReviewedContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // getLong alone cannot tell NULL from 0, so the null check keeps a missing id as a null
        // Long.
        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _result.add(new ReviewedContent(_cursor.getInt(_cursorIndexOfContentId), _cursor.getString(_cursorIndexOfContentType), _tmpId));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
