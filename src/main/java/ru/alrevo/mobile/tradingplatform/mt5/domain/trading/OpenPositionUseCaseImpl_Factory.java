/*
 * Supplies OpenPositionUseCaseImpl objects for injection. It holds providers for account prefs,
 * the MT4 and MT5 clients and a resource reader, and resolves none of them on construction. On
 * each get() it fetches all four and passes them through newInstance to the use case constructor.
 * The result is a new use case per call, and any sharing of the collaborators is left to the
 * providers' own scoping.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OpenPositionUseCaseImpl_Factory implements Factory<OpenPositionUseCaseImpl> {
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public OpenPositionUseCaseImpl_Factory(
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
  public OpenPositionUseCaseImpl get() {
    // Providers are called left to right; if one throws, the later ones are not asked and no use
    // case is built.
    return newInstance(tradingAccountPrefsProvider.get(), mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get(), resourceReaderProvider.get());
  }

  /**
   * Static entry point that wraps the providers without resolving them, the same as calling the
   * constructor.
   */
  public static OpenPositionUseCaseImpl_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    return new OpenPositionUseCaseImpl_Factory(tradingAccountPrefsProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider, resourceReaderProvider);
  }

  /**
   * Builds the use case directly from objects already in hand.
   */
  public static OpenPositionUseCaseImpl newInstance(TradingAccountPrefs tradingAccountPrefs,
      MT4WebSocketClient mT4WebSocketClient, MT5WebSocketClient mT5WebSocketClient,
      ResourceReader resourceReader) {
    return new OpenPositionUseCaseImpl(tradingAccountPrefs, mT4WebSocketClient, mT5WebSocketClient, resourceReader);
  }
}
