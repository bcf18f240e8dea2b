/*
 * Supplies GetInstrumentUseCaseImpl objects that depend only on the MT5 WebSocket client. The
 * client is resolved from the stored provider on each get() call and forwarded to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetInstrumentUseCaseImpl_Factory implements Factory<GetInstrumentUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetInstrumentUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetInstrumentUseCaseImpl get() {
    // A new use case object comes back on every call, because newInstance always uses the new
    // operator.
    return newInstance(mT5WebSocketClientProvider.get());
  }

  /**
   * Equivalent to the public constructor: it stores the provider without resolving it.
   */
  public static GetInstrumentUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetInstrumentUseCaseImpl_Factory(mT5WebSocketClientProvider);
  }

  public static GetInstrumentUseCaseImpl newInstance(MT5WebSocketClient mT5WebSocketClient) {
    return new GetInstrumentUseCaseImpl(mT5WebSocketClient);
  }
}
