package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The Orders tab's deals history (its feature toggle on) of anna's MT5 account. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DealsHistoryOnScreenTest : TradingMT5ScreenTest() {

    override val featureToggles = listOf("ft_is_mt5_orders_displayed", "ft_deal_history", "ft_is_deals_history_detail_displayed")

    /** The history lists the server's deals (the bought position's and the seeded deposit); a deal's details open. */
    @Test
    fun theHistoryListsTheServersDealsAndADealsDetailsOpen() {
        openBuyPosition()
        val deals = backend.trading.books.getValue("5100001").deals
        val bought = deals.single { it.symbol == "EURUSD" }
        val deposit = "+%,.2f USD".format(deals.single { it.type == 3 }.profit).replace(',', ' ')

        tab(1)
        await("the orders tabs") { main.allViews().filterIsInstance<TabLayout>().firstOrNull() }.getTabAt(2)!!.select()
        val row = await("the bought deal and the deposit in the history") { draw("deals-history").let { tappable("EURUSD")?.takeIf { deposit in texts() } } }
        tap(row)
        await("the deal's details with its price") { draw("deal-details").let { texts().any { it.substringAfter(" • ", "").toDoubleOrNull() == bought.price } } }
    }
}
