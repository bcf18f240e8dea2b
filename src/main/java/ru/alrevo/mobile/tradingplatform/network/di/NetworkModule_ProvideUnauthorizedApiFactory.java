/*
 * Exposes UnauthorizedApi by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideUnauthorizedApi. get() reads Retrofit on each call and delegates to the
 * static provideUnauthorizedApi. The module and provider are fixed at construction and never
 * change.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi;

public final class NetworkModule_ProvideUnauthorizedApiFactory implements Factory<UnauthorizedApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideUnauthorizedApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UnauthorizedApi get() {
    return provideUnauthorizedApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideUnauthorizedApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideUnauthorizedApiFactory(module, retrofitProvider);
  }

  public static UnauthorizedApi provideUnauthorizedApi(NetworkModule instance, Retrofit retrofit) {
    // When the module returns null, checkNotNullFromProvides throws NullPointerException, so no
    // null UnauthorizedApi is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideUnauthorizedApi(retrofit));
  }
}
