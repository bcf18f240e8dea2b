/*
 * Builds the "today" page from independent section views, each pairing a region of the layout,
 * found by id, with an injected presenter. Injection in initComponent fills the presenters and
 * registers five of them for pull-to-refresh. onViewCreated then creates a section view for each
 * region that exists in the layout. The fragment forwards its lifecycle callbacks to every section
 * in list order. The section list lives only as long as the fragment's view: it is rebuilt on each
 * view creation and cleared when the view is destroyed.
 */
package ru.alrevo.mobile.content.pages.today

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.util.Locale

import javax.inject.Inject

import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.show
import ru.alrevo.mobile.app.localeManager
import ru.alrevo.mobile.arch.mvp.presenter.MvpPresenter
import ru.alrevo.mobile.arch.mvp.view.MvpCustomView
import ru.alrevo.mobile.arch.mvp.view.MvpToolbarFragment
import ru.alrevo.mobile.arch.mvp.view.MvpView
import ru.alrevo.mobile.commons.Refreshable
import ru.alrevo.mobile.commons.extenstions.changeColors
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.content.pages.today.sections.analytics.PresenterSectionAnalytics
import ru.alrevo.mobile.content.pages.today.sections.analytics.SectionAnalyticsView
import ru.alrevo.mobile.content.pages.today.sections.become_client.PresenterSectionBecomeClient
import ru.alrevo.mobile.content.pages.today.sections.become_client.SectionBecomeClientView
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.PresenterSectionCbRates
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.SectionCbRateView
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.PresenterSectionEC
import ru.alrevo.mobile.content.pages.today.sections.events_calendar.SectionECView
import ru.alrevo.mobile.content.pages.today.sections.fin_news.PresenterSectionFinNews
import ru.alrevo.mobile.content.pages.today.sections.fin_news.SectionFinNewsView
import ru.alrevo.mobile.content.pages.today.sections.other.PresenterSectionOther
import ru.alrevo.mobile.content.pages.today.sections.other.SectionOtherView
import ru.alrevo.mobile.content.pages.today.sections.rate_app.PresenterSectionRateApp
import ru.alrevo.mobile.content.pages.today.sections.rate_app.SectionRateAppView
import ru.alrevo.mobile.databinding.FgPageTodayBinding
import ru.alrevo.mobile.di.componentsHolder
import ru.alrevo.mobile.R
import ru.alrevo.personal_account.common.manager.AccountManager

/**
 * UI page with sections
 */
class TodayFragment : MvpToolbarFragment<FgPageTodayBinding>(), TodayView {

    companion object {
        const val ITEMS = "items"
    }

    @Inject
    internal lateinit var accountManager: AccountManager

    @Inject
    internal lateinit var urlFactory: UrlFactory

    @Inject
    internal lateinit var sectionOtherPresenter: PresenterSectionOther

    @Inject
    internal lateinit var sectionAnalyticsPresenter: PresenterSectionAnalytics

    @Inject
    internal lateinit var sectionFinNewsPresenter: PresenterSectionFinNews

    @Inject
    internal lateinit var sectionECPresenter: PresenterSectionEC

    @Inject
    internal lateinit var sectionRateApp: PresenterSectionRateApp

    @Inject
    internal lateinit var sectionBecomeClientPresenter: PresenterSectionBecomeClient

    @Inject
    internal lateinit var sectionCbRatesPresenter: PresenterSectionCbRates

    /**
     * Holds the section views for the current view only; it is filled in onViewCreated and emptied
     * in onDestroyView, so a recreated view starts with no stale sections.
     */
    private val sections = mutableListOf<MvpCustomView>()

    /**
     * Presenters that pull-to-refresh calls, in the order they were added; the rate-app and
     * become-client presenters are not registered, so a swipe does not reach them.
     */
    private val refreshable = mutableListOf<Refreshable>()

    override fun initComponent() {
        // Injection must come first, because reading a lateinit presenter before it is set throws.
        componentsHolder.todayComponent.inject(this)
        refreshable.add(sectionECPresenter)
        refreshable.add(sectionAnalyticsPresenter)
        refreshable.add(sectionFinNewsPresenter)
        refreshable.add(sectionCbRatesPresenter)
        refreshable.add(sectionOtherPresenter)
    }

