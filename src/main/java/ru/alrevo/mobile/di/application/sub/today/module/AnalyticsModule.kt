/*
 * Supplies the analytics part of the Today scope: one repository built from the network service
 * and the Room database, and four presenters that each receive the network service and that
 * repository. Each provider binds a concrete class to its interface, so consumers inject the
 * interface type. Providers marked @TodayScope yield one instance per component of that scope. The
 * item provider builds a fresh presenter on each injection, yet it still gets the same scoped
 * repository.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.analytics.commons.AnalyticsRepository
import ru.alrevo.mobile.content.pages.today.analytics.commons.RepositoryAnalytics
import ru.alrevo.mobile.content.pages.today.analytics.detail.AnalyticsDetailPresenter
import ru.alrevo.mobile.content.pages.today.analytics.detail.PresenterDetailAnalytics
import ru.alrevo.mobile.content.pages.today.analytics.vp.AnalyticsVpPresenter
import ru.alrevo.mobile.content.pages.today.analytics.vp.PresenterVpAnalytics
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.AnalyticsVpItemPresenter
import ru.alrevo.mobile.content.pages.today.analytics.vp.item.PresenterVpItemAnalytics
import ru.alrevo.mobile.content.pages.today.sections.analytics.PresenterSectionAnalytics
import ru.alrevo.mobile.content.pages.today.sections.analytics.SectionAnalyticsPresenter
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class AnalyticsModule {

    /**
     * Scoped, so every analytics presenter below works through this one repository instance and
     * its database handle.
     */
    @Provides
    @TodayScope
    internal fun provideRepository(service: TodayNetworkService, roomDb: RoomDb): RepositoryAnalytics =
        AnalyticsRepository(service, roomDb)

    @Provides
    @TodayScope
    internal fun provideAnalyticsSectionPresenter(service: TodayNetworkService, repository: RepositoryAnalytics)
            : PresenterSectionAnalytics =
        SectionAnalyticsPresenter(service, repository)

    @Provides
    @TodayScope
    internal fun provideAnalyticsDetailPresenter(service: TodayNetworkService, repository: RepositoryAnalytics)
            : PresenterDetailAnalytics =
        AnalyticsDetailPresenter(service, repository)

    @TodayScope
    @Provides
    internal fun provideVpAnalyticsPresenter(service: TodayNetworkService, repository: RepositoryAnalytics)
            : PresenterVpAnalytics =
        AnalyticsVpPresenter(service, repository)

    /**
     * Unscoped, so each injection builds a new item presenter, and no item presenter is shared
     * with another.
     */
    @Provides
    internal fun provideVpItemAnalyticsPresenter(service: TodayNetworkService, repository: RepositoryAnalytics)
            : PresenterVpItemAnalytics = AnalyticsVpItemPresenter(service, repository)


}
