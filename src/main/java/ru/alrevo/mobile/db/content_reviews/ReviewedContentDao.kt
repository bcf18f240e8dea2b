/*
 * Room queries that read reviewed rows by type or by type and id, and that insert, update or
 * delete all rows.
 */
package ru.alrevo.mobile.db.content_reviews

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ReviewedContentDao {

    @Query("SELECT * FROM reviewed_contents")
    fun getAll(): List<ReviewedContent>

    @Query("SELECT * FROM reviewed_contents WHERE COLUMN_CONTENT_TYPE = :type")
    fun getByType(type: String): List<ReviewedContent>

    /**
     * Both type and content id must match; nothing matching gives an empty list.
     */
    @Query("SELECT * FROM reviewed_contents WHERE COLUMN_CONTENT_ID = :id and COLUMN_CONTENT_TYPE = :type")
    fun get(type: String, id: Long): List<ReviewedContent>

    /**
     * The generated key makes conflicts unlikely, so the same content can be stored twice.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(data: ReviewedContent)

    @Update
    fun update(data: ReviewedContent)

    @Query("DELETE FROM reviewed_contents")
    fun clear()
}
