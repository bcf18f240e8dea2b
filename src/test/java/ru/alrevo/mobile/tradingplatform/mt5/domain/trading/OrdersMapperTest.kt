/*
 * Checks two order mappers against fixed inputs. The first is the closed-order details' mini plot
 * for an Order that has no stop loss, take profit or close price. The second is the title of a
 * pending buy row built from an OrderModel and a Quotation.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading

import com.lanralor.cpp.mobile.v2.Order
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.alrevo.mobile.tradingplatform.core.DecimalFactory
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.model.OrderModel
import ru.alrevo.mobile.tradingplatform.ui.core.entity.Quotation
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReaderFake

/**
 * The details of an order that never closed: its plot has no close price to mirror. A pending
 * buy's row shows the Ask it would open at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersMapperTest {

    @Test
    fun aBuyOrdersPlotShowsNoEdgeItHasNoPriceFor() {
        // Price 112_345 at 5 digits reads 1.12345. Since only the price is set, the test expects
        // "-" at both plot edges.
        val order = Order.newBuilder()
            .setOrderId(7).setSymbol("EURUSD").setDigits(5).setType(Order.OrderType.BUY).setPrice(112_345)
            .build()

        val plot = order.toClosedOrderInformationProps(ResourceReaderFake(), "5100001").miniPlotProps

        assertEquals(listOf("-", "1.12345", "-"), listOf(plot.topValue, plot.middleValue, plot.bottomValue))
    }

    @Test
    fun aPendingBuyOrdersRowShowsTheAsk() {
        val price = DecimalFactory.valueOf(1.1, 5)
        val zero = DecimalFactory.valueOf(0, 2)
        val order = OrderModel(
            orderId = 8, positionId = 0, symbol = "EURUSD", lots = DecimalFactory.valueOf(1, 2),
            type = OrderModel.OrderType.BUY, openPrice = price, stopLoss = zero, takeProfit = zero,
            openedTime = 0, tax = zero, commission = zero, storage = zero, profit = zero,
            contractSize = 100_000, comment = ""
        )
        // The two strings differ so the assertion can tell which one the row uses. The buy row
        // must show the first, 1.10012, which the file's header calls the Ask.
        val quotation = Quotation("1.10012", "1.10000", price, price, "EURUSD")

        val row = order.toPendingOrderUiModel(ResourceReaderFake(), "EURUSD", quotation)

        assertEquals("EURUSD • 1.10012", row.titleLeading.toString())
    }
}
