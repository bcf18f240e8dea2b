/*
 * Declares storage for edit-pending-order drafts keyed by instrument id, with the same operations
 * as the open-order variant plus deletion by order id.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.EditPendingOrderDraft

interface EditPendingOrderDraftPersistence {
    fun insertOrReplace(orderDraft: EditPendingOrderDraft)
    fun getByInstrumentIdSync(instrumentId: String): EditPendingOrderDraft?
    fun getByInstrumentId(instrumentId: String): Observable<com.gojuno.koptional.Optional<EditPendingOrderDraft>>
    fun deleteByInstrumentId(instrumentId: String)
    /**
     * Matches on the draft's orderId field, not on its instrument key.
     */
    fun deleteByOrderId(orderId: Long)
    fun deleteAll()
}
