/*
 * Builds OrdersMainViewModel objects for a Dagger graph from fifteen providers, one per view model
 * constructor argument. Either the constructor or the static create() stores the providers, and
 * each get() asks every provider for a value and passes the values to newInstance in the
 * constructor's parameter order. The factory caches nothing, so each get() returns a new view
 * model. Whether the dependencies inside it are shared between view models depends on how each
 * provider was bound. newInstance also lets code that already holds the dependencies build the
 * view model without providers.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.main.analytics.OrderListMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.mediator.OrderScreensActionMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OrdersMainViewModel_Factory implements Factory<OrdersMainViewModel> {
  /**
   * Providers are stored instead of values, so no dependency is resolved when the factory is
   * built; each one is resolved on every get() call.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderScreensActionMediator> mediatorProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<OrderListMainAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  /**
   * Despite its open-order name, this field holds the provider for the plain OrderDraftRepository,
   * which fills the tenth constructor slot, ahead of the edit-open and edit-pending repositories.
   */
  private final Provider<OrderDraftRepository> openOrderDraftRepositoryProvider;

  private final Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider;

  private final Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider;

  /**
   * Each provider is stored as given, with no null check. A null provider fails only later, with a
   * NullPointerException when get() calls it.
   */
  public OrdersMainViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<OrderListMainAnalyticsAdapter> analyticsAdapterProvider,
      Provider<Context> contextProvider, Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<OrderDraftRepository> openOrderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.mediatorProvider = mediatorProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.contextProvider = contextProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.openOrderDraftRepositoryProvider = openOrderDraftRepositoryProvider;
    this.editOpenOrderDraftRepositoryProvider = editOpenOrderDraftRepositoryProvider;
    this.editPendingOrderDraftRepositoryProvider = editPendingOrderDraftRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.createOrderDraftUseCaseProvider = createOrderDraftUseCaseProvider;
  }

  @Override
  public OrdersMainViewModel get() {
    // Java evaluates these provider calls left to right, in constructor order. If any provider
    // throws, the providers after it are not asked and no view model is created. Unless a provider
    // is scoped to return one shared object, a second get() builds a second view model with fresh
    // dependencies.
    return newInstance(tradingServiceProvider.get(), accountRepositoryProvider.get(), mediatorProvider.get(), alrevoSdkProvider.get(), switchAccountUseCaseProvider.get(), analyticsAdapterProvider.get(), contextProvider.get(), resourceReaderProvider.get(), tradingEventMediatorProvider.get(), openOrderDraftRepositoryProvider.get(), editOpenOrderDraftRepositoryProvider.get(), editPendingOrderDraftRepositoryProvider.get(), featureTogglesProvider.get(), tradingAccountPrefsProvider.get(), createOrderDraftUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order. Each
   * call allocates a new factory, unlike the no-argument factories that hand out one shared
   * instance.
   */
  public static OrdersMainViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderScreensActionMediator> mediatorProvider,
      Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<OrderListMainAnalyticsAdapter> analyticsAdapterProvider,
      Provider<Context> contextProvider, Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<OrderDraftRepository> openOrderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider) {
    return new OrdersMainViewModel_Factory(tradingServiceProvider, accountRepositoryProvider, mediatorProvider, alrevoSdkProvider, switchAccountUseCaseProvider, analyticsAdapterProvider, contextProvider, resourceReaderProvider, tradingEventMediatorProvider, openOrderDraftRepositoryProvider, editOpenOrderDraftRepositoryProvider, editPendingOrderDraftRepositoryProvider, featureTogglesProvider, tradingAccountPrefsProvider, createOrderDraftUseCaseProvider);
  }

  /**
   * Passes the arguments straight through to the OrdersMainViewModel constructor in the same
   * order. get() routes through this method, so the constructor call lives in one place and a
   * change to its signature needs only this line and the parameter list updated.
   */
  public static OrdersMainViewModel newInstance(TradingService tradingService,
      AccountRepository accountRepository, OrderScreensActionMediator mediator,
      AlrevoSdk alrevoSdk, SwitchAccountUseCase switchAccountUseCase,
      OrderListMainAnalyticsAdapter analyticsAdapter, Context context,
      ResourceReader resourceReader, TradingEventMediator tradingEventMediator,
      OrderDraftRepository openOrderDraftRepository,
      EditOpenOrderDraftRepository editOpenOrderDraftRepository,
      EditPendingOrderDraftRepository editPendingOrderDraftRepository,
      FeatureToggles featureToggles, TradingAccountPrefs tradingAccountPrefs,
      CreateOrderDraftUseCase createOrderDraftUseCase) {
    return new OrdersMainViewModel(tradingService, accountRepository, mediator, alrevoSdk, switchAccountUseCase, analyticsAdapter, context, resourceReader, tradingEventMediator, openOrderDraftRepository, editOpenOrderDraftRepository, editPendingOrderDraftRepository, featureToggles, tradingAccountPrefs, createOrderDraftUseCase);
  }
}
