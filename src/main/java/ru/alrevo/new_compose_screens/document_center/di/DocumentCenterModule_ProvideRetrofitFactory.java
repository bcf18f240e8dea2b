/*
 * Exposes the module's Retrofit binding by combining an OkHttpClient with an AccountNetConfig.
 * get() resolves both providers and calls provideRetrofit on the stored module. The resulting
 * Retrofit is the type that the document-center service factory in this package passes to
 * provideDocumentCenterService.
 */
package ru.alrevo.new_compose_screens.document_center.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class DocumentCenterModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final DocumentCenterModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AccountNetConfig> netConfigProvider;

  public DocumentCenterModule_ProvideRetrofitFactory(DocumentCenterModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AccountNetConfig> netConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient provider is resolved before the net config provider; if either throws,
    // provideRetrofit is never reached.
    return provideRetrofit(module, okHttpClientProvider.get(), netConfigProvider.get());
  }

  public static DocumentCenterModule_ProvideRetrofitFactory create(DocumentCenterModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<AccountNetConfig> netConfigProvider) {
    return new DocumentCenterModule_ProvideRetrofitFactory(module, okHttpClientProvider, netConfigProvider);
  }

  public static Retrofit provideRetrofit(DocumentCenterModule instance, OkHttpClient okHttpClient,
      AccountNetConfig netConfig) {
    // Because of the non-null check, a null Retrofit from the module fails immediately with a
    // NullPointerException instead of reaching service creation.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, netConfig));
  }
}
