package ru.alrevo.mobile.content.pages.personalAccount

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.LOGIN
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.await
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.openProfileTab
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.tap
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.texts
import ru.alrevo.mobile.content.pages.personalAccount.ProfileTabUser.views
import ru.alrevo.new_compose_screens.authorization.presentation.AuthorizationActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.string
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * Anna's trading accounts from the profile tab's "My accounts" against the stand-in backend: the
 * list and its filter, the demo top-up on the account card, a new account, and the trading password
 * and leverage changes with the code sent to her.
 */
@RunWith(RobolectricTestRunner::class)
// A phone's screen, where the active account's card leaves room for the rows under it.
@Config(application = Application::class, qualifiers = "w360dp-h800dp")
class TradingAccountsOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val anna = backend.state.user(LOGIN)!!

    @After
    fun stop() = backend.shutdown()

    /** Opens the profile tab's accounts list; returns the main screen once it lists the live accounts. */
    private fun openAccounts(): Activity {
        val main = openProfileTab(backend)
        tap(main, string(R.string.my_alrevo_main_page_my_accounts))
        await(main, "the live accounts") { texts(main).containsAll(listOf("5100001", "4100001")) }
        return main
    }

    @Test
    fun theListShowsTheAccountsAndTheFilterFilters() {
        val main = openAccounts()
        assertFalse("5900001" in texts(main))
        tap(main, string(R.string.my_alrevo_main_demo))
        await(main, "the demo account alone") { texts(main).contains("5900001") && "4100001" !in texts(main) }
    }

    @Test
    fun theDemoTopUpChangesTheBalance() {
        anna.account("5900001")!!.balance = 4000.0
        val main = openAccounts()
        tap(main, string(R.string.my_alrevo_main_demo))
        tap(main, "5900001")
        await(main, "the card's balance") { texts(main).any { it.filter { c -> c.isDigit() || c == '.' }.startsWith("4000.00") } }
        tap(main, string(R.string.my_alrevo_trading_account_funds_title))
        await(main, "the topped-up balance") { texts(main).any { it.filter { c -> c.isDigit() || c == '.' }.startsWith("10000.00") } }
        assertEquals(10_000.0, anna.account("5900001")!!.balance, 0.0)
    }

    @Test
    fun aNewAccountIsOpenedAndListed() {
        val main = openAccounts()
        val before = anna.accounts.map { it.number }
        // Frames come as the clock moves on (the type list's spinner would ask for frame after frame).
        ShadowChoreographer.setPaused(true)
        tap(main, "Add")
        tap(main, string(R.string.my_alrevo_main_demo))
        val row = await(main, "the demo.mt5 type") { views(main).firstOrNull { it is TextView && it.text == "demo.mt5" } }.parent as ViewGroup
        row.findViewById<View>(R.id.action_button).performClick()
        await(main, "the account's details") { main.findViewById<View>(R.id.btn_open_acc)?.takeIf { it.isShown } }.performClick()
        val opened = await(main, "the account on the server") { anna.accounts.firstOrNull { it.number !in before } }
        assertEquals("demo.mt5", opened.accountTypeDisplayName)
        await(main, "the new account's card") { opened.number in texts(main) }
    }

    @Test
    fun theTradingPasswordChangesWithTheRightCode() {
        val main = openAccounts()
        tap(main, "4100001")
        tap(main, string(R.string.my_alrevo_transitory_detail_settings_transitory_password))
        val fields = await(main, "the password fields") { views(main).filterIsInstance<EditText>().takeIf { it.size == 2 } }
        fields.forEach { it.setText("Newpass-77") }
        main.findViewById<View>(R.id.btn_change).performClick()
        enterCode("the password")
        assertEquals("Newpass-77", anna.account("4100001")!!.password)
        await(main, "the card again") { "4100001" in texts(main) }
    }

    @Test
    fun theLeverageChangesWithTheRightCode() {
        val main = openAccounts()
        tap(main, "5100001")
        tap(main, string(R.string.my_alrevo_open_account_select_detail_leverage_title))
        tap(main, main.getString(R.string.leverage_select_list_formated_leverage, "50"))
        enterCode("the leverage")
        assertEquals(50, anna.account("5100001")!!.leverage)
        // The list stays, the new leverage picked; the user goes back to the card.
        (main as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        await(main, "the card with the new leverage") { "1:50" in texts(main) }
    }

    /**
     * On the code screen the app opens, types a wrong code (refused) and then the one the server sent;
     * returns once the screen has closed.
     */
    private fun enterCode(what: String): String {
        val screen = UploadFlowUser.launched(AuthorizationActivity::class.java)
        val code = await(screen, "the code sent") { backend.state.codes["${anna.clientId}/trading"]?.value }
        typeCode(screen, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        await(screen, "the wrong code refused") { "Enter the confirmation code" in texts(screen) }
        typeCode(screen, code)
        await(screen, "$what changed and the code screen closed") { screen.isFinishing }
        return code
    }

    private fun typeCode(screen: Activity, code: String) {
        val field = await(screen, "the code field") { UploadFlowUser.nodes(screen).firstOrNull { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))
    }

    companion object {
        init {
            // The remote config the owner publishes: the trading password and leverage can be changed.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("ft_change_trading_password" to true, "ft_change_trading_leverage" to true))
        }
    }
}
