/*
 * Exposes MT5UnauthorizedApi by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideMT5UnauthorizedApi. It has the same shape as the UnauthorizedApi factory in
 * this package but asks the module for the MT5 variant. get() resolves Retrofit on each call and
 * keeps no state besides the module and the provider.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;

public final class NetworkModule_ProvideMT5UnauthorizedApiFactory implements Factory<MT5UnauthorizedApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideMT5UnauthorizedApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MT5UnauthorizedApi get() {
    return provideMT5UnauthorizedApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideMT5UnauthorizedApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideMT5UnauthorizedApiFactory(module, retrofitProvider);
  }

  public static MT5UnauthorizedApi provideMT5UnauthorizedApi(NetworkModule instance,
      Retrofit retrofit) {
    // A null from the module raises NullPointerException here rather than reaching injection
    // sites.
    return Preconditions.checkNotNullFromProvides(instance.provideMT5UnauthorizedApi(retrofit));
  }
}
