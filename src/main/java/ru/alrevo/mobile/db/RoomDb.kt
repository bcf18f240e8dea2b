/*
 * Room database holding the favorite symbol and reviewed content tables, with one DAO for each.
 */
package ru.alrevo.mobile.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.alrevo.mobile.db.content_reviews.ReviewedContent
import ru.alrevo.mobile.db.content_reviews.ReviewedContentDao
import ru.alrevo.mobile.db.favorite.symbol.FavoriteSymbol
import ru.alrevo.mobile.db.favorite.symbol.FavoriteSymbolDao

@Database(
    entities = [FavoriteSymbol::class, ReviewedContent::class],
    version = 11,
    exportSchema = false
)
abstract class RoomDb : RoomDatabase() {
    abstract fun favoriteSymbolDao(): FavoriteSymbolDao
    abstract fun reviewedContentDao(): ReviewedContentDao
}
