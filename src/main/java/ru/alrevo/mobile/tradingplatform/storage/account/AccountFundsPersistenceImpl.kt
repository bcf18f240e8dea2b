/*
 * Keeps account funds in an in-memory store keyed by each record's id, so saving funds with an
 * existing id replaces the earlier record.
 */
package ru.alrevo.mobile.tradingplatform.storage.account

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.AccountFunds

class AccountFundsPersistenceImpl @Inject constructor() : AccountFundsPersistence {

    private val store = MemoryStore.createWithUniqueConstraint<AccountFunds> { funds -> funds.id }

    override fun insertOrReplace(funds: AccountFunds) {
        store.insertOrReplace(funds)
    }

    override fun getById(id: String): Observable<Optional<AccountFunds>> {
        // Re-runs the id query after each store write and emits an empty Optional while no record
        // has that id.
        return store.selectLive(where = { it.id == id }).map { it.firstOrNull().toOptional() }
    }
}
