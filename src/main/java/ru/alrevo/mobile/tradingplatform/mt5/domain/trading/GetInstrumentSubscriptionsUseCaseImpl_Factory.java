/*
 * Creates GetInstrumentSubscriptionsUseCaseImpl objects that need only the MT5 WebSocket client.
 * get() fetches the client from its provider at call time and hands it to newInstance. Each call
 * produces a new use case, while the client's lifetime depends on the binding behind the provider.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetInstrumentSubscriptionsUseCaseImpl_Factory implements Factory<GetInstrumentSubscriptionsUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetInstrumentSubscriptionsUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetInstrumentSubscriptionsUseCaseImpl get() {
    return newInstance(mT5WebSocketClientProvider.get());
  }

  public static GetInstrumentSubscriptionsUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetInstrumentSubscriptionsUseCaseImpl_Factory(mT5WebSocketClientProvider);
  }

  /**
   * Static path for callers that already hold the client.
   */
  public static GetInstrumentSubscriptionsUseCaseImpl newInstance(
      MT5WebSocketClient mT5WebSocketClient) {
    return new GetInstrumentSubscriptionsUseCaseImpl(mT5WebSocketClient);
  }
}
