/*
 * Supplies the CbRates presenters, binding each implementation to its interface. The main and
 * section presenters are @TodayScope, so one instance of each lasts as long as the scoped
 * component. The detail and item presenters are recreated on every injection.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.cb_rates.CbRatesPresenter
import ru.alrevo.mobile.content.pages.today.cb_rates.PresenterCbRates
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.CbRatesDetailPresenter
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.PresenterDetailCbRates
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.CbRatesDetailVpItemPresenter
import ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp.PresenterDetailVpItemCbRates
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.PresenterSectionCbRates
import ru.alrevo.mobile.content.pages.today.sections.cb_rates.SectionCbRatePresenter
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class CbRatesModule {

    @TodayScope
    @Provides
    internal fun providePresenterCbRates(service: TodayNetworkService): PresenterCbRates =
        CbRatesPresenter(service)

    @TodayScope
    @Provides
    internal fun providePresenterSectionCbRates(service: TodayNetworkService): PresenterSectionCbRates =
        SectionCbRatePresenter(service)

    /**
     * Needs no dependencies, so Dagger calls this directly each time, and no detail presenter
     * instance is reused between injections.
     */
    @Provides
    internal fun providePresenterDetailCbRates(): PresenterDetailCbRates = CbRatesDetailPresenter()

    /**
     * Unscoped, so each injection builds a new item presenter with its own network service.
     */
    @Provides
    internal fun providePresenterDetailVpItemCbRates(service: TodayNetworkService): PresenterDetailVpItemCbRates =
        CbRatesDetailVpItemPresenter(service)

}
