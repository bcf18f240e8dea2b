/*
 * Produces a Retrofit instance by passing an OkHttpClient and an AccountNetConfig, each taken from
 * its own provider, to the module's provideRetrofit. Nothing is cached here. In the signal-center
 * component this factory is wrapped in DoubleCheck, and that wrapping is what keeps Retrofit to
 * one instance per component.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class SignalCenterModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final SignalCenterModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountNetConfig> netConfigProvider;

  public SignalCenterModule_ProvideRetrofitFactory(SignalCenterModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the config because Java evaluates arguments left to right. Both
    // are fetched again on every call.
    return provideRetrofit(module, okHttpClientProvider.get(), netConfigProvider.get());
  }

  public static SignalCenterModule_ProvideRetrofitFactory create(SignalCenterModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider) {
    return new SignalCenterModule_ProvideRetrofitFactory(module, okHttpClientProvider, netConfigProvider);
  }

  public static Retrofit provideRetrofit(SignalCenterModule instance, OkHttpClient okHttpClient,
      AccountNetConfig netConfig) {
    // A null from provideRetrofit raises NullPointerException here instead of reaching the service
    // factory.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, netConfig));
  }
}
