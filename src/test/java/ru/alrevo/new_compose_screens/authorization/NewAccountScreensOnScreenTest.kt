package ru.alrevo.new_compose_screens.authorization

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import java.io.File
import java.util.regex.PatternSyntaxException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import ru.alrevo.AlrevoSdk
import ru.alrevo.accountComponent.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.FT_ANDROID_NEW_ACCOUNT_SCREENS
import ru.alrevo.new_compose_screens.authorization.presentation.AuthorizationActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.await
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.click
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.started
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.nodes
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser.texts
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.SignIn

/**
 * The new account screens (ft_android_new_account_screens on) against the stand-in backend, opened
 * by the main screen for a user who is not signed in: the PIN sign-in of the next start, the
 * password reset with its 4-digit code, and the registration form up to the name, which the JVM's
 * regex can't check (README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewAccountScreensOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val anna = backend.state.users.first { it.login == "anna@example.test" }

    // Frames come as the clock moves on: the forms' spinners are endless animations.
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    /** The sign-in screens this test opened. */
    private val opened = mutableListOf<ActivityController<AuthorizationActivity>>()

    // Closed, with their compositions' last frames run, so that Compose's shared main-thread
    // dispatcher has nothing left waiting when the next test resets the main looper.
    @After
    fun stop() {
        opened.forEach { it.pause().stop().destroy() }
        AppStart.settle(200)
        backend.shutdown()
    }

    /** Starts the app with the new account screens switched on (the feature toggles screen's setting); returns the sign-in screen the main screen opens. */
    private fun openSignIn(): Activity {
        AppStart.startApplication(backend)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(FT_ANDROID_NEW_ACCOUNT_SCREENS, true).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        return Robolectric.buildActivity(AuthorizationActivity::class.java, started(AuthorizationActivity::class.java)).setup().also { opened += it }.get()
    }

    /**
     * Types [values] into the text fields of [activity]'s screen, in their order, once it shows just
     * that many (the screen it came from has gone).
     */
    private fun fill(activity: Activity, vararg values: String) {
        val fields = await("${values.size} fields") { nodes(activity).filter { SemanticsActions.SetText in it.config }.takeIf { it.size == values.size } }
        values.forEachIndexed { index, value -> fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
    }

    /** Saves [activity]'s screen once its animations (the tabs' fade, a screen's entry) have run. */
    private fun screenshot(activity: Activity, name: String) {
        AppStart.settle(1000)
        AppStart.screenshot(activity.window.decorView, File("target/account-screens/$name.png"))
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** Taps the PIN keyboard's keys for [pin]. */
    private fun enterPin(activity: Activity, pin: String) = pin.forEach { click(activity, it.toString()) }

    @Test
    fun theNextStartSignsInWithThePinAfterAWrongOne() {
        val signIn = openSignIn()
        fill(signIn, anna.login, anna.password)
        SignIn.click(signIn, string(R.string.auth_module_enter))
        // After the password the app offers a PIN; the user sets one, typed twice.
        await("the PIN offer") { texts(signIn).contains(string(R.string.auth_module_skip_pin_btn_descr)) }
        enterPin(signIn, "2580")
        await("the PIN's confirmation") { texts(signIn).contains(string(R.string.auth_module_passcode_lock_confirm_description)) }
        enterPin(signIn, "2580")
        await("the sign-in closed") { signIn.isFinishing }
        // The PIN and the code the app makes for the fingerprint sign-in right after it are kept apart.
        assertEquals("2580", anna.pinCode)
        assertEquals(5, anna.touchCode.length)

        // The next start asks for the PIN.
        val pin = openSignIn()
        await("the PIN screen") { texts(pin).contains(string(R.string.auth_module_passcode_lock_enter_description)) }
        enterPin(pin, "1111")
        await("the wrong PIN refused") { texts(pin).contains("Wrong PIN") }
        screenshot(pin, "new-pin-refused")
        // The dots bounce while the message shows; the user tries again once it has gone.
        await("the message gone") { !texts(pin).contains("Wrong PIN") }
        enterPin(pin, "2580")
        await("the sign-in closed") { pin.isFinishing }
        assertTrue(AlrevoSdk.instance.accountManager.clientIsAuthorized())
        assertTrue(backend.state.sessions.values.count { it.clientId == anna.clientId && it.authorized } == 2)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheFourDigitCode() {
        val signIn = openSignIn()
        click(signIn, string(R.string.auth_module_reset_password))
        // The password's slash travels inside the code screen's route; encoded, it stays one path segment.
        fill(signIn, anna.login, "Renewed/123", "Renewed/123")
        SignIn.click(signIn, string(R.string.auth_module_change_password))
        // The code screen asks for the code it had sent, four digits.
        val code = await("the code sent") { backend.state.codes["${anna.clientId}/reset_password"]?.value }
        fill(signIn, if (code == "0000") "1111" else "0000")
        await("the wrong code refused") { texts(signIn).contains("INVALID_CONFIRMATION_CODE") }
        screenshot(signIn, "new-reset-code-refused")
        assertEquals("Secret-123", anna.password)

        fill(signIn, code)
        await("the login form again") { texts(signIn).contains(string(R.string.auth_module_login_or_email)) }
        assertEquals("Renewed/123", anna.password)
    }

    /** Taps the registration question's arrow back, the button before its "n • m" counter. */
    private fun previousQuestion(activity: Activity) {
        val nodes = nodes(activity)
        val counter = nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "•" } == true }
        nodes.take(counter).last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun registrationStopsWhereTheJvmCannotCompileTheNamePattern() {
        val signIn = openSignIn()
        click(signIn, string(R.string.auth_module_login_view_register))
        // The registration tab's top bar counts the answers and holds the button that goes on.
        await("the registration's continue button") { texts(signIn).containsAll(listOf("0/10", string(R.string.payment_module_payment_method_selection_proceed_button_title))) }
        screenshot(signIn, "new-registration")

        click(signIn, string(R.string.auth_module_registration_email))
        fill(signIn, "anna@")
        await("the e-mail refused") { texts(signIn).contains(string(R.string.auth_field_is_incorrect)) }
        screenshot(signIn, "new-registration-email-refused")
        fill(signIn, "clara.new@example.test")
        await("the e-mail taken") { !texts(signIn).contains(string(R.string.auth_field_is_incorrect)) }

        // Three questions back, the name. Its check compiles FLOnValidator.latinPattern, whose
        // \p{Latin} Android's regex knows and the JVM's does not (README): under Robolectric the
        // registration stops here.
        for (question in listOf(R.string.auth_module_registration_phone, R.string.auth_module_registration_last_name, R.string.auth_module_registration_name)) {
            previousQuestion(signIn)
            await("the question ${string(question)}") { texts(signIn).contains(string(question)) }
        }
        assertThrows(PatternSyntaxException::class.java) { fill(signIn, "Clara") }
    }
}
