/*
 * Assembles ClosedOrdersViewModel instances from six providers: an order screens action mediator,
 * a closed-order analytics adapter, an account-switch use case, a resource reader, a trading
 * service and an account repository. The providers are fixed at construction, through either the
 * constructor or the static create method. Every get call resolves all six and passes them to
 * newInstance, which alone calls the view model constructor. Nothing is cached between calls, so
 * each get yields a new view model.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.order.closed.analytics.ClosedOrderListAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class ClosedOrdersViewModel_Factory implements Factory<ClosedOrdersViewModel> {
  private final Provider<OrderScreensActionMediator> mediatorProvider;

  private final Provider<ClosedOrderListAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Parameter order here, in create and in newInstance is kept identical to the view model
   * constructor. Adding a dependency therefore means changing all three signatures and adding a
   * new field.
   */
  public ClosedOrdersViewModel_Factory(Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<ClosedOrderListAnalyticsAdapter> analyticsAdapterProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.mediatorProvider = mediatorProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ClosedOrdersViewModel get() {
    // Resolution runs left to right, from the mediator to the account repository. An exception
    // from any provider aborts the call before the constructor runs.
    return newInstance(mediatorProvider.get(), analyticsAdapterProvider.get(), switchAccountUseCaseProvider.get(), resourceReaderProvider.get(), tradingServiceProvider.get(), accountRepositoryProvider.get());
  }

  public static ClosedOrdersViewModel_Factory create(
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<ClosedOrderListAnalyticsAdapter> analyticsAdapterProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new ClosedOrdersViewModel_Factory(mediatorProvider, analyticsAdapterProvider, switchAccountUseCaseProvider, resourceReaderProvider, tradingServiceProvider, accountRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready instances, skipping providers entirely.
   */
  public static ClosedOrdersViewModel newInstance(OrderScreensActionMediator mediator,
      ClosedOrderListAnalyticsAdapter analyticsAdapter,
      SwitchAccountUseCase switchAccountUseCase, ResourceReader resourceReader,
      TradingService tradingService, AccountRepository accountRepository) {
    return new ClosedOrdersViewModel(mediator, analyticsAdapter, switchAccountUseCase, resourceReader, tradingService, accountRepository);
  }
}
