/*
 * Builds OpenPendingOrderUseCaseImpl objects from four providers: trading-account prefs, the MT4
 * and MT5 WebSocket clients and a resource reader. create() and the constructor only capture the
 * providers. get() resolves all four in field order and hands them to newInstance, which calls the
 * use case constructor with the same positional order. No instance is cached, so two get() calls
 * give two use cases.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Usable wherever a Provider of the use case is required, since Factory extends Provider.
 */
public final class OpenPendingOrderUseCaseImpl_Factory implements Factory<OpenPendingOrderUseCaseImpl> {
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public OpenPendingOrderUseCaseImpl_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public OpenPendingOrderUseCaseImpl get() {
    // The four lookups run left to right; if any provider throws, the exception propagates and no
    // use case is built.
    return newInstance(tradingAccountPrefsProvider.get(), mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get(), resourceReaderProvider.get());
  }

  public static OpenPendingOrderUseCaseImpl_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new OpenPendingOrderUseCaseImpl_Factory(tradingAccountPrefsProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider, resourceReaderProvider);
  }

  /**
   * Lets callers build the use case from ready objects without any providers; parameter order
   * matches the constructor.
   */
  public static OpenPendingOrderUseCaseImpl newInstance(TradingAccountPrefs tradingAccountPrefs,
      MT4WebSocketClient mT4WebSocketClient, MT5WebSocketClient mT5WebSocketClient,
      ResourceReader resourceReader) {
    return new OpenPendingOrderUseCaseImpl(tradingAccountPrefs, mT4WebSocketClient, mT5WebSocketClient, resourceReader);
  }
}
