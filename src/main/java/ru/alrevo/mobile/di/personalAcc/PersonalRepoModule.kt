/*
 * Wires the personal-account data layer into Dagger: repositories for the main screen, trading
 * accounts, account opening, notifications and stories, plus a leverage syncer and two use cases.
 * Every provider carries @PersonalAccScope, so one component instance builds each binding once and
 * hands the same object to every consumer. Most repositories get the shared network service, the
 * ErrorHandler qualified "personal" and a view-model manager to report into. Several bindings feed
 * each other here (stories and invest URL on IMainRepo, syncer on ITradingAccountRepo, stories on
 * StoriesPersistence), and Dagger builds them in that dependency order.
 */
package ru.alrevo.mobile.di.personalAcc

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.mobile.commons.LeverageSyncer
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.network.NotificationNetworkService
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.NewAccountRepoImpl
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.MainRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepositoryImpl
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.setting.NotificationSettingRepositoryImpl
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepositoryImpl
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.TradingAccountRepoImpl
import ru.alrevo.mobile.content.pages.personalAccount.storage.stories.StoriesPersistence
import ru.alrevo.mobile.content.pages.personalAccount.storage.stories.StoriesPersistenceImpl
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.IOpenAccountVmManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.ITradingAccountVmManager
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase
import ru.alrevo.mobile.domain.usecase.invest.GetInvestUrl
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator

@Module
class PersonalRepoModule {
    @Provides
    @PersonalAccScope
    fun provideMainRepository(
        modelManager: IPersonalAccViewModelManager,
        service: IPersonalNetworkService,
        @Named("personal")
        errorHandler: ErrorHandler,
        appConfig: AppConfig,
    ): IMainRepo =
        MainRepository(service, errorHandler, modelManager, appConfig)

    /**
     * modelManager is the trading-account view-model manager, so results from this repository go
     * to that manager rather than to the main screen's manager.
     */
    @Provides
    @PersonalAccScope
    fun provideTradingAccountRepository(
        modelManager: ITradingAccountVmManager,
        service: IPersonalNetworkService,
        @Named("personal")
        errorHandler: ErrorHandler,
    ): ITradingAccountRepo =
        TradingAccountRepoImpl(service, errorHandler, modelManager)

    /**
     * No return type is declared, so Dagger binds the concrete LeverageSyncer type. Because
     * ITradingAccountRepo is scoped, the syncer shares the same repository instance as the
     * trading-account screens.
     */
    @Provides
    @PersonalAccScope
    fun provideLeverageSyncer(
        tradingEventMediator: TradingEventMediator,
        accountRepository: ITradingAccountRepo
    ) = LeverageSyncer(tradingEventMediator, accountRepository)

    /**
     * Combines the SDK, the scoped main repository and local stories persistence. Any cycle back
     * to StoriesRepository from these dependencies would be rejected by Dagger at compile time.
     */
    @Provides
    @PersonalAccScope
    fun provideStoriesRepository(
        sdk: AlrevoSdk, repository: IMainRepo, storiesPersistence: StoriesPersistence
    ): StoriesRepository =
        StoriesRepositoryImpl(sdk, repository, storiesPersistence)

    /**
     * Needs an unqualified Context binding somewhere in the graph. The persistence object is
     * scoped, so stored story state is shared by everything in this scope.
     */
    @Provides
    @PersonalAccScope
    fun provideStoriesPersistence(
        context: Context
    ): StoriesPersistence = StoriesPersistenceImpl(context)

    /**
     * Follows the same pattern as the trading-account provider, but reports to the open-account
     * view-model manager.
     */
    @Provides
    @PersonalAccScope
    fun provideNewAccountRepository(
        modelManager: IOpenAccountVmManager,
        service: IPersonalNetworkService,
        @Named("personal")
        errorHandler: ErrorHandler,
    ): IOpenAccountRepo =
        NewAccountRepoImpl(service, errorHandler, modelManager)

    /**
     * Unlike the account repositories, the notification repositories get only the notification
     * network service and the error handler, with no view-model manager.
     */
    @Provides
    @PersonalAccScope
    fun provideNotificationListRepository(
        networkService: NotificationNetworkService,
        @Named("personal") errorHandler: ErrorHandler,
    ): NotificationListRepository =
        NotificationListRepositoryImpl(networkService, errorHandler)

    /**
     * Shares the same NotificationNetworkService binding as the notification list repository.
     */
    @Provides
    @PersonalAccScope
    fun provideNotificationSettingRepository(
        networkService: NotificationNetworkService,
        @Named("personal") errorHandler: ErrorHandler,
    ): NotificationSettingRepository =
        NotificationSettingRepositoryImpl(networkService, errorHandler)

    /**
     * The use case is bound as its own concrete class and reads from the same scoped IMainRepo as
     * the stories repository.
     */
    @Provides
    @PersonalAccScope
    fun provideGetInvestUrl(
        alrevoSdk: AlrevoSdk,
        repository: IMainRepo
    ): GetInvestUrl = GetInvestUrl(alrevoSdk, repository)

    /**
     * Builds the auth use case from the context, the SDK and the feature toggles, so the toggles
     * available to this scope take part in it.
     */
    @Provides
    @PersonalAccScope
    fun provideShowAuth(
        context: Context,
        alrevoSdk: AlrevoSdk,
        featureToggles: FeatureToggles
    ):ShowAuthUseCase{
        return ShowAuthUseCase(context, alrevoSdk, featureToggles)
    }
}
