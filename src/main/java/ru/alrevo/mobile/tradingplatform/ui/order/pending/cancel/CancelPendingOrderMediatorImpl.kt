package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError

class CancelPendingOrderMediatorImpl @Inject constructor() : CancelPendingOrderMediator {

    /**
     * Pairs each outcome with its order id so listeners can filter. PublishRelay keeps no history,
     * so subscribers only see outcomes sent after they subscribe.
     */
    private val resultRelay: PublishRelay<Pair<Long, Result<Unit, AppError>>> = PublishRelay.create()

    override fun notifyAboutResult(orderId: Long, result: Result<Unit, AppError>) =
        resultRelay.accept(orderId to result)

    override fun result(orderId: Long): Observable<Result<Unit, AppError>> =
        resultRelay.filter { it.first == orderId }.map { it.second }
}
