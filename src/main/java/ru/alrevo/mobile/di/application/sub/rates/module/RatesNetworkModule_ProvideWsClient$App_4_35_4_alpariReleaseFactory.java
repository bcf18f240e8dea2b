/*
 * Supplies a WsClient to the dependency graph. Each get call pulls an OkHttpClient from its
 * provider and hands it, with the stored RatesNetworkModule, to that module's provide method. The
 * result is null-checked before it is returned.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import ru.alrevo.mobile.commons.network.web_socket.WsClient;

public final class RatesNetworkModule_ProvideWsClient$App_4_35_4_alpariReleaseFactory implements Factory<WsClient> {
  private final RatesNetworkModule module;

  /**
   * Read on every get call rather than once at construction, so the client passed in depends on
   * how the OkHttpClient binding is scoped.
   */
  private final Provider<OkHttpClient> okClientProvider;

  public RatesNetworkModule_ProvideWsClient$App_4_35_4_alpariReleaseFactory(RatesNetworkModule module, Provider<OkHttpClient> okClientProvider) {
    this.module = module;
    this.okClientProvider = okClientProvider;
  }

  @Override
  public WsClient get() {
    return provideWsClient$App_4_35_4_alpariRelease(module, okClientProvider.get());
  }

  public static RatesNetworkModule_ProvideWsClient$App_4_35_4_alpariReleaseFactory create(RatesNetworkModule module, Provider<OkHttpClient> okClientProvider) {
    return new RatesNetworkModule_ProvideWsClient$App_4_35_4_alpariReleaseFactory(module, okClientProvider);
  }

  /**
   * Can be called without a factory instance. checkNotNullFromProvides throws NullPointerException
   * if the module method returns null, so a null WsClient never reaches the caller.
   */
  public static WsClient provideWsClient$App_4_35_4_alpariRelease(RatesNetworkModule instance, OkHttpClient okClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideWsClient$App_4_35_4_alpariRelease(okClient));
  }
}
