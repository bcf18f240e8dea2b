/*
 * Supplies the rates presenters, each wired to the shared RatesRepository; only the pager
 * presenter is scoped.
 */
package ru.alrevo.mobile.di.application.sub.rates.module

import dagger.Module
import dagger.Provides
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.commons.AppsRouteHelper
import ru.alrevo.mobile.commons.IntermediaryDataProvider
import ru.alrevo.mobile.content.pages.rates.commons.repository.RateCategoryIds
import ru.alrevo.mobile.content.pages.rates.commons.repository.RatesRepository
import ru.alrevo.mobile.content.pages.rates.vp.PresenterVpRates
import ru.alrevo.mobile.content.pages.rates.vp.RatesVpPresenter
import ru.alrevo.mobile.content.pages.rates.vp.item.PresenterVpItemRates
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemPresenter
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.PresenterDlgTradeRates
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.TradeRatesDlgPresenter
import ru.alrevo.mobile.di.application.sub.rates.RatesScope

@Module
class RatesModule {

    /**
     * Scoped, so every injection within one RatesComponent gets the same pager presenter.
     */
    @RatesScope
    @Provides
    internal fun providePresenterVpRates(repository: RatesRepository): PresenterVpRates {
        return RatesVpPresenter(repository)
    }

    /**
     * Unscoped, so each injected item fragment gets its own presenter. The repository and category
     * ids it receives are still the component-wide instances.
     */
    @Provides
    internal fun providePresenterVpItemRates(
            ratesRepository: RatesRepository,
            categoryIds: RateCategoryIds,
            dataProvider: IntermediaryDataProvider,
    ): PresenterVpItemRates {
        return RatesVpItemPresenter(ratesRepository, categoryIds, dataProvider)
    }

    @Provides
    internal fun providePresenterDlgTradeRates(
            ratesRepository: RatesRepository,
            sdk: AlrevoSdk,
            mtRouteHelper: AppsRouteHelper,
    ): PresenterDlgTradeRates {
        // The account and pay managers are read from the SDK at the moment each dialog presenter
        // is built.
        return TradeRatesDlgPresenter(ratesRepository, sdk.accountManager, sdk.payManager, mtRouteHelper)
    }
}
