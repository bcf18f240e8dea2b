/*
 * Supplies the personal account graph with presenters, view models, use cases, repositories and a
 * separate Retrofit for the RegFull API. Data flows upward through the graph: API interfaces built
 * from Retrofit feed repository implementations, and repositories and use cases in turn feed
 * presenters and view models. Most providers are @PersonalAccScope, so the component keeps one
 * instance and every consumer in that component shares it. Only provideMainPresenter and
 * provideSelectAccountTypeViewModel are unscoped, and they yield a fresh object per request.
 */
package ru.alrevo.mobile.di.personalAcc

import com.google.gson.Gson

import dagger.Provides

import io.reactivex.schedulers.Schedulers

import javax.inject.Named

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.data.remote.RegFullApi
import ru.alrevo.data.repository.regfull.RegFullRepository
import ru.alrevo.data.repository.regfull.RegFullRepositoryImpl
import ru.alrevo.mobile.commons.AppsRouteHelper
import ru.alrevo.mobile.commons.LeverageSyncer
import ru.alrevo.mobile.commons.network.UrlFactory
import ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.SelectAccountTypeViewModel
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.IPersonalMainPresenter
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.PersonalMainPresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.IWebViewPresenter
import ru.alrevo.mobile.content.pages.personalAccount.fragments.main.webView.WebViewPresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.ITradingAccountPresenter
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.TradingAccountPresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.IPassChangePresenter
import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.PassChangePresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.IWelcomePresenter
import ru.alrevo.mobile.content.pages.personalAccount.fragments.welcome.WelcomePresenterImpl
import ru.alrevo.mobile.content.pages.personalAccount.repository.createNewAccount.IOpenAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.content.pages.personalAccount.repository.notification.NotificationListRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.stories.StoriesRepository
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.IPersonalAccViewModelManager
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder
import ru.alrevo.mobile.data.remote.AccountApi
import ru.alrevo.mobile.data.remote.ScreenParamsApi
import ru.alrevo.mobile.data.repository.account.AccountRepositoryImpl
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepository
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepositoryImpl
import ru.alrevo.mobile.data.repository.tin.TinRepository
import ru.alrevo.mobile.data.repository.tin.TinRepositoryImpl
import ru.alrevo.mobile.domain.usecase.account.AccountInfoUseCase
import ru.alrevo.mobile.domain.usecase.account.AccountInfoUseCaseImpl
import ru.alrevo.mobile.domain.usecase.account.OpenAccountUseCase
import ru.alrevo.mobile.domain.usecase.account.TinUseCase
import ru.alrevo.mobile.domain.usecase.account.TinUseCaseImpl
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase
import ru.alrevo.mobile.domain.usecase.features.VerificationStepsUseCase
import ru.alrevo.mobile.domain.usecase.features.VerificationStepsUseCaseImpl
import ru.alrevo.mobile.domain.usecase.screenparams.ScreenParamsUseCase
import ru.alrevo.mobile.domain.usecase.screenparams.ScreenParamsUseCaseImpl
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator

@dagger.Module
class PersonalAccModule {

    /**
     * Scoped, so every consumer inside one component instance sees the same holder; building a new
     * component gives a separate holder.
     */
    @PersonalAccScope
    @Provides
    fun provideAccountListHolder() = TradingAccountsHolder()

    /**
     * Scoped, so repeated injections within one component reuse the same welcome presenter and any
     * state it keeps.
     */
    @PersonalAccScope
    @Provides
    fun provideWelcomeScreenPresenter(
        modelManager: IPersonalAccViewModelManager,
        featureToggles: FeatureToggles,
        notificationRepository: NotificationListRepository,
        storiesRepository: StoriesRepository,
        showAuthUseCase: ShowAuthUseCase,
    ): IWelcomePresenter =
        WelcomePresenterImpl(
            modelManager,
            featureToggles,
            notificationRepository,
            storiesRepository,
            showAuthUseCase,
        )

    /**
     * Unscoped: each injection or Provider.get() builds a new PersonalMainPresenterImpl, so state
     * held in one presenter does not carry over to the next request.
     */
    @Provides
    fun provideMainPresenter(
        repository: IMainRepo,
        notificationListRepository: NotificationListRepository,
        sdk: AlrevoSdk,
        featureToggles: FeatureToggles,
        syncer: LeverageSyncer,
        storiesRepository: StoriesRepository,
        screenParamsUseCase: ScreenParamsUseCase
    ): IPersonalMainPresenter =
        PersonalMainPresenterImpl(
            repository,
            notificationListRepository,
            sdk,
            featureToggles,
            syncer,
            storiesRepository,
            screenParamsUseCase
        )

    /**
     * Scoped: every consumer of ITradingAccountPresenter in the same component shares one
     * instance.
     */
    @PersonalAccScope
    @Provides
    fun provideTradingAccountPresenter(
        repository: ITradingAccountRepo,
        sdk: AlrevoSdk,
        featureToggles: FeatureToggles,
        mtHelper: AppsRouteHelper,
        tradingEventMediator: TradingEventMediator,
        tradingAccountPrefs: TradingAccountPrefs,
    ): ITradingAccountPresenter =
        TradingAccountPresenterImpl(
            repository,
            sdk,
            featureToggles,
            mtHelper,
            tradingEventMediator,
            tradingAccountPrefs
        )

