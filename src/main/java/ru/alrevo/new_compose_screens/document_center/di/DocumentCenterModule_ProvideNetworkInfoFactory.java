/*
 * get() resolves the AlrevoSdk from its Provider and calls the module's provideNetworkInfo with
 * it. The resulting AccountNetConfig is the same type that the Retrofit factory in this package
 * takes as its netConfig input.
 */
package ru.alrevo.new_compose_screens.document_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

/**
 * Exposes the module's AccountNetConfig binding, derived from the AlrevoSdk instance.
 */
public final class DocumentCenterModule_ProvideNetworkInfoFactory implements Factory<AccountNetConfig> {
  private final DocumentCenterModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public DocumentCenterModule_ProvideNetworkInfoFactory(DocumentCenterModule module,
      Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    return provideNetworkInfo(module, sdkProvider.get());
  }

  public static DocumentCenterModule_ProvideNetworkInfoFactory create(DocumentCenterModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new DocumentCenterModule_ProvideNetworkInfoFactory(module, sdkProvider);
  }

  public static AccountNetConfig provideNetworkInfo(DocumentCenterModule instance, AlrevoSdk sdk) {
    // If the module method returns null, this throws a NullPointerException here rather than
    // letting a null config flow into later network setup.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfo(sdk));
  }
}
