/*
 * Implements OrderDraftRepository on top of OrderDraftPersistence. Saving always inserts or
 * replaces, and update is a read, transform, save sequence built from those same calls.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import javax.inject.Inject

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft
import ru.alrevo.mobile.tradingplatform.storage.order.OrderDraftPersistence

class OrderDraftRepositoryImpl @Inject constructor(
    private val persistence: OrderDraftPersistence
) : OrderDraftRepository {

    override fun save(orderDraft: OrderDraft) {
        persistence.insertOrReplace(orderDraft)
    }

    override fun update(instrumentId: String, transform: (OrderDraft) -> OrderDraft) {
        val orderDraft = persistence.getByInstrumentIdSync(instrumentId)
        // checkNotNull throws IllegalStateException with this message when no draft is stored, so
        // transform never runs and nothing is saved; it also smart-casts orderDraft to non-null.
        checkNotNull(orderDraft) { "no order draft for instrumentId=$instrumentId" }
        // The transformed draft goes through save, so it is written by insertOrReplace rather than
        // a separate update call.
        save(transform(orderDraft))
    }

    override fun getSync(instrumentId: String): OrderDraft? =
        persistence.getByInstrumentIdSync(instrumentId)

    /**
     * distinctUntilChanged drops consecutive emissions that are equal by equals, so subscribers
     * are not notified again when persistence re-emits the same Optional.
     */
    override fun get(instrumentId: String): Observable<Optional<OrderDraft>> =
        persistence.getByInstrumentId(instrumentId).distinctUntilChanged()

    override fun delete(instrumentId: String) {
        persistence.deleteByInstrumentId(instrumentId)
    }

    override fun deleteAll() {
        persistence.deleteAll()
    }

}
