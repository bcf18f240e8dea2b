package ru.alrevo.mobile.tradingplatform.ui.main

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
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
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5Fragment
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart

/**
 * The main screen opens on the trading tab: its first screen (TradingBlankFragment) hands on to the MT5 trading screen,
 * whose Sell and Buy stand on it with their words, on top of the chart, the skeletons and the order panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
class TradingTabOpensTest {

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The child of [screen] a tap at [view]'s centre reaches: the shown one drawn last there. */
    private fun topmostAt(screen: ViewGroup, view: View): View? {
        val x = view.left + view.width / 2
        val y = view.top + view.height / 2
        return screen.children.withIndex().filter { (_, child) -> child.isShown && x in child.left until child.right && y in child.top until child.bottom }
            .maxWithOrNull(compareBy({ it.value.z }, { it.index }))?.value
    }

    @Test
    fun mainOpensTheTradingTab() {
        val backend = BackendServer(BackendState.load()).start()
        try {
            AppStart.startApplication(backend)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val shown = main.supportFragmentManager.all().filter { it.isResumed }.map<Fragment, Class<*>> { it.javaClass }
            assertTrue(shown.toString(), shown.contains(TradingMT5Fragment::class.java))

            val screen = main.findViewById<ViewGroup>(R.id.motion_layout)
            for (id in listOf(R.id.sell_button, R.id.buy_button)) {
                val button = main.findViewById<Button>(id)
                AppStart.await("${button.resources.getResourceEntryName(id)} on the screen with a word, not covered", { topmostAt(screen, button) }) {
                    button.text.isNotBlank() && button.width > 0 && button.top >= 0 && button.bottom <= screen.height && topmostAt(screen, button) == button
                }
            }
        } finally {
            backend.shutdown()
        }
    }
}
