/*
 * Supplies the company-news presenters, each bound to its interface and built from the network
 * service. Only the Vp presenter is @TodayScope and shared; the item and detail presenters are new
 * on each injection.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.company_news.detail.CompanyNewsDetailPresenter
import ru.alrevo.mobile.content.pages.today.company_news.detail.PresenterDetailCompanyNews
import ru.alrevo.mobile.content.pages.today.company_news.vp.CompanyNewsVpPresenter
import ru.alrevo.mobile.content.pages.today.company_news.vp.PresenterVpCompanyNews
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.CompanyNewsVpItemPresenter
import ru.alrevo.mobile.content.pages.today.company_news.vp.item.PresenterVpItemCompanyNews
import ru.alrevo.mobile.db.RoomDb
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class CompanyNewsModule {

    @TodayScope
    @Provides
    internal fun providePresenterVpCompanyNews(service: TodayNetworkService): PresenterVpCompanyNews =
        CompanyNewsVpPresenter(service)

    /**
     * The only provider here that also takes the Room database, so item presenters get local
     * storage as well as the network service; each injection creates a new one.
     */
    @Provides
    internal fun providePresenterVpItemCompanyNews(
        service: TodayNetworkService,
        roomDb: RoomDb
    ): PresenterVpItemCompanyNews =
        CompanyNewsVpItemPresenter(service, roomDb)

    @Provides
    internal fun providePresenterDetailCompanyNews(service: TodayNetworkService): PresenterDetailCompanyNews =
        CompanyNewsDetailPresenter(service)

}
