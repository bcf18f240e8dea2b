/*
 * Builds an AccountManager for Dagger by taking an AlrevoSdk from its provider and passing it to
 * MoneyTransactionModule.provideAccountManager. Both get() and the static helper end in the same
 * non-null check.
 */
package ru.alrevo.di.money_transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class MoneyTransactionModule_ProvideAccountManagerFactory
    implements Factory<AccountManager> {
  /**
   * The module instance whose provides method does the real construction. Every get() call reuses
   * it.
   */
  private final MoneyTransactionModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public MoneyTransactionModule_ProvideAccountManagerFactory(MoneyTransactionModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountManager get() {
    // The SDK is resolved here on each call, not in the constructor, so nothing is fetched until
    // an AccountManager is requested.
    return provideAccountManager(module, sdkProvider.get());
  }

  public static MoneyTransactionModule_ProvideAccountManagerFactory create(
      MoneyTransactionModule module, Provider<AlrevoSdk> sdkProvider) {
    return new MoneyTransactionModule_ProvideAccountManagerFactory(module, sdkProvider);
  }

  public static AccountManager provideAccountManager(MoneyTransactionModule instance,
      AlrevoSdk sdk) {
    // If the module returns null, Dagger's check throws NullPointerException instead of letting
    // null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(sdk));
  }
}
