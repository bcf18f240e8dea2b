/*
 * Builds the Retrofit instance for documents from an OkHttpClient, a NetworkConfig and a Gson via
 * DocumentsModule.provideRetrofitJson. get resolves the three providers on each call and passes
 * them to the static method, which rejects null. The Retrofit it returns is the input type of
 * provideDocService, so document service creation can depend on this factory, depending on how the
 * providers are wired.
 */
package ru.alrevo.di.documents;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.alrevo.common.network.NetworkConfig;

public final class DocumentsModule_ProvideRetrofitJsonFactory implements Factory<Retrofit> {
  private final DocumentsModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<NetworkConfig> netConfigProvider;

  private final Provider<Gson> gsonProvider;

  public DocumentsModule_ProvideRetrofitJsonFactory(DocumentsModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.netConfigProvider = netConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers resolve left to right: HTTP client, then network config, then Gson; since nothing
    // is cached, each get builds a new Retrofit unless the module reuses one.
    return provideRetrofitJson(module, okHttpClientProvider.get(), netConfigProvider.get(), gsonProvider.get());
  }

  public static DocumentsModule_ProvideRetrofitJsonFactory create(DocumentsModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<NetworkConfig> netConfigProvider,
      Provider<Gson> gsonProvider) {
    return new DocumentsModule_ProvideRetrofitJsonFactory(module, okHttpClientProvider, netConfigProvider, gsonProvider);
  }

  public static Retrofit provideRetrofitJson(DocumentsModule instance, OkHttpClient okHttpClient,
      NetworkConfig netConfig, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitJson(okHttpClient, netConfig, gson));
  }
}
