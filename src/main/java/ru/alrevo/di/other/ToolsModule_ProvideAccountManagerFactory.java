/*
 * Supplies an AccountManager through ToolsModule. The static provideAccountManager is the one
 * place that calls the module and null-checks its result. get() uses it, and so can any caller
 * that already holds an AlrevoSdk.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;

/**
 * AccountManager is derived from AlrevoSdk. The sdk provider is resolved on every get(), before
 * the module method runs.
 */
public final class ToolsModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final ToolsModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public ToolsModule_ProvideAccountManagerFactory(ToolsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, sdkProvider.get());
  }

  public static ToolsModule_ProvideAccountManagerFactory create(ToolsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new ToolsModule_ProvideAccountManagerFactory(module, sdkProvider);
  }

  public static AccountManager provideAccountManager(ToolsModule instance, AlrevoSdk sdk) {
    // A null AccountManager from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(sdk));
  }
}
