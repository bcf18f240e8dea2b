/*
 * Builds StockSubscriptionsUseCaseImpl, whose only dependency is the MT5 WebSocket client. get()
 * resolves the client's provider and passes it through newInstance(), which can also be called
 * directly when a client is already at hand.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class StockSubscriptionsUseCaseImpl_Factory implements Factory<StockSubscriptionsUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public StockSubscriptionsUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public StockSubscriptionsUseCaseImpl get() {
    // A new use case is built on every call. Whether it shares a client with other objects depends
    // on how the client provider is scoped.
    return newInstance(mT5WebSocketClientProvider.get());
  }

  public static StockSubscriptionsUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new StockSubscriptionsUseCaseImpl_Factory(mT5WebSocketClientProvider);
  }

  public static StockSubscriptionsUseCaseImpl newInstance(
      MT5WebSocketClient mT5WebSocketClient) {
    return new StockSubscriptionsUseCaseImpl(mT5WebSocketClient);
  }
}