    /**
     * The AccountRepository here is the tradingplatform type imported at the top. It is a
     * different binding from the data.repository.account type that provideAccountRepository
     * returns.
     */
    @PersonalAccScope
    @Provides
    fun providePassChangePresenter(
        repository: ITradingAccountRepo,
        accountRepository: AccountRepository,
    ): IPassChangePresenter =
        PassChangePresenterImpl(repository, accountRepository)

    @PersonalAccScope
    @Provides
    fun provideWebViewPresenter(
        repository: IMainRepo,
        urlFactory: UrlFactory,
        appConfig: AppConfig,
    ): IWebViewPresenter =
        WebViewPresenterImpl(repository, urlFactory, appConfig)

    /**
     * The return type is inferred as SelectAccountTypeViewModel, so this binding is what
     * selectAccountTypeViewModel() on the component resolves. Being unscoped, each get() makes a
     * new view model.
     */
    @Provides
    fun provideSelectAccountTypeViewModel(
        repository: IOpenAccountRepo,
        regFullRepository: RegFullRepository,
        featureToggles: FeatureToggles
    ) = SelectAccountTypeViewModel(
        repository,
        regFullRepository,
        featureToggles
    )

    /**
     * The return type is inferred as the concrete OpenAccountUseCase, so consumers must request
     * that class by name.
     */
    @Provides
    @PersonalAccScope
    fun provideOpenAccountUseCase(
        repository: IOpenAccountRepo,
        tradingEventMediator: TradingEventMediator
    ) = OpenAccountUseCase(
        repository,
        tradingEventMediator
    )

    /**
     * RegFullApi comes from provideRegFullApi below, which depends on the RegFull-qualified
     * Retrofit. This repository therefore calls the base URL taken from sdk.accountNetConfig.
     */
    @PersonalAccScope
    @Provides
    fun provideRegFullRepository(
        service: RegFullApi,
        appConfig: AppConfig,
        sessionExpiredHandler: SessionExpiredHandler
    ): RegFullRepository =
        RegFullRepositoryImpl(service, appConfig, sessionExpiredHandler)

    /**
     * The RegFull qualifier keeps this Retrofit apart from the unqualified Retrofit that
     * PersonalNetworkModule consumes; without it, two bindings of the same type would collide.
     */
    @PersonalAccScope
    @Provides
    @Named("RegFull")
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        sdk: AlrevoSdk,
        gson: Gson,
    ): Retrofit {

        // Gson converts request and response bodies. The Rx adapter makes calls subscribe on
        // Schedulers.io() by default, so callers need not add subscribeOn. Retrofit's baseUrl
        // throws IllegalArgumentException if the URL's path does not end with a slash.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(sdk.accountNetConfig.url)
            .build()
    }

    /**
     * Retrofit.create builds a proxy for the interface; scoping means the proxy is made once per
     * component.
     */
    @PersonalAccScope
    @Provides
    fun provideRegFullApi(@Named("RegFull") retrofit: Retrofit): RegFullApi =
        retrofit.create(RegFullApi::class.java)

    /**
     * The fully qualified return type separates this AccountRepository from the tradingplatform
     * one imported at the top. Both AccountInfoUseCase and TinUseCase receive this instance.
     */
    @PersonalAccScope
    @Provides
    fun provideAccountRepository(
        accountApi: AccountApi,
        sessionExpiredHandler: SessionExpiredHandler,
    ): ru.alrevo.mobile.data.repository.account.AccountRepository = AccountRepositoryImpl(
        accountApi,
        sessionExpiredHandler,
    )

    /**
     * Takes the same scoped AccountApi and SessionExpiredHandler as provideAccountRepository, so
     * both repositories work through one API instance.
     */
    @PersonalAccScope
    @Provides
    fun provideTintRepository(
        accountApi: AccountApi,
        sessionExpiredHandler: SessionExpiredHandler,
    ): TinRepository = TinRepositoryImpl(
        accountApi,
        sessionExpiredHandler,
    )

    @PersonalAccScope
    @Provides
    fun provideClientVerificationStepsRepository(
        accountApi: AccountApi,
    ): ClientVerificationStepsRepository = ClientVerificationStepsRepositoryImpl(
        accountApi,
    )

    /**
     * Receives the data-layer AccountRepository from provideAccountRepository; because both are
     * scoped, it shares that repository with TinUseCase.
     */
    @PersonalAccScope
    @Provides
    fun provideProfileInfoUseCase(accountRepository: ru.alrevo.mobile.data.repository.account.AccountRepository): AccountInfoUseCase =
        AccountInfoUseCaseImpl(
            accountRepository,
        )

    @PersonalAccScope
    @Provides
    fun provideTinUseCase(
        tinRepository: TinRepository,
        accountRepository: ru.alrevo.mobile.data.repository.account.AccountRepository,
    ): TinUseCase =
        TinUseCaseImpl(
            tinRepository,
            accountRepository,
        )

    @PersonalAccScope
    @Provides
    fun provideScreenParamsUseCase(
        screenParamsApi: ScreenParamsApi,
        checker: ErrorHandler
    ): ScreenParamsUseCase = ScreenParamsUseCaseImpl(
        screenParamsApi,
        checker
    )

    /**
     * Combines the repository from provideClientVerificationStepsRepository with the
     * session-expiry handler.
     */
    @PersonalAccScope
    @Provides
    fun provideVerificationStepsUseCase(
        currentFeaturesRepository: ClientVerificationStepsRepository,
        sessionExpiredHandler: SessionExpiredHandler,
    ): VerificationStepsUseCase = VerificationStepsUseCaseImpl(
        currentFeaturesRepository,
        sessionExpiredHandler
    )
}
