/*
 * Models the failures that trading-service operations can report, as one closed hierarchy under
 * AppError. Nearly every case is a data class that carries nothing but an optional underlying
 * Throwable, so the type itself identifies the failure and the cause keeps the original exception
 * for logging or display. The MarketClose branch instead carries schedule details: a break window
 * or a per-day trading-time map. Because the hierarchy is sealed, a `when` over it can be
 * exhaustive, so adding a case makes such expressions fail to compile until the new case is
 * handled.
 */
package ru.alrevo.mobile.tradingplatform.domain.entity

import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

/**
 * Each subclass overrides `cause` from AppError, so callers reading a TradingServiceError can
 * reach the wrapped exception without knowing the concrete case.
 */
sealed class TradingServiceError : AppError() {

    /**
     * Data-class equality here depends only on `cause`, so two instances with no cause are equal
     * and can be matched or deduplicated by value.
     */
    data class Common(override val cause: Throwable? = null) : TradingServiceError()

    data class Unexpected(override val cause: Throwable? = null) : TradingServiceError()

    data class Internal(override val cause: Throwable? = null) : TradingServiceError()

    data class ShortClose(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectPrice(override val cause: Throwable? = null) : TradingServiceError()

    data class ProhibitedByFIFO(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectVolume(override val cause: Throwable? = null) : TradingServiceError()

    data class HedgeProhibited(override val cause: Throwable? = null) : TradingServiceError()

    data class NotEnoughFreeMargin(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectOrderType(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectHistoryRange(override val cause: Throwable? = null) : TradingServiceError()

    data class ClientRequestSequenceIdMismatch(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectTimeFrameType(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectPriceForSelectedOrderType(override val cause: Throwable? = null) : TradingServiceError()

    data class SymbolNotFoundMT(override val cause: Throwable? = null) : TradingServiceError()

    data class SymbolNotFoundMDC(override val cause: Throwable? = null) : TradingServiceError()

    data class TooManyRequests(override val cause: Throwable? = null) : TradingServiceError()

    data class TooManyOrders(override val cause: Throwable? = null) : TradingServiceError()

    data class AccessDenied(override val cause: Throwable? = null) : TradingServiceError()

    data class OrderAlreadyRemoved(override val cause: Throwable? = null) : TradingServiceError()

    data class NoQuotes(override val cause: Throwable? = null) : TradingServiceError()

    data class BadTakeProfitLevel(override val cause: Throwable? = null) : TradingServiceError()

    data class BadStopLossLevel(override val cause: Throwable? = null) : TradingServiceError()

    data class ModifyDenied(override val cause: Throwable? = null) : TradingServiceError()

    data class InvalidSLorTP(override val cause: Throwable? = null) : TradingServiceError()

    data class ModifyOrderRejected(override val cause: Throwable? = null) : TradingServiceError()

    data class TradingIsDisabled(override val cause: Throwable? = null) : TradingServiceError()

    data class OrderNotFound(override val cause: Throwable? = null) : TradingServiceError()

    data class TradingServerIsNotAvailable(override val cause: Throwable? = null) : TradingServiceError()

    data class HistoryServerNotAvailable(override val cause: Throwable? = null) : TradingServiceError()

    data class HistoryServerDoesNotContainSymbol(override val cause: Throwable? = null) : TradingServiceError()

    data class IncorrectCount(override val cause: Throwable? = null) : TradingServiceError()

    /**
     * Its subclasses call MarketClose() with no argument, so for both of them `cause` is always
     * null; the reason lives in their own fields.
     */
    sealed class MarketClose(override val cause: Throwable? = null) : TradingServiceError() {

        // The start and end of the break are plain minute counts, and the instrument name
        // identifies which symbol is paused.
        data class MarketBreak(
            val startTimeMinutes: Int,
            val endTimeMinutes: Int,
            val instrumentName: String
        ) : MarketClose()

        // Holds the instrument's trading times keyed by day of week, so a caller can show when the
        // market reopens.
        data class MarketHoliday(
            val tradingTime: Map<Instrument.DayOfWeek, Instrument.DayTradingTime>
        ) : MarketClose()

    }

    /**
     * Each of the four socket cases wraps the underlying exception from the connection,
     * authorization, response-timeout or blocked-account path.
     */
    data class SocketConnectionError(override val cause: Throwable? = null) : TradingServiceError()

    data class SocketAuthorizationError(override val cause: Throwable? = null) : TradingServiceError()

    data class SocketResponseTimeoutError(override val cause: Throwable? = null) : TradingServiceError()

    data class SocketAccountBlockedError(override val cause: Throwable? = null) : TradingServiceError()
}
