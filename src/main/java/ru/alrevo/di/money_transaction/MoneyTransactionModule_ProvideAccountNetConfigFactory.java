/*
 * Supplies an AccountNetConfig by resolving an AlrevoSdk and handing it to
 * MoneyTransactionModule.provideAccountNetConfig. The instance path and the static path share one
 * null check.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class MoneyTransactionModule_ProvideAccountNetConfigFactory
    implements Factory<AccountNetConfig> {
  private final MoneyTransactionModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public MoneyTransactionModule_ProvideAccountNetConfigFactory(MoneyTransactionModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    // Each call asks the provider for the SDK again and calls the module again. This class caches
    // no result.
    return provideAccountNetConfig(module, sdkProvider.get());
  }

  public static MoneyTransactionModule_ProvideAccountNetConfigFactory create(
      MoneyTransactionModule module, Provider<AlrevoSdk> sdkProvider) {
    // Only stores the module and provider, so creating the factory triggers no SDK lookup.
    return new MoneyTransactionModule_ProvideAccountNetConfigFactory(module, sdkProvider);
  }

  public static AccountNetConfig provideAccountNetConfig(MoneyTransactionModule instance,
      AlrevoSdk sdk) {
    // A null config from the module fails here with NullPointerException rather than reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountNetConfig(sdk));
  }
}
