/*
 * Dagger factory that builds the closed-order details view model from five dependencies. It keeps
 * one Provider per dependency. Each get() pulls a value from every provider in a fixed order:
 * trading service, account repository, resource reader, order-draft use case, then account-switch
 * use case. It passes them to newInstance, which calls the view model constructor. The static
 * create() is the entry point used to wire in the providers.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.closed.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class ClosedOrderDetailsViewModel_Factory implements Factory<ClosedOrderDetailsViewModel> {
  /**
   * Providers are stored rather than their values, so every get() call asks each provider again.
   * The view model receives whatever those providers return at that moment.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  public ClosedOrderDetailsViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.createOrderDraftUseCaseProvider = createOrderDraftUseCaseProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
  }

  @Override
  public ClosedOrderDetailsViewModel get() {
    // Each call makes a new view model; whether the dependencies are shared or fresh is left to
    // the providers' own scoping.
    return newInstance(tradingServiceProvider.get(), accountRepositoryProvider.get(), resourceReaderProvider.get(), createOrderDraftUseCaseProvider.get(), switchAccountUseCaseProvider.get());
  }

  public static ClosedOrderDetailsViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider) {
    return new ClosedOrderDetailsViewModel_Factory(tradingServiceProvider, accountRepositoryProvider, resourceReaderProvider, createOrderDraftUseCaseProvider, switchAccountUseCaseProvider);
  }

  /**
   * Static so that code already holding the dependencies can build the view model without a
   * factory. The argument order must match the view model constructor.
   */
  public static ClosedOrderDetailsViewModel newInstance(TradingService tradingService,
      AccountRepository accountRepository, ResourceReader resourceReader,
      CreateOrderDraftUseCase createOrderDraftUseCase, SwitchAccountUseCase switchAccountUseCase) {
    return new ClosedOrderDetailsViewModel(tradingService, accountRepository, resourceReader, createOrderDraftUseCase, switchAccountUseCase);
  }
}
