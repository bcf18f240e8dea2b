package ru.alrevo.mobile.content.pages.today.fin_news

import android.content.Context
import androidx.navigation.NavDirections
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.alrevo.mobile.app.AppSingleton
import ru.alrevo.mobile.commons.LocaleManager
import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.commons.model.fin_news.FinancialNews
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager
import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.data.EnvironmentConstants.Environment
import ru.alrevo.mobile.data.EnvironmentConstants.EnvironmentUrl
import stubs.server.BackendServer
import stubs.server.BackendState

/**
 * The financial news page against the stand-in backend (stubs/server): the presenter asks for the
 * news of the filters the filter manager builds from the providers' languages and the device
 * locale, and asks again after the user saves another selection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FinNewsAgainstStandInBackendTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = BackendServer(BackendState.load()).start()
    /**
     * Each setFinNewsList call appends one list, so the size counts deliveries: 1 after the first
     * getFinancialNews, 2 after the second.
     */
    private val shown = mutableListOf<List<FinancialNews>>()

    private val view = object : ViewFinNews {
        override fun setFinNewsList(finNewsList: List<FinancialNews>) {
            shown += finNewsList.toList()
        }
        override fun navigateTo(directions: NavDirections) = Unit
        override fun showRefreshView(show: Boolean) = Unit
        override fun navigateBack() = Unit
    }

    @Before
    fun runRxInPlace() {
        // Trampoline runs scheduled work on the calling thread, so getFinancialNews has sent its
        // request and delivered its list before it returns, and lastNewsRequest can read the queue
        // at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        // The plugin handlers are global to the JVM, so without the reset later tests in the same
        // process would keep running on trampoline.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        backend.shutdown()
    }

    /** TodayNetworkService as RetrofitModule builds it, on the CUSTOM environment pointing at the stand-in. */
    private fun todayService(): TodayNetworkService {
        AppSingleton.init(LocaleManager(context, LocaleManager.availableTranslations))
        val environmentManager = EnvironmentManager(context)
        EnvironmentConstants.custom[EnvironmentUrl.BACK_HOST] = ""
        val custom = Gson().toJson(BackendState.customEnvironment("127.0.0.1:${backend.port}"))
        environmentManager.saveCustomEnvironment(Gson().fromJson(custom, CustomEnvironment::class.java))
        environmentManager.applyNewEnvironment(Environment.CUSTOM)
        return Retrofit.Builder()
            .client(OkHttpClient())
            .baseUrl(UrlFactory(environmentManager).backApiUrlWithVersionLocalized)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TodayNetworkService::class.java)
    }

    /** The last news-list request the page sent to the stand-in backend. */
    private fun lastNewsRequest(): HttpUrl =
        generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .mapNotNull { it.requestUrl }
            .last { it.encodedPath.endsWith("/analytics/financial_news/") }

    @Test
    fun asksForTheNewsOfTheSelectedLanguagesAndAgainAfterTheFilterChanges() {
        val service = todayService()
        // The filter manager keeps its selections in this preferences file; what saveFilters
        // writes there is what getActualFilters and the next request read back.
        val preferences = SharedPreferencesUtil(context.getSharedPreferences("fin_news_test", Context.MODE_PRIVATE), Gson())
        val filtersManager = FinNewsFilterManager(service, preferences)
        val presenter = FinNewsPresenter(service, filtersManager)
        presenter.attached(view)
        presenter.viewCreated()

        presenter.getFinancialNews()
        // An English device asks for the English news of every provider.
        var request = lastNewsRequest()
        // Providers are compared as an ordered list, languages as a set, so English repeated or
        // reordered across providers still matches.
        assertEquals(listOf("wire", "daily"), request.queryParameterValues("providers[]"))
        assertEquals(setOf("en"), request.queryParameterValues("langs[]").toSet())
        assertEquals(1, shown.size)

        // The user keeps only the "Market Wire" provider; the page asks again with that provider only.
        val filters = filtersManager.getActualFilters().blockingFirst()
        // Unchecking every language and category of each provider but wire leaves wire the only
        // provider with a selection.
        filters.filter { it.provider.alias != "wire" }.forEach { filter ->
            filter.languages.forEach { it.isChecked = false }
            filter.categories.forEach { it.isChecked = false }
        }
        filtersManager.saveFilters(filters)
        presenter.getFinancialNews()
        // lastNewsRequest drains the queue with a zero timeout, so this returns the second
        // getFinancialNews's request; the first was taken earlier.
        request = lastNewsRequest()
        assertEquals(listOf("wire"), request.queryParameterValues("providers[]"))
        assertEquals(setOf("en"), request.queryParameterValues("langs[]").toSet())
        assertEquals(2, shown.size)

        // With Russian left unchecked the user checks the "Currencies" category; the page asks for it.
        val chosen = filtersManager.getActualFilters().blockingFirst()
        // Only the category with id 1 stays checked, so categories[] should carry just "1".
        chosen.first { it.provider.alias == "wire" }.categories.forEach { it.isChecked = it.id == 1 }
        filtersManager.saveFilters(chosen)
        presenter.getFinancialNews()
        assertEquals(listOf("1"), lastNewsRequest().queryParameterValues("categories[]"))
    }
}
