/*
 * Supplies AccountSelectionViewModel instances to Dagger. The four providers given at construction
 * are kept as fields. Each get() call asks every provider for a value, in the order repository,
 * mediator, feature toggles, prefs, and passes them to newInstance, which calls the view model
 * constructor.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.selection;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.ui.account.selection.mediator.AccountSelectionMediator;

public final class AccountSelectionViewModel_Factory implements Factory<AccountSelectionViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AccountSelectionMediator> mediatorProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  public AccountSelectionViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountSelectionMediator> mediatorProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
  }

  @Override
  public AccountSelectionViewModel get() {
    // The providers are queried again on every call, so whether two view models share a dependency
    // depends on how each provider is bound, not on this factory.
    return newInstance(accountRepositoryProvider.get(), mediatorProvider.get(), featureTogglesProvider.get(), tradingAccountPrefsProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static AccountSelectionViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AccountSelectionMediator> mediatorProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider) {
    return new AccountSelectionViewModel_Factory(accountRepositoryProvider, mediatorProvider, featureTogglesProvider, tradingAccountPrefsProvider);
  }

  /**
   * Can also be called with instances already in hand, skipping the providers; get() goes through
   * it, so both paths build the view model the same way.
   */
  public static AccountSelectionViewModel newInstance(AccountRepository accountRepository,
      AccountSelectionMediator mediator, FeatureToggles featureToggles,
      TradingAccountPrefs tradingAccountPrefs) {
    return new AccountSelectionViewModel(accountRepository, mediator, featureToggles, tradingAccountPrefs);
  }
}
