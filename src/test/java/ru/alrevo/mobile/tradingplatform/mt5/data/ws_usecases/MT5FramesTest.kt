/*
 * Tests MT5 use cases with no network. Each use case gets a lambda that supplies a
 * RecordingSocket, or null. Requests are read back from the Message frames the socket recorded,
 * and answers built with frame() go into the use case's handler methods, as the client passes them
 * after parsing. QuotationTickUseCase, PendingOrderUseCase with HandleErrorsUseCase, and the
 * no-socket failures of three list and level use cases are covered.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_usecases

import com.google.protobuf.MessageLite
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.PlacePendingOrderRequest
import com.lanralor.cpp.mobile.v2.SubscribeTicksRequest
import com.lanralor.cpp.mobile.v2.SubscriptionTickStatus
import com.lanralor.cpp.mobile.v2.SubscriptionTickStatusResponse
import com.lanralor.cpp.mobile.v2.Tick
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Binary frames in and out of the MT5 use cases, read the way MT5WebSocketClientImpl reads each
 * frame: Message first, then the inner message named by innerType.
 */
class MT5FramesTest {

    /** Keeps every binary frame a use case sends. */
    private class RecordingSocket : WebSocket {
        /**
         * Only binary sends are recorded, each parsed back into a Message; text sends return false
         * and are kept nowhere.
         */
        val sent = mutableListOf<Message>()
        override fun request(): Request = Request.Builder().url("wss://mt5.test/").build()
        override fun queueSize(): Long = 0
        override fun send(text: String): Boolean = false
        /**
         * This returns add's result, which is true for a list, so a use case sees every binary
         * send as accepted.
         */
        override fun send(bytes: ByteString): Boolean = sent.add(Message.parseFrom(bytes.toByteArray()))
        override fun close(code: Int, reason: String?): Boolean = true
        override fun cancel() {}
    }

    /** A server frame as it comes off the socket. */
    private fun frame(clientRequestId: Long, inner: MessageLite): ByteArray = Message.newBuilder()
        .setClientRequestId(clientRequestId)
        .setInnerType(inner.javaClass.simpleName)
        .setInnerMessage(inner.toByteString())
        .build()
        .toByteArray()

    @Test
    fun subscribedTicksComeOutWithTheDigitsOfTheirStatus() = runBlocking {
        val socket = RecordingSocket()
        val useCase = QuotationTickUseCase { socket }
        // UNDISPATCHED runs the subscription up to first(), so its request is already recorded
        // when socket.sent is read below.
        val firstTick = async(start = CoroutineStart.UNDISPATCHED) {
            useCase.subscribeToQuotationTicks(setOf("EURUSD")).first()
        }

        // single() also asserts that subscribing sent exactly one frame.
        val request = socket.sent.single()
        assertEquals("SubscribeTicksRequest", request.innerType)
        assertEquals(listOf("EURUSD"), SubscribeTicksRequest.parseFrom(request.innerMessage).symbolsList)

        val statuses = SubscriptionTickStatusResponse.newBuilder()
            .addStatuses(SubscriptionTickStatus.newBuilder().setSymbol("EURUSD").setDigits(3))
            .build()
        // The status goes through bytes and back, the way it would come off the socket.
        val status = Message.parseFrom(frame(request.clientRequestId, statuses))
        // The use case's own type constant must equal the simple class name frame() writes, or the
        // client would not route the status to this handler.
        assertEquals(useCase.subscriptionTickStatusResponseType, status.innerType)
        // The status is keyed by the subscribe request's id, and it sets EURUSD's digits to 3.
        useCase.handleSubscriptionTickStatusResponse(status.clientRequestId, status.innerMessage)
        assertEquals(3, useCase.getInstrumentDigits("EURUSD"))

        val tick = Tick.newBuilder()
            .setSymbol("EURUSD").setRealBid(108_123).setRealAsk(108_131)
            .setDelayBid(108_020).setDelayAsk(108_029).setPipCostBid(0.92).setTimestamp(1_765_000_000)
            .build()
        val tickFrame = Message.parseFrom(frame(0, tick))
        assertEquals(useCase.tickResponseType, tickFrame.innerType)
        // Ticks reach the handler as inner bytes only, with no request id.
        useCase.handleTickResponse(tickFrame.innerMessage)

        // The received tick keeps the real bid, delayed ask, pip cost and timestamp as they were
        // sent.
        val received = firstTick.await()
        assertEquals("EURUSD", received.symbol)
        assertEquals(108_123L, received.realBid)
        assertEquals(108_029L, received.delayAsk)
        assertEquals(0.92, received.pipCostBid, 0.0)
        assertEquals(1_765_000_000L, received.timestamp)
    }

