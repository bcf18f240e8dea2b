/*
 * Builds protobuf tick subscribe and unsubscribe requests, wraps each in a Message envelope with a
 * client request id from generateNextLong, and sends it through whatever socket getSocket returns
 * at that moment. Parsed Tick frames are re-emitted on one shared flow, and
 * subscribeToQuotationTicks returns that flow. Status responses are matched by client request id:
 * a pending subscribe id records per-symbol digits, and a pending unsubscribe id resumes the
 * coroutine waiting in unsubscribeFromQuotationTicks or unsubscribeFromAllTicks. Only the two
 * incoming type strings are public; the request type strings stay private.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.SubscribeTicksRequest
import com.lanralor.cpp.mobile.v2.SubscriptionTickStatusResponse
import com.lanralor.cpp.mobile.v2.Tick
import com.lanralor.cpp.mobile.v2.UnsubscribeTicksRequest
import com.google.protobuf.ByteString
import extensions.safeResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import okhttp3.WebSocket
import okio.ByteString.Companion.toByteString
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.generateNextLong
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Sends tick subscribe and unsubscribe requests wrapped in Message, and matches status responses
 * by client request id. Each pending unsubscribe wait is held by its own request id.
 */
class QuotationTickUseCase(
    private val getSocket: () -> WebSocket?
) {
    companion object {
        /**
         * Fallback number of digits that getInstrumentDigits returns for a symbol with no status
         * received yet.
         */
        private const val DEFAULT_INSTRUMENT_SCALE = 5
    }

    // коллекция для хранения подписанных тиков
    private val subscribedTicksInstruments = mutableSetOf<String>()

    /**
     * Written into Message.innerType for outgoing requests.
     */
    private val subscribeTicksRequestType = "SubscribeTicksRequest"
    private val unsubscribeTicksRequestType = "UnsubscribeTicksRequest"
    val subscriptionTickStatusResponseType = "SubscriptionTickStatusResponse"
    val tickResponseType = "Tick"

    // flow из которого дальше можно распределять подписки на инструменты
    private val ticksFlow = MutableSharedFlow<Tick>()

    // continuation для корутины отписки от тиков
    private val ticksUnSubscriptionContinuations = ConcurrentHashMap<Long, Continuation<Unit>>()

    // идентификаторы запросов (нужны для правильного связывания ответов с запросами в сокете)
    // -1 - не устанавливалось еще
    private var ticksSubscriptionRequestId = -1L
    /**
     * Holds every subscribe id still waiting for its status. ticksSubscriptionRequestId keeps only
     * the latest id, so this set is what lets a response to an earlier subscribe still match.
     */
    private val ticksSubscriptionRequestIds = ConcurrentHashMap.newKeySet<Long>()

    // количество знаков после запятой по инструментам
    private val instrumentsDigits = ConcurrentHashMap<String, Int>()

    // *****************************************************************************************************************
    // *****************************************************************************************************************
    // подписка на тики
    // *****************************************************************************************************************
    fun subscribeToQuotationTicks(instrumentIds: Set<String>): Flow<Tick> {
        // Each call overwrites the previous id, but that id stays in the set until its response
        // arrives.
        ticksSubscriptionRequestId = generateNextLong()
        ticksSubscriptionRequestIds.add(ticksSubscriptionRequestId)
        // Symbols accumulate across calls, so unsubscribeFromAllTicks can list them later; a
        // repeated symbol is stored once.
        subscribedTicksInstruments.addAll(instrumentIds)

        val ticksRequest =
            SubscribeTicksRequest
                .newBuilder()
                .addAllSymbols(instrumentIds)
                .build()

        val byteString = ticksRequest.toByteString()

        val bytes = Message
            .newBuilder()
            .setClientRequestId(ticksSubscriptionRequestId)
            .setInnerType(subscribeTicksRequestType)
            .setInnerMessage(byteString)
            .build()
            .toByteArray()
            .toByteString()

        Timber.d("MT5 socket send : $subscribeTicksRequestType $instrumentIds")
        // With no socket nothing is sent, but the id stays pending and the flow is still returned.
        getSocket()?.send(bytes)

        // Every call returns the same flow, so a collector sees ticks for all subscribed symbols,
        // not only instrumentIds.
        return ticksFlow
    }

    // рассылаем по флоу
    suspend fun handleTickResponse(innerMessage: ByteString) {
        withContext(Dispatchers.IO) {
            val tickResponse = Tick.parseFrom(innerMessage)
            // A shared flow created with default settings has no replay or buffer: a tick emitted
            // while nobody collects is dropped, and otherwise emit suspends until every active
            // collector has taken it.
            ticksFlow.emit(tickResponse)
        }
    }

    // *****************************************************************************************************************
    // *****************************************************************************************************************
    // обработка ответа на изменение подписки
    // *****************************************************************************************************************
    suspend fun handleSubscriptionTickStatusResponse(clientRequestId: Long, innerMessage: ByteString) {
        withContext(Dispatchers.IO) {
            val subscriptionTickStatusResponse = SubscriptionTickStatusResponse.parseFrom(innerMessage)

            // Each pending request id matches once, so a repeated or unknown response falls through
            // with no effect.
            when (clientRequestId) {
                in ticksSubscriptionRequestIds -> {
                    // Removing the id means a second response with the same id no longer matches
                    // this branch.
                    ticksSubscriptionRequestIds.remove(clientRequestId)
                    // установим количество знаков для все подписанных тикеров
                    subscriptionTickStatusResponse.statusesList.forEach() {
                        // A later status overwrites the earlier one per symbol; a status for
                        // symbol X with digits 3 makes getInstrumentDigits("X") return 3 instead
                        // of 5.
                        instrumentsDigits[it.symbol] = it.digits
                    }
                    Timber.d("MT5 socket : Subscribed to ticks, count = ${subscriptionTickStatusResponse.statusesCount}")
                }
                in ticksUnSubscriptionContinuations.keys -> {
                    Timber.d("MT5 socket : Unsubscribed from ticks, count = ${subscriptionTickStatusResponse.statusesCount}")
                    // возврат в корутину
                    // Removed when resuming, so a repeated response does not resume the same
                    // coroutine twice.
                    ticksUnSubscriptionContinuations.remove(clientRequestId)?.safeResume(Unit)
                }
            }
        }
    }

    /**
     * Suspends until a status response carrying this call's request id arrives. The symbols stay
     * in subscribedTicksInstruments; only unsubscribeFromAllTicks clears that set.
     */
    suspend fun unsubscribeFromQuotationTicks(instrumentIds: Set<String>) {
        val requestId = generateNextLong()
        // The continuation is stored before sending, so a response that arrives before the block
        // returns still finds it.
        suspendCoroutine<Unit> { continuation ->
            ticksUnSubscriptionContinuations[requestId] = continuation

            val ticksRequest =
                UnsubscribeTicksRequest
                    .newBuilder()
                    .addAllSymbols(instrumentIds)
                    .build()

            val byteString =
                ticksRequest.toByteString()
            val bytes = Message
                .newBuilder()
                .setClientRequestId(requestId)
                .setInnerType(unsubscribeTicksRequestType)
                .setInnerMessage(byteString)
                .build()
                .toByteArray()
                .toByteString()

            Timber.d("MT5 socket send : $unsubscribeTicksRequestType count ${instrumentIds.count()} $instrumentIds")
            // Without a socket this throws from inside the suspend block, so the caller gets the
            // exception instead of suspending.
            val socket = getSocket() ?: throw Exception()
            socket.send(bytes)
        }
    }

    /**
     * Unsubscribes every symbol recorded by subscribeToQuotationTicks and suspends until the
     * matching status arrives, or returns at once when there is no socket.
     */
    suspend fun unsubscribeFromAllTicks() {
        val requestId = generateNextLong()
        suspendCoroutine<Unit> { continuation ->
            ticksUnSubscriptionContinuations[requestId] = continuation

            val ticksRequest =
                UnsubscribeTicksRequest
                    .newBuilder()
                    .addAllSymbols(subscribedTicksInstruments)
                    .build()

            val byteString =
                ticksRequest.toByteString()

            // зачистим список подписанных
            subscribedTicksInstruments.clear()

            val bytes = Message
                .newBuilder()
                .setClientRequestId(requestId)
                .setInnerType(unsubscribeTicksRequestType)
                .setInnerMessage(byteString)
                .build()
                .toByteArray()
                .toByteString()

            Timber.d("MT5 socket send : $unsubscribeTicksRequestType (from all)")
            // The elvis branch runs only when getSocket returns null. The continuation is then
            // removed and resumed at once, so the caller does not wait. A false result from send
            // does not take this branch.
            getSocket()?.send(bytes) ?: ticksUnSubscriptionContinuations.remove(requestId)?.safeResume(Unit)
        }
    }

    /**
     * Returns the digits from the last status response seen for this symbol, or 5 if none has
     * arrived.
     */
    fun getInstrumentDigits(instrumentId: String): Int {
        return instrumentsDigits[instrumentId] ?: DEFAULT_INSTRUMENT_SCALE
    }
}
