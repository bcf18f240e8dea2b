/*
 * Builds StockSubscriptionsViewModel objects for dependency injection from eight javax.inject
 * providers. The constructor only stores the providers. get() resolves them and hands the values
 * to newInstance, the single place that calls the view model constructor. create is a static way
 * to build the factory, and newInstance a way to build the view model without any providers. No
 * state changes after construction, so one factory can serve repeated requests.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.AuthorizeTradingAccountUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetClientInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentSubscriptionsUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetTradingAccountsUseCase;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StockSubscriptionsUseCase;

/**
 * There is no cached shared instance here. Each create call yields a new factory bound to the
 * providers it was given, and each get() yields a new view model.
 */
public final class StockSubscriptionsViewModel_Factory implements Factory<StockSubscriptionsViewModel> {
  /**
   * Each field holds a provider rather than a value, so building the factory creates none of the
   * eight dependencies. They are only obtained inside get(), once per call.
   */
  private final Provider<StockSubscriptionsUseCase> stockSubscriptionsUseCaseProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<AuthorizeTradingAccountUseCase> authorizeTradingAccountUseCaseProvider;

  private final Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider;

  private final Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider;

  private final Provider<GetClientInfoUseCase> getClientInfoUseCaseProvider;

  /**
   * Assigns each provider to its field without null checks, so a missing provider is noticed only
   * when get() calls it. The parameter order must stay in step with create and with the field
   * list.
   */
  public StockSubscriptionsViewModel_Factory(
      Provider<StockSubscriptionsUseCase> stockSubscriptionsUseCaseProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<AuthorizeTradingAccountUseCase> authorizeTradingAccountUseCaseProvider,
      Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider,
      Provider<GetClientInfoUseCase> getClientInfoUseCaseProvider) {
    this.stockSubscriptionsUseCaseProvider = stockSubscriptionsUseCaseProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.authorizeTradingAccountUseCaseProvider = authorizeTradingAccountUseCaseProvider;
    this.getTradingAccountsUseCaseProvider = getTradingAccountsUseCaseProvider;
    this.getInstrumentSubscriptionsUseCaseProvider = getInstrumentSubscriptionsUseCaseProvider;
    this.getClientInfoUseCaseProvider = getClientInfoUseCaseProvider;
  }

  @Override
  public StockSubscriptionsViewModel get() {
    // Every call resolves all eight providers again and returns a new view model. Whether the
    // AlrevoSdk or prefs instance is shared depends on its provider's scope. Argument order
    // follows newInstance's parameters, and the distinct types make a mismatch a compile error.
    return newInstance(stockSubscriptionsUseCaseProvider.get(), featureTogglesProvider.get(), alrevoSdkProvider.get(), tradingAccountPrefsProvider.get(), authorizeTradingAccountUseCaseProvider.get(), getTradingAccountsUseCaseProvider.get(), getInstrumentSubscriptionsUseCaseProvider.get(), getClientInfoUseCaseProvider.get());
  }

  /**
   * Static entry that wraps the given providers in a new factory. It adds no validation and no
   * caching, so it behaves exactly like calling the constructor with the same arguments.
   */
  public static StockSubscriptionsViewModel_Factory create(
      Provider<StockSubscriptionsUseCase> stockSubscriptionsUseCaseProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<AuthorizeTradingAccountUseCase> authorizeTradingAccountUseCaseProvider,
      Provider<GetTradingAccountsUseCase> getTradingAccountsUseCaseProvider,
      Provider<GetInstrumentSubscriptionsUseCase> getInstrumentSubscriptionsUseCaseProvider,
      Provider<GetClientInfoUseCase> getClientInfoUseCaseProvider) {
    return new StockSubscriptionsViewModel_Factory(stockSubscriptionsUseCaseProvider, featureTogglesProvider, alrevoSdkProvider, tradingAccountPrefsProvider, authorizeTradingAccountUseCaseProvider, getTradingAccountsUseCaseProvider, getInstrumentSubscriptionsUseCaseProvider, getClientInfoUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved objects, which lets a caller supply its own
   * instances without providers. The eight values are forwarded unchanged, so adding a dependency
   * means changing this signature, get(), create, the fields and the constructor together.
   */
  public static StockSubscriptionsViewModel newInstance(
      StockSubscriptionsUseCase stockSubscriptionsUseCase, FeatureToggles featureToggles,
      AlrevoSdk alrevoSdk, TradingAccountPrefs tradingAccountPrefs,
      AuthorizeTradingAccountUseCase authorizeTradingAccountUseCase,
      GetTradingAccountsUseCase getTradingAccountsUseCase,
      GetInstrumentSubscriptionsUseCase getInstrumentSubscriptionsUseCase,
      GetClientInfoUseCase getClientInfoUseCase) {
    return new StockSubscriptionsViewModel(stockSubscriptionsUseCase, featureToggles, alrevoSdk, tradingAccountPrefs, authorizeTradingAccountUseCase, getTradingAccountsUseCase, getInstrumentSubscriptionsUseCase, getClientInfoUseCase);
  }
}
