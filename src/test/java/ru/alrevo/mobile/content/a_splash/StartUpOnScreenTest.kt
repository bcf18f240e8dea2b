package ru.alrevo.mobile.content.a_splash

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.mparticle.internal.PushRegistrationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.incomingActions.AlpMobileActionHandler
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.a_onboarding.OnboardingActivity
import ru.alrevo.mobile.push.MessagingService
import ru.alrevo.util.DEEP_LINK_URI_OPEN_ACCOUNT
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.AppStart.Companion.await
import stubs.start.AppStart.Companion.descendants

/**
 * What the start shows and takes in: the connection-error dialog when no backend answers, the
 * onboarding's progress segments, the first push token, and the app's own alpmob:// links.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartUpOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() = backend.shutdown()

    private fun texts(root: View) = descendants(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    @Test
    fun withNoBackendAnsweringTheSplashOffersARetry() {
        // The backend is gone before the app starts: the host search finds nothing.
        backend.shutdown()
        AppStart.startApplication(backend)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val dialog = await("the connection-error dialog", { ShadowDialog.getShownDialogs() }) { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } }
        val root = dialog.window!!.decorView
        assertEquals(listOf("No connection", "Retry"), texts(root))
    }

    @Test
    fun onboardingSegmentsFillPageByPage() {
        AppStart.startApplication(backend)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val intent = await("the onboarding", { shadowOf(splash).peekNextStartedActivity() }) { shadowOf(splash).nextStartedActivity }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        val segments = await("the segments", { texts(onboarding.window.decorView) }) {
            onboarding.findViewById<ViewGroup>(R.id.story_progress_container).let { c -> (0 until c.childCount).map { c.getChildAt(it) as ProgressBar }.takeIf { it.size == 4 } }
        }
        // The first page's segment fills with its timer; then the next pages', the pages before staying full.
        await("the first segment filling", { segments.map { it.progress } }) { segments[0].progress in 1 until segments[0].max }
        await("the second page", { segments.map { it.progress } }) { segments[1].progress > 0 }
        val current = segments.indexOfLast { it.progress > 0 }
        assertEquals(segments.take(current).map { it.max }, segments.take(current).map { it.progress })
    }

    @Test
    fun firstPushTokenReachesTheServer() {
        val application = AppStart.startApplication(backend)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The app has registered its install; then Firebase hands the service its first token.
        val install = await("the registered install", { backend.state.installs }) { backend.state.installs.values.firstOrNull() }
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")
        await("the token on the server", { backend.state.installs }) { install["deviceToken"] == "fcm-token-1" }
        // mParticle takes the token with the project's sender id.
        assertEquals(application.getString(R.string.gcm_defaultSenderId), PushRegistrationHelper.getLatestPushRegistration(application).senderId)
    }

    @Test
    fun openAccountLinkStartsMainWithTheLink() {
        val application = AppStart.startApplication(backend)
        // The app's own link, as the transfer form's "open account" starts it: Android finds MainActivity for it,
        // which takes the link from the intent's data.
        val link = Intent(Intent.ACTION_VIEW, DEEP_LINK_URI_OPEN_ACCOUNT)
        val found = application.packageManager.resolveActivity(link, 0)?.activityInfo
        assertEquals(MainActivity::class.java.name, found?.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, link.setClassName(found!!.packageName, found.name)).create().get()
        assertEquals(DEEP_LINK_URI_OPEN_ACCOUNT.toString(), main.intent.getStringExtra("remote_deep_link"))
    }

    @Test
    fun anExitRequestClosesTheRunningMain() {
        AppStart.startApplication(backend)
        // As a proxy push's restart sends it to the MainActivity already on screen.
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        main.newIntent(Intent().putExtra(AlpMobileActionHandler.EXIT, true))
        assertTrue(main.get().isFinishing)
    }



}
