/*
 * Thin pass-through to EditPendingOrderDraftPersistence; each method calls one persistence method
 * with its argument unchanged.
 */
package ru.alrevo.mobile.tradingplatform.repository

import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.storage.EditPendingOrderDraft
import ru.alrevo.mobile.tradingplatform.storage.order.EditPendingOrderDraftPersistence

class EditPendingOrderDraftRepositoryImpl @Inject constructor(
    private val persistence: EditPendingOrderDraftPersistence
) : EditPendingOrderDraftRepository {
    override fun save(orderDraft: EditPendingOrderDraft) {
        persistence.insertOrReplace(orderDraft)
    }

    override fun getSync(instrumentId: String) =
        persistence.getByInstrumentIdSync(instrumentId)

    /**
     * distinctUntilChanged suppresses repeated equal values, for example two identical drafts
     * emitted in a row reach subscribers once.
     */
    override fun get(instrumentId: String) =
        persistence.getByInstrumentId(instrumentId).distinctUntilChanged()

    override fun delete(instrumentId: String) {
        persistence.deleteByInstrumentId(instrumentId)
    }

    /**
     * Deletes by order id rather than instrument id, so a caller that holds only the order can
     * drop its draft.
     */
    override fun deleteByOrderId(orderId: Long) {
        persistence.deleteByOrderId(orderId)
    }

    override fun deleteAll() {
        persistence.deleteAll()
    }
}
