/*
 * Presenter for the analytics section. It loads posts through the base analytics presenter and
 * turns the "more" button and item clicks into navigation actions from the today fragment. Each
 * navigation goes through the attached view, so nothing happens while no view is attached.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics

import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.model.analytics.Category
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.TodayFragmentDirections
import ru.alrevo.mobile.content.pages.today.analytics.commons.BaseAnalyticsPresenter
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics

class SectionAnalyticsPresenter(todayService: TodayNetworkService, repository: RepositoryAnalytics) :
    BaseAnalyticsPresenter<ViewSectionAnalytics>(todayService, repository), PresenterSectionAnalytics {


    /**
     * Uses a fixed Category(0, "") for the request.
     */
    override fun getSectionPosts() =
        getAnalyticPosts(Category(0, ""))

    override fun onBtnMoreClicked() {
        getView()?.navigateTo(
            TodayFragmentDirections
                .actionTodayFragmentToAnalyticsVpFragment()
        )
    }

    /**
     * Passes the clicked post to the detail destination, and viewType is ignored.
     */
    override fun onItemClick(data: AnalyticPost, viewType: Int) {
        getView()?.navigateTo(
            TodayFragmentDirections
                .actionTodayFragmentToAnalyticsDetailFragment(data)
        )
    }

    /**
     * The section has no toolbar of its own.
     */
    override fun getToolbarBuilder(): ToolbarBuilder? = null

}
