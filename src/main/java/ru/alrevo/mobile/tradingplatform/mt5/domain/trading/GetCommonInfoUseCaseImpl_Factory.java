/*
 * Supplies GetCommonInfoUseCaseImpl objects built around the MT5 WebSocket client alone. get()
 * fetches the client from the stored provider on each call before passing it to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetCommonInfoUseCaseImpl_Factory implements Factory<GetCommonInfoUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  /**
   * Keeps the provider unresolved, so building the factory does not require the client to exist
   * yet.
   */
  public GetCommonInfoUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetCommonInfoUseCaseImpl get() {
    return newInstance(mT5WebSocketClientProvider.get());
  }

  /**
   * Has the same effect as the public constructor.
   */
  public static GetCommonInfoUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetCommonInfoUseCaseImpl_Factory(mT5WebSocketClientProvider);
  }

  public static GetCommonInfoUseCaseImpl newInstance(MT5WebSocketClient mT5WebSocketClient) {
    return new GetCommonInfoUseCaseImpl(mT5WebSocketClient);
  }
}
