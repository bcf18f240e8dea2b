/*
 * Exposes PaymentMethodsModule.provideRetrofit as a Dagger factory for Retrofit, built from an
 * OkHttpClient and an AccountNetConfig, the type the network-info factory in this package
 * produces. get() resolves both providers on every call and forwards them with the held module
 * instance to the static provideRetrofit helper.
 */
package ru.alrevo.new_compose_screens.payment_methods.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class PaymentMethodsModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PaymentMethodsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountNetConfig> netConfigProvider;

  public PaymentMethodsModule_ProvideRetrofitFactory(PaymentMethodsModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is resolved before the AccountNetConfig; whether each call yields a new
    // Retrofit depends on the module method, since this factory adds no caching.
    return provideRetrofit(module, okHttpClientProvider.get(), netConfigProvider.get());
  }

  public static PaymentMethodsModule_ProvideRetrofitFactory create(PaymentMethodsModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider) {
    return new PaymentMethodsModule_ProvideRetrofitFactory(module, okHttpClientProvider, netConfigProvider);
  }

  public static Retrofit provideRetrofit(PaymentMethodsModule instance, OkHttpClient okHttpClient,
      AccountNetConfig netConfig) {
    // A null from the module method raises a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, netConfig));
  }
}
