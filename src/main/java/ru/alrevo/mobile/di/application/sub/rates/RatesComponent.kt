/*
 * Dagger subcomponent for the rates screens that joins the presenter, repository and network
 * modules under RatesScope. It fills the @Inject members of the pager fragment, its item fragments
 * and the trade dialog.
 */
package ru.alrevo.mobile.di.application.sub.rates

import dagger.Subcomponent
import ru.alrevo.mobile.content.pages.rates.vp.RatesVpFragment
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemFragment
import ru.alrevo.mobile.content.pages.rates.vp.item.dlg_invest.TradeRatesDlgView
import ru.alrevo.mobile.di.application.sub.rates.module.RatesModule
import ru.alrevo.mobile.di.application.sub.rates.module.RatesNetworkModule
import ru.alrevo.mobile.di.application.sub.rates.module.RatesRepositoryModule

@RatesScope
@Subcomponent(modules = [RatesModule::class, RatesRepositoryModule::class, RatesNetworkModule::class])
interface RatesComponent {

    /**
     * Modules with no-argument constructors may be left unset, because Dagger then creates them
     * itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): RatesComponent
        fun ratesModule(module: RatesModule): Builder
        fun ratesRepositoryModule(repositoryModule: RatesRepositoryModule): Builder
        fun ratesNetworkModule(networkModule: RatesNetworkModule): Builder
    }

    fun inject(toolsFragment: RatesVpFragment)
    fun inject(toolsFragment: RatesVpItemFragment)
    fun inject(ratesTradeDlg: TradeRatesDlgView)
}
