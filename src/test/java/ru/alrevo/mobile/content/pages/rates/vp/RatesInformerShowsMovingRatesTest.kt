package ru.alrevo.mobile.content.pages.rates.vp

import android.app.Application
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.AppStart.Companion.descendants
import stubs.start.AppStart.Companion.settleUntil

/**
 * The quotes informer against the stand-in backend: it lists the server's symbols by group
 * (informer/rates/last/groups) and their prices move with the server's rates socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatesInformerShowsMovingRatesTest {

    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() = backend.shutdown()

    @Test
    fun informerShowsTheServersRatesMoving() {
        AppStart.startApplication(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Nothing in the app navigates to the informer; it is shown over the main screen as a host would.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, RatesVpFragment()).commitNow()
        val root = main.window.decorView
        fun rateOf(symbol: String): String? = descendants(root).filter { it.isShown && it.id == R.id.tv_symbol && (it as TextView).text.toString() == symbol }
            .firstNotNullOfOrNull { (it.parent as View).findViewById<TextView>(R.id.tv_rate)?.text?.toString() }
        // The informer opens on the favourites (none yet); the user taps the Forex tab.
        settleUntil { descendants(root).any { it is TextView && it.isShown && it.text.toString() == "Forex" } }
        val forexTab = descendants(root).first { it is TextView && it.isShown && it.text.toString() == "Forex" }
        generateSequence(forexTab) { it.parent as? View }.first { it is TabLayout.TabView }.performClick()
        // The server's forex symbols (seed.json) are listed with their prices.
        val forex = listOf("EURUSD", "GBPUSD", "USDJPY")
        settleUntil { forex.all { rateOf(it) != null } }
        val first = forex.map(::rateOf)
        assertTrue(first.toString(), first.none { it.isNullOrEmpty() })

        // The server ticks each second over the rates socket; the shown prices move.
        settleUntil { forex.map(::rateOf) != first }
        assertNotEquals(first, forex.map(::rateOf))
    }
}
