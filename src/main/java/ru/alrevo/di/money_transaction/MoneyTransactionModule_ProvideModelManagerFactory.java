/*
 * Provides an IPayModelManager built from a PreferenceRepository and an AppConfig via
 * MoneyTransactionModule.provideModelManager. get() resolves both providers and passes them to the
 * static helper, which refuses a null result. Neither value is cached here, so each request
 * reaches the module again.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.payment.model.IPayModelManager;

public final class MoneyTransactionModule_ProvideModelManagerFactory
    implements Factory<IPayModelManager> {
  private final MoneyTransactionModule module;

  /**
   * Preference storage comes through a provider and is read only when get() runs.
   */
  private final Provider<PreferenceRepository> prefProvider;

  private final Provider<AppConfig> appConfigProvider;

  public MoneyTransactionModule_ProvideModelManagerFactory(MoneyTransactionModule module,
      Provider<PreferenceRepository> prefProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.prefProvider = prefProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IPayModelManager get() {
    // Preferences are resolved before AppConfig, in argument order.
    return provideModelManager(module, prefProvider.get(), appConfigProvider.get());
  }

  public static MoneyTransactionModule_ProvideModelManagerFactory create(
      MoneyTransactionModule module, Provider<PreferenceRepository> prefProvider,
      Provider<AppConfig> appConfigProvider) {
    // Construction only stores references, so a misconfigured provider surfaces at the first
    // get(), not here.
    return new MoneyTransactionModule_ProvideModelManagerFactory(module, prefProvider, appConfigProvider);
  }

  public static IPayModelManager provideModelManager(MoneyTransactionModule instance,
      PreferenceRepository pref, AppConfig appConfig) {
    // Null from the module becomes NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideModelManager(pref, appConfig));
  }
}
