/*
 * Builds GetInstrumentsMT4UseCaseImpl objects from the MT4 WebSocket client, the unauthorized MT5
 * API and the AlrevoSdk, so this MT4 use case still depends on the MT5 API type. get() resolves
 * the three providers at call time and passes the values to newInstance. newInstance calls the use
 * case constructor and returns a new object on every call.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.mt4.data.ws_client.MT4WebSocketClient;
import ru.alrevo.mobile.tradingplatform.mt5.data.MT5UnauthorizedApi;

public final class GetInstrumentsMT4UseCaseImpl_Factory implements Factory<GetInstrumentsMT4UseCaseImpl> {
  private final Provider<MT4WebSocketClient> mT4WebSocketClientProvider;

  private final Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  /**
   * Only stores the providers, so a null one is not detected until get() dereferences it.
   */
  public GetInstrumentsMT4UseCaseImpl_Factory(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.mT4WebSocketClientProvider = mT4WebSocketClientProvider;
    this.mT5UnauthorizedApiProvider = mT5UnauthorizedApiProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public GetInstrumentsMT4UseCaseImpl get() {
    // Arguments are evaluated left to right, so the MT4 client is fetched first. A failure there
    // skips the other two lookups.
    return newInstance(mT4WebSocketClientProvider.get(), mT5UnauthorizedApiProvider.get(), alrevoSdkProvider.get());
  }

  public static GetInstrumentsMT4UseCaseImpl_Factory create(
      Provider<MT4WebSocketClient> mT4WebSocketClientProvider,
      Provider<MT5UnauthorizedApi> mT5UnauthorizedApiProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new GetInstrumentsMT4UseCaseImpl_Factory(mT4WebSocketClientProvider, mT5UnauthorizedApiProvider, alrevoSdkProvider);
  }

  public static GetInstrumentsMT4UseCaseImpl newInstance(MT4WebSocketClient mT4WebSocketClient,
      MT5UnauthorizedApi mT5UnauthorizedApi, AlrevoSdk alrevoSdk) {
    return new GetInstrumentsMT4UseCaseImpl(mT4WebSocketClient, mT5UnauthorizedApi, alrevoSdk);
  }
}
