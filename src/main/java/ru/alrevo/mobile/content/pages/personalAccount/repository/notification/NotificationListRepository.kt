/*
 * Defines paged notification loading, live list and count streams, and server-side delete and
 * mark-read operations. Removal and read-state changes report their outcome as a Single Boolean.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.notification

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.Notification
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationPage

interface NotificationListRepository {

    /**
     * A Completable carries no items, so fetched notifications must be read through the Observable
     * members.
     */
    fun fetch(pageSize: Int, pageNumber: Int): Completable
    fun pageLoads(): Observable<NotificationPage>
    fun getAll(): Observable<List<Notification>>
    fun getByCategoryId(id: String): Observable<List<Notification>>
    fun notificationCount(): Observable<Int>
    fun getUnreadCount(): Observable<Int>
    /**
     * Returns the count directly, without a stream.
     */
    fun notificationCountSync(): Int
    fun deleteNotificationsById(ids: Set<String>): Single<Boolean>
    fun markAsRead(id: String): Single<Boolean>

}
