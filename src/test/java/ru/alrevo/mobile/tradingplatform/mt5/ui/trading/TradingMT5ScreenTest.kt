package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.preference.PreferenceManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.tradingplatform.R
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.AppStart.Companion.settle
import stubs.start.SignIn

/**
 * The trading screen of anna's MT5 account (5100001, the default account after sign-in) against the
 * stand-in backend, driven through the app's own views: the Trading and Orders tabs of the main screen.
 * MT5 orders show once their feature toggle is on, as the app's feature toggles screen stores it.
 * Each test signs in on a newly started app, so each stands in a class of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
abstract class TradingMT5ScreenTest {

    protected lateinit var backend: BackendServer
    protected lateinit var main: MainActivity

    /** The feature toggles switched on, as the app's feature toggles screen stores them. */
    protected open val featureToggles = listOf("ft_is_mt5_orders_displayed")

    @Before
    fun signInAndOpenTheTradingTab() {
        backend = BackendServer(BackendState.load()).start()
        val application = AppStart.startApplication(backend)
        PreferenceManager.getDefaultSharedPreferences(application).edit().apply { featureToggles.forEach { putBoolean(it, true) } }.commit()
        SignIn.signIn("anna@example.test", "Secret-123")
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.shutdown()

    /** Buys the default lots (0.01) of the shown instrument through the order panel; waits for the position's panel. */
    protected fun openBuyPosition() {
        // The panel opens once the instrument's trading details are in; until then a tap shows nothing.
        // When the screen's starts overlap (the sign-in's and the socket reconnect's), the later
        // request for the symbol names takes the earlier one's answer and the details never come:
        // the user leaves the tab and comes back, which starts the screen again.
        var taps = 0
        click(await("the order panel's buy button") {
            view("trading_buy_primary_button") ?: null.also {
                if (++taps % 40 == 0) tab(1).also { settle(500) }.also { tab(0) }
                view("buy_button")?.performClick()
            }
        })
        await("the opened position's panel") { view("order_profit", under = "edit_open_order_view") }
    }

    /** The open-positions row of EURUSD: its title and its profit. */
    protected fun positionRow(): Pair<String, String>? =
        view("titleLeading")?.let { title -> (title as TextView).text.toString().takeIf { it.startsWith("EURUSD") }?.let { it to text("titleTrailing").orEmpty() } }

    protected fun tab(index: Int) {
        val tabs = main.allViews().filterIsInstance<BottomNavigationView>().first()
        tabs.selectedItemId = tabs.menu.getItem(index).itemId
    }

    protected fun click(view: View) {
        view.performClick()
        settle(200)
    }

    protected fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    protected fun name(view: View) = if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    protected fun View.allViews(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allViews() } } ?: emptyList())

    protected fun MainActivity.allViews() = window.decorView.allViews()

    /** The shown view named [name], within the one named [under] if given. */
    protected fun view(name: String, under: String? = null): View? {
        val root = under?.let { main.allViews().firstOrNull { view -> name(view) == it && view.isShown } ?: return null } ?: main.window.decorView
        return root.allViews().firstOrNull { name(it) == name && it.isShown }
    }

    protected fun dialogView(name: String): View? =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { it.window!!.decorView.allViews() }.firstOrNull { name(it) == name && it.isShown }

    protected fun text(name: String) = (view(name) as? TextView)?.text?.toString()

    protected fun texts() = main.allViews().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() } +
        nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text) }.flatten().map { it.text }

    /** The Compose semantics nodes of the screen and its dialogs, as accessibility services read them. */
    protected fun nodes(): List<SemanticsNode> =
        (listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .flatMap { it.allViews() }.filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.rootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The clickable Compose node that shows [text] (itself or the one around it). */
    protected fun tappable(text: String): SemanticsNode? {
        var node = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node
    }

    protected fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(200)
    }

    /** Draws the screen as the display does each frame (what slides moves as it is drawn) and saves it as target/start/[name].png. */
    protected fun draw(name: String): Boolean {
        AppStart.screenshot(main.window.decorView, File("target/start/$name.png"))
        return true
    }

    protected fun <T : Any> await(what: String, found: () -> T?): T = AppStart.await(what, ::texts, found)
}

/** Quotes move; a bought position shows among the open positions, its profit following the price, and closes into history. */
class TradingMT5PositionOpensAndClosesTest : TradingMT5ScreenTest() {

    @Test
    fun aPositionOpensFollowsThePriceInOpenPositionsAndClosesIntoHistory() {
        val firstQuote = await("a quote") { text("quotation")?.takeIf { it.isNotEmpty() } }
        await("the quote to move") { text("quotation")?.takeIf { it.isNotEmpty() && it != firstQuote } }

        openBuyPosition()

        tab(1)
        val firstProfit = await("the position among the open positions") { positionRow()?.second }
        await("its profit to follow the price") { positionRow()?.second?.takeIf { it != firstProfit } }

        tab(0)
        click(await("the position's panel with its close button") { view("primary_button", under = "edit_open_order_view") })
        click(await("the close position dialog") { dialogView("primary_button") })
        await("the closed message") { string(R.string.close_position_success_message).takeIf { it in texts() } }
        await("the close position dialog closed") { dialogView("primary_button") == null }

        tab(1)
        await("no open position left") { string(R.string.orders_empty_state_message).takeIf { it in texts() } }
        main.allViews().filterIsInstance<TabLayout>().first().getTabAt(2)!!.select()
        // A closed position's row: the symbol and its profit, with no status line (a cancelled order has one).
        await("the closed position in history") {
            main.allViews().filter { name(it) == "titleLeading" && it.isShown && (it as TextView).text.toString() == "EURUSD" }
                .map { it.parent as View }.firstOrNull { row -> row.allViews().none { name(it) == "subtitleLeading" && it.isShown && (it as TextView).text.isNotBlank() } }
        }
    }
}

/** A trade the server refuses (above the symbol's volume limit) shows the server's error. */
class TradingMT5RefusedTradeTest : TradingMT5ScreenTest() {

    @Test
    fun aTradeAboveTheVolumeLimitShowsTheServersRefusal() {
        openBuyPosition()
        // Another 100 lots (the most one order may hold) on top of the open 0.01: the server refuses them.
        click(await("the panel's buy more button") { view("secondary_button", under = "edit_open_order_view") })
        val lots = await("the lots field") { view("input_field", under = "open_order_view") as EditText? }
        lots.setText("100")
        // The panel takes in the typed lots before the user taps Buy.
        settle(300)
        click(view("trading_buy_primary_button")!!)
        await("the server's refusal") { string(R.string.trading_error_limit_volume).takeIf { it in texts() } }
    }
}
