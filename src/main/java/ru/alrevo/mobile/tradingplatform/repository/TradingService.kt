/*
 * Declares the contract the app uses to talk to a trading backend: connection control, fetching
 * instruments, chart points, orders and account data, reactive streams of state, quotes and
 * errors, and commands that open, close, modify or cancel orders. Most fetch and command methods
 * return Unit, so their outcome can only be read from the Observable getters and error streams
 * declared here. Many queries come in pairs: an Observable form that emits over time and a Sync
 * form that returns the current value directly. The selected, active and favorite instrument lists
 * are stored state, changed by the side-effect methods and read back through their getters.
 */
package ru.alrevo.mobile.tradingplatform.repository

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import ru.alrevo.mobile.tradingplatform.domain.entity.AccountFunds
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentGroup
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.domain.entity.OpenOrderCommand
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.domain.entity.OrderPage
import ru.alrevo.mobile.tradingplatform.domain.entity.TradingServiceError
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import ru.alrevo.mobile.tradingplatform.repository.entity.ActionResponse
import ru.alrevo.mobile.tradingplatform.repository.entity.ModifyOrderCommand
import ru.alrevo.mobile.tradingplatform.repository.entity.order.ExecutedRegularOrder
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument
import ru.alrevo.mobile.tradingplatform.storage.entity.InstrumentChartPoint
import ru.alrevo.mobile.tradingplatform.storage.entity.QuotationTick
import ru.alrevo.mobile.tradingplatform.ui.main.entity.TradeSessionState

interface TradingService {

    /**
     * Completable carries no value, so callers can only chain on its completion or error.
     */
    fun waitForConnect(): Completable
    fun waitForDisconnect(): Completable

    fun connect()
    fun disconnect()

    fun fetchFeedInstruments(): Completable

    /**
     * Returns nothing; the loaded points are read through instrumentChartPoints with the same
     * instrumentId and timeFrame. resetCache defaults to false, so callers must opt in to it.
     */
    fun fetchInstrumentChartPoints(
        instrumentId: String,
        timeFrame: InstrumentTimeFrame,
        pointCount: Int,
        createdUpTo: Long,
        resetCache: Boolean = false
    )

    fun fetchOrders()

    /**
     * Pages are picked by pageSize and pageNumber within the from–to range; results come back
     * through closedOrderPageLoads and closedOrders. skipCache defaults to false.
     */
    fun fetchClosedOrders(
        pageSize: Int,
        pageNumber: Int,
        from: Date,
        to: Date,
        skipCache: Boolean = false
    )

    fun fetchAccountDetails()

    /**
     * This stream and tradingConnectionStateChanges both emit ConnectionState; getConnectionState
     * returns a nullable value instead of a stream.
     */
    fun connectionStateChanges(): Observable<ConnectionState>
    fun tradingConnectionStateChanges(): Observable<ConnectionState>

    fun currentTradeSessionState(): Observable<TradeSessionState>

    fun errors(): Observable<TradingServiceError>

    fun subscribeToAllQuotationTicks()

    fun unsubscribeFromAllQuotationTicks()

    fun subscribeToQuotationTicks(instrumentIds: Set<String>)

    fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>)

    /**
     * Optional lets the stream report "no tick yet", because RxJava 2 does not allow null
     * emissions.
     */
    fun quotationTick(instrumentId: String): Observable<Optional<QuotationTick>>

    fun quotationTickList(instrumentIds: Set<String>): Observable<List<Optional<QuotationTick>>>
    /**
     * emitTimeoutMs defaults to null, so callers that leave it out pass no timeout.
     */
    fun allInstrumentQuotationTickList(emitTimeoutMs: Long? = null): Observable<List<Optional<QuotationTick>>>

    fun saveInstrumentPoint(point: InstrumentChartPoint)

    fun <T> hackWrapInWaitForTimeout(source: Observable<T>): Observable<T>

    /**
     * enabledOnly defaults to true here and in instrumentGroups and the Sync list overloads.
     */
    fun instrumentList(enabledOnly: Boolean = true): Observable<List<Instrument>>

    fun instrumentGroups(enabledOnly: Boolean = true): Observable<List<InstrumentGroup>>

    fun instrument(id: String): Observable<Optional<Instrument>>
    /**
     * Returns null where instrument(id) would emit an empty Optional.
     */
    fun instrumentSync(id: String): Instrument?

    fun instrumentList(ids: Set<String>): Observable<List<Instrument>>

    /**
     * Unlike the Observable instrumentList(ids), this overload also takes an enabledOnly filter.
     */
    fun instrumentListSync(ids: Set<String>, enabledOnly: Boolean = true): List<Instrument>
    fun instrumentListSync(enabledOnly: Boolean = true): List<Instrument>

    fun instrumentChartPoints(instrumentId: String, timeFrame: InstrumentTimeFrame): Observable<List<InstrumentChartPoint>>
    fun instrumentChartPointsSync(instrumentId: String, timeFrame: InstrumentTimeFrame): List<InstrumentChartPoint>

    fun allInstrumentsLoaded(): Observable<Boolean>

    fun clearCachedAccountData()

    fun selectedInstrumentIdList(): Observable<Set<String>>
    fun selectedInstrumentIdListSync(): Set<String>

    /** SIDE EFFECT */
    fun removeInstrumentFromSelectedList(instrumentId: String)

    /** SIDE EFFECT */
    fun replaceSelectedInstrumentList(instrumentIds: Set<String>)

    /** SIDE EFFECT */
    fun addToSelectedInstrumentList(instrumentId: String)

    /** SIDE EFFECT */
    fun addToSelectedInstrumentList(instrumentIds: Set<String>)

    /** SIDE EFFECT */
    fun deleteInstrumentList()

    /**
     * Optional lets the stream emit "none set"; activeInstrumentIdSync returns null for the same
     * case.
     */
    fun activeInstrumentId(): Observable<Optional<String>>
    fun activeInstrumentIdSync(): String?

    /** SIDE EFFECT */
    fun setActiveInstrumentId(id: String)

    fun activeInstrument(): Observable<Optional<Instrument>>

    fun getConnectionState(): ConnectionState?

    fun orders(accountId: String): Observable<List<Order>>

    /**
     * The Class token is needed because T is erased at runtime, so the subtype can't be known from
     * the type parameter alone.
     */
    fun <T : Order> ordersOfType(
        type: Class<T>,
        accountId: String,
        instrumentId: String
    ): Observable<List<T>>

    fun orderByIdSync(orderId: Long): Order?

    fun orderById(orderId: Long): Observable<Optional<Order>>

    fun closedOrderPageLoads(): Observable<OrderPage>

    fun closedOrders(accountId: String, dateFrom: Date, dateTo: Date): Observable<List<Order.Closed>>

    /**
     * Returns a plain Int at once rather than an Observable, so it blocks the calling thread for
     * as long as the implementation takes.
     */
    fun closedOrdersCount(accountId: String, dateFrom: Date, dateTo: Date): Int

    fun accountFunds(accountId: String): Observable<Optional<AccountFunds>>

    /**
     * Each command has its own error stream, separate from the general errors() stream.
     */
    fun closeOrderErrors(): Observable<TradingServiceError>

    fun cancelPendingOrderErrors(): Observable<TradingServiceError>

    fun modifyOrderErrors(): Observable<TradingServiceError>

    fun authAccountBlockedError(): Observable<TradingServiceError>

    fun openOrderErrors(): Observable<TradingServiceError>

    fun executedRegularOrder(): Observable<ExecutedRegularOrder>

    /**
     * Returns nothing, so any result has to be read from the streams declared in this interface.
     */
    fun openOrder(command: OpenOrderCommand)

    fun closeOrder(orderId: Long, closeVolume: Long)
    /**
     * maxDeviation defaults to 0L; the two-argument overload takes no price at all.
     */
    fun closeOrder(orderId: Long, closeVolume: Long, price: Long, maxDeviation: Long = 0L)

    fun cancelPendingOrder(orderId: Long)

    fun modifyOrder(command: ModifyOrderCommand)

    /** SIDE EFFECT */
    fun toggleFavoriteInstrument(instrumentId: String)
    fun deleteFromFavoritesInstrumentList(instrumentId: String)
    fun addToFavoritesInstrumentList(instrumentId: String)
    fun favoritesInstrumentIds() : Observable<Set<String>>
    fun favoritesInstrumentIdsSync() : Set<String>


    /**
     * Waits for the next action response of the given type.
     */
    fun <T : ActionResponse> waitForActionResponse(type: Class<T>): Single<T>

    /**
     * Unlike waitForActionResponse, which yields only one response, this stream keeps emitting
     * every response of the given type.
     */
    fun <T : ActionResponse> actionResponses(type: Class<T>): Observable<T>
}
