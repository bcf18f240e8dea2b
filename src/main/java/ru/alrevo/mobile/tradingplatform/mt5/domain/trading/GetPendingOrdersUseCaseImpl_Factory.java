/*
 * Builds GetPendingOrdersUseCaseImpl objects for injection from three providers: trading-account
 * prefs and the MT4 and MT5 WebSocket clients. The constructor only stores the providers and
 * resolves none of them. Resolution waits until get(), which asks each provider and passes the
 * three results to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

/**
 * Implements Dagger's Factory, which extends Provider, so an instance can be handed anywhere a
 * Provider of this use case is expected.
 */
public final class GetPendingOrdersUseCaseImpl_Factory implements Factory<GetPendingOrdersUseCaseImpl> {
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public GetPendingOrdersUseCaseImpl_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public GetPendingOrdersUseCaseImpl get() {
    // Every call queries all three providers again and builds a new use case, so whether the
    // clients are shared depends on how those providers are scoped.
    return newInstance(tradingAccountPrefsProvider.get(), mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get());
  }

  public static GetPendingOrdersUseCaseImpl_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new GetPendingOrdersUseCaseImpl_Factory(tradingAccountPrefsProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider);
  }

  /**
   * Argument order must match the use case constructor; callers that already hold the objects can
   * call this directly and skip the providers.
   */
  public static GetPendingOrdersUseCaseImpl newInstance(TradingAccountPrefs tradingAccountPrefs,
      MT4WebSocketClient mT4WebSocketClient, MT5WebSocketClient mT5WebSocketClient) {
    return new GetPendingOrdersUseCaseImpl(tradingAccountPrefs, mT4WebSocketClient, mT5WebSocketClient);
  }
}
