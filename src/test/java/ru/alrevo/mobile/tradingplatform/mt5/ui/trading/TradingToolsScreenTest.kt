package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView
import stubs.start.AppStart

/**
 * The trading tab's tools of anna's MT5 account: the chart's indicators, the new instrument list, the order form's
 * deviation. Each test signs in on a newly started app, so each stands in a class of its own.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class TradingToolsScreenTest : TradingMT5ScreenTest() {

    override val featureToggles = listOf("ft_is_mt5_orders_displayed", "ft_new_instrument_screen_with_search")

    /** Frames come as the clock moves on: the instrument list's spinner (an endless animation) would otherwise ask for frame after frame without end. */
    @Before
    fun framesAsTheClockMoves() = ShadowChoreographer.setPaused(true)

    protected fun shownText(text: String) = main.allViews().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Opens the new instrument list from the trading tab and its [group] tab (the tabs sit in the list's bottom bar). */
    protected fun openGroupTab(group: String) {
        await("a quote") { text("quotation")?.takeIf { it.isNotEmpty() } }
        click(view("instrument_add_button")!!)
        val favorites = string(R.string.instrument_group_tab_favorites)
        val symbols = backend.market!!.quotes.map { it.symbol }
        // The list opens on its first group after the favourites, once that group's instruments are in.
        val tabs = await("the group tabs and the first group's instruments") {
            draw("instrument-tabs").let {
                nodes().firstOrNull { SemanticsActions.ScrollBy in it.config && it.children.any { tab -> tab.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == favorites } == true } }
                    ?.takeIf { symbols.any { it in texts() } }
            }
        }
        // The row of tabs scrolls sideways to the later groups.
        tabs.config[SemanticsActions.ScrollBy].action!!.invoke(2000f, 0f)
        tap(await("the $group tab") { draw("instrument-tabs").let { tappable(group) } })
    }
}

class ChartIndicatorsOnScreenTest : TradingToolsScreenTest() {

    /** Indicators: a moving average added in the chart's settings is listed; one without a name is refused; the added one is removed. */
    @Test
    fun anIndicatorIsAddedToTheChartAndRemoved() {
        click(await("the chart's indicators button") { view("tech_analysis_button") })
        click(await("the moving average group") { shownText("Moving average") })
        val name = await("the settings panel") { draw("indicator-settings").let { main.allViews().firstOrNull { it is EditText && it.isShown && it.text.toString() == "MA 1" } as EditText? } }
        name.setText("")
        click(view("button_apply")!!)
        await("the nameless indicator refused") { draw("indicator-refused").let { shownText(string(R.string.tech_analysis_indicator_name_empty)) } }
        name.setText("MA 1")
        click(view("button_apply")!!)
        val row = await("the indicator in the list") { draw("indicator-added").let { shownText("MA 1")?.parent as? IndicatorListItemView } }

        // The row opens its settings once the panel has slid away; until then a tap shows nothing.
        var taps = 0
        val delete = await("the indicator's settings with delete") { draw("indicator-settings").let { view("button_delete") ?: null.also { if (taps++ % 20 == 0) click(row) } } }
        click(delete)
        click(await("the delete confirmation") { dialogView("button2") })
        await("the indicator gone from the list") { draw("indicator-removed").let { shownText("Moving average") != null && shownText("MA 1") == null } }
    }
}

class InstrumentListTabsOnScreenTest : TradingToolsScreenTest() {

    /** Instrument list: its group tabs show; the Metals tab lists the server's metals and no other instrument. */
    @Test
    fun theInstrumentListsGroupTabsListEachGroupsInstruments() {
        openGroupTab("Metals")
        val metals = backend.market!!.quotes.filter { it.group == "metals" }.map { it.symbol }
        val others = backend.market!!.quotes.filter { it.group != "metals" }.map { it.symbol }
        await("the server's metals alone") { draw("instrument-metals").let { metals.all { it in texts() } && others.none { it in texts() } } }
    }
}

class OrderDeviationOnScreenTest : TradingToolsScreenTest() {

    /**
     * Deviation: XAUUSD trades by instant execution, so the order form shows its deviation box. The deviation set
     * there reaches the server with the order: with the market moved past 1 point from the price shown the order is
     * requoted; within 100000 points it fills at the market's price.
     */
    @Test
    fun aDeviationSetOnTheOrderFormReachesTheServer() {
        openGroupTab("Metals")
        tap(await("XAUUSD in the list") { draw("instrument-xauusd").let { tappable("XAUUSD") } })
        await("XAUUSD's quotes on the trading tab") { text("quotation")?.takeIf { it.isNotEmpty() && "XAUUSD" in texts() } }
        click(view("buy_button")!!)
        val book = backend.trading.books.getValue("5100001")

        buyWithDeviation("1")
        await("the requote") { draw("deviation-requote").let { string(R.string.open_order_requote_message) in texts() } }
        assertTrue(book.positions.isEmpty())

        val ask = buyWithDeviation("100000")
        await("the opened position's panel") { draw("deviation-filled").let { view("order_profit", under = "edit_open_order_view") } }
        assertEquals(listOf("XAUUSD"), book.positions.map { it.symbol })
        assertTrue(book.positions.single().openPrice != ask)
    }

    /**
     * Sets [points] in the deviation dialog and buys at the ask the screen shows, once the server's market has moved
     * 2 points or more from it (the main thread held meanwhile, so the screen keeps its price); returns that ask.
     */
    private fun buyWithDeviation(points: String): Double {
        click(await("the deviation box") { draw("deviation-form").let { view("deviation_box") } })
        val field = await("the deviation dialog") { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.allViews() }.firstOrNull { it is EditText } as EditText? }
        field.setText(points)
        click(dialogView("apply_button")!!)
        await("the deviation on the form") { points in texts() }
        val ask = ViewModelProvider(main)[TradingMT5ViewModel::class.java].currentPriceTick.value!!.realPriceAsk!!.doubleValue()
        val deadline = System.currentTimeMillis() + AppStart.WAIT_MILLIS
        while (abs(backend.trading.quote("XAUUSD")!!.ask - ask) < 0.015 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        click(view("trading_buy_primary_button")!!)
        return ask
    }
}
