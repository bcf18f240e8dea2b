/*
 * Exposes AuthorizedApi by handing the Retrofit from retrofitProvider to
 * NetworkModule.provideAuthorizedApi. get() fetches Retrofit on each call and delegates to the
 * static provideAuthorizedApi, which other code can call with a Retrofit it already holds.
 */
package ru.alrevo.mobile.tradingplatform.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.mobile.tradingplatform.network.AuthorizedApi;

public final class NetworkModule_ProvideAuthorizedApiFactory implements Factory<AuthorizedApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAuthorizedApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorizedApi get() {
    return provideAuthorizedApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideAuthorizedApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAuthorizedApiFactory(module, retrofitProvider);
  }

  public static AuthorizedApi provideAuthorizedApi(NetworkModule instance, Retrofit retrofit) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException, so
    // a caller never receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizedApi(retrofit));
  }
}
