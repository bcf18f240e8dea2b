/*
 * Contract for storing free accounts by id, blocking some of them, and reading back the blocked or
 * still-available id sets synchronously.
 */
package ru.alrevo.mobile.tradingplatform.storage.account

import ru.alrevo.mobile.tradingplatform.storage.entity.FreeAccount

interface FreeAccountIdsPersistence {
    fun insertOrReplace(account: FreeAccount)
    fun switchToBlocked(ids: Set<String>)
    fun getBlockedIdsSync(): Set<String>
    fun getAvailableIdsSync(): Set<String>
}
