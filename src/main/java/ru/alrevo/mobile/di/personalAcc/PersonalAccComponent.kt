/*
 * Declares the Dagger subcomponent for the personal account screens. It combines the four listed
 * modules, injects fields into the listed fragments, presenters and dialog, and exposes Provider
 * accessors for view models. Bindings marked @PersonalAccScope are created once per built
 * component and shared by every class injected through it. Unscoped bindings are rebuilt on each
 * request. The component is made through its Builder, which accepts module instances before
 * build(). Dependencies not bound in these modules must be supplied by the enclosing graph.
 */
package ru.alrevo.mobile.di.personalAcc

import dagger.Subcomponent

import javax.inject.Provider

import ru.alrevo.mobile.content.a_main.MainActivityViewModel
import ru.alrevo.mobile.content.pages.personalAccount.aboutcompany.AboutCompanyPresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentsPresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading.TradingAccountListViewModel
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory.TransitoryAccountsPresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.OpenAccountDetailFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.OpenAccountDetailViewModel
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.SelectAccountTypeViewModel
import ru.alrevo.mobile.content.pages.personalAccount.fragments.invest.InvestFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.invest.InvestViewModel
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.PersonalMainFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.WebViewFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.notificationsettings.NotificationSettingsViewModel
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.NewAccountDialog
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.TradingAccountFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.PassChangeFragment
import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.WelcomeFragment
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.notification.NotificationListViewModel
import ru.alrevo.mobile.content.pages.rates.vp.item.RatesVpItemPresenter
import ru.alrevo.mobile.presentation.profile.ProfileViewModel
import ru.alrevo.mobile.presentation.profile.features.CurrentFeaturesViewModel
import ru.alrevo.mobile.presentation.profile.tin.TinViewModel
import ru.alrevo.mobile.presentation.profile.tin.searchcountry.SearchCountryViewModel

@PersonalAccScope
@Subcomponent(
    modules = [PersonalAccModule::class, PersonalNetworkModule::class, PersonalRepoModule::class,
        PersonalVmManagerModule::class]
)
interface PersonalAccComponent {

    fun inject(main: PersonalMainFragment)

    fun inject(aboutCompanyPresenter: AboutCompanyPresenterImpl)

    fun inject(ratesVpItemPresenter: RatesVpItemPresenter)

    fun inject(environmentPresenter: EnvironmentsPresenterImpl)

    fun inject(fullTransitory: TransitoryAccountsPresenterImpl)

    fun inject(investFragment: InvestFragment)

    fun inject(trading: TradingAccountFragment)

    fun inject(ratesVpItemPresenter: PassChangeFragment)

    fun inject(webView: WebViewFragment)

    fun inject(webView: NewAccountDialog)

    fun inject(contacts: WelcomeFragment)

    fun inject(detail : OpenAccountDetailFragment)

    /**
     * Provider accessors defer creation: every get() resolves the binding anew. An unscoped view
     * model such as SelectAccountTypeViewModel therefore comes back as a new instance each time,
     * while a scoped binding returns the component's cached one.
     */
    fun selectAccountTypeViewModel(): Provider<SelectAccountTypeViewModel>

    fun openAccountDetailViewModel(): Provider<OpenAccountDetailViewModel>

    fun mainActivityViewModel(): Provider<MainActivityViewModel>

    fun notificationSettingsViewModel(): Provider<NotificationSettingsViewModel>

    fun notificationListViewModel(): Provider<NotificationListViewModel>

    fun tradingAccountListViewModel(): Provider<TradingAccountListViewModel>

    fun investViewModel(): Provider<InvestViewModel>

    fun profileViewModel(): Provider<ProfileViewModel>

    fun tinViewModel(): Provider<TinViewModel>

    fun searchCountryViewModel(): Provider<SearchCountryViewModel>

    fun currentFeaturesViewModel(): Provider<CurrentFeaturesViewModel>

    /**
     * Builder setters take module instances. For a module with a visible no-argument constructor,
     * such as PersonalAccModule or PersonalNetworkModule, the setter may be skipped and build()
     * creates a default instance.
     */
    @Subcomponent.Builder
    interface Builder {

        fun build(): PersonalAccComponent

        fun personalAccModule(personalAccModule: PersonalAccModule): Builder

        fun personalNetworkModule(personalNetModule: PersonalNetworkModule): Builder

        fun personalRepoModule(personalRepoModule: PersonalRepoModule): Builder

        fun personalVmManagerModule(personalVmModule: PersonalVmManagerModule): Builder

    }
}
