/*
 * Implements the Room database with two tables, favorite_symbols and reviewed_contents, at schema
 * version 11. createOpenHelper supplies the SQL that creates and drops both tables; on open, it
 * records the database and starts invalidation tracking. createInvalidationTracker names the same
 * two tables so that observers hear of changes to them. Each DAO getter builds its DAO on the
 * first call and returns it afterwards, and clearAllTables empties both tables.
 */
package ru.alrevo.mobile.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ru.alrevo.mobile.db.content_reviews.ReviewedContentDao;
import ru.alrevo.mobile.db.content_reviews.ReviewedContentDao_Impl;
import ru.alrevo.mobile.db.favorite.symbol.FavoriteSymbolDao;
import ru.alrevo.mobile.db.favorite.symbol.FavoriteSymbolDao_Impl;

// Room writes this class from RoomDb and its entities; the checkout lacks it, so it stands here in the
// generated form (schema version 11, the tables of FavoriteSymbol and ReviewedContent).
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDb_Impl extends RoomDb {
  // volatile makes a DAO set on one thread visible to reads on other threads.
  private volatile FavoriteSymbolDao _favoriteSymbolDao;

  private volatile ReviewedContentDao _reviewedContentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Room compares this version with the one stored in the database file; on a mismatch it runs
    // migrations or recreates the tables, depending on how the database builder is configured.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Both tables use an AUTOINCREMENT integer key that may be null on insert, so SQLite
        // assigns the id; every other column is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_symbols` (`symbol` TEXT NOT NULL, `category_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `reviewed_contents` (`COLUMN_CONTENT_ID` INTEGER NOT NULL, `COLUMN_CONTENT_TYPE` TEXT NOT NULL, `COLUMN_ID` INTEGER PRIMARY KEY AUTOINCREMENT)");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `favorite_symbols`");
        db.execSQL("DROP TABLE IF EXISTS `reviewed_contents`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "", "");
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables; a table left out here would change without
    // notifying observers.
    return new InvalidationTracker(this, "favorite_symbols", "reviewed_contents");
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `favorite_symbols`");
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `reviewed_contents`");
  }

  @Override
  public FavoriteSymbolDao favoriteSymbolDao() {
    if (_favoriteSymbolDao == null) {
      _favoriteSymbolDao = new FavoriteSymbolDao_Impl(this);
    }
    return _favoriteSymbolDao;
  }

  @Override
  public ReviewedContentDao reviewedContentDao() {
    if (_reviewedContentDao == null) {
      _reviewedContentDao = new ReviewedContentDao_Impl(this);
    }
    return _reviewedContentDao;
  }
}
