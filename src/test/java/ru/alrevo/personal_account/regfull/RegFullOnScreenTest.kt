package ru.alrevo.personal_account.regfull

import android.app.Application
import android.widget.AutoCompleteTextView
import android.view.WindowManagerGlobal
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser
import ru.alrevo.personal_account.common.AccountScreensUser.await
import ru.alrevo.personal_account.common.AccountScreensUser.profileRow
import ru.alrevo.personal_account.common.AccountScreensUser.screenshot
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.AppStart.Companion.descendants
import stubs.start.SignIn

/**
 * The full questionnaire against the stand-in backend: Anna's lacks its third answer, so the
 * document centre sends her to it; back on the first screen its questions show again in order;
 * the last screen survives a turn of the phone, its Done stays off until she picks her income,
 * and the server's questionnaire then holds the answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegFullOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun theMissingAnswerIsGivenAndTheServerHoldsIt() {
        val anna = backend.state.users.first { it.login == "anna@example.test" }
        AppStart.startApplication(backend)
        SignIn.signIn(anna.login, anna.password)
        profileRow(ru.alrevo.mobile.R.string.document_center_my_title).performClick()
        UploadFlowUser.launched(DocumentCenterActivity::class.java)
        val screens = Robolectric.buildActivity(RegFullActivity::class.java, UploadFlowUser.started(RegFullActivity::class.java)).setup()
        var questionnaire = screens.get()

        // The first screen holds Anna's answers: she goes on to the second.
        val next = questionnaire.getString(R.string.account_continue)
        val proceed = { text: String -> await(questionnaire, "the button $text") { descendants(questionnaire.window.decorView).filterIsInstance<Button>().firstOrNull { it.isShown && it.text == text } } }
        await(questionnaire, "the first screen's answers") { proceed(next).isEnabled }
        proceed(next).performClick()
        // She goes back: the first screen shows its questions again, in their order, and she goes on.
        questionnaire.onBackPressedDispatcher.onBackPressed()
        val first = await(questionnaire, "the first screen again") { questionnaire.findViewById<LinearLayout>(R.id.questionsContainer)?.takeIf { it.childCount > 1 } }
        assertEquals(listOf(1, 2), (1 until first.childCount).map { first.getChildAt(it).id })
        proceed(next).performClick()
        // She turns the phone: the second screen comes back.
        questionnaire = screens.recreate().get()

        val done = questionnaire.getString(R.string.regfull_button_done)
        val income = await(questionnaire, "the income question") { descendants(questionnaire.window.decorView).filterIsInstance<AutoCompleteTextView>().firstOrNull { it.isShown } }
        screenshot(questionnaire, "questionnaire-unanswered")
        assertFalse(proceed(done).isEnabled)

        // The user opens the list and taps the second income.
        income.showDropDown()
        val choices = await(questionnaire, "the income choices") {
            WindowManagerGlobal.getInstance().windowViews.flatMap { descendants(it) }.filterIsInstance<ListView>().firstOrNull { it.isShown && it.childCount == 2 }
        }
        choices.performItemClick(choices.getChildAt(1), 1, choices.getItemIdAtPosition(1))
        await(questionnaire, "Done enabled") { proceed(done).isEnabled }
        screenshot(questionnaire, "questionnaire-answered")
        proceed(done).performClick()
        await(questionnaire, "the questionnaire closed") { questionnaire.isFinishing }

        assertEquals(32L, (anna.answers["3"] as Map<*, *>)["answer_id"].let { (it as Number).toLong() })
    }
}
