/*
 * Provides an ITradingVmManager that the module builds from a TradingAccountsHolder taken from the
 * injected provider. get() resolves the holder and delegates to the static
 * provideTradingVmManager, which can also be used directly with a holder already in hand.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.ITradingVmManager;

public final class PersonalVmManagerModule_ProvideTradingVmManagerFactory implements Factory<ITradingVmManager> {
  private final PersonalVmManagerModule module;

  private final Provider<TradingAccountsHolder> holderProvider;

  public PersonalVmManagerModule_ProvideTradingVmManagerFactory(PersonalVmManagerModule module,
      Provider<TradingAccountsHolder> holderProvider) {
    this.module = module;
    this.holderProvider = holderProvider;
  }

  @Override
  public ITradingVmManager get() {
    return provideTradingVmManager(module, holderProvider.get());
  }

  public static PersonalVmManagerModule_ProvideTradingVmManagerFactory create(
      PersonalVmManagerModule module, Provider<TradingAccountsHolder> holderProvider) {
    return new PersonalVmManagerModule_ProvideTradingVmManagerFactory(module, holderProvider);
  }

  public static ITradingVmManager provideTradingVmManager(PersonalVmManagerModule instance,
      TradingAccountsHolder holder) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, keeping a
    // null manager out of anything injected with it.
    return Preconditions.checkNotNullFromProvides(instance.provideTradingVmManager(holder));
  }
}
