/*
 * Declares storage for new order drafts keyed by instrument id, with blocking and reactive lookups
 * plus deletes.
 */
package ru.alrevo.mobile.tradingplatform.storage.order

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

interface OrderDraftPersistence {
    fun insertOrReplace(orderDraft: OrderDraft)
    fun getByInstrumentIdSync(instrumentId: String): OrderDraft?
    fun getByInstrumentId(instrumentId: String): Observable<com.gojuno.koptional.Optional<OrderDraft>>
    fun deleteByInstrumentId(instrumentId: String)
    fun deleteAll()
}
