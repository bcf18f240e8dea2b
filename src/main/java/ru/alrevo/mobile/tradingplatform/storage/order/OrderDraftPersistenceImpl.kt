/*
 * Keeps order drafts in an in-memory store whose unique key is the instrument id, and reads,
 * streams or deletes them by that id. Synchronous reads return the first match or null, while the
 * live read maps each emitted list to an Optional. Every method passes straight through to the
 * store.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore
import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

class OrderDraftPersistenceImpl @Inject constructor() : OrderDraftPersistence {

    /**
     * The store is created with instrumentId as its unique-constraint key, which is why the
     * lookups below only take the first match.
     */
    private val orderDraftStore = MemoryStore.createWithUniqueConstraint<OrderDraft> { it.instrumentId }

    override fun insertOrReplace(orderDraft: OrderDraft) =
            orderDraftStore.insertOrReplace(orderDraft)

    override fun getByInstrumentIdSync(instrumentId: String): OrderDraft? {
        // Returns null when no draft exists for the instrument.
        return orderDraftStore.select { it.instrumentId == instrumentId }.firstOrNull()
    }

    override fun getByInstrumentId(instrumentId: String): Observable<Optional<OrderDraft>> {
        return orderDraftStore
                .selectLive { it.instrumentId == instrumentId }
                .map { it.firstOrNull().toOptional() }
    }

    override fun deleteByInstrumentId(instrumentId: String) = orderDraftStore.delete { it.instrumentId == instrumentId }

    override fun deleteAll() = orderDraftStore.deleteAll()

}
