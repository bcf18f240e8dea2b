/*
 * Keeps edit-open-order drafts in a MemoryStore whose unique-constraint key is the instrument id,
 * and every method reads or writes through that one store.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.EditOpenOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore

class EditOpenOrderDraftPersistenceImpl @Inject constructor() : EditOpenOrderDraftPersistence {

    /**
     * instrumentId is the key selector handed to the store, and it is the same field that each
     * lookup and delete below filters on.
     */
    private val orderDraftStore = MemoryStore.createWithUniqueConstraint<EditOpenOrderDraft> { it.instrumentId }

    override fun insertOrReplace(orderDraft: EditOpenOrderDraft) {
        orderDraftStore.insertOrReplace(orderDraft)
    }

    /**
     * Takes the first match, and an empty selection yields null.
     */
    override fun getByInstrumentIdSync(instrumentId: String): EditOpenOrderDraft? =
            orderDraftStore.select { it.instrumentId == instrumentId }.firstOrNull()

    /**
     * Each live emission is mapped to Optional, so an empty selection becomes None and subscribers
     * also see when the draft is removed.
     */
    override fun getByInstrumentId(instrumentId: String): Observable<Optional<EditOpenOrderDraft>> {
        return orderDraftStore.selectLive { it.instrumentId == instrumentId }
                .map { it.firstOrNull().toOptional() }
    }

    override fun deleteByInstrumentId(instrumentId: String) {
        orderDraftStore.delete { it.instrumentId == instrumentId }
    }

    override fun deleteAll() {
        orderDraftStore.deleteAll()
    }
}
