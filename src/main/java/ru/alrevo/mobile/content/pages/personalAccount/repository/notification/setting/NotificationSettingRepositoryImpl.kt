/*
 * Keeps notification setting options in an in-memory store keyed by id, filled from the network
 * and observed by callers. fetch maps the server's options into the store and empties the store if
 * the request fails. changeSettings sends one setting and, on acceptance, updates that option in
 * the store, so fetch must have stored it first.
 */
package ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.mapper.toStorageModel
import ru.alrevo.mobile.content.pages.personalAccount.storage.notification.entity.NotificationSettingOption
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore

internal class NotificationSettingRepositoryImpl(
    private val networkService: NotificationNetworkService,
    private val errorHandler: ErrorHandler
) : NotificationSettingRepository {

    private val cache = MemoryStore
        .createWithUniqueConstraint<NotificationSettingOption> { it.id }

    override fun fetch(): Completable {
        return networkService.getSettings()
            .flatMapCompletable { response ->
                Completable.fromAction {
                    // A missing data list stores nothing rather than failing.
                    cache.insertOrReplace(items = response.data?.map { it.toStorageModel() }.orEmpty())
                }
            }
            .doOnError { cache.deleteAll() }
    }

    override fun getAllOptions(): Observable<List<NotificationSettingOption>> {
        return cache.selectLive()
    }
    override fun changeSettings(id: String, isEnabled: Boolean): Single<Boolean> {
        // For id "ALL" and isEnabled true the request carries "settings[ALL]" = 0.
        val params = mapOf("settings[${id}]" to isEnabled.toInt())
        // A null result counts as a rejection, and a source that ends with no item yields false.
        return networkService.changeSettings(params)
            .map { it.result ?: false }
            .single(false)
            .doOnSuccess { isSuccess ->
                if (isSuccess) {
                    // If the option was never fetched, this throws and the Single fails instead of
                    // succeeding.
                    val settingOption = checkNotNull(cache.select(where = { it.id == id }).firstOrNull()) {
                        "no options with id = $id !"
                    }
                    cache.insertOrReplace(settingOption.copy(isEnabled = isEnabled))
                }
            }
    }

    private fun Boolean.toInt(): Int {
        // The value is inverted: true sends 0 and false sends 1.
        return if (this) 0 else 1 // значение передается инвертированным
    }
}
