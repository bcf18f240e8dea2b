/*
 * Supplies IDeviceRegisterService for Dagger by passing a Retrofit from its provider to
 * MobstatNetworkModule.provideDeviceRegisterService. create and the constructor only store
 * references. get reads the provider on every call, and the static helper wraps the module call in
 * a null check.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.analytics.mobstat.network.IDeviceRegisterService;

public final class MobstatNetworkModule_ProvideDeviceRegisterServiceFactory
    implements Factory<IDeviceRegisterService> {
  private final MobstatNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MobstatNetworkModule_ProvideDeviceRegisterServiceFactory(
      MobstatNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IDeviceRegisterService get() {
    return provideDeviceRegisterService(module, retrofitProvider.get());
  }

  public static MobstatNetworkModule_ProvideDeviceRegisterServiceFactory create(
      MobstatNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MobstatNetworkModule_ProvideDeviceRegisterServiceFactory(
        module, retrofitProvider);
  }

  public static IDeviceRegisterService provideDeviceRegisterService(
      MobstatNetworkModule instance, Retrofit retrofit) {
    // A null service from the module surfaces here as NullPointerException rather than later at
    // its first use.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceRegisterService(retrofit));
  }
}
