/*
 * Models the app's failures as one sealed hierarchy of Throwable data classes, so a when over
 * AppError can be exhaustive and errors compare by their fields. Each case takes an optional
 * underlying cause that defaults to null, and failures of the trading API are grouped under
 * TradingApiError.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

/**
 * Contains all known errors applicable to the app.
 * @property cause Some other error that caused this one to be thrown.
 */
sealed class AppError : Throwable() {

    /**
     * Abstract, so every subclass must supply cause itself; here each one does it as a constructor
     * property.
     */
    abstract override val cause: Throwable?

    data class DemoAccountAuthorizationFailed(
        override val cause: Throwable? = null,
    ) : AppError()

    data class AccountAuthorizationFailed(
        val accountNumber: String,
        override val cause: Throwable? = null,
    ) : AppError()

    data class TaskRescheduleIsNotSupported(
        override val message: String? = null,
        override val cause: Throwable? = null,
    ) : AppError()

    data class Unexpected(
        override val cause: Throwable? = null,
    ) : AppError()

    sealed class TradingApiError : AppError() {

        data class SessionExpired(
            override val cause: Throwable? = null,
        ) : TradingApiError()

        data class AccessDenied(
            override val cause: Throwable? = null,
        ) : TradingApiError()

        data class Unexpected(
            override val cause: Throwable? = null,
        ) : TradingApiError()
    }
}
