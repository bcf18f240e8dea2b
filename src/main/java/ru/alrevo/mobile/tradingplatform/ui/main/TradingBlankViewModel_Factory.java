/*
 * Builds TradingBlankViewModel instances for Dagger. The constructor stores four providers. get()
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor. create() wraps the same providers in a new factory, and newInstance also accepts
 * ready values with no providers involved.
 */
package ru.alrevo.mobile.tradingplatform.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class TradingBlankViewModel_Factory implements Factory<TradingBlankViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public TradingBlankViewModel_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public TradingBlankViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order on
    // each call. A null from any provider is passed through unchecked.
    return newInstance(tradingAccountPrefsProvider.get(), featureTogglesProvider.get(), alrevoSdkProvider.get(), accountRepositoryProvider.get());
  }

  public static TradingBlankViewModel_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new TradingBlankViewModel_Factory(tradingAccountPrefsProvider, featureTogglesProvider, alrevoSdkProvider, accountRepositoryProvider);
  }

  public static TradingBlankViewModel newInstance(TradingAccountPrefs tradingAccountPrefs,
      FeatureToggles featureToggles, AlrevoSdk alrevoSdk, AccountRepository accountRepository) {
    // Each parameter type is distinct, so a reordered view model constructor fails to compile here
    // instead of silently swapping dependencies.
    return new TradingBlankViewModel(tradingAccountPrefs, featureToggles, alrevoSdk, accountRepository);
  }
}
