/*
 * Room row recording a reviewed content item by its id and type.
 */
package ru.alrevo.mobile.db.content_reviews

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "reviewed_contents")
data class ReviewedContent(
    @ColumnInfo(name = "COLUMN_CONTENT_ID")
    val contentId: Int,
    @ColumnInfo(name = "COLUMN_CONTENT_TYPE")
    val contentType: String,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "COLUMN_ID")
    val id: Long? = null
)
