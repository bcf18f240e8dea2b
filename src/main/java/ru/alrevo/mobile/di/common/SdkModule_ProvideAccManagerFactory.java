/*
 * Supplies an AccountManager by taking the SDK from its provider and passing it to the module's
 * provideAccManager.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class SdkModule_ProvideAccManagerFactory implements Factory<AccountManager> {
  private final SdkModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public SdkModule_ProvideAccManagerFactory(SdkModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountManager get() {
    // Asks sdkProvider for the SDK on every call; any caching comes from the DoubleCheck wrapper
    // the component places around this factory.
    return provideAccManager(module, sdkProvider.get());
  }

  public static SdkModule_ProvideAccManagerFactory create(SdkModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new SdkModule_ProvideAccManagerFactory(module, sdkProvider);
  }

  public static AccountManager provideAccManager(SdkModule instance, AlrevoSdk sdk) {
    // A null returned by the module method becomes a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccManager(sdk));
  }
}
