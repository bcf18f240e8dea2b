/*
 * Builds CreateOrderDraftUseCaseImpl objects for Dagger from five providers. The providers are
 * stored by the constructor or by the static create method. Each get call asks every provider for
 * a value and passes the five results to newInstance, which invokes the use case constructor, so
 * every get yields a new use case object. newInstance can also be called directly with ready
 * dependencies, skipping the providers. The only state kept is the five final provider fields.
 */
package ru.alrevo.mobile.tradingplatform.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateOrderDraftUseCaseImpl_Factory implements Factory<CreateOrderDraftUseCaseImpl> {
  // Providers are stored instead of resolved values, so no dependency is looked up until get runs.
  private final Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<OrderDraftRepository> orderDraftRepositoryProvider;

  private final Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider;

  // Supplies the EditOpenOrderDraftRepository; despite the shorter field name it feeds the fifth,
  // last argument of the use case constructor.
  private final Provider<EditOpenOrderDraftRepository> openOrderDraftRepositoryProvider;

  public CreateOrderDraftUseCaseImpl_Factory(
      Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<OrderDraftRepository> orderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> openOrderDraftRepositoryProvider) {
    this.saveInstrumentSelectionInteractorProvider = saveInstrumentSelectionInteractorProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.orderDraftRepositoryProvider = orderDraftRepositoryProvider;
    this.editPendingOrderDraftRepositoryProvider = editPendingOrderDraftRepositoryProvider;
    this.openOrderDraftRepositoryProvider = openOrderDraftRepositoryProvider;
  }

  @Override
  public CreateOrderDraftUseCaseImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If any
    // provider throws, the exception propagates and no use case is built.
    return newInstance(saveInstrumentSelectionInteractorProvider.get(), tradingServiceProvider.get(), orderDraftRepositoryProvider.get(), editPendingOrderDraftRepositoryProvider.get(), openOrderDraftRepositoryProvider.get());
  }

  public static CreateOrderDraftUseCaseImpl_Factory create(
      Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<OrderDraftRepository> orderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> openOrderDraftRepositoryProvider) {
    // Static equivalent of the constructor, taking the same five providers in the same order.
    return new CreateOrderDraftUseCaseImpl_Factory(saveInstrumentSelectionInteractorProvider, tradingServiceProvider, orderDraftRepositoryProvider, editPendingOrderDraftRepositoryProvider, openOrderDraftRepositoryProvider);
  }

  public static CreateOrderDraftUseCaseImpl newInstance(
      SaveInstrumentSelectionInteractor saveInstrumentSelectionInteractor,
      TradingService tradingService, OrderDraftRepository orderDraftRepository,
      EditPendingOrderDraftRepository editPendingOrderDraftRepository,
      EditOpenOrderDraftRepository openOrderDraftRepository) {
    // Dependencies are passed positionally in the order received. Each has a distinct type, so a
    // reordering here would fail to compile rather than silently swap two repositories.
    return new CreateOrderDraftUseCaseImpl(saveInstrumentSelectionInteractor, tradingService, orderDraftRepository, editPendingOrderDraftRepository, openOrderDraftRepository);
  }
}
