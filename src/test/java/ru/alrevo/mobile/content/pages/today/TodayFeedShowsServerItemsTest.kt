package ru.alrevo.mobile.content.pages.today

import android.app.Application
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.AppStart.Companion.descendants
import stubs.start.AppStart.Companion.settleUntil

/**
 * The Today tab against the stand-in backend: its feed shows the server's analytics, financial news
 * and calendar events, and tapping an analytics card opens the post with the server's text (a news
 * item that cannot load shows the error); its
 * company news row lists the server's news and opens one; its interest rates row opens a rate's meetings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TodayFeedShowsServerItemsTest {

    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() {
        backend.shutdown()
        // The remote config outlives the test in this JVM; the next start finds the tab off again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TODAY_SECTION to false))
    }

    private fun shownTexts(root: View) = descendants(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /** Starts the app on the main screen and taps the Today tab; the decor view of the main screen. */
    private fun openToday(): View {
        // The remote config turns the Today section on (ft_today_section), as the app's config server would.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TODAY_SECTION to true))
        AppStart.startApplication(backend)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.navigationView)
        tabs.findViewById<View>(R.id.today_nav_graph).performClick()
        return main.window.decorView
    }

    private fun tapText(root: View, text: String) {
        val view = descendants(root).first { it is TextView && it.isShown && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    private fun shownPage(root: View) = descendants(root).filterIsInstance<WebView>().firstNotNullOfOrNull { shadowOf(it).lastLoadDataWithBaseURL?.data }

    @Test
    fun todayShowsTheServersItemsAndOpensAPost() {
        val root = openToday()
        // An analytics post and a financial news item of the seed; the calendar shows the nearest of its events.
        val items = listOf("EURUSD holds above 1.08 ahead of the ECB", "Dollar firms before payrolls")
        val events = listOf("UK retail sales", "ECB rate decision", "Nonfarm Payrolls")
        fun feedShown() = shownTexts(root).let { texts -> texts.containsAll(items) && texts.any { it in events } }
        settleUntil(::feedShown)

        assertTrue(shownTexts(root).toString(), feedShown())

        // The user taps the first analytics card; its post opens with the server's text.
        tapText(root, items[0])
        settleUntil { shownPage(root) != null }
        assertTrue(shownPage(root).toString(), shownPage(root).orEmpty().contains("The pair trades in a narrow range as markets wait for the ECB."))
        // The post's screen heads it with its title.
        assertEquals(items[0], root.findViewById<TextView>(R.id.post_title).text.toString())
    }

    @Test
    fun aNewsItemThatCannotLoadShowsTheError() {
        val root = openToday()
        val news = "Dollar firms before payrolls"
        settleUntil { news in shownTexts(root) }
        // The connection is gone when the user opens a financial news item: its screen says so, with a repeat button.
        backend.shutdown()
        tapText(root, news)
        val shown = root.context.getString(R.string.error_no_connection_description)
        settleUntil { shown in shownTexts(root) }
        assertTrue(shownTexts(root).toString(), shown in shownTexts(root) && root.findViewById<View>(R.id.btn_repeat).isShown)
    }

    @Test
    fun companyNewsRowListsTheServersNewsAndOpensOne() {
        val root = openToday()
        // The feed's company news row opens the news list; the user opens the newest item.
        settleUntil { descendants(root).any { it.id == R.id.s_alrevo_news && it.isShown } }
        descendants(root).first { it.id == R.id.s_alrevo_news }.performClick()
        val news = listOf("Holiday trading schedule", "New e-wallet for deposits")
        settleUntil { shownTexts(root).containsAll(news) }
        assertTrue(shownTexts(root).toString(), shownTexts(root).containsAll(news))

        tapText(root, news[0])
        settleUntil { shownPage(root) != null }
        assertTrue(shownPage(root).toString(), shownPage(root).orEmpty().contains("Markets close early on 24 and 31 December."))
    }

    @Test
    fun interestRatesRowOpensARatesMeetings() {
        val root = openToday()
        // The feed's interest rates row lists the server's rates; the Fed's opens with its last and next meetings.
        settleUntil { descendants(root).any { it.id == R.id.s_interest_rates && it.isShown } }
        descendants(root).first { it.id == R.id.s_interest_rates }.performClick()
        settleUntil { "United States" in shownTexts(root) }
        tapText(root, "United States")
        val meetings = listOf("01.11.2026", "20.12.2026")
        settleUntil { shownTexts(root).containsAll(meetings) }
        assertTrue(shownTexts(root).toString(), shownTexts(root).containsAll(meetings))
    }

    companion object {
        const val TODAY_SECTION = "ft_today_section"
    }
}
