package ru.alrevo.mobile.db.favorite.symbol

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Избранный инструмент
 */
@Entity(tableName = "favorite_symbols")
data class FavoriteSymbol(
    @ColumnInfo(name = "symbol") val symbol: String,
    @ColumnInfo(name = "category_id") val categoryId: Int,
    @PrimaryKey(autoGenerate = true) val id: Long? = null,
) {}
