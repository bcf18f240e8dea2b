package ru.alrevo.personal_account.common

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import ru.alrevo.AlrevoSdk
import ru.alrevo.accountComponent.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadFlowUser
import ru.alrevo.personal_account.common.AccountScreensUser.await
import ru.alrevo.personal_account.common.AccountScreensUser.awaitText
import ru.alrevo.personal_account.common.AccountScreensUser.awaitToast
import ru.alrevo.personal_account.common.AccountScreensUser.enterPin
import ru.alrevo.personal_account.common.AccountScreensUser.openSignInFromWelcome
import ru.alrevo.personal_account.common.AccountScreensUser.profileRow
import ru.alrevo.personal_account.common.AccountScreensUser.screenshot
import ru.alrevo.personal_account.common.AccountScreensUser.shown
import ru.alrevo.personal_account.common.AccountScreensUser.tap
import ru.alrevo.personal_account.common.AccountScreensUser.type
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.server.User
import stubs.start.AppStart

/**
 * The sign-in a new install shows (the legacy account screens, ft_android_new_account_screens off)
 * against the stand-in backend, from the Welcome screen's log-in button: the password sign-in with a
 * new PIN, the PIN sign-in of the next start, the forced password change, the password reset, and
 * the PIN asked for again when the server's session has expired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacySignInOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()
    private val anna = backend.state.users.first { it.login == "anna@example.test" }

    @After
    fun stop() = backend.shutdown()

    /** Signs [user] in with the password on the Welcome screen's sign-in and sets [pin] on the PIN screen that follows. */
    private fun signInWithNewPin(user: User, pin: String): AccountActivity {
        AppStart.startApplication(backend)
        val signIn = openSignInFromWelcome()
        type(signIn, R.id.etLogin, user.login)
        type(signIn, R.id.etPassword, user.password)
        tap(signIn, R.id.login)
        enterPin(signIn, pin)
        awaitText(signIn, signIn.getString(R.string.auth_module_passcode_lock_confirm_description))
        enterPin(signIn, pin)
        await(signIn, "the sign-in closed") { signIn.isFinishing }
        return signIn
    }

    @Test
    fun aWrongPasswordIsRefusedAndTheRightOneSignsInWithANewPin() {
        AppStart.startApplication(backend)
        val signIn = openSignInFromWelcome()
        type(signIn, R.id.etLogin, anna.login)
        type(signIn, R.id.etPassword, "Secret-999")
        tap(signIn, R.id.login)
        awaitToast(signIn, "Wrong login or password")
        screenshot(signIn, "password-refused")
        assertEquals(1, backend.state.failedLogins[anna.login])
        // The user reads the message before tapping again (the button takes one tap in half a second).
        AppStart.settle(500)

        type(signIn, R.id.etPassword, anna.password)
        tap(signIn, R.id.login)
        enterPin(signIn, "2580")
        awaitText(signIn, signIn.getString(R.string.auth_module_passcode_lock_confirm_description))
        screenshot(signIn, "pin-confirm")
        enterPin(signIn, "2580")
        await(signIn, "the sign-in closed") { signIn.isFinishing }

        assertTrue(AlrevoSdk.instance.accountManager.clientIsAuthorized())
        assertTrue(backend.state.sessions.values.any { it.clientId == anna.clientId && it.authorized })
        assertEquals("2580", anna.pinCode)
    }

    @Test
    fun theNextStartSignsInWithThePinAfterAWrongOne() {
        signInWithNewPin(anna, "2580")

        // The next start: the main screen asks the client who signed in before for the PIN.
        AppStart.startApplication(backend)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val pin = UploadFlowUser.launched(AccountActivity::class.java) as AccountActivity
        enterPin(pin, "1111")
        awaitToast(pin, "Wrong PIN")
        assertEquals(1, backend.state.failedLogins.values.single())
        screenshot(pin, "pin-refused")
        enterPin(pin, "2580")
        await(pin, "the sign-in closed") { pin.isFinishing }

        assertTrue(AlrevoSdk.instance.accountManager.clientIsAuthorized())
        assertTrue(backend.state.failedLogins.isEmpty())
    }

    @Test
    fun aUserWhosePasswordMustChangeSetsANewOneWithTheCode() {
        val clara = backend.state.users.first { it.passwordMustChange }
        AppStart.startApplication(backend)
        val signIn = openSignInFromWelcome()
        type(signIn, R.id.etLogin, clara.login)
        type(signIn, R.id.etPassword, clara.password)
        tap(signIn, R.id.login)

        shown(signIn, R.id.etConfPassword)
        type(signIn, R.id.etPassword, "Renewed-789")
        type(signIn, R.id.etConfPassword, "Renewed-789")
        // A confirmation that no longer matches turns the change button off again.
        type(signIn, R.id.etConfPassword, "Renewed-788")
        assertFalse(shown(signIn, R.id.btnChangePass).findViewById<android.view.View>(R.id.cardView).isEnabled)
        type(signIn, R.id.etConfPassword, "Renewed-789")
        screenshot(signIn, "password-change")
        tap(signIn, R.id.btnChangePass)
        tap(signIn, R.id.btnReceiveCode)
        awaitToast(signIn, signIn.getString(R.string.auth_module_confirm_code_code_sent))
        type(signIn, R.id.etCode, "000000")
        tap(signIn, R.id.btnChangePass)
        awaitToast(signIn, "Wrong confirmation code")
        screenshot(signIn, "password-change-code-refused")
        assertTrue(clara.passwordMustChange)

        type(signIn, R.id.etCode, backend.state.codes["${clara.clientId}/new_password"]!!.value)
        tap(signIn, R.id.btnChangePass)
        tap(signIn, R.id.btnSkipBack)
        await(signIn, "the sign-in closed") { signIn.isFinishing }

        assertEquals("Renewed-789", clara.password)
        assertFalse(clara.passwordMustChange)
        assertTrue(AlrevoSdk.instance.accountManager.clientIsAuthorized())
    }

    @Test
    fun aForgottenPasswordIsResetWithTheCode() {
        AppStart.startApplication(backend)
        val signIn = openSignInFromWelcome()
        tap(signIn, R.id.forgotPassword)
        shown(signIn, R.id.etConfPassword)
        type(signIn, R.id.etLogin, anna.login)
        type(signIn, R.id.etPassword, "Renewed-123")
        type(signIn, R.id.etConfPassword, "Renewed-123")
        tap(signIn, R.id.btnChangePass)
        tap(signIn, R.id.btnReceiveCode)
        awaitToast(signIn, signIn.getString(R.string.auth_module_confirm_code_code_sent))
        val code = backend.state.codes["${anna.clientId}/reset_password"]!!.value
        type(signIn, R.id.etCode, if (code == "0000") "1111" else "0000")
        tap(signIn, R.id.btnChangePass)
        awaitToast(signIn, "Wrong confirmation code")
        screenshot(signIn, "reset-code-refused")
        assertEquals("Secret-123", anna.password)

        type(signIn, R.id.etCode, code)
        tap(signIn, R.id.btnChangePass)
        // The login form signs in with the new password at once and offers the PIN.
        shown(signIn, R.id.pin_code_keyboard_view)
        assertEquals("Renewed-123", anna.password)
    }

    @Test
    fun anExpiredSessionAsksForThePinAndTheScreenGoesOn() {
        anna.answers["3"] = mapOf("answer_id" to 31, "answer_text" to null)
        // Frames come as the clock moves on: the document centre's spinner, an endless animation,
        // turns while the PIN is asked for.
        ShadowChoreographer.setPaused(true)
        signInWithNewPin(anna, "2580")
        val row = profileRow(ru.alrevo.mobile.R.string.document_center_my_title)
        // The server forgets the session, as when it expires, before the user opens the document centre.
        backend.state.sessions.clear()
        row.performClick()
        val centre = UploadFlowUser.launched(DocumentCenterActivity::class.java)
        val pin = UploadFlowUser.launched(AccountActivity::class.java) as AccountActivity
        awaitText(pin, pin.getString(R.string.auth_module_passcode_lock_enter_description))
        screenshot(pin, "session-expired-pin")
        enterPin(pin, "2580")
        await(pin, "the sign-in closed") { pin.isFinishing }

        val proofOfAddress = backend.state.seed.documentTypes.first { it["typeAlias"] == "address" }["typeName"] as String
        UploadFlowUser.await("the document centre's list") { UploadFlowUser.texts(centre).contains(proofOfAddress) }
        assertTrue(backend.state.sessions.values.any { it.clientId == anna.clientId && it.authorized })
    }
}
