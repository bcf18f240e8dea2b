/*
 * Builds a TradingAccountListViewModel for Dagger by holding one Provider per constructor
 * dependency. The factory is made through create or its constructor with seven providers. Each get
 * call asks every provider for a value and passes the results to newInstance, which calls the view
 * model constructor directly. No state is kept between get calls apart from the providers
 * themselves, so whether two view models share a repository, mediator or prefs object depends only
 * on what each provider returns.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.commons.AppsRouteHelper;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

public final class TradingAccountListViewModel_Factory implements Factory<TradingAccountListViewModel> {
  /**
   * Providers are stored unresolved and nothing is requested from them until get runs, so building
   * the factory never creates any dependency.
   */
  private final Provider<ITradingAccountRepo> tradingAccRepositoryProvider;

  private final Provider<IMainRepo> mainRepositoryProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<AppsRouteHelper> mtHelperProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  public TradingAccountListViewModel_Factory(
      Provider<ITradingAccountRepo> tradingAccRepositoryProvider,
      Provider<IMainRepo> mainRepositoryProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<AppsRouteHelper> mtHelperProvider, Provider<FeatureToggles> featureTogglesProvider,
      Provider<AlrevoSdk> sdkProvider, Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    this.tradingAccRepositoryProvider = tradingAccRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.mtHelperProvider = mtHelperProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.sdkProvider = sdkProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
  }

  /**
   * Each call resolves all seven providers in constructor order, from the trading account repo
   * through the prefs, and always returns a fresh view model because newInstance uses new. If a
   * provider throws, the build stops before the constructor runs.
   */
  @Override
  public TradingAccountListViewModel get() {
    return newInstance(tradingAccRepositoryProvider.get(), mainRepositoryProvider.get(), tradingEventMediatorProvider.get(), mtHelperProvider.get(), featureTogglesProvider.get(), sdkProvider.get(), tradingAccountPrefsProvider.get());
  }

  /**
   * Static entry point taking the same parameters in the same order as the constructor; it only
   * wraps the seven providers.
   */
  public static TradingAccountListViewModel_Factory create(
      Provider<ITradingAccountRepo> tradingAccRepositoryProvider,
      Provider<IMainRepo> mainRepositoryProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<AppsRouteHelper> mtHelperProvider, Provider<FeatureToggles> featureTogglesProvider,
      Provider<AlrevoSdk> sdkProvider, Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    return new TradingAccountListViewModel_Factory(tradingAccRepositoryProvider, mainRepositoryProvider, tradingEventMediatorProvider, mtHelperProvider, featureTogglesProvider, sdkProvider, tradingAccountPrefsProvider);
  }

  /**
   * Can be called without any providers when the dependencies are already at hand, and passes them
   * in the order the view model constructor takes them.
   */
  public static TradingAccountListViewModel newInstance(ITradingAccountRepo tradingAccRepository,
      IMainRepo mainRepository, TradingEventMediator tradingEventMediator, AppsRouteHelper mtHelper,
      FeatureToggles featureToggles, AlrevoSdk sdk, TradingAccountPrefs tradingAccountPrefs) {
    return new TradingAccountListViewModel(tradingAccRepository, mainRepository, tradingEventMediator, mtHelper, featureToggles, sdk, tradingAccountPrefs);
  }
}
