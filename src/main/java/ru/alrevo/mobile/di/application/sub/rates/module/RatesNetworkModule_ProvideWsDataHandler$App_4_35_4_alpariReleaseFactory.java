/*
 * Builds the WsDataHandler that carries WsRateData values. It combines a WsClient and a Gson
 * instance, both fetched from providers on each get call, through RatesNetworkModule's provide
 * method. The WsClient type here is the one the sibling WsClient factory produces from an
 * OkHttpClient.
 */
package ru.alrevo.mobile.di.application.sub.rates.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;
import ru.alrevo.mobile.commons.model.rates.WsRateData;
import ru.alrevo.mobile.commons.network.web_socket.WsClient;
import ru.alrevo.mobile.commons.network.web_socket.WsDataHandler;

public final class RatesNetworkModule_ProvideWsDataHandler$App_4_35_4_alpariReleaseFactory implements Factory<WsDataHandler<WsRateData>> {
  private final RatesNetworkModule module;

  /**
   * Holds a provider rather than a client, so nothing is resolved until get is called.
   */
  private final Provider<WsClient> wsClientProvider;

  private final Provider<Gson> gsonProvider;

  public RatesNetworkModule_ProvideWsDataHandler$App_4_35_4_alpariReleaseFactory(RatesNetworkModule module, Provider<WsClient> wsClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.wsClientProvider = wsClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WsDataHandler<WsRateData> get() {
    // Both providers are queried on every call, WsClient first and then Gson. Whether the same
    // instances come back depends on how those bindings are scoped, not on this factory.
    return provideWsDataHandler$App_4_35_4_alpariRelease(module, wsClientProvider.get(), gsonProvider.get());
  }

  public static RatesNetworkModule_ProvideWsDataHandler$App_4_35_4_alpariReleaseFactory create(RatesNetworkModule module, Provider<WsClient> wsClientProvider, Provider<Gson> gsonProvider) {
    return new RatesNetworkModule_ProvideWsDataHandler$App_4_35_4_alpariReleaseFactory(module, wsClientProvider, gsonProvider);
  }

  /**
   * Throws NullPointerException instead of returning null if the module method yields no handler.
   */
  public static WsDataHandler<WsRateData> provideWsDataHandler$App_4_35_4_alpariRelease(RatesNetworkModule instance, WsClient wsClient, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideWsDataHandler$App_4_35_4_alpariRelease(wsClient, gson));
  }
}
