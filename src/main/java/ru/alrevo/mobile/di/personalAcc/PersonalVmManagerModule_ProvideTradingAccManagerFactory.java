/*
 * Creates an ITradingAccountVmManager by feeding a TradingAccountsHolder and FeatureToggles into
 * the module's provideTradingAccManager. Construction only records the module and the two
 * providers, and nothing is resolved until get(). get() fetches both values and routes them
 * through the static helper, where a null result from the module becomes a NullPointerException.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.ITradingAccountVmManager;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class PersonalVmManagerModule_ProvideTradingAccManagerFactory implements Factory<ITradingAccountVmManager> {
  private final PersonalVmManagerModule module;

  private final Provider<TradingAccountsHolder> holderProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public PersonalVmManagerModule_ProvideTradingAccManagerFactory(PersonalVmManagerModule module,
      Provider<TradingAccountsHolder> holderProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public ITradingAccountVmManager get() {
    // The holder is fetched first, then the toggles. Repeated get() calls invoke the module each
    // time, so one shared manager relies on a caching wrapper around this factory.
    return provideTradingAccManager(module, holderProvider.get(), featureTogglesProvider.get());
  }

  public static PersonalVmManagerModule_ProvideTradingAccManagerFactory create(
      PersonalVmManagerModule module, Provider<TradingAccountsHolder> holderProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new PersonalVmManagerModule_ProvideTradingAccManagerFactory(module, holderProvider, featureTogglesProvider);
  }

  public static ITradingAccountVmManager provideTradingAccManager(PersonalVmManagerModule instance,
      TradingAccountsHolder holder, FeatureToggles featureToggles) {
    return Preconditions.checkNotNullFromProvides(instance.provideTradingAccManager(holder, featureToggles));
  }
}
