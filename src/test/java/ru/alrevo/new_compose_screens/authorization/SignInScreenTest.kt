/*
 * Runs a password sign-in end to end under Robolectric against a BackendServer built from the
 * loaded BackendState. It then checks the session from three sides: the SDK's account manager and
 * prefs, the server's session table, and the main screen not routing to the authorization
 * activity.
 */
package ru.alrevo.new_compose_screens.authorization

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.new_compose_screens.authorization.presentation.AuthorizationActivity
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.SignIn

/** A password sign-in on the login form, the PIN offer skipped: the app holds the session and the main screen asks for no sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInScreenTest {

    @Test
    fun signingInWithPasswordAndSkippingThePinKeepsTheUserSignedIn() {
        val backend = BackendServer(BackendState.load()).start()
        try {
            val application = AppStart.startApplication(backend)
            // Takes the first seeded user whose secondStep is false; first throws if there is no
            // such user.
            val user = backend.state.users.first { !it.secondStep }
            SignIn.signIn(user.login, user.password)

            val sdk = AlrevoSdk.instance
            assertTrue(sdk.accountManager.clientIsAuthorized())
            assertEquals(user.name, sdk.authorizationPrefs.userName)
            // The server side must hold an authorized session for that user's clientId.
            assertTrue(backend.state.sessions.values.any { it.clientId == user.clientId && it.authorized })

            Robolectric.buildActivity(MainActivity::class.java).setup()
            ShadowLooper.idleMainLooper()
            // Drains every queued started intent until nextStartedActivity returns null.
            generateSequence { shadowOf(application).nextStartedActivity }.forEach {
                assertNotEquals(AuthorizationActivity::class.java.name, it.component?.className)
            }
        } finally {
            // In finally, so the server stops even when an assertion fails.
            backend.shutdown()
        }
    }
}
