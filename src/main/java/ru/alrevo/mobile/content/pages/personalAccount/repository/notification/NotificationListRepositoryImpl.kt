/*
 * Loads notification pages from the network into an in-memory store keyed by notification id, and
 * serves list, count and category views as streams over that store. fetch publishes each page's
 * pagination through a relay, then writes the mapped items to the cache. Delete and mark-read call
 * the network first and change the cache only when the server returns true. getUnreadCount queries
 * the network instead of the cache.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.notification

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.mapper.toStorageModel
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.Notification
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationPage
import ru.alrevo.mobile.tradingplatform.repository.mapper.error.requireField
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore

private const val NOTIFICATION_STATUS_READ = 7

class NotificationListRepositoryImpl(
        private val networkService: NotificationNetworkService,
        private val errorHandler: ErrorHandler
) : NotificationListRepository {

    private val notificationsCache = MemoryStore.createWithUniqueConstraint<Notification> { it.id }
    /**
     * A PublishRelay never terminates and replays nothing, so pageLoads subscribers only get pages
     * fetched after they subscribe.
     */
    private val pageLoadsRelay = PublishRelay.create<NotificationPage>()

    /**
     * Nothing runs until the Completable is subscribed. The pagination is emitted before the items
     * are cached, so a pageLoads observer can see the new page while getAll still holds the old
     * list.
     */
    override fun fetch(pageSize: Int, pageNumber: Int): Completable {
        return networkService.getNotifications(pageSize, pageNumber)
                .flatMapCompletable { pageResult ->
                    pageLoadsRelay.accept(
                            pageResult.pagination.requireField("pagination").toStorageModel()
                    )

                    // A null data list counts as empty, so a first page with no data clears the
                    // cache.
                    val result = pageResult.data?.map { it.requireField("data").toStorageModel() } ?: emptyList()
                    cacheResult(result, pageNumber)
                }
    }

    override fun pageLoads(): Observable<NotificationPage> = pageLoadsRelay
    override fun getAll() = notificationsCache.selectLive()
    override fun notificationCount() = notificationsCache.selectLive().map { it.size }
    /**
     * Each subscription asks the network for the "ALL" count, and a missing count reads as 0.
     */
    override fun getUnreadCount() = networkService.getUnreadNotificationCount("ALL").map { it.count ?: 0 }
    override fun getByCategoryId(id: String) = notificationsCache.selectLive().map { notifications -> notifications.filter { it.categoryId == id } }
    override fun notificationCountSync(): Int = notificationsCache.select().size

    override fun deleteNotificationsById(ids: Set<String>): Single<Boolean> {
        // The ids are sent as one comma-joined string, so {"a","b"} becomes "a,b". single(false)
        // yields false if nothing is emitted, and only a true result removes those ids from the
        // cache.
        return networkService.deleteNotificationsById(ids.joinToString(","))
                .map { it.result ?: false }
                .single(false)
                .doOnSuccess { deleted ->
                    if (deleted) notificationsCache.delete { ids.contains(it.id) }
                }
    }

    override fun markAsRead(id: String): Single<Boolean> {
        return networkService.changeStatus(id, NOTIFICATION_STATUS_READ)
                .map { it.result ?: false }
                .single(false)
                .doOnSuccess { read ->
                    if (read) {
                        // If the server reports success for an id that is not cached, the Single
                        // fails with this exception from doOnSuccess.
                        val notification = notificationsCache.select(where = { it.id == id }).firstOrNull()
                                ?: throw IllegalStateException("no item with id = $id ")

                        // The copy keeps every other field and changes only isRead.
                        notificationsCache.insertOrReplace(notification.copy(isRead = true))
                    }
                }
    }

    // The first page replaces the whole cache, later pages are appended
    private fun cacheResult(notifications: List<Notification>, pageNumber: Int): Completable {
        // fromAction delays the write until subscription, which happens inside flatMapCompletable
        // after the relay emits.
        return Completable.fromAction {
            if (pageNumber == 1) {
                notificationsCache.inTransaction {
                    deleteAll()
                    insertOrReplace(notifications)
                }
            } else {
                // Later pages are written by id, so an item repeated across pages replaces its
                // earlier copy.
                notificationsCache.insertOrReplace(notifications)
            }
        }
    }
}
