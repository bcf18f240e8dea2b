/*
 * Marks typed content as reviewed by matching each item's id against the contentId of review
 * records of the same type, read through the Room DAO.
 */
package ru.alrevo.mobile.commons.model.content_reviews

import android.os.Looper
import ru.alrevo.common.log.Log
import ru.alrevo.mobile.db.RoomDb

interface Reviewed : TypedContent {
    val id: Int
    var isReviewed: Boolean

    companion object {

        /**
         * Set isReviewed flag for contents
         * NOTE: You can't perform this method in the MainThread
         *
         * @param contentList to update
         */
        fun updateReviews(contentList: List<Reviewed>, roomDb: RoomDb) {
            // The Room query must not run on the main thread, so there it only logs and leaves
            // every flag unchanged.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                Log.e(this, "Can't update reviewed content, because it trying to perform it in the MainThread")
                return
            }
            if (contentList.isEmpty()) return

            // Only the first item's type is queried, so all items are matched against that type's
            // records.
            val contentType = contentList[0].type
            roomDb.reviewedContentDao().getByType(contentType).forEach { reviewed ->
                contentList.forEach { content ->
                    if (content.id == reviewed.contentId) {
                        content.isReviewed = true
                    }
                }
            }
        }
    }
}
