/*
 * Supplies IMobstatService for Dagger: get pulls a Retrofit from its provider on each call and
 * hands it to MobstatNetworkModule.provideAuthService via the static helper.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.analytics.mobstat.network.IMobstatService;

public final class MobstatNetworkModule_ProvideAuthServiceFactory
    implements Factory<IMobstatService> {
  private final MobstatNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MobstatNetworkModule_ProvideAuthServiceFactory(
      MobstatNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IMobstatService get() {
    return provideAuthService(module, retrofitProvider.get());
  }

  public static MobstatNetworkModule_ProvideAuthServiceFactory create(
      MobstatNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MobstatNetworkModule_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  /**
   * The Retrofit that reaches here, and so the base address the service uses, is decided by the
   * provider passed to the constructor. A null service from the module throws
   * NullPointerException.
   */
  public static IMobstatService provideAuthService(MobstatNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(retrofit));
  }
}
