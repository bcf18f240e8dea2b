/*
 * Builds HandleErrorsUseCaseImpl objects from providers of the MT4 client, the MT5 client and a
 * resource reader. The providers are kept unresolved in final fields. get() resolves them in
 * declaration order and passes the three values to newInstance, which forwards them to the use
 * case constructor in that same order.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class HandleErrorsUseCaseImpl_Factory implements Factory<HandleErrorsUseCaseImpl> {
  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public HandleErrorsUseCaseImpl_Factory(Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public HandleErrorsUseCaseImpl get() {
    // No collaborator is looked up until this call, so building the factory itself needs none of
    // them; each call returns a new use case.
    return newInstance(mT4WebSocketClientProvider.get(), mT5WebSocketClientProvider.get(), resourceReaderProvider.get());
  }

  public static HandleErrorsUseCaseImpl_Factory create(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    // Same as calling the constructor: the providers are captured, not resolved.
    return new HandleErrorsUseCaseImpl_Factory(mT4WebSocketClientProvider, mT5WebSocketClientProvider, resourceReaderProvider);
  }

  /**
   * Direct constructor path for callers that already hold all three objects.
   */
  public static HandleErrorsUseCaseImpl newInstance(MT4WebSocketClient mT4WebSocketClient,
      MT5WebSocketClient mT5WebSocketClient, ResourceReader resourceReader) {
    return new HandleErrorsUseCaseImpl(mT4WebSocketClient, mT5WebSocketClient, resourceReader);
  }
}
