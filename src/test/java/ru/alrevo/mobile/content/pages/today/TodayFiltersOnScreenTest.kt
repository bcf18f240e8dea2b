package ru.alrevo.mobile.content.pages.today

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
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
import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.a_main.MainActivity
import ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter.ECFilterActivity
import ru.alrevo.mobile.content.pages.today.fin_news.filter.FinNewsFilterActivity
import stubs.server.BackendServer
import stubs.server.BackendState
import stubs.start.AppStart
import stubs.start.AppStart.Companion.await
import stubs.start.AppStart.Companion.descendants

/**
 * The Today filters: the economic calendar's filter (toolbar "Filters") takes the importance and the
 * countries, and the calendar then asks the server with them and lists what it answers; the financial
 * news filter (which nothing opens) builds with the server's providers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodayFiltersOnScreenTest {

    private val backend = BackendServer(BackendState.load()).start()

    @After
    fun stop() {
        backend.shutdown()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TodayFeedShowsServerItemsTest.TODAY_SECTION to false))
    }

    /** The texts a user sees: shown and on the screen (a pager's other pages are shown too, beside it). */
    private fun shownTexts(root: View) = descendants(root).filter { it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) }.map { (it as TextView).text.toString() }

    private fun shown(root: View, id: Int) = descendants(root).firstOrNull { it.id == id && it.isShown }

    @Test
    fun calendarFilterNarrowsTheWeeksEventsToTheChosenImportanceAndCountries() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(TodayFeedShowsServerItemsTest.TODAY_SECTION to true))
        AppStart.startApplication(backend)
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        val root = main.window.decorView
        main.findViewById<BottomNavigationView>(R.id.navigationView).findViewById<View>(R.id.today_nav_graph).performClick()

        // The calendar section's "more" opens the calendar; the user picks the week and sees its three events.
        await("the calendar section", { shownTexts(root) }) { descendants(root).firstOrNull { it.id == R.id.cv_section_ec }?.parent as? View }
            .let { section -> descendants(section).first { it.id == R.id.btn_more }.performClick() }
        val tabs = await("the calendar's tabs", { shownTexts(root) }) { descendants(root).filterIsInstance<TabLayout>().firstOrNull { it.isShown && it.tabCount == 4 } }
        tabs.getTabAt(3)!!.view.performClick()
        // The pager slides to the week as frames are drawn (its scroll moves on in draw).
        val pager = main.findViewById<ViewPager>(R.id.vp_events_calendar)
        await("the week's page", { pager.scrollX }) { frame(root); pager.scrollX == pager.width * 3 }
        val week = listOf("Nonfarm Payrolls", "ECB rate decision", "UK retail sales")
        await("the week's events", { shownTexts(root) }) { shownTexts(root).containsAll(week) }

        await("the Filters item", { shownTexts(root) }) { shown(root, R.id.action_to_events_calendar_filters) }.performClick()
        val filterController = Robolectric.buildActivity(ECFilterActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        mainController.pause().stop()
        val filter = filterController.get()
        val filterRoot = filter.window.decorView
        await("the countries", { shownTexts(filterRoot) }) { shownTexts(filterRoot).contains("Argentina") }
        assertEquals(filter.getString(R.string.economic_calendar_filter_title), filter.findViewById<Toolbar>(R.id.tb_main).title)

        // Importance: the user drags the bar to its first segment, High; countries: the user scrolls down and unticks the United States.
        val bar = filter.findViewById<SeekBar>(R.id.seek_bar)
        tap(bar, bar.paddingLeft.toFloat())
        filter.findViewById<RecyclerView>(R.id.rv_country).run { scrollToPosition(adapter!!.itemCount - 1) }
        await("the United States row", { shownTexts(filterRoot) }) { descendants(filterRoot).firstOrNull { it is TextView && it.isShown && it.text == "United States" } }.performClick()
        await("the bar on High", { bar.progress }) { bar.progress == 0 }
        shown(filterRoot, R.id.action_done)!!.performClick()
        await("the filter closed", { shownTexts(filterRoot) }) { filter.isFinishing }
        filterController.pause().stop().destroy()
        mainController.restart().start().resume()

        // The calendar asks the server with the chosen importance and countries, and lists what it answers.
        await("the filtered week", { shownTexts(root) }) { shownTexts(root).let { "ECB rate decision" in it && "Nonfarm Payrolls" !in it && "UK retail sales" !in it } }
        val asked = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.mapNotNull { it.requestUrl }
            .last { it.encodedPath.contains("informer/fxstreet/news") && it.queryParameter("period") == "week" }
        assertEquals("3", asked.queryParameter("volatility"))
        assertEquals("AU,CA,CH,CN,EMU,JP,NZ,UK", asked.queryParameter("country"))
    }

    @Test
    fun finNewsFilterShowsTheServersProviders() {
        AppStart.startApplication(backend)
        val filter = Robolectric.buildActivity(FinNewsFilterActivity::class.java).setup().get()
        val root = filter.window.decorView
        await("the providers", { shownTexts(root) }) { shownTexts(root).containsAll(listOf("Market Wire", "FX Daily")) }
        assertEquals(filter.getString(R.string.financial_news_filter), filter.findViewById<Toolbar>(R.id.tb_main).title)
        shown(root, R.id.action_done)!!.performClick()
        assertTrue(filter.isFinishing)
    }

    /** One frame of [root] drawn, as the display draws it. */
    private fun frame(root: View) = root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))

    /** A finger put down and lifted at [x] on [view]. */
    private fun tap(view: View, x: Float) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.height / 2f, 0))
        }
    }
}
