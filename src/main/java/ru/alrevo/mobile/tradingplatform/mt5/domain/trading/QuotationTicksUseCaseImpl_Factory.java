/*
 * Builds QuotationTicksUseCaseImpl objects from providers of account prefs and of the MT4 and MT5
 * WebSocket clients. The providers are stored at creation and resolved only inside get(), which
 * passes the three results through newInstance to the use case constructor.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

/**
 * All three provider fields are final, so a factory never changes which providers it uses after
 * construction.
 */
public final class QuotationTicksUseCaseImpl_Factory implements Factory<QuotationTicksUseCaseImpl> {
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  public QuotationTicksUseCaseImpl_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
  }

  @Override
  public QuotationTicksUseCaseImpl get() {
    // Each call looks up prefs, then the MT4 client, then the MT5 client, and returns a new use
    // case built from them.
    return newInstance(tradingAccountPrefsProvider.get(), mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get());
  }

  public static QuotationTicksUseCaseImpl_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider) {
    return new QuotationTicksUseCaseImpl_Factory(tradingAccountPrefsProvider, mT4WebSocketClientProvider, mT5WebSocketClientProvider);
  }

  /**
   * Callers that already hold the three objects can build the use case here without going through
   * providers.
   */
  public static QuotationTicksUseCaseImpl newInstance(TradingAccountPrefs tradingAccountPrefs,
      MT4WebSocketClient mT4WebSocketClient, MT5WebSocketClient mT5WebSocketClient) {
    return new QuotationTicksUseCaseImpl(tradingAccountPrefs, mT4WebSocketClient, mT5WebSocketClient);
  }
}
