/*
 * Wires the account manager for the payment graph from one input, the SDK, which reaches the
 * module as its only argument.
 */
package ru.alrevo.di.payment.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;

/**
 * Turns the AlrevoSdk into the personal AccountManager through PayModule. The SDK is fetched again
 * on each get().
 */
public final class PayModule_ProvidePersonalAccountManagerFactory implements Factory<AccountManager> {
  private final PayModule module;

  /**
   * Not read in the constructor or in create, so no SDK value is needed until the first get().
   */
  private final Provider<AlrevoSdk> sdkProvider;

  public PayModule_ProvidePersonalAccountManagerFactory(PayModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountManager get() {
    return providePersonalAccountManager(module, sdkProvider.get());
  }

  public static PayModule_ProvidePersonalAccountManagerFactory create(PayModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new PayModule_ProvidePersonalAccountManagerFactory(module, sdkProvider);
  }

  /**
   * Static entry point that skips the provider and takes a non-null module. If
   * providePersonalAccountManager returns null, a NullPointerException is raised instead of the
   * null flowing out.
   */
  public static AccountManager providePersonalAccountManager(PayModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalAccountManager(sdk));
  }
}
