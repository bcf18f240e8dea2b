/*
 * Produces the OkHttpClient from SdkNetworkModule for Dagger. The factory holds only the module,
 * so every client setting lives in provideOkClient. get() calls that method on each request and
 * rejects a null result with NullPointerException.
 */
package ru.alrevo.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class SdkNetworkModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final SdkNetworkModule module;

  public SdkNetworkModule_ProvideOkClientFactory(SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkClient(module);
  }

  public static SdkNetworkModule_ProvideOkClientFactory create(SdkNetworkModule module) {
    return new SdkNetworkModule_ProvideOkClientFactory(module);
  }

  public static OkHttpClient provideOkClient(SdkNetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOkClient());
  }
}
