package ru.alrevo.mobile.tradingplatform.ui.main

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5Fragment
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart

/** The main screen opens on the trading tab: its first screen (TradingBlankFragment) hands on to the MT5 trading screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TradingTabOpensTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun mainOpensTheTradingTab() {
        val backend = BackendServer(BackendState.load()).start()
        try {
            AppStart.startApplication(backend)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val shown = main.supportFragmentManager.all().filter { it.isResumed }.map<Fragment, Class<*>> { it.javaClass }
            assertTrue(shown.toString(), shown.contains(TradingMT5Fragment::class.java))
        } finally {
            backend.shutdown()
        }
    }
}
