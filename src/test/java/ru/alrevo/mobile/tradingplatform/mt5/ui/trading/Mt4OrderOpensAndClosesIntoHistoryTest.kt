package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.tradingplatform.R
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * Signed in, the user picks their MT4 account on the trading screen, buys on the order form, finds the
 * order among the open orders, closes it there, and finds it among the closed orders.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
class Mt4OrderOpensAndClosesIntoHistoryTest {

    private lateinit var main: MainActivity

    @Test
    fun anMt4OrderOpensOnTheOrderFormAndClosesIntoHistory() {
        val backend = BackendServer(BackendState.load()).start()
        try {
            AppStart.startApplication(backend)
            val user = backend.state.users.first { user -> !user.secondStep && user.accounts.any { it.platformType == "mt4" } }
            val account = user.accounts.first { it.platformType == "mt4" }
            SignIn.signIn(user.login, user.password)
            main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

            // Once the trading screen shows quotes: the active account's details, "select account", the
            // MT4 account, back to trading.
            await("quotes") { text("quotation") != null }
            click("active_account")
            click("select_account_button")
            clickText(account.number)
            await("the MT4 account's details") { text("account_number") == account.number }
            click("close_button")

            await("the MT4 account's quotes") { text("quotation") != null }
            click("buy_button")
            click("trading_buy_primary_button")

            click("orders_nav_graph")
            val orderTitle = "EURUSD •"
            // The open orders load as the tab opens; a load that ends before the tab is started still shows.
            clickText(orderTitle)
            // The open order's details: its close action, then closing all of its volume.
            await("the open order's details") { text("order_price") != null }
            click("primary_button")
            // The close dialog, once it has loaded the order (its volume field's helper text).
            val currentVolume = main.getString(R.string.close_order_current_value, "")
            await("the close dialog") { find { it is TextView && it.text.startsWith(currentVolume) } }
            click("secondary_button")
            val openOrdersTab = main.getString(R.string.orders_tab_active)
            await("the open orders without it") { find { it is TextView && it.text == openOrdersTab } != null && find { it is TextView && it.text.startsWith(orderTitle) } == null }

            clickText(main.getString(R.string.orders_tab_closed))
            await("the closed order") { find { it is TextView && it.text == "EURUSD" } != null }
        } finally {
            backend.shutdown()
        }
    }

    private fun roots() = listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The last shown view [match] accepts: a dialog's before the screen's. */
    private fun find(match: (View) -> Boolean) = roots().flatMap { views(it) }.lastOrNull(match)

    private fun named(id: String) = find { it.id != View.NO_ID && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == id }

    private fun text(id: String) = (named(id) as? TextView)?.text?.toString()

    private fun click(id: String) = await("$id enabled") { named(id)?.takeIf { it.isEnabled } }.performClick()

    /** Taps the row or button that shows [text]. */
    private fun clickText(text: String) {
        var view: View? = await(text) { find { it is TextView && it.text.startsWith(text) } }
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun <T : Any> await(what: String, found: () -> T?): T =
        AppStart.await(what, { roots().flatMap { views(it) }.filterIsInstance<TextView>().map { it.text } }, found)
}
