/*
 * Detail-mode presenter that reuses BaseAnalyticsPresenter for loading, backed by the network
 * service and the repository. It adds only a toolbar setup: tb_main shows a back arrow, and
 * clicking it calls this presenter's onBackPressed.
 */
package ru.alrevo.mobile.content.pages.today.analytics.detail

import ru.alrevo.mobile.R
import ru.alrevo.mobile.arch.components.toolbar.ToolbarBuilder
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.analytics.commons.BaseAnalyticsPresenter
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics

class AnalyticsDetailPresenter(
    service: TodayNetworkService,
    repository: RepositoryAnalytics
) : BaseAnalyticsPresenter<ViewDetailAnalytics>(service, repository), PresenterDetailAnalytics {

    override fun getToolbarBuilder(): ToolbarBuilder {
        return ToolbarBuilder().apply {
            toolbarId = R.id.tb_main
            showNavigationBackArrow = true
            // The qualified this is needed because a bare this inside apply refers to the
            // ToolbarBuilder.
            onNavigationBackClickListener = { this@AnalyticsDetailPresenter.onBackPressed() }
        }
    }
}
