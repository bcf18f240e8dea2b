/*
 * Robolectric test of start-up routing against a stub backend. AppStart starts the app and the
 * host search. SplashActivity is then built for a first start, the onboarding is closed, and
 * SplashActivity is built again for a later start. After each step the test reads the next
 * activity that was started. The last check relies on the closed onboarding being remembered
 * across activity instances.
 */
package ru.alrevo.mobile.content.a_splash

import android.app.Activity
import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.a_onboarding.OnboardingActivity
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart

/**
 * The start: with the host found, the splash sends a first-time user to the onboarding, and once the
 * onboarding is closed every later start goes straight to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashRoutingTest {

    private fun nextActivity(activity: Activity): String? {
        // Runs queued main-looper work first, so a screen start posted there is seen. Returns null
        // if nothing was started.
        ShadowLooper.idleMainLooper()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun firstStartOpensOnboardingAndLaterStartsOpenMain() {
        val backend = BackendServer(BackendState.load()).start()
        try {
            AppStart.startApplication(backend)
            assertEquals(true, FindFastestHostService.isHostSearchCompleted)

            val firstStart = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(OnboardingActivity::class.java.name, nextActivity(firstStart))

            val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
            onboarding.findViewById<View>(R.id.close_button).performClick()
            assertEquals(MainActivity::class.java.name, nextActivity(onboarding))

            val nextStart = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals(MainActivity::class.java.name, nextActivity(nextStart))
        } finally {
            // Stops the stub server even when an assertion fails, so it does not stay running
            // after the test.
            backend.shutdown()
        }
    }
}
