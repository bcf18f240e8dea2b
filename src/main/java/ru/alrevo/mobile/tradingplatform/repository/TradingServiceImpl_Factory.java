/*
 * Builds TradingServiceImpl objects from thirteen dependency providers through Dagger's Factory
 * interface. The static create() wraps the providers in a factory. Each get() call pulls one value
 * from every provider and passes them to the static newInstance(), which calls the
 * TradingServiceImpl constructor directly. Callers that already hold the dependencies can call
 * newInstance() and skip the providers. The factory keeps only its final provider references, so
 * each get() builds a new TradingServiceImpl while reusing the same providers.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import com.instacart.library.truetime.TrueTime;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.tradingplatform.core.locale.LocaleProvider;
import ru.alrevo.mobile.tradingplatform.network.TradingWebSocketService;
import ru.alrevo.mobile.tradingplatform.network.UnauthorizedApi;
import ru.alrevo.mobile.tradingplatform.network.pingmeasure.WSPingMeasureManager;
import ru.alrevo.mobile.tradingplatform.storage.AuthPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountFundsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.account.AccountPersistence;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartPointsPersistence;
import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentPersistence;
import ru.alrevo.mobile.tradingplatform.storage.order.OrderPersistence;
import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistence;

public final class TradingServiceImpl_Factory implements Factory<TradingServiceImpl> {
  private final Provider<WSPingMeasureManager> pingMeasureManagerProvider;

  /**
   * The wildcard type arguments accept a web socket service of any parameterization, and the
   * service constructor receives it with the same wildcards.
   */
  private final Provider<TradingWebSocketService<?, ?>> webSocketServiceProvider;

  private final Provider<UnauthorizedApi> unauthorizedApiProvider;

  private final Provider<AuthPersistence> authPersistenceProvider;

  private final Provider<InstrumentPersistence> instrumentPersistenceProvider;

  private final Provider<InstrumentChartPointsPersistence> chartPointsPersistenceProvider;

  private final Provider<IndicatorLineGroupsPersistence> indicatorLineGroupsPersistenceProvider;

  private final Provider<OrderPersistence> orderPersistenceProvider;

  private final Provider<AccountPersistence> accountPersistenceProvider;

  private final Provider<AccountFundsPersistence> accountFundsPersistenceProvider;

  private final Provider<LocaleProvider> localeProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  private final Provider<TrueTime> trueTimeProvider;

  /**
   * Stores the providers without checking them. A null provider does not fail here; it throws a
   * NullPointerException only when get() first dereferences it.
   */
  public TradingServiceImpl_Factory(
      Provider<WSPingMeasureManager> pingMeasureManagerProvider,
      Provider<TradingWebSocketService<?, ?>> webSocketServiceProvider,
      Provider<UnauthorizedApi> unauthorizedApiProvider,
      Provider<AuthPersistence> authPersistenceProvider,
      Provider<InstrumentPersistence> instrumentPersistenceProvider,
      Provider<InstrumentChartPointsPersistence> chartPointsPersistenceProvider,
      Provider<IndicatorLineGroupsPersistence> indicatorLineGroupsPersistenceProvider,
      Provider<OrderPersistence> orderPersistenceProvider,
      Provider<AccountPersistence> accountPersistenceProvider,
      Provider<AccountFundsPersistence> accountFundsPersistenceProvider,
      Provider<LocaleProvider> localeProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<TrueTime> trueTimeProvider) {
    this.pingMeasureManagerProvider = pingMeasureManagerProvider;
    this.webSocketServiceProvider = webSocketServiceProvider;
    this.unauthorizedApiProvider = unauthorizedApiProvider;
    this.authPersistenceProvider = authPersistenceProvider;
    this.instrumentPersistenceProvider = instrumentPersistenceProvider;
    this.chartPointsPersistenceProvider = chartPointsPersistenceProvider;
    this.indicatorLineGroupsPersistenceProvider = indicatorLineGroupsPersistenceProvider;
    this.orderPersistenceProvider = orderPersistenceProvider;
    this.accountPersistenceProvider = accountPersistenceProvider;
    this.accountFundsPersistenceProvider = accountFundsPersistenceProvider;
    this.localeProvider = localeProvider;
    this.appPerformanceProvider = appPerformanceProvider;
    this.trueTimeProvider = trueTimeProvider;
  }

  /**
   * Arguments are evaluated left to right, so providers are consulted in declaration order. If one
   * provider throws, the later providers are never asked and no service is built. Whether the
   * dependencies are fresh or shared objects depends on how each provider is scoped, not on this
   * factory.
   */
  @Override
  public TradingServiceImpl get() {
    return newInstance(pingMeasureManagerProvider.get(), webSocketServiceProvider.get(), unauthorizedApiProvider.get(), authPersistenceProvider.get(), instrumentPersistenceProvider.get(), chartPointsPersistenceProvider.get(), indicatorLineGroupsPersistenceProvider.get(), orderPersistenceProvider.get(), accountPersistenceProvider.get(), accountFundsPersistenceProvider.get(), localeProvider.get(), appPerformanceProvider.get(), trueTimeProvider.get());
  }

  /**
   * Creates a new factory on every call; nothing is cached. It differs from the constructor only
   * in being a static entry point with the same parameter order.
   */
  public static TradingServiceImpl_Factory create(
      Provider<WSPingMeasureManager> pingMeasureManagerProvider,
      Provider<TradingWebSocketService<?, ?>> webSocketServiceProvider,
      Provider<UnauthorizedApi> unauthorizedApiProvider,
      Provider<AuthPersistence> authPersistenceProvider,
      Provider<InstrumentPersistence> instrumentPersistenceProvider,
      Provider<InstrumentChartPointsPersistence> chartPointsPersistenceProvider,
      Provider<IndicatorLineGroupsPersistence> indicatorLineGroupsPersistenceProvider,
      Provider<OrderPersistence> orderPersistenceProvider,
      Provider<AccountPersistence> accountPersistenceProvider,
      Provider<AccountFundsPersistence> accountFundsPersistenceProvider,
      Provider<LocaleProvider> localeProvider, Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<TrueTime> trueTimeProvider) {
    return new TradingServiceImpl_Factory(pingMeasureManagerProvider, webSocketServiceProvider, unauthorizedApiProvider, authPersistenceProvider, instrumentPersistenceProvider, chartPointsPersistenceProvider, indicatorLineGroupsPersistenceProvider, orderPersistenceProvider, accountPersistenceProvider, accountFundsPersistenceProvider, localeProvider, appPerformanceProvider, trueTimeProvider);
  }

  /**
   * The argument order must match the parameter order of the TradingServiceImpl constructor,
   * because the values are passed positionally. Nothing is checked or wrapped on the way through.
   */
  public static TradingServiceImpl newInstance(WSPingMeasureManager pingMeasureManager,
      TradingWebSocketService<?, ?> webSocketService, UnauthorizedApi unauthorizedApi,
      AuthPersistence authPersistence, InstrumentPersistence instrumentPersistence,
      InstrumentChartPointsPersistence chartPointsPersistence,
      IndicatorLineGroupsPersistence indicatorLineGroupsPersistence,
      OrderPersistence orderPersistence, AccountPersistence accountPersistence,
      AccountFundsPersistence accountFundsPersistence, LocaleProvider localeProvider,
      BaseAppPerformance appPerformance, TrueTime trueTime) {
    // Called by get() with provider values, or by callers that already hold ready-made
    // dependencies.
    return new TradingServiceImpl(pingMeasureManager, webSocketService, unauthorizedApi, authPersistence, instrumentPersistence, chartPointsPersistence, indicatorLineGroupsPersistence, orderPersistence, accountPersistence, accountFundsPersistence, localeProvider, appPerformance, trueTime);
  }
}
