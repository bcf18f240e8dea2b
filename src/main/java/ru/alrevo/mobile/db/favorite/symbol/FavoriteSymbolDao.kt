/*
 * Room access to the favorite_symbols table, where each row links an instrument symbol to a
 * category id.
 */
package ru.alrevo.mobile.db.favorite.symbol

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * Доступ к таблице избранных инструментов
 */
@Dao
interface FavoriteSymbolDao {
    @Query("SELECT * FROM favorite_symbols ORDER BY id")
    fun getAll(): List<FavoriteSymbol>

    /**
     * ABORT makes a row whose id already exists fail with an exception instead of overwriting it.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: FavoriteSymbol)

    /**
     * REPLACE overwrites stored rows that share an id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<FavoriteSymbol>)

    @Update
    fun update(data: FavoriteSymbol)

    /**
     * Symbol is not a key, so several rows may match.
     */
    @Query("SELECT * FROM favorite_symbols WHERE symbol = :symbol ")
    fun getByName(symbol: String): List<FavoriteSymbol>

    @Query("SELECT * FROM favorite_symbols WHERE category_id = :categoryId ")
    fun getByCategory(categoryId: Int): List<FavoriteSymbol>

    @Query("DELETE FROM favorite_symbols ")
    fun clear()

    /**
     * Removes the symbol from every category at once.
     */
    @Query("DELETE FROM favorite_symbols WHERE symbol = :symbol")
    fun delete(symbol: String)
}
