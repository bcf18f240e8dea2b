package ru.alrevo.mobile.tradingplatform.mt4.data.ws_usecases

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.network.response.WSResponse

/** The collector of one MT4 order-list request's answer. */
class OrdersAggregatorTest {

    @Test
    fun anAnswerHandledBeforeTheCallerWaitsStillReachesIt() = runBlocking {
        val aggregator = OrdersAggregator(rid = 7)
        // The socket's frames are handled on their own, so the answer (no orders) can come first.
        aggregator.handleTotal(WSResponse.Total(client_request_id = 7, total = 0))
        assertEquals(emptyList<WSResponse.OrderDetails>(), withTimeout(1_000) { aggregator.getResult() })
    }
}
