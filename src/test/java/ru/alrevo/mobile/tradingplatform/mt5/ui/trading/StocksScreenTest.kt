package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.mobile.tradingplatform.R

/**
 * Stock data subscriptions and the stocks questionnaires, offered to ECN accounts (anna's 5100002):
 * from the trading tab the user switches to that account, opens the new instrument list's Stocks
 * tab, whose card leads to the subscriptions.
 */
abstract class StocksScreenTest : TradingToolsScreenTest() {

    override val featureToggles = listOf("ft_is_mt5_orders_displayed", "ft_new_instrument_screen_with_search", "ft_is_mt5_stocks_displayed", "ft_is_stocks_native_subscriptions_enabled", "ft_native_stocks_questionnaire")

    /** The shown views of the screen and of its dialogs. */
    private fun everything() = (listOf(main.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }).flatMap { it.allViews() }.filter { it.isShown }

    /** Switches to the ECN account, opens the Stocks tab and, through its card, the stock subscriptions. */
    protected fun openStockSubscriptions() {
        await("quotes") { text("quotation")?.takeIf { it.isNotEmpty() } }
        click(view("active_account")!!)
        click(await("the account's change button") { everything().lastOrNull { name(it) == "select_account_button" } })
        var row: View? = await("the ECN account in the list") { everything().lastOrNull { it is TextView && it.text == "5100002" } }
        while (row != null && !row.isClickable) row = row.parent as? View
        click(row!!)
        await("the ECN account's details") { everything().any { it is TextView && it.text == "5100002" && name(it) == "account_number" } }
        click(everything().last { name(it) == "close_button" })
        await("the ECN account's quotes") { text("quotation")?.takeIf { it.isNotEmpty() } }
        openGroupTab("Stocks")
        tap(await("the stock subscription card") { draw("stocks-card").let { tappable(string(R.string.mlf_to_earn_subscribe_socials)) } })
        await("the stock subscriptions") { draw("stock-subscriptions").let { string(R.string.stock_subscriptions_questionnare_title) in texts() } }
    }
}

class StockSubscriptionOnScreenTest : StocksScreenTest() {

    /** Subscribing: the server holds the subscription, and its card shows the month it ends. */
    @Test
    fun aUserSubscribesAndTheExpiryShows() {
        openStockSubscriptions()
        tap(await("the subscribe button") { tappable(string(R.string.stock_subscribe_action)) })
        tap(await("the confirmation") { draw("stock-confirmation").let { tappable(string(R.string.stock_subscription_confirm_button)) } })
        val book = backend.trading.books.getValue("5100002")
        val expiry = await("the server's subscription") { book.subscriptions[1] }
        val shown = string(R.string.stock_subscription_expire_date).replace("%1\$s", SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(expiry * 1000))
        await("the expiry on the card") { draw("stock-subscribed").let { texts().any { shown in it } } }
    }
}

class StocksQuestionnaireOnScreenTest : StocksScreenTest() {

    /** The questionnaire's forward button, at the bottom right of a question. */
    private fun forward() = nodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.bottom + it.boundsInRoot.right }

    /** The stocks questionnaire: the answers reach the server, which then counts it filled. */
    @Test
    fun aUserAnswersTheStocksQuestionnaire() {
        openStockSubscriptions()
        tap(tappable(string(R.string.stock_subscriptions_questionnare_title))!!)
        tap(await("the questionnaire") { draw("stocks-questionnaire").let { tappable("How long have you traded shares?") } })
        tap(await("the answers") { draw("stocks-question-1").let { tappable("Less than a year") } })
        tap(forward())
        await("the second question") { draw("stocks-question-2").let { "I understand that share prices can fall as well as rise" in texts() } }
        tap(nodes().first { SemanticsProperties.ToggleableState in it.config })
        tap(forward())
        await("the answers on the list") { draw("stocks-answered").let { "Less than a year" in texts() } }
        tap(nodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInRoot.right - it.boundsInRoot.top })
        val answers = await("the server's answers") { backend.state.user("anna@example.test")!!.answers["stocks"] as List<*>? }
        assertEquals(listOf(12, 21), answers.map { (it as Map<*, *>)["answer_id"] })
        await("the subscriptions without the questionnaire's card") { draw("stocks-submitted").let { texts().let { string(R.string.stock_subscribe_action) in it && string(R.string.stock_subscriptions_questionnare_title) !in it } } }
    }
}

class CfdQuestionnaireOnScreenTest : StocksScreenTest() {

    override val featureToggles = super.featureToggles - "ft_native_stocks_questionnaire"

    /** Without the native questionnaire the card opens the CFD questionnaire's page, signed in by a token the server issued. */
    @Test
    fun theCfdQuestionnaireOpensSignedIn() {
        openStockSubscriptions()
        tap(tappable(string(R.string.stock_subscriptions_questionnare_title))!!)
        val url = await("the CFD questionnaire's page") { draw("cfd-questionnaire").let { main.allViews().filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } } }
        val token = url.substringAfter("authToken=").substringBefore('&')
        assertEquals(backend.state.user("anna@example.test")!!.clientId, backend.state.sessions[token]?.clientId)
        assertTrue(url, url.endsWith("/en/accounts/cfd_stock_questionnaire"))
    }
}
