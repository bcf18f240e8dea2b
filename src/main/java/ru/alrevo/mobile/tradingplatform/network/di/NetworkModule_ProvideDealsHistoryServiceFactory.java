/*
 * Exposes DealsHistoryService through NetworkModule.provideDealsHistoryService, taking a Retrofit
 * provider as the other API factories in this package do. create() and the constructor do the same
 * thing. get() asks the provider for Retrofit anew on every call and keeps nothing between calls.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network.DealsHistoryService;

public final class NetworkModule_ProvideDealsHistoryServiceFactory implements Factory<DealsHistoryService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDealsHistoryServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DealsHistoryService get() {
    return provideDealsHistoryService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideDealsHistoryServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDealsHistoryServiceFactory(module, retrofitProvider);
  }

  public static DealsHistoryService provideDealsHistoryService(NetworkModule instance,
      Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // passing null on to whoever injects DealsHistoryService.
    return Preconditions.checkNotNullFromProvides(instance.provideDealsHistoryService(retrofit));
  }
}
