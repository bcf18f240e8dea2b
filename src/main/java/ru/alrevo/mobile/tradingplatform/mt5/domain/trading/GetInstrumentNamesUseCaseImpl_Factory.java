/*
 * Builds GetInstrumentNamesUseCaseImpl objects from three dependencies: the MT5 WebSocket client,
 * the unauthorized MT5 API and the AlrevoSdk. The constructor and create only store the providers.
 * get() resolves all three when called and passes them to newInstance, which invokes the use case
 * constructor, so each call yields a separate use case object.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.mt5.data.ws_client.MT5WebSocketClient;

public final class GetInstrumentNamesUseCaseImpl_Factory implements Factory<GetInstrumentNamesUseCaseImpl> {
  private final Provider<MT5WebSocketClient> mT5WebSocketClientProvider;

  private final Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public GetInstrumentNamesUseCaseImpl_Factory(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.mT5WebSocketClientProvider = mT5WebSocketClientProvider;
    this.mT5UnauthorizedApiProvider = mT5UnauthorizedApiProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public GetInstrumentNamesUseCaseImpl get() {
    // Lookups run in argument order, WebSocket client first. If any provider throws, no use case
    // is built.
    return newInstance(mT5WebSocketClientProvider.get(), mT5UnauthorizedApiProvider.get(), alrevoSdkProvider.get());
  }

  public static GetInstrumentNamesUseCaseImpl_Factory create(
      Provider<MT5WebSocketClient> mT5WebSocketClientProvider,
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new GetInstrumentNamesUseCaseImpl_Factory(mT5WebSocketClientProvider, mT5UnauthorizedApiProvider, alrevoSdkProvider);
  }

  /**
   * The argument order here must stay in step with both get() and the use case constructor.
   */
  public static GetInstrumentNamesUseCaseImpl newInstance(MT5WebSocketClient mT5WebSocketClient,
      MT5UnauthorizedApi mT5UnauthorizedApi, AlrevoSdk alrevoSdk) {
    return new GetInstrumentNamesUseCaseImpl(mT5WebSocketClient, mT5UnauthorizedApi, alrevoSdk);
  }
}