    @Test
    fun statusOfAnEarlierSubscribeStillSetsItsDigits() = runBlocking {
        val socket = RecordingSocket()
        val useCase = QuotationTickUseCase { socket }
        useCase.subscribeToQuotationTicks(setOf("EURUSD"))
        // A second subscribe sends a second request with its own id before the status for the
        // first arrives.
        useCase.subscribeToQuotationTicks(setOf("USDJPY"))

        val statuses = SubscriptionTickStatusResponse.newBuilder()
            .addStatuses(SubscriptionTickStatus.newBuilder().setSymbol("EURUSD").setDigits(3))
            .build()
        // first() is the EURUSD request, so the status answers a request that is no longer the
        // latest.
        useCase.handleSubscriptionTickStatusResponse(socket.sent.first().clientRequestId, statuses.toByteString())
        assertEquals(3, useCase.getInstrumentDigits("EURUSD"))
    }

    @Test
    fun errorForAPendingOrderReachesTheErrorsFlow() = runBlocking {
        val socket = RecordingSocket()
        val orders = PendingOrderUseCase { socket }
        // The error goes straight to HandleErrorsUseCase; the order use case is used only to
        // produce the request and its id.
        val errors = HandleErrorsUseCase()
        val firstError = async(start = CoroutineStart.UNDISPATCHED) { errors.errorsFlow.first() }

        // The returned id is the one recorded in the frame, and the error answer below reuses it.
        val requestId = orders.placePendingOrder(
            "EURUSD", PlacePendingOrderRequest.Side.BUY_LIMIT, 100, 107_500, null, null, null
        )
        val request = socket.sent.single()
        assertEquals(requestId, request.clientRequestId)
        assertEquals("PlacePendingOrderRequest", request.innerType)
        assertEquals(107_500L, PlacePendingOrderRequest.parseFrom(request.innerMessage).price)

        val error = ErrorResponse.newBuilder()
            .setCode(ErrorResponse.ErrorCode.REQUEST_NO_MONEY).setMessage("not enough money").setMt5ErrorCode(10019)
            .build()
        val answer = Message.parseFrom(frame(requestId, error))
        assertEquals("ErrorResponse", answer.innerType)
        // A pending order's error is routed through handleOpenPositionErrors, and the test expects
        // it on errorsFlow.
        errors.handleOpenPositionErrors(answer.clientRequestId, answer.innerMessage)

        val received = firstError.await()
        assertEquals(ErrorResponse.ErrorCode.REQUEST_NO_MONEY, received.code)
        assertEquals("not enough money", received.message)
        assertEquals(10019, received.mt5ErrorCode)
    }

    /**
     * JUnit's timeout fails the test if the call waits for an answer instead of failing.
     */
    @Test(timeout = 10_000)
    fun aTransactionPageAskedWithNoSocketFailsInsteadOfWaiting() {
        // The socket supplier returns null, so the use case has no socket to send on.
        val useCase = GetTransactionListUseCase { null }
        // runCatching wraps runBlocking so the exception thrown out of it is captured and its type
        // can be checked.
        val failure = runCatching { runBlocking { useCase.getTransactionList(0) } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }

    @Test(timeout = 10_000)
    fun aDealListAskedWithNoSocketFailsInsteadOfWaiting() {
        val useCase = DealListUseCase { null }
        val failure = runCatching { runBlocking { useCase.getDealList(0, 0, null) } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }

    @Test(timeout = 10_000)
    fun subscriptionLevelsAskedWithNoSocketFailInsteadOfWaiting() {
        val useCase = GetSubscriptionLevelsUseCase { null }
        val failure = runCatching { runBlocking { useCase.getSubscriptionLevels() } }.exceptionOrNull()
        assertTrue(failure is IllegalStateException)
    }
}
