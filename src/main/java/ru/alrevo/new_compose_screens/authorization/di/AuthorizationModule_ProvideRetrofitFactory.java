/*
 * Builds the Retrofit that the authorization service factories take as input by combining an
 * OkHttpClient, an AccountNetConfig and a Gson through the module's provideRetrofit. Each of the
 * three is resolved from its provider on every get, and the result is null-checked before it is
 * returned. Nothing is cached here, so each get yields whatever the module method builds on that
 * call.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class AuthorizationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AuthorizationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Takes the same AccountNetConfig type that the network-info factory produces from the sdk.
   */
  private final Provider<AccountNetConfig> netConfigProvider;

  private final Provider<Gson> gsonProvider;

  public AuthorizationModule_ProvideRetrofitFactory(AuthorizationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers resolve in argument order: client, config, then Gson; an exception from one skips
    // the rest.
    return provideRetrofit(module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
  }

  public static AuthorizationModule_ProvideRetrofitFactory create(AuthorizationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    return new AuthorizationModule_ProvideRetrofitFactory(module, okHttpClientProvider, netConfigProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(AuthorizationModule instance, OkHttpClient okHttpClient,
      AccountNetConfig netConfig, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, netConfig, gson));
  }
}
