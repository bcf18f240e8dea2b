/*
 * Network failures as AppError subtypes, each carrying an optional cause that defaults to null.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

sealed class ConnectivityError : AppError() {

    data class NoConnection(
        override val cause: Throwable? = null,
    ) : ConnectivityError()

    data class TimedOut(
        override val cause: Throwable? = null,
    ) : ConnectivityError()
}
