/*
 * Builds GetClosedOrdersUseCaseImpl objects from both the MT4 and MT5 WebSocket clients. get()
 * resolves the two providers at call time and passes the clients to newInstance, which calls the
 * use case constructor, so each call returns a new instance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetClosedOrdersUseCaseImpl_Factory implements Factory<GetClosedOrdersUseCaseImpl> {
  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetClosedOrdersUseCaseImpl_Factory(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetClosedOrdersUseCaseImpl get() {
    // The MT4 provider is queried before the MT5 one because arguments are evaluated left to
    // right. An exception from the first lookup prevents the second.
    return newInstance(mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get());
  }

  public static GetClosedOrdersUseCaseImpl_Factory create(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetClosedOrdersUseCaseImpl_Factory(mT4WebSocketClientProvider, mT5WebSocketClientProvider);
  }

  /**
   * Direct construction path for callers that already hold both clients, with the MT4 client
   * first.
   */
  public static GetClosedOrdersUseCaseImpl newInstance(MT4WebSocketClient mT4WebSocketClient,
      MT5WebSocketClient mT5WebSocketClient) {
    return new GetClosedOrdersUseCaseImpl(mT4WebSocketClient, mT5WebSocketClient);
  }
}
