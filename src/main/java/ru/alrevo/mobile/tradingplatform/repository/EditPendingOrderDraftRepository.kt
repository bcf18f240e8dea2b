/*
 * Same contract as the open-order draft store, applied to pending-order drafts, plus
 * deleteByOrderId for removing a draft by its order's Long id.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.storage.EditPendingOrderDraft

interface EditPendingOrderDraftRepository {
    fun save(orderDraft: EditPendingOrderDraft)
    fun getSync(instrumentId: String): EditPendingOrderDraft?
    fun get(instrumentId: String): Observable<Optional<EditPendingOrderDraft>>
    fun delete(instrumentId: String)
    fun deleteByOrderId(orderId: Long)
    fun deleteAll()
}
