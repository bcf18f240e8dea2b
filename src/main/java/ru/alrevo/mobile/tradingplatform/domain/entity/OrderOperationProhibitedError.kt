/*
 * Two errors for a refused order operation, each with an optional underlying cause that defaults
 * to null.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

sealed class OrderOperationProhibitedError: AppError() {
    data class OrderOpeningProhibited(override val cause: Throwable? = null) :
        OrderOperationProhibitedError()

    data class TradingProhibited(override val cause: Throwable? = null) :
        OrderOperationProhibitedError()

}
