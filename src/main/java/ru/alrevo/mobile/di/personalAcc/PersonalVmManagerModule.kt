/*
 * Builds the personal-account view-model managers as one scoped chain:
 * PersonalTradingVmManagerImpl wraps TradingAccountsHolder, PersonalMainVmManagerImpl wraps that
 * trading manager, and PersonalWelcomeVmManagerImpl wraps the main manager together with the
 * feature toggles. The outermost manager is what PersonalRepoModule hands to MainRepository. The
 * open-account and trading-account managers also take TradingAccountsHolder, so every holder
 * consumer gets whatever that binding's scope provides.
 */
package ru.alrevo.mobile.di.personalAcc

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.PersonalWelcomeVmManagerImpl
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.IMainVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.PersonalMainVmManagerImpl
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.IOpenAccountVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.OpenAccountVmManagerImpl
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.ITradingVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.PersonalTradingVmManagerImpl
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.ITradingAccountVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.TradingAccountVmManagerImpl
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles

@Module
class PersonalVmManagerModule {
    /**
     * Depends on provideTradingVmManager, so the trading manager is created first.
     */
    @Provides
    @PersonalAccScope
    fun provideMainVmManager(
        tradingManager: ITradingVmManager
    ): IMainVmManager = PersonalMainVmManagerImpl(tradingManager)

    @Provides
    @PersonalAccScope
    fun provideTradingVmManager(
        holder: TradingAccountsHolder,
    ): ITradingVmManager = PersonalTradingVmManagerImpl(holder)

    /**
     * This is the IPersonalAccViewModelManager that MainRepository receives in PersonalRepoModule.
     */
    @Provides
    @PersonalAccScope
    fun provideModelManager(
        mainManager: IMainVmManager,
        featureToggles: FeatureToggles
    ): IPersonalAccViewModelManager = PersonalWelcomeVmManagerImpl(mainManager, featureToggles)

    /**
     * It needs Context in addition to the holder, unlike the other managers here.
     */
    @Provides
    @PersonalAccScope
    fun provideOpenAccManager(
        context: Context,
        holder: TradingAccountsHolder,
    ): IOpenAccountVmManager =
        OpenAccountVmManagerImpl(context, holder)

    @Provides
    @PersonalAccScope
    fun provideTradingAccManager(
        holder: TradingAccountsHolder,
        featureToggles: FeatureToggles
    ): ITradingAccountVmManager =
        TradingAccountVmManagerImpl(holder, featureToggles)
}
