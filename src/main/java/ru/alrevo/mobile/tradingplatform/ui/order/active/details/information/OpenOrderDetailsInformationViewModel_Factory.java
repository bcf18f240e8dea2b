/*
 * Builds OpenOrderDetailsInformationViewModel instances from five providers: a trading service, an
 * account repository, a resource reader, an open-order profit formatter and an order-draft use
 * case. The providers are captured once, through either the constructor or the static create
 * method. Each get call then resolves all five and hands them to newInstance, the single place
 * that invokes the view model's constructor. Only the stored providers persist between calls.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.information;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OpenOrderDetailsInformationViewModel_Factory implements Factory<OpenOrderDetailsInformationViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is fetched until get runs, and
   * each get asks every binding again.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<OpenOrderProfitFormatter> profitFormatterOpenProvider;

  private final Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider;

  public OpenOrderDetailsInformationViewModel_Factory(
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OpenOrderProfitFormatter> profitFormatterOpenProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.profitFormatterOpenProvider = profitFormatterOpenProvider;
    this.createOrderDraftUseCaseProvider = createOrderDraftUseCaseProvider;
  }

  @Override
  public OpenOrderDetailsInformationViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later ones are never asked and no view model is created.
    return newInstance(tradingServiceProvider.get(), accountRepositoryProvider.get(), resourceReaderProvider.get(), profitFormatterOpenProvider.get(), createOrderDraftUseCaseProvider.get());
  }

  public static OpenOrderDetailsInformationViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<OpenOrderProfitFormatter> profitFormatterOpenProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider) {
    return new OpenOrderDetailsInformationViewModel_Factory(tradingServiceProvider, accountRepositoryProvider, resourceReaderProvider, profitFormatterOpenProvider, createOrderDraftUseCaseProvider);
  }

  public static OpenOrderDetailsInformationViewModel newInstance(TradingService tradingService,
      AccountRepository accountRepository, ResourceReader resourceReader,
      OpenOrderProfitFormatter profitFormatterOpen, CreateOrderDraftUseCase createOrderDraftUseCase) {
    // The argument order must match the view model constructor's parameter order. Because this is
    // the only constructor call, a change to that constructor needs an edit here and in this
    // signature.
    return new OpenOrderDetailsInformationViewModel(tradingService, accountRepository, resourceReader, profitFormatterOpen, createOrderDraftUseCase);
  }
}
