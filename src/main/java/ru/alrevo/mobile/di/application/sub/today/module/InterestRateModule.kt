/*
 * Supplies the interest-rate presenters, each bound to its interface. The main presenter is
 * @TodayScope and so is kept once per scope. The item and detail presenters are created anew on
 * every injection.
 */
package ru.alrevo.mobile.di.application.sub.today.module

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.commons.network.TodayNetworkService
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.InterestRatesDetailPresenter
import ru.alrevo.mobile.content.pages.today.interest_rates.detail.PresenterDetailInterestRates
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.InterestRatesPresenter
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.PresenterInterestRates
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.InterestRatesVpItemPresenter
import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.PresenterVpItemInterestRates
import ru.alrevo.mobile.di.application.sub.today.TodayScope

@Module
class InterestRateModule {

    @TodayScope
    @Provides
    internal fun providePresenterInteresRates(service: TodayNetworkService): PresenterInterestRates =
        InterestRatesPresenter(service)

    /**
     * Takes no dependencies, so the item presenter gets no network service of its own.
     */
    @Provides
    internal fun providePresenterVpItemInterestRates(): PresenterVpItemInterestRates =
        InterestRatesVpItemPresenter()

    /**
     * Only this detail presenter and the scoped main presenter take the network service here.
     */
    @Provides
    internal fun providePresenterDetailInterestRates(service: TodayNetworkService): PresenterDetailInterestRates =
        InterestRatesDetailPresenter(service)


}