    /**
     * Returns a new TodayPresenter on each call, cast to the presenter type the base class works
     * with.
     */
    override fun getMvpPresenter() = TodayPresenter() as MvpPresenter<in MvpView>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainView.setBackgroundColor(mainView.colorFrom(R.color.fg_background))

        // Each section is created only if its id exists in the inflated layout, so a layout
        // without a region simply has one section fewer; the lambda sends the section's navigation
        // directions through navigateSafe on this fragment's nav controller.
        val sFinNews = mainView.findViewById<View>(R.id.s_fin_news)
        if (sFinNews != null) sections.add(SectionFinNewsView(sFinNews, sectionFinNewsPresenter) { directions -> findNavController().navigateSafe(directions) })

        val sEventsCalendar = mainView.findViewById<View>(R.id.s_events_calendar)
        // The events calendar section also receives the child fragment manager and the URL
        // factory, which the other sections do not get.
        if (sEventsCalendar != null) sections.add(SectionECView(sEventsCalendar, sectionECPresenter, childFragmentManager, urlFactory) { directions -> findNavController().navigateSafe(directions) })

        val sRateTheApp = mainView.findViewById<View>(R.id.s_rate_the_app)
        if (sRateTheApp != null) sections.add(SectionRateAppView(sRateTheApp, sectionRateApp))

        val sAnalytics = mainView.findViewById<View>(R.id.s_analytics)
        if (sAnalytics != null) sections.add(SectionAnalyticsView(sAnalytics, sectionAnalyticsPresenter) { directions -> findNavController().navigateSafe(directions) })

        // Only the language part of the locale is compared, so an app locale of "ru-RU" hides the
        // become-a-client block and creates no section for it, while "en" creates the section.
        if (localeManager.appLocale.language == Locale("ru").language)
            mainView.findViewById<View>(R.id.s_become_a_client)?.show(false)
        else {
            val sBecomeAClient = mainView.findViewById<View>(R.id.s_become_a_client)
            if (sBecomeAClient != null) sections.add(SectionBecomeClientView(sBecomeAClient, sectionBecomeClientPresenter, accountManager))
        }

        val sCbRates = mainView.findViewById<View>(R.id.s_cb_rates)
        if (sCbRates != null) sections.add(SectionCbRateView(sCbRates, sectionCbRatesPresenter) { directions -> findNavController().navigateSafe(directions) })

        val sOther = mainView.findViewById<View>(R.id.s_other)
        if (sOther != null) sections.add(SectionOtherView(sOther, sectionOtherPresenter) { directions -> findNavController().navigateSafe(directions) })

        // Runs only after every section is built, in insertion order: fin news, events calendar,
        // rate app, analytics, become client, CB rates, other.
        sections.forEach { it.onViewCreated() }

        val toDatSwipeRefresh: SwipeRefreshLayout = binding.swrToday
        toDatSwipeRefresh.changeColors(R.color.white_50, R.color.cold_gray_700)
        binding.swrToday.setOnRefreshListener {
            // The spinner is switched off as soon as the refresh calls return; it does not track
            // any loading that those calls start.
            refreshable.forEach { it.refresh() }
            binding.swrToday.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        sections.forEach { it.onStart() }
    }

    override fun onResume() {
        super.onResume()

        sections.forEach { it.onResume() }
    }

    override fun onPause() {
        // Sections are paused and stopped before super, while in onStart and onResume they are
        // started after super, so teardown mirrors setup.
        sections.forEach { it.onPause() }
        super.onPause()
    }

    override fun onStop() {
        sections.forEach { it.onStop() }
        super.onStop()
    }

    override fun onDestroyView() {
        // Sections get onDestroyView while the view still exists and onViewDestroyed after super
        // has torn it down; clearing afterwards keeps the next onViewCreated from adding
        // duplicates.
        sections.forEach { it.onDestroyView() }
        super.onDestroyView()
        sections.forEach { it.onViewDestroyed() }
        sections.clear()
    }

    override fun onDetach() {
        super.onDetach()
        sections.forEach { it.onDetach() }
    }

    /**
     * The binding is inflated without attaching to the container; attachment is left to the
     * fragment framework.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FgPageTodayBinding.inflate(inflater, container, false)

    override fun getLayoutId() = R.layout.fg_page_today
}
