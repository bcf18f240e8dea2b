/*
 * Drives the card deposit through real views under Robolectric with native graphics. Each test
 * instance starts its own BackendServer. The private helpers search the views of activity plus
 * every showing dialog, so each step first reassigns activity to the screen the app has just
 * started, built from its started intent. await polls through AppStart until a lookup gives a
 * value, and click climbs to a clickable ancestor. The server's deposit route is wrapped to record
 * the charged card, and balances are read from the server's account state.
 */
package ru.alrevo.payment.activity.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.accountComponent.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.started
import ru.alrevo.payment.activity.dialog.DialogHistoryActivity
import ru.alrevo.payment.fragment.dialog.HistoryBottomSheetDialog
import ru.alrevo.payment.widget.PaymentEditText
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.server.Route
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * The legacy card deposit (multiform off): the MT5 account's payments sheet opens PayActivity, whose
 * sum goes on to the saved cards; a saved card and a new one (its expiry refused once by the card
 * processor) each pay the sum onto the account on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PayCardDepositOnScreenTest {

    /**
     * The screen the helpers search; screenshot and proceed also read it, so it must point at the
     * screen currently on top.
     */
    private lateinit var activity: Activity
    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stopBackend() = backend.shutdown()

    @Test
    fun savedAndNewCardsDepositOntoTheAccount() {
        AppStart.startApplication(backend)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SignIn.signIn(LOGIN, PASSWORD)
        // MainActivity is built again once signed in; from here the helpers search this second
        // instance.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // texts() here covers every shown text on the screen, not the row alone, so the click
        // waits until the account number shows anywhere.
        click(await("the active account") { view { idName(it) == "active_account" && texts().contains(ACCOUNT) } })
        click(await("the account's operations") { view { idName(it) == "fund_account_button" } })
        activity = Robolectric.buildActivity(DialogHistoryActivity::class.java, started(DialogHistoryActivity::class.java)).setup().get()
        click(await("the payments sheet's deposit") { view { idName(it) == "btn_deposit_list" } })
        activity = Robolectric.buildActivity(PayActivity::class.java, started(PayActivity::class.java)).setup().get()
        // Balance is taken before any deposit; the !! calls fail the test if the seed lacks the
        // user or account.
        val account = backend.state.user(LOGIN)!!.account(ACCOUNT)!!
        val balance = account.balance

        await("the sum field") { view { idName(it) == "et_amount" } as? PaymentEditText }.editText.setText("100")
        // The account gets the sum the server calculates, less its fee.
        val sum = await("the calculated sum") {
            (view { idName(it) == "et_coming" } as? PaymentEditText)?.editText?.text?.toString()?.replace(Regex("[\\s,]"), "")?.toDoubleOrNull()?.takeIf { it > 0 }
        }
        screenshot("calculate")
        // The card the server is asked to charge, read off the deposit order as it comes in.
        var charged: String? = null
        // Only the server_fields/get route is rebuilt, with the same method, pattern and signedIn.
        // Its handler records the card field, then delegates to the original, so the server still
        // answers.
        backend.apiRoutes.replaceAll { route ->
            if (!route.pattern.matches("payment/api/deposit/server_fields/get")) route
            else Route(route.method, route.pattern, route.signedIn) { charged = it.field("srcAccount[data][payment_system_account_number]"); route.handler(it) }
        }
        click(view { idName(it) == "btn_continue" }!!)
        // The saved cards: the deposit charges the card on the page shown (the expired Mastercard
        // the pager opens on); swiped to, the saved Visa pays after the two confirmations.
        val shown = await("the saved card shown") { view { idName(it) == "tv_list_card_number" && IntArray(2).also(it::getLocationOnScreen)[0] in 0 until it.rootView.width } as? TextView }
        screenshot("cards")
        click(view { idName(it) == "btn_deposit_list" }!!)
        proceed()
        AppStart.settleUntil { charged != null }
        // Compares the last four digits of the shown card with the cardMask of the stored card
        // whose cardId was charged. If no card matches, the right side is null and the assertion
        // fails.
        assertEquals(shown.text.toString().replace(" ", "").takeLast(4), backend.state.user(LOGIN)!!.cards.firstOrNull { it["cardId"] == charged }?.get("cardMask")?.toString()?.takeLast(4))
        await("the saved cards again") { view { it is ViewPager } as? ViewPager }.currentItem = 1
        click(view { idName(it) == "btn_deposit_list" }!!)
        proceed()
        proceed()
        AppStart.settleUntil { account.balance != balance }
        // Only one deposit may have reached the account, so the charge on the first card must not
        // have added the sum. The 0.001 delta absorbs double rounding; for example, balance 500
        // and sum 97 expect 597.
        assertEquals(balance + sum, account.balance, 0.001)

        click(await("the add-card page") { view { idName(it) == "cv_pager_item_empty" } })
        fill("et_card_number", "5555555555554444")
        fill("et_user_name", "ANNA TESTER")
        fill("et_cvv", "123")
        // An expiry the form takes but the card processor refuses: more than five years ahead.
        fill("et_card_date", "12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 10))
        click(view { idName(it) == "btn_deposit_new_card" }!!)
        // takeIf turns false into null, so await keeps polling.
        await("the processor's refusal") { texts().contains(activity.getString(R.string.payment_method_bank_card_payture_error_wrongExpireDate)).takeIf { it } }
        screenshot("add-card")
        // The refused card was not stored; the user still has two cards.
        assertEquals(2, backend.state.user(LOGIN)!!.cards.size)
        fill("et_card_date", "12" + (Calendar.getInstance().get(Calendar.YEAR) % 100 + 2))
        click(view { idName(it) == "btn_deposit_new_card" }!!)
        // Back in the list the new card shows first, and it pays.
        await("the new card in the list") { view { it is ViewPager && texts().any { text -> text.replace(" ", "") == "555555******4444" } } }
        screenshot("new-card")
        click(view { idName(it) == "btn_deposit_list" }!!)
        proceed()
        // Waits for the balance to move past the first deposit; two sums must have arrived in
        // total.
        AppStart.settleUntil { account.balance != balance + sum }
        assertEquals(balance + 2 * sum, account.balance, 0.001)
    }

    /** Re-created (a turn of the device), the payments sheet activity keeps one sheet, not a new one over the restored. */
    @Test
    fun paymentsSheetShowsOnceAfterRecreation() {
        val app = AppStart.startApplication(backend)
        // The intent is built directly with the destination_account_name extra, without going
        // through the main screen.
        val sheet = Robolectric.buildActivity(DialogHistoryActivity::class.java,
            Intent(app, DialogHistoryActivity::class.java).putExtra("destination_account_name", ACCOUNT)).setup()
        activity = sheet.get()
        await("the payments sheet") { view { idName(it) == "btn_deposit_list" } }
        // recreate swaps in a new activity on the same controller, so activity is reassigned
        // before view() searches again.
        activity = sheet.recreate().get()
        await("the payments sheet again") { view { idName(it) == "btn_deposit_list" } }
        assertEquals(1, sheet.get().supportFragmentManager.fragments.count { it is HistoryBottomSheetDialog })
    }

    private fun proceed() = click(await("the dialog's proceed") {
        view { it is TextView && it.text.toString() == activity.getString(R.string.payment_module_payment_method_selection_proceed_button_title) }
    })

    private fun fill(field: String, text: String) = await("the field $field") { view { idName(it) == field } as? PaymentEditText }.editText.setText(text)

    private fun screenshot(name: String) = AppStart.screenshot(activity.window.decorView, File("target/screenshots/pay-card-deposit-$name.png"))

    /**
     * If no ancestor is clickable, the loop stops at the topmost View and clicks that.
     */
    private fun click(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun <T : Any> await(what: String, found: () -> T?): T = AppStart.await(what, ::texts, found)

    /**
     * isShowing drops dialogs that ShadowDialog still records after they were dismissed.
     */
    private fun roots() = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun views(): List<View> = roots().flatMap(AppStart::descendants).filter { it.isShown }

    private fun view(matches: (View) -> Boolean): View? = views().firstOrNull(matches)

    private fun texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /**
     * NO_ID and ids without a resource entry, where getResourceEntryName throws, both give "",
     * which matches no id name used here.
     */
    private fun idName(view: View) = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    /**
     * The seed must hold this login, password and account; the !! lookups fail otherwise.
     */
    companion object {
        const val LOGIN = "anna@example.test"
        const val PASSWORD = "Secret-123"
        const val ACCOUNT = "5100001"
    }
}
