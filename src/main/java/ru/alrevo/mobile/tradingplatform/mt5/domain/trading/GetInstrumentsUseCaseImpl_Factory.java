/*
 * Creates GetInstrumentsUseCaseImpl instances from providers for an MT5WebSocketClient, an
 * MT5UnauthorizedApi and a LocaleProvider. create stores the three providers without calling them.
 * get then resolves them in that order each time it runs and passes the results to newInstance,
 * which invokes the constructor.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetInstrumentsUseCaseImpl_Factory implements Factory<GetInstrumentsUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<MT5UnauthorizedApi> mt5UnauthorizedApiProvider;

  /**
   * The field is itself a Provider of LocaleProvider, so get calls localeProvider.get() to obtain
   * the LocaleProvider that is passed on.
   */
  private final Provider<LocaleProvider> localeProvider;

  public GetInstrumentsUseCaseImpl_Factory(Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<MT5UnauthorizedApi> mt5UnauthorizedApiProvider,
      Provider<LocaleProvider> localeProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.mt5UnauthorizedApiProvider = mt5UnauthorizedApiProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetInstrumentsUseCaseImpl get() {
    // No instance is cached here, so two get calls give two separate use case objects, even if the
    // providers return shared dependencies.
    return newInstance(mT5WebSocketClientProvider.get(), mt5UnauthorizedApiProvider.get(), localeProvider.get());
  }

  public static GetInstrumentsUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<MT5UnauthorizedApi> mt5UnauthorizedApiProvider,
      Provider<LocaleProvider> localeProvider) {
    return new GetInstrumentsUseCaseImpl_Factory(mT5WebSocketClientProvider, mt5UnauthorizedApiProvider, localeProvider);
  }

  public static GetInstrumentsUseCaseImpl newInstance(MT5WebSocketClient mT5WebSocketClient,
      MT5UnauthorizedApi mt5UnauthorizedApi, LocaleProvider localeProvider) {
    return new GetInstrumentsUseCaseImpl(mT5WebSocketClient, mt5UnauthorizedApi, localeProvider);
  }
}
