package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import extensions.safeResume
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.generateNextLong
import ru.alrevo.mobile.tradingplatform.network.request.WSRequest
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse
import timber.log.Timber

/**
 * Logic for processing quotation ticks.
 *
 * @property sendMessage - function for sending messages to socket
 */
internal class QuotationTickUseCase(
    private val sendMessage: (WSRequest) -> Unit
) {

    /**
     * Scale returned by getInstrumentDigits when no subscription status with digits has arrived
     * yet for a symbol.
     */
    companion object {
        private const val DEFAULT_INSTRUMENT_SCALE = 5
    }

    /**
     * Each unsubscribe batch waits, keyed by its last symbol, until status 0 arrives for that
     * symbol.
     */
    private val ticksUnSubscriptionContinuations = ConcurrentHashMap<String, Continuation<Unit>>()
    private val subscribedTicksInstruments = mutableSetOf<String>()
    private val ticksFlow = MutableSharedFlow<WSResponse.Tick>()
    private val instrumentsDigits = ConcurrentHashMap<String, Int>()

    /**
     * Subscribing to ticks for instruments.
     * Returns a hot flow with this tick.
     */
    fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<WSResponse.Tick> {
        // add request instruments to existing subscriptions
        subscribedTicksInstruments.addAll(instrumentIds)
        // Each symbol gets its own request with its own id. Symbols already subscribed are sent
        // again.
        instrumentIds.forEach {
            val tickSubscribeRequestId = generateNextLong()
            val tickSubscribeRequest = WSRequest.TickSubscribe(
                client_request_id = tickSubscribeRequestId,
                symbol = it
            )

            sendMessage(tickSubscribeRequest)
            Timber.d("MT4 socket send : TickSubscribeRequest id=$tickSubscribeRequestId $instrumentIds")
        }
        // Every caller gets the same shared flow, carrying ticks for all subscribed symbols. With
        // no replay, ticks emitted before collection starts are dropped.
        return ticksFlow
    }

    /**
     * Unsubscribe from tick for instruments
     */
    suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>) =
        suspendCoroutine<Unit> { cont ->
            if (instrumentIds.isEmpty()) {
                cont.safeResume(Unit)
                return@suspendCoroutine
            }
            val size = instrumentIds.size
            instrumentIds.forEachIndexed { index, s ->
                val tickUnsubscribeRequestId = generateNextLong()
                // The set's iteration order decides which symbol counts as last, and only its
                // status ends the wait.
                if (index == size - 1) {
                    ticksUnSubscriptionContinuations[s] = cont
                }
                val unsubscribe = WSRequest.TickUnsubscribe(client_request_id = tickUnsubscribeRequestId, symbol = s)
                sendMessage.invoke(unsubscribe)
                Timber.d("MT4 socket send : TickUnSubscribeRequest $instrumentIds")
            }
        }

    /**
     * unsubscribe from all ticks
     */
    suspend fun unsubscribeFromAllTicks() = unsubscribeFromQuotationTicks(subscribedTicksInstruments)

    /**
     * Get the number of decimal places for this trading instrument
     *
     * @param instrumentId - symbol of the trading instrument
     *
     * @return Instrument scale
     */
    fun getInstrumentDigits(instrumentId: String) =
        instrumentsDigits[instrumentId] ?: DEFAULT_INSTRUMENT_SCALE

    /**
     * Handle tick from web socket response and emit [WSResponse.Tick] to flow
     */
    suspend fun handleTickResponse(response: WSResponse.Tick) {
        // handle ticks
        ticksFlow.emit(response)
    }

    /**
     * Handle subscription/unsubscription tick status response and send event to continuation
     *
     * @param response - tick subscription status response
     */
    fun handleSubscriptionTickStatusResponse(response: WSResponse.TickSubscription) {
        // process subscription/unsubscription status from socket
        when (response.status) {
            // unsubscription succeeded
            0 -> {
                // Status 0 for any other symbol in the batch is ignored, so the wait ends on the
                // last symbol alone.
                ticksUnSubscriptionContinuations.remove(response.symbol)?.safeResume(Unit)
            }
            // subscription succeeded, save instrument scale
            1 -> {
                instrumentsDigits[response.symbol] = response.digits
            }
        }
    }
}
