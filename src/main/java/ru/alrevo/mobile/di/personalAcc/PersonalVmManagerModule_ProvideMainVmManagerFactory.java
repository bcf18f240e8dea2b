/*
 * Builds an IMainVmManager by passing an ITradingVmManager into the module's provideMainVmManager.
 * get() takes that manager from its provider on each call and routes it through the static helper
 * of the same name. That helper can also be called directly with an already resolved
 * ITradingVmManager, skipping the provider.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.IMainVmManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.ITradingVmManager;

public final class PersonalVmManagerModule_ProvideMainVmManagerFactory implements Factory<IMainVmManager> {
  private final PersonalVmManagerModule module;

  private final Provider<ITradingVmManager> tradingManagerProvider;

  public PersonalVmManagerModule_ProvideMainVmManagerFactory(PersonalVmManagerModule module,
      Provider<ITradingVmManager> tradingManagerProvider) {
    this.module = module;
    this.tradingManagerProvider = tradingManagerProvider;
  }

  @Override
  public IMainVmManager get() {
    return provideMainVmManager(module, tradingManagerProvider.get());
  }

  public static PersonalVmManagerModule_ProvideMainVmManagerFactory create(
      PersonalVmManagerModule module, Provider<ITradingVmManager> tradingManagerProvider) {
    return new PersonalVmManagerModule_ProvideMainVmManagerFactory(module, tradingManagerProvider);
  }

  public static IMainVmManager provideMainVmManager(PersonalVmManagerModule instance,
      ITradingVmManager tradingManager) {
    // A null return from the module method raises NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMainVmManager(tradingManager));
  }
}
