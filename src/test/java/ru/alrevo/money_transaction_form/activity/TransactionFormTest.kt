package ru.alrevo.money_transaction_form.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.AlrevoSdk
import ru.alrevo.accountComponent.R
import ru.alrevo.domain.model.VerificationStatus
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.started
import ru.alrevo.payment.activity.dialog.DialogHistoryActivity
import ru.alrevo.util.DEEP_LINK_URI_OPEN_ACCOUNT
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.server.error
import stubs.server.ok
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * Deposit and withdrawal through the transfer form against the stand-in backend, opened as the user
 * opens it: the MT5 trading screen's account, its operations button, the payments sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransactionFormTest {

    private lateinit var activity: Activity
    private lateinit var form: ActivityController<TransactionFormActivity>
    private var main: ActivityController<MainActivity>? = null

    private val backend = BackendServer(BackendState.load()).start().also { backend ->
        // Anna has filled in the questionnaire the form asks for before a deposit.
        backend.state.user(LOGIN)!!.answers["3"] = mapOf("answer_id" to 31, "answer_text" to null)
    }

    @After
    fun stopBackend() = backend.shutdown()

    @Test
    fun depositAndWithdrawalByCardChangeTheBalance() {
        val account = openPayments()
        val balance = account.balance
        openForm(DEPOSIT_BUTTON)
        chooseCardAndSum("from_destination_selector", "100")
        fillCardHolderAndConfirm()
        await("the completed deposit") { texts().contains("+100 USD") }
        assertEquals(balance + 100, account.balance, 0.001)
        // The user closes the completed screen, which ends the form.
        click(view { idName(it) == "btnComplete" }!!)
        await("the form closed") { activity.isFinishing }
        form.pause().stop().destroy()

        openPayments()
        openForm(WITHDRAW_BUTTON)
        chooseCardAndSum("to_destination_selector", "50")
        fillCardHolderAndConfirm()
        // Money leaving for a card is confirmed with the code the server sends by SMS as the code screen opens.
        val codeField = await("the code screen") { view { idName(it) == "code_et" } as? EditText }
        // Its header names the phone the code went to, as the sign-in stored the client's data: Anna's, masked.
        assertTrue(texts().any { it.endsWith(": +4********001") })
        codeField.setText(await("the code") { backend.state.codes["$CLIENT_ID/transfer"]?.value })
        click(await("the code's confirm button") { view { idName(it) == "confirm_btn" && it.isEnabled } })
        await("the completed withdrawal") { texts().any { it.startsWith("-50") } }
        assertEquals(balance + 100 - 50, account.balance, 0.001)
    }

    @Test
    fun aDepositGoesOnAfterTheScreenTurns() {
        val account = openPayments()
        val balance = account.balance
        openForm(DEPOSIT_BUTTON)
        chooseCardAndSum("from_destination_selector", "100")
        // The user turns the phone: the form is made anew and keeps what was entered.
        form.recreate()
        activity = form.get()
        fillCardHolderAndConfirm()
        await("the completed deposit") { texts().contains("+100 USD") }
        assertEquals(balance + 100, account.balance, 0.001)
    }

    @Test
    fun sumAboveTheCardsMaximumIsRefused() {
        val account = openPayments()
        val balance = account.balance
        openForm(DEPOSIT_BUTTON)
        chooseCardAndSum("from_destination_selector", "6000")
        // The card takes at most 5000 USD: the form shows its error and does not go on.
        val refused = activity.getString(R.string.sum_input_deposit_sum_more_than_max)
        await("the maximum's error") { (view { idName(it) == "sum_input_layout" } as? TextInputLayout)?.error == refused }
        assertFalse(view { idName(it) == "next_button" }!!.isEnabled)
        assertEquals(balance, account.balance, 0.001)
        // The field takes 12 digits and 2 decimals: a longer paste is refused, a point after the 12th digit is taken.
        val field = view { idName(it) == "sum_input_field" } as EditText
        field.setText("1234567890123")
        assertEquals("", field.text.toString())
        field.setText("123456789012")
        field.text.append(".5")
        assertEquals("123456789012.5", field.text.toString())
    }

    @Test
    fun transferFromAWalletToTheMt5Account() {
        openWalletTransfer()
        // The source picker lists the other wallets under its wallets chip.
        click(await("the sum screen") { view { idName(it) == "from_destination_selector" }.takeIf { view { idName(it) == "main_progress_bar" } == null } })
        click(await("the wallets chip") { view { idName(it) == "chip_transitory" } })
        await("the other wallet") { view { it is TextView && it.text.toString() == "EUR1000001" } }
        // and keeps them: the form asks the server for the accounts once, not again and again.
        val requests = backend.server.requestCount
        AppStart.settle(1000)
        assertEquals(requests, backend.server.requestCount)
        assertTrue(texts().contains("EUR1000001"))
        click(view { idName(it) == "back_icon" }!!)
        click(await("the destination selector") { view { idName(it) == "to_destination_selector" } })
        click(await("the MT5 account") { view { idName(it) == "account_number" && (it as TextView).text.toString() == ACCOUNT } })
        click(view { idName(it) == "ivDone" }!!)
        val wallet = backend.state.user(LOGIN)!!.purses.first { it.number == WALLET }
        val account = backend.state.user(LOGIN)!!.account(ACCOUNT)!!
        val (walletBalance, accountBalance) = wallet.balance to account.balance
        // More than the wallet holds: the server's check refuses it and the form shows why.
        sumAndNext("2000")
        await("the refusal") { texts().any { it.startsWith("Not enough money on $WALLET") } }
        sumAndNext("100")
        click(await("the confirmation") { view { idName(it) == "confirm_button" } })
        await("the completed transfer") { texts().contains("+100 USD") }
        // The completed screen names the accounts as the form did: from the wallet, to the MT5 account.
        assertEquals(listOf(WALLET, "-100 USD", activity.getString(R.string.transaction_completed_account, ACCOUNT), "+100 USD"),
            listOf("tvWhereFrom", "tvWhereFromAmount", "tvWhereTo", "tvWhereToAmount").map { id -> (view { idName(it) == id } as TextView).text.toString() })
        assertEquals(walletBalance - 100, wallet.balance, 0.001)
        assertEquals(accountBalance + 100, account.balance, 0.001)
    }

    @Test
    fun withNoOtherWalletTheDestinationPickerOpensANewAccount() {
        // Anna keeps one wallet: the destination picker's wallets chip has none to list and offers a new account.
        backend.state.user(LOGIN)!!.purses.removeAll { it.number != WALLET }
        openWalletTransfer()
        click(await("the destination selector") { view { idName(it) == "to_destination_selector" }.takeIf { view { idName(it) == "main_progress_bar" } == null } })
        // The trading accounts load first; a chip tapped before that is undone by them.
        click(await("the wallets chip") { view { idName(it) == "chipTransitory" }.takeIf { ACCOUNT in texts() } })
        click(await("the new account action") { view { it is TextView && it.text.toString() == activity.getString(R.string.account_selection_new_account) } })
        assertEquals(DEEP_LINK_URI_OPEN_ACCOUNT, shadowOf(activity).nextStartedActivity?.data)
    }

    @Test
    fun theMethodsLoadAgainAfterAFailedLoad() {
        openPayments()
        // The server fails the payment systems' list once: the picker shows its error and the refresh button.
        val served = backend.server.dispatcher
        var failing = true
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (failing && request.path!!.contains("multiform/methods/external")) MockResponse().setResponseCode(500) else served.dispatch(request)
        }
        openForm(DEPOSIT_BUTTON)
        click(await("the sum screen") { view { idName(it) == "from_destination_selector" }.takeIf { view { idName(it) == "main_progress_bar" } == null } })
        val refresh = await("the refresh button") { view { idName(it) == "btn_update" } }
        failing = false
        click(refresh)
        await("the methods") { view { it is TextView && it.text.toString() == "Bank card" } }
    }

    private fun sumAndNext(sum: String) {
        await("the sum field") { view { idName(it) == "sum_input_field" && texts().contains(ACCOUNT) } as? EditText }.setText(sum)
        click(await("the sum's next button") { view { idName(it) == "next_button" && it.isEnabled && (view { v -> idName(v) == "amount_value" } as TextView).text.replace(Regex("\\s"), "").startsWith(sum) } })
    }

    @Test
    fun depositsPaidElsewhereOpenTheirPages() {
        val account = openPayments()
        val balance = account.balance
        // The e-wallet takes the money on its own page: the form opens it through the server's redirect.
        openForm(DEPOSIT_BUTTON)
        chooseCardAndSum("from_destination_selector", "100", "E-wallet", "E-wallets")
        // A wallet number the e-wallet does not take is refused by the server's check of the fields.
        fillCardHolderAndConfirm("Wallet number", "1234", confirm = false)
        await("the refusal") { texts().contains("8 to 12 digits") }
        fillField("Wallet number", "12345678")
        click(await("the confirmation") { view { idName(it) == "confirm_button" } })
        val redirect = await("the payment redirect") { view { idName(it) == "payment_redirect_web_view" } as? WebView }
        val transfer = backend.state.user(LOGIN)!!.transfers.last()
        assertTrue(shadowOf(redirect).lastLoadedUrl.contains("${backend.baseUrl}/pay/${transfer.id}"))
        assertEquals("new" to balance, transfer.status to account.balance)
        // Back from the page, the user goes on to the completed screen.
        click(view { idName(it) == "next" }!!)
        click(await("the dialog's continue") { view { it is TextView && it.text.toString() == activity.getString(R.string.account_continue) } })
        click(await("the completed screen") { view { idName(it) == "btnComplete" } })
        form.pause().stop().destroy()

        // A bank transfer is paid by the invoice, whose request number and QR code the form shows.
        openPayments()
        openForm(DEPOSIT_BUTTON)
        chooseCardAndSum("from_destination_selector", "500", "Bank transfer", "Banks")
        await("the calculated sum") { view { idName(it) == "amount_value" && (it as TextView).text != "-" } }
        click(await("the sum's next button") { view { idName(it) == "next_button" && it.isEnabled } })
        click(await("the confirmation") { view { idName(it) == "confirm_button" } })
        val invoice = await("the invoice's request number") {
            backend.state.user(LOGIN)!!.transfers.last().takeIf { texts().contains(activity.getString(R.string.transaction_completed_request, it.id)) }
        }
        assertTrue(texts().contains(activity.getString(R.string.fund_request_qr_code_description)))
        assertEquals("new" to balance, invoice.status to account.balance)
    }

    @Test
    fun aWithdrawalToTheEWalletOpensItsPage() {
        val account = openPayments()
        val balance = account.balance
        openForm(WITHDRAW_BUTTON)
        chooseCardAndSum("to_destination_selector", "50", "E-wallet", "E-wallets")
        fillCardHolderAndConfirm("Wallet number", "12345678")
        // Confirmed with the SMS code, the payout goes on on the e-wallet's page, in the form's web payment.
        val codeField = await("the code screen") { view { idName(it) == "code_et" } as? EditText }
        codeField.setText(await("the code") { backend.state.codes["$CLIENT_ID/transfer"]?.value })
        click(await("the code's confirm button") { view { idName(it) == "confirm_btn" && it.isEnabled } })
        val page = await("the web payment") { view { idName(it) == "web_view" } as? WebView }
        val transfer = backend.state.user(LOGIN)!!.transfers.last()
        assertEquals("${backend.baseUrl}/pay/${transfer.id}", shadowOf(page).lastLoadedUrl.substringBefore("?"))
        assertEquals("new" to balance, transfer.status to account.balance)
    }

    @Test
    fun theCodeGoesByTheChannelsTheServerOffers() {
        // The server offers e-mail and a channel of its own, not SMS: the first offered, e-mail, is chosen.
        openCodeScreen(info = { it.replace("\"availableOptions\":[\"sms\",\"email\"]", "\"availableOptions\":[\"email\",\"whatsapp\"]") })
        val byEmail = activity.getString(R.string.confirmation_code_will_be_sent_by_email, "")
        await("the e-mail chosen") { texts().any { it.startsWith(byEmail) } }
        click(await("the server's channel") { view { it is RadioButton && it.text.toString() == "whatsapp" } })
        click(await("the code's button") { view { idName(it) == "receive_code_btn" && it.isEnabled } })
        await("the code sent by it") { texts().contains(activity.getString(R.string.confirmation_code_sent_by_custom, "whatsapp")) }
    }

    @Test
    fun aCodeAskedForBehindACaptchaShowsTheCaptcha() {
        // The server asks for a captcha before it sends the code; the protection info it then gives has the captcha's path.
        openCodeScreen(answer = { request ->
            when {
                request.path!!.contains("protection/code/send") -> jsonAnswer(error("CAPTCHA", "Confirm that you are not a robot"))
                request.path!!.contains("protection/code/info") -> jsonAnswer(ok("captcha" to mapOf("deliveryPath" to "/captcha/transfer/")))
                else -> null
            }
        })
        click(await("the code's button") { view { idName(it) == "receive_code_btn" && it.isEnabled } })
        await("the captcha") { view { idName(it) == "tetCode" } }
    }

    private fun jsonAnswer(body: Any) = MockResponse().setHeader("Content-Type", BackendServer.JSON).setBody(backend.gson.toJson(body))

    /**
     * Opens a card withdrawal's code screen, the server sending no code until the user asks for one, its protection info
     * rewritten by [info]; a request that [answer] answers gets that answer.
     */
    private fun openCodeScreen(info: (String) -> String = { it }, answer: (RecordedRequest) -> MockResponse? = { null }) {
        val served = backend.server.dispatcher
        backend.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer(request) ?: served.dispatch(request).apply {
                if (request.path!!.contains("protection/info/")) {
                    backend.state.codes.remove("$CLIENT_ID/transfer")
                    setBody(info(getBody()!!.readUtf8().replace("\"codeExpiresIn\":300", "\"codeExpiresIn\":0")))
                }
            }
        }
        openPayments()
        openForm(WITHDRAW_BUTTON)
        chooseCardAndSum("to_destination_selector", "50")
        fillCardHolderAndConfirm()
    }

    /** Signs in and opens a transfer from the wallet's operations: Profile, my accounts, the wallets tab, the wallet. */
    private fun openWalletTransfer() {
        openSignedIn()
        click(view { it.id == R.id.profile_nav_graph }!!)
        click(await("my accounts") { view { it is TextView && it.text.toString() == activity.getString(R.string.my_alrevo_main_page_my_accounts) } })
        click(await("the wallets tab") { view { it is TextView && it.text.toString() == activity.getString(R.string.my_alrevo_main_transitory) } })
        click(await("the wallet") { view { it is TextView && it.text.toString() == WALLET } })
        activity = Robolectric.buildActivity(DialogHistoryActivity::class.java, started(DialogHistoryActivity::class.java)).setup().get()
        openForm("ll_action_between")
    }

    /** Signs in, opens the main screen's MT5 account and its operations: the payments sheet. */
    private fun openPayments(): stubs.server.TradingAccount {
        openSignedIn()
        click(await("the active account") { view { idName(it) == "active_account" && texts().contains(ACCOUNT) } })
        await("the account's details") { (view { idName(it) == "account_number" } as? TextView)?.text?.toString() == ACCOUNT }
        click(await("the account's operations") { view { idName(it) == "fund_account_button" } })
        activity = Robolectric.buildActivity(DialogHistoryActivity::class.java, started(DialogHistoryActivity::class.java)).setup().get()
        return backend.state.user(LOGIN)!!.account(ACCOUNT)!!
    }

    /** Signs in on the app's first start, then opens the main screen, which shows the signed-in user's MT5 account. */
    private fun openSignedIn() {
        if (RuntimeEnvironment.getApplication().javaClass.name != AppStart.APPLICATION) {
            AppStart.startApplication(backend)
            openMain()
            SignIn.signIn(LOGIN, PASSWORD)
            // With the sign-in the main screen loads the client's details, whose verification a withdrawal needs.
            await("the client's details") { AlrevoSdk.instance.clientDetailsManager.cashedClientDetails.verificationStatus == VerificationStatus.APPROVED }
        }
        // The user comes back to the main screen.
        openMain()
    }

    /** Opens the main screen anew, closing the one before: two at once would start the trading screen twice. */
    private fun openMain() {
        main?.pause()?.stop()?.destroy()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = main!!.get()
    }

    private fun openForm(button: String) {
        click(await("the payments sheet") { view { idName(it) == button } })
        form = Robolectric.buildActivity(TransactionFormActivity::class.java, started(TransactionFormActivity::class.java)).setup()
        activity = form.get()
    }

    /** Picks the payment system [method] (under its [group]'s filter, where given) on the side [selector] and types [sum]. */
    private fun chooseCardAndSum(selector: String, sum: String, method: String = "Bank card", group: String? = null) {
        // The screen loads (its progress shows) until the questionnaire check lets it take the account.
        click(await("the sum screen") { view { idName(it) == selector }.takeIf { view { idName(it) == "main_progress_bar" } == null } })
        if (group != null) click(await("the group $group") { view { it is TextView && it.text.toString() == group } })
        click(await("the methods") { view { it is TextView && it.text.toString() == method } })
        click(await("the methods' done button") { view { idName(it) == "ic_done" } })
        await("the sum field") { view { idName(it) == "sum_input_field" && texts().contains(method) } as? EditText }.setText(sum)
    }

    /** Goes on from the sum, fills the method's field [label] with [value] and goes on to confirm, where [confirm]. */
    private fun fillCardHolderAndConfirm(label: String = "Card holder", value: String = "ANNA TESTER", confirm: Boolean = true) {
        await("the calculated sum") { view { idName(it) == "amount_value" && (it as TextView).text != "-" } }
        click(await("the sum's next button") { view { idName(it) == "next_button" && it.isEnabled } })
        fillField(label, value)
        if (confirm) click(await("the confirmation") { view { idName(it) == "confirm_button" } })
    }

    private fun fillField(label: String, value: String) {
        click(await("the field $label") { view { it is TextView && it.text.toString() == label } })
        await("the field's input") { view { it is EditText } as? EditText }.setText(value)
        click(await("the field's complete button") { view { idName(it) == "complete_button" } })
        click(await("the fields' next button") { view { idName(it) == "next_button" && texts().contains(value) } })
    }

    private fun click(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun <T : Any> await(what: String, found: () -> T?): T = AppStart.await(what, ::texts, found)

    /** The activity's window and those of its dialogs that show. */
    private fun roots() = listOf(activity.window.decorView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing && it.context.activity() == activity }.map { it.window!!.decorView }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList() else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun view(matches: (View) -> Boolean): View? = roots().flatMap(::views).firstOrNull(matches)

    private fun texts(): List<String> = roots().flatMap(::views).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    private fun idName(view: View) = if (view.id == View.NO_ID) "" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")

    companion object {
        const val LOGIN = "anna@example.test"
        const val PASSWORD = "Secret-123"
        const val CLIENT_ID = "1000001"
        const val ACCOUNT = "5100001"
        const val WALLET = "USD1000001"
        const val DEPOSIT_BUTTON = "btn_deposit_list"
        const val WITHDRAW_BUTTON = "ll_action_withdraw"

        init {
            // The remote config the owner publishes: the form, for deposits, withdrawals and transfers, with the
            // server's payment systems on its native form.
            val systems = "{\"card\":true,\"ewallet\":true}"
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ft_multiform" to true, "ft_multiform_deposit" to true, "ft_multiform_transfer" to true,
                "ft_multiform_withdrawal" to true, "ft_multiform_deposit_payment_systems" to "{\"card\":true,\"ewallet\":true,\"bank\":true}", "ft_multiform_withdrawal_payment_systems" to systems))
        }
    }
}
