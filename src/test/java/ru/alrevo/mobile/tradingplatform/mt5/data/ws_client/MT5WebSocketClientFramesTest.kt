/*
 * Runs MT5WebSocketClientImpl against a MockWebServer socket whose server side the test scripts
 * with serverListener. Frames in both directions are a Message that wraps an inner protobuf
 * message named by its simple class name. The listener answers AuthorizeRequest with success and
 * every ChartRequest with an ErrorResponse, and keeps its socket in serverSide so the test can
 * push a Tick the client never asked for. The test runs under Robolectric with a plain
 * Application.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data.ws_client

import com.google.protobuf.MessageLite
import com.lanralor.cpp.mobile.v2.AuthorizeResponse
import com.lanralor.cpp.mobile.v2.ErrorResponse
import com.lanralor.cpp.mobile.v2.Message
import com.lanralor.cpp.mobile.v2.Tick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapterImpl

/**
 * MT5WebSocketClientImpl on a socket whose server side the test writes: a Tick frame and an
 * ErrorResponse frame go through the client's own decoding to the client's callers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MT5WebSocketClientFramesTest {

    private val server = MockWebServer()
    private val client = MT5WebSocketClientImpl(OkHttpClient(), TradingMainAnalyticsAdapterImpl())
    /**
     * This is set only in onOpen, so the test may use it only after authorization has opened the
     * socket.
     */
    private lateinit var serverSide: WebSocket

    /**
     * innerType is the inner message's simple class name, the same key the client's decoding
     * switches on.
     */
    private fun frame(clientRequestId: Long, inner: MessageLite): ByteString = Message.newBuilder()
        .setClientRequestId(clientRequestId).setInnerType(inner.javaClass.simpleName).setInnerMessage(inner.toByteString())
        .build().toByteArray().toByteString()

    /** Accepts the authorization, refuses every chart request with MT5 error 9 and answers the client's close. */
    private val serverListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) { serverSide = webSocket }
        // The client's close code is echoed back, which completes the close handshake that
        // disconnect starts.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(code, null) }
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val request = Message.parseFrom(bytes.toByteArray())
            // Inner types other than these two get no reply, so the tick subscription request goes
            // unanswered and the test pushes the tick itself.
            when (request.innerType) {
                "AuthorizeRequest" -> webSocket.send(frame(request.clientRequestId, AuthorizeResponse.newBuilder().setStatus(true).build()))
                "ChartRequest" -> webSocket.send(frame(request.clientRequestId, ErrorResponse.newBuilder()
                    .setCode(ErrorResponse.ErrorCode.NOT_FOUND).setMessage("no history").setMt5ErrorCode(9).build()))
            }
        }
    }

    @After
    fun stop() {
        client.disconnect()
        server.shutdown()
    }

    @Test
    fun tickReachesSubscribersAndChartErrorReachesItsCaller() = runBlocking {
        // One enqueued upgrade answers one socket connection, and that connection is the one
        // authorization opens.
        server.enqueue(MockResponse().withWebSocketUpgrade(serverListener))
        client.reInitCoroutineScope()
        assertTrue(withTimeout(10_000) { client.authorizeOnFastestHost(listOf(server.url("/").toString()), listOf(1, 2, 3)) })

        // UNDISPATCHED makes the subscription active before the server-side send on the next line.
        val tick = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.subscribeToQuotationTicks(setOf("EURUSD")).first() } }
        // Request id 0 marks this as an unsolicited push rather than an answer to any request.
        serverSide.send(frame(0, Tick.newBuilder().setSymbol("EURUSD").setRealBid(108_123).setRealAsk(108_131).setTimestamp(1_765_000_000).build()))
        with(tick.await()) {
            assertEquals("EURUSD", symbol)
            assertEquals(108_123L, realBid)
            assertEquals(108_131L, realAsk)
        }

        val error = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { client.getErrorsFlow().first() } }
        // Outside this scope, so a chart request that is never answered fails the test instead of holding it.
        val chart = CoroutineScope(Dispatchers.IO).async { client.getChartData("EURUSD", InstrumentTimeFrame.Minute15, 0, 30) }
        // The class must be exactly Exception, so a TimeoutCancellationException, meaning no
        // answer within 10 seconds, also fails this check.
        assertEquals(Exception::class.java, runCatching { withTimeout(10_000) { chart.await() } }.exceptionOrNull()?.javaClass)
        // The error reaches getErrorsFlow with the code, MT5 error code and message exactly as the
        // listener built them.
        with(error.await()) {
            assertEquals(ErrorResponse.ErrorCode.NOT_FOUND, code)
            assertEquals(9, mt5ErrorCode)
            assertEquals("no history", message)
        }
    }
}
