/*
 * Declares how an order draft is created, either for the current active instrument or for a given
 * instrument id.
 */
package ru.alrevo.mobile.tradingplatform.domain.usecase

import io.reactivex.Completable

import ru.alrevo.mobile.tradingplatform.storage.entity.OrderDraft

interface CreateOrderDraftUseCase {
    fun execute(mode: OrderDraft.Mode): Completable

    fun execute(
        instrumentId: String,
        mode: OrderDraft.Mode
    ): Completable
}
