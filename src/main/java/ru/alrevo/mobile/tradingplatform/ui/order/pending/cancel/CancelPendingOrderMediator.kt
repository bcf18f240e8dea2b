/*
 * Links outcome reporting to outcome observation by order id. One side calls notifyAboutResult
 * with a Result for an id, and another subscribes to result for that id.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel

import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError

interface CancelPendingOrderMediator {

    fun notifyAboutResult(orderId: Long, result: Result<Unit, AppError>)

    fun result(orderId: Long): Observable<Result<Unit, AppError>>
}
