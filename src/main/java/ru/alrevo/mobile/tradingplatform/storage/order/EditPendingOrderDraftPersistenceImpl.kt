/*
 * Holds edit-pending-order drafts in a MemoryStore constrained on instrument id. Reads filter by
 * instrumentId, and deletes match either instrumentId or orderId.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.EditPendingOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.MemoryStore

class EditPendingOrderDraftPersistenceImpl @Inject constructor() : EditPendingOrderDraftPersistence {

    /**
     * instrumentId is the unique-constraint key given to the store, and orderId is not constrained
     * here.
     */
    private val orderDraftStore = MemoryStore.createWithUniqueConstraint<EditPendingOrderDraft> { it.instrumentId }

    override fun insertOrReplace(orderDraft: EditPendingOrderDraft) {
        orderDraftStore.insertOrReplace(orderDraft)
    }

    /**
     * Returns the first matching draft, or null when nothing matches.
     */
    override fun getByInstrumentIdSync(instrumentId: String): EditPendingOrderDraft? =
            orderDraftStore.select { it.instrumentId == instrumentId }.firstOrNull()

    override fun getByInstrumentId(instrumentId: String): Observable<Optional<EditPendingOrderDraft>> {
        // Maps each live emission to Optional, emitting None once the selection is empty.
        return orderDraftStore.selectLive { it.instrumentId == instrumentId }
                .map { it.firstOrNull().toOptional() }
    }

    override fun deleteByInstrumentId(instrumentId: String) {
        orderDraftStore.delete { it.instrumentId == instrumentId }
    }

    /**
     * The predicate tests orderId, which is not the store's constraint key, so it can match drafts
     * of any instrument.
     */
    override fun deleteByOrderId(orderId: Long) {
        orderDraftStore.delete { it.orderId == orderId }
    }

    override fun deleteAll() {
        orderDraftStore.deleteAll()
    }
}
