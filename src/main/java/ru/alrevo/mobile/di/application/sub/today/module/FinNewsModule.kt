/*
 * Supplies the FinNews presenters around one FinNewsFilterManager, built from the network service
 * and SharedPreferencesUtil and scoped to @TodayScope. The filter, FinNewsPresenter and section
 * presenters all take that manager, so they share one instance within the scope. The detail
 * presenter needs only the network service. FinNewsPresenter and the detail presenter are created
 * anew on each injection; the others are kept once per scope.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.SharedPreferencesUtil
import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.fin_news.FinNewsPresenter
import ru.alrevo.mobile.content.pages.today.fin_news.PresenterFinNews
import ru.alrevo.mobile.content.pages.today.fin_news.detail.FinNewsDetailPresenter
import ru.alrevo.mobile.content.pages.today.fin_news.detail.PresenterDetailFinNews
import ru.alrevo.mobile.content.pages.today.fin_news.filter.FinNewsFilterPresenter
import ru.alrevo.mobile.content.pages.today.fin_news.filter.PresenterFilterFinNews
import ru.alrevo.mobile.content.pages.today.fin_news.filter.manager.FinNewsFilterManager
import ru.alrevo.mobile.content.pages.today.sections.fin_news.PresenterSectionFinNews
import ru.alrevo.mobile.content.pages.today.sections.fin_news.SectionFinNewsPresenter
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class FinNewsModule {

    /**
     * Must stay scoped: without the scope, each presenter would get its own manager, and they
     * would no longer share one manager instance.
     */
    @TodayScope
    @Provides
    internal fun provideFinNewsFilterManager(
        service: TodayNetworkService,
        preferencesUtil: SharedPreferencesUtil
    ): FinNewsFilterManager =
        FinNewsFilterManager(service, preferencesUtil)

    @TodayScope
    @Provides
    internal fun providePresenterFilterFinNews(manager: FinNewsFilterManager): PresenterFilterFinNews =
        FinNewsFilterPresenter(manager)

    /**
     * Unscoped, yet it still receives the shared scoped manager.
     */
    @Provides
    internal fun providePresenterFinNews(service: TodayNetworkService, manager: FinNewsFilterManager)
            : PresenterFinNews =
        FinNewsPresenter(service, manager)

    @Provides
    internal fun providePresenterDetailFinNews(service: TodayNetworkService): PresenterDetailFinNews =
        FinNewsDetailPresenter(service)

    @TodayScope
    @Provides
    internal fun providerPresenterSectionFinNews(service: TodayNetworkService, manager: FinNewsFilterManager)
            : PresenterSectionFinNews =
        SectionFinNewsPresenter(service, manager)
}
