/*
 * Supplies GetTransactionsUseCaseImpl objects. Their only dependency, the MT5 WebSocket client, is
 * fetched from its provider on each get() call rather than when the factory is built.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetTransactionsUseCaseImpl_Factory implements Factory<GetTransactionsUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetTransactionsUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetTransactionsUseCaseImpl get() {
    // Each call makes a fresh use case around whatever client the provider returns at that moment.
    return newInstance(mT5WebSocketClientProvider.get());
  }

  public static GetTransactionsUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetTransactionsUseCaseImpl_Factory(mT5WebSocketClientProvider);
  }

  public static GetTransactionsUseCaseImpl newInstance(MT5WebSocketClient mT5WebSocketClient) {
    return new GetTransactionsUseCaseImpl(mT5WebSocketClient);
  }
}
