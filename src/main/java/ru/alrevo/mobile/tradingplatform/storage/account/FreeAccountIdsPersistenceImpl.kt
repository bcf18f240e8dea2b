/*
 * Keeps FreeAccount records in a MemoryStore keyed by id and answers both id queries by filtering
 * on the blocked flag.
 */
package ru.alrevo.mobile.tradingplatform.storage.account

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.FreeAccount

class FreeAccountIdsPersistenceImpl @Inject constructor() : FreeAccountIdsPersistence {

    private val store = MemoryStore.createWithUniqueConstraint<FreeAccount> { it.id }

    override fun insertOrReplace(account: FreeAccount) {
        store.insertOrReplace(account)
    }

    /**
     * Skips ids with no record or already blocked, then writes blocked copies in one batch; for
     * {a, b, x} with only a unblocked and x absent, only a's copy is written.
     */
    override fun switchToBlocked(ids: Set<String>) {
        store.insertOrReplace(
            ids.mapNotNull { id ->
                store.select { it.id == id }
                    .firstOrNull()
                    ?.takeIf { !it.blocked }
                    ?.copy(blocked = true)
            }
        )
    }

    override fun getBlockedIdsSync(): Set<String> = store
        .select { it.blocked }
        .map { it.id }
        .toSet()

    override fun getAvailableIdsSync(): Set<String> = store
        .select { !it.blocked }
        .map { it.id }
        .toSet()
}
