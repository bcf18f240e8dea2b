package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

/**
 * Declares storage of order drafts keyed by instrument id: saving, transforming an existing draft,
 * synchronous and streamed lookup, and deleting one draft or all of them.
 */
interface OrderDraftRepository {

    fun save(orderDraft: OrderDraft)

    fun update(instrumentId: String, transform: (OrderDraft) -> OrderDraft)

    fun getSync(instrumentId: String): OrderDraft?

    fun get(instrumentId: String): Observable<Optional<OrderDraft>>

    fun delete(instrumentId: String)

    fun deleteAll()

}
