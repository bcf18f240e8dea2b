package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Order
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReaderFake

/**
 * The details of an order that never closed: its plot has no close price to mirror.
 */
class OrdersMapperTest {

    @Test
    fun aBuyOrdersPlotShowsNoEdgeItHasNoPriceFor() {
        val order = Order.newBuilder()
            .setOrderId(7).setSymbol("EURUSD").setDigits(5).setType(Order.OrderType.BUY).setPrice(112_345)
            .build()

        val plot = order.toClosedOrderInformationProps(ResourceReaderFake(), "5100001").miniPlotProps

        assertEquals(listOf("-", "1.12345", "-"), listOf(plot.topValue, plot.middleValue, plot.bottomValue))
    }
}
