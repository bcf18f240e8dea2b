/*
 * Closed set of runtime exceptions for WebSocket service failures, letting handlers branch
 * exhaustively with when; every subtype carries an optional message and cause.
 */
package ru.alrevo.mobile.tradingplatform.network.error

sealed class WebSocketServiceError : RuntimeException() {
    data class ConnectionFailed(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : WebSocketServiceError()

    data class AuthorizationFailed(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : WebSocketServiceError()

    data class AccountBlocked(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : WebSocketServiceError()

    data class GenericError(
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : WebSocketServiceError()

    /**
     * Unlike the other subtypes, this one requires the frame text, keeping the raw payload
     * alongside the message and cause.
     */
    data class InvalidMessageFormat(
        val frameText: String,
        override val message: String? = null,
        override val cause: Throwable? = null
    ) : WebSocketServiceError()
}
