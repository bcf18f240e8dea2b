/*
 * Presenter for one pager page. Loading the list comes from BaseAnalyticsPresenter, using the
 * service and repository it is given, and this class adds only click handling and its toolbar
 * answer.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item

import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.commons.model.analytics.AnalyticPost
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.analytics.commons.BaseAnalyticsPresenter
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics
import ru.alrevo.mobile.content.pages.today.analytics.vp.AnalyticsVpFragmentDirections

class AnalyticsVpItemPresenter(
        service: TodayNetworkService,
        repository: RepositoryAnalytics
) : BaseAnalyticsPresenter<ViewVpItemAnalytics>(service, repository), PresenterVpItemAnalytics {

    /**
     * viewType is ignored. The clicked post is passed to the detail screen through the pager's
     * navigation action, and nothing happens while no view is attached.
     */
    override fun onItemClick(data: AnalyticPost, viewType: Int) {
        view?.navigateTo(
                AnalyticsVpFragmentDirections.actionAnalyticsVpFragmentToAnalyticsDetailFragment(
                        data
                )
        )
    }

    /**
     * Returns null, so this page supplies no toolbar builder.
     */
    override fun getToolbarBuilder(): ToolbarBuilder? = null

}
