/*
 * Assembles ActiveAccountDetailsViewModel from eight collaborators: a trading service, the account
 * repository, an account selection mediator, a switch-account use case, the AlrevoSdk client, an
 * analytics adapter, a resource reader and feature toggles. create() wraps the eight providers in
 * a new factory, and each get() resolves all of them and forwards the values to newInstance(),
 * which calls the ViewModel constructor. Nothing is cached here, so two get() calls give two
 * separate ViewModels, and whether their dependencies are shared depends only on the providers
 * passed in.
 */
package ru.alrevo.mobile.tradingplatform.ui.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.account.analytics.ActiveAccountDetailsAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class ActiveAccountDetailsViewModel_Factory implements Factory<ActiveAccountDetailsViewModel> {
  /**
   * Each field holds a Provider rather than the dependency itself, so resolution is postponed
   * until a ViewModel is actually requested.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountSelectionMediator> mediatorProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<ActiveAccountDetailsAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * Constructor only stores the providers; none is invoked here, so building the factory cannot
   * fail because a dependency is unavailable.
   */
  public ActiveAccountDetailsViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountSelectionMediator> mediatorProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<ActiveAccountDetailsAnalyticsAdapter> analyticsAdapterProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public ActiveAccountDetailsViewModel get() {
    // All eight providers are called, left to right in the order shown, on every call; if one
    // throws, the later ones are not reached and no ViewModel is created.
    return newInstance(tradingServiceProvider.get(), accountRepositoryProvider.get(), mediatorProvider.get(), switchAccountUseCaseProvider.get(), alrevoSdkProvider.get(), analyticsAdapterProvider.get(), resourceReaderProvider.get(), featureTogglesProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a fresh factory on each call, since it must
   * capture the given providers.
   */
  public static ActiveAccountDetailsViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountSelectionMediator> mediatorProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<ActiveAccountDetailsAnalyticsAdapter> analyticsAdapterProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new ActiveAccountDetailsViewModel_Factory(tradingServiceProvider, accountRepositoryProvider, mediatorProvider, switchAccountUseCaseProvider, alrevoSdkProvider, analyticsAdapterProvider, resourceReaderProvider, featureTogglesProvider);
  }

  /**
   * Parameters are positional and must match the ViewModel constructor; because all eight types
   * are distinct, a reordering would not compile rather than silently swap arguments.
   */
  public static ActiveAccountDetailsViewModel newInstance(TradingService tradingService,
      AccountRepository accountRepository, AccountSelectionMediator mediator,
      SwitchAccountUseCase switchAccountUseCase, AlrevoSdk alrevoSdk,
      ActiveAccountDetailsAnalyticsAdapter analyticsAdapter, ResourceReader resourceReader,
      FeatureToggles featureToggles) {
    return new ActiveAccountDetailsViewModel(tradingService, accountRepository, mediator, switchAccountUseCase, alrevoSdk, analyticsAdapter, resourceReader, featureToggles);
  }
}
