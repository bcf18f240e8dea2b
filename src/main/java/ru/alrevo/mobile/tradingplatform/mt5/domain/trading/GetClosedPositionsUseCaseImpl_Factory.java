/*
 * Produces GetClosedPositionsUseCaseImpl objects that depend only on the MT5 WebSocket client;
 * unlike the closed-orders factory, it uses no MT4 client. get() resolves the client from its
 * provider on every call and forwards it to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetClosedPositionsUseCaseImpl_Factory implements Factory<GetClosedPositionsUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetClosedPositionsUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetClosedPositionsUseCaseImpl get() {
    return newInstance(mT5WebSocketClientProvider.get());
  }

  public static GetClosedPositionsUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetClosedPositionsUseCaseImpl_Factory(mT5WebSocketClientProvider);
  }

  /**
   * Builds the use case from a client that is already resolved, without going through the
   * provider.
   */
  public static GetClosedPositionsUseCaseImpl newInstance(MT5WebSocketClient mT5WebSocketClient) {
    return new GetClosedPositionsUseCaseImpl(mT5WebSocketClient);
  }
}
