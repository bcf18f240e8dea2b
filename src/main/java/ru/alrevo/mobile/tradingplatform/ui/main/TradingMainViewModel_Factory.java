/*
 * Builds TradingMainViewModel instances for Dagger from twenty-seven dependencies. The constructor
 * only stores one Provider per dependency. get() asks each provider for a value in declaration
 * order and hands the values to newInstance, which calls the view model constructor in the same
 * positional order. create() gives a factory over the same providers, and newInstance lets a
 * caller supply finished values directly. No other state is kept, so every get() call constructs a
 * new view model. Whether the dependencies inside are shared between view models is left to each
 * provider.
 */
package ru.alrevo.mobile.tradingplatform.ui.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor;
import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditOpenOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository;
import ru.alrevo.mobile.tradingplatform.repository.OrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.storage.account.FreeAccountIdsPersistence;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator;
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor;
import ru.alrevo.mobile.tradingplatform.ui.main.analytics.TradingMainAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.changedeviation.ChangeOrderDeviationMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.changeexecution.ChangeOrderExecutionMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

/**
 * Dagger's Factory asks only for get(); the static create() and newInstance() serve callers that
 * build the factory or the view model themselves, and both lead to the same constructor call.
 */
public final class TradingMainViewModel_Factory implements Factory<TradingMainViewModel> {
  /**
   * The fields follow the parameter order of TradingMainViewModel's constructor. Keeping that
   * order in get() is what binds each value to its parameter, because the call is purely
   * positional.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  /**
   * AccountRepository, AlrevoSdk, FeatureToggles and TradingAccountPrefs are also requested by
   * TradingBlankViewModel_Factory. Whether both view models receive the same instances depends on
   * how those types are bound, not on either factory.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  /**
   * The field name says property, singular, while the type and the matching newInstance parameter
   * are ChangeOrderPropertiesMediator. The type is what gets matched; the name only labels it.
   */
  private final Provider<ChangeOrderPropertiesMediator> changeOrderPropertyMediatorProvider;

  private final Provider<EditOpenOrderVolumeMediator> editOpenOrderVolumeMediatorProvider;

  /**
   * Holds a ChangeOrderExecutionMediator despite the edit prefix; newInstance names the same value
   * changeOrderExecutionMediator.
   */
  private final Provider<ChangeOrderExecutionMediator> editOrderExecutionMediatorProvider;

  private final Provider<ChangeOrderDeviationMediator> changeOrderDeviationMediatorProvider;

  private final Provider<CancelPendingOrderMediator> cancelPendingOrderMediatorProvider;

  /**
   * The three draft repository providers have distinct types, so each can only reach its own
   * parameter even though their names are alike.
   */
  private final Provider<OrderDraftRepository> orderDraftRepositoryProvider;

  private final Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider;

  private final Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  private final Provider<OpenOrderProfitFormatter> openOrderProfitFormatterProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<TradingMainAnalyticsAdapter> analyticsAdapterProvider;

  /**
   * Holds a CreateOrderDraftUseCase; the word open appears only in the field and parameter names,
   * not in the type.
   */
  private final Provider<CreateOrderDraftUseCase> createOpenOrderDraftUseCaseProvider;

  private final Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider;

  private final Provider<InstrumentChartSettingsRepository> chartSettingsRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider;

  private final Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider;

  private final Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider;

  private final Provider<BaseAppPerformance> appPerformanceProvider;

  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  /**
   * Context is requested like any other binding. Which Context arrives is decided by how it is
   * bound, not by this class.
   */
  private final Provider<Context> contextProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory never creates a dependency.
   * A null provider is not noticed here; it fails with a NullPointerException the first time get()
   * calls it.
   */
  public TradingMainViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<ChangeOrderPropertiesMediator> changeOrderPropertyMediatorProvider,
      Provider<EditOpenOrderVolumeMediator> editOpenOrderVolumeMediatorProvider,
      Provider<ChangeOrderExecutionMediator> editOrderExecutionMediatorProvider,
      Provider<ChangeOrderDeviationMediator> changeOrderDeviationMediatorProvider,
      Provider<CancelPendingOrderMediator> cancelPendingOrderMediatorProvider,
      Provider<OrderDraftRepository> orderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<OpenOrderProfitFormatter> openOrderProfitFormatterProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<TradingMainAnalyticsAdapter> analyticsAdapterProvider,
      Provider<CreateOrderDraftUseCase> createOpenOrderDraftUseCaseProvider,
      Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider,
      Provider<InstrumentChartSettingsRepository> chartSettingsRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider,
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider,
      Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<Context> contextProvider) {
    // The fields are final, so the set of providers is fixed for the factory's lifetime, and each
    // later get() reads the same providers.
    this.resourceReaderProvider = resourceReaderProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.changeOrderPropertyMediatorProvider = changeOrderPropertyMediatorProvider;
    this.editOpenOrderVolumeMediatorProvider = editOpenOrderVolumeMediatorProvider;
    this.editOrderExecutionMediatorProvider = editOrderExecutionMediatorProvider;
    this.changeOrderDeviationMediatorProvider = changeOrderDeviationMediatorProvider;
    this.cancelPendingOrderMediatorProvider = cancelPendingOrderMediatorProvider;
    this.orderDraftRepositoryProvider = orderDraftRepositoryProvider;
    this.editOpenOrderDraftRepositoryProvider = editOpenOrderDraftRepositoryProvider;
    this.editPendingOrderDraftRepositoryProvider = editPendingOrderDraftRepositoryProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.openOrderProfitFormatterProvider = openOrderProfitFormatterProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.createOpenOrderDraftUseCaseProvider = createOpenOrderDraftUseCaseProvider;
    this.chartUpdatesProcessorProvider = chartUpdatesProcessorProvider;
    this.chartSettingsRepositoryProvider = chartSettingsRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.freeAccountIdsPersistenceProvider = freeAccountIdsPersistenceProvider;
    this.techAnalysisConfigRepositoryProvider = techAnalysisConfigRepositoryProvider;
    this.saveInstrumentSelectionInteractorProvider = saveInstrumentSelectionInteractorProvider;
    this.appPerformanceProvider = appPerformanceProvider;
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Runs each time a TradingMainViewModel is requested through this factory. Nothing is cached, so
   * two calls give two distinct view models.
   */
  @Override
  public TradingMainViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in exactly this order. A
    // null from a provider goes straight into the view model. An exception from any provider
    // aborts the call before the view model is constructed, after the providers to its left have
    // already been asked.
    return newInstance(resourceReaderProvider.get(), tradingServiceProvider.get(), switchAccountUseCaseProvider.get(), accountRepositoryProvider.get(), alrevoSdkProvider.get(), changeOrderPropertyMediatorProvider.get(), editOpenOrderVolumeMediatorProvider.get(), editOrderExecutionMediatorProvider.get(), changeOrderDeviationMediatorProvider.get(), cancelPendingOrderMediatorProvider.get(), orderDraftRepositoryProvider.get(), editOpenOrderDraftRepositoryProvider.get(), editPendingOrderDraftRepositoryProvider.get(), quotationTickServiceProvider.get(), openOrderProfitFormatterProvider.get(), tradingEventMediatorProvider.get(), analyticsAdapterProvider.get(), createOpenOrderDraftUseCaseProvider.get(), chartUpdatesProcessorProvider.get(), chartSettingsRepositoryProvider.get(), featureTogglesProvider.get(), freeAccountIdsPersistenceProvider.get(), techAnalysisConfigRepositoryProvider.get(), saveInstrumentSelectionInteractorProvider.get(), appPerformanceProvider.get(), tradingAccountPrefsProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical parameters. It adds no checks or caching,
   * so two calls yield two independent factories over the same providers.
   */
  public static TradingMainViewModel_Factory create(Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<ChangeOrderPropertiesMediator> changeOrderPropertyMediatorProvider,
      Provider<EditOpenOrderVolumeMediator> editOpenOrderVolumeMediatorProvider,
      Provider<ChangeOrderExecutionMediator> editOrderExecutionMediatorProvider,
      Provider<ChangeOrderDeviationMediator> changeOrderDeviationMediatorProvider,
      Provider<CancelPendingOrderMediator> cancelPendingOrderMediatorProvider,
      Provider<OrderDraftRepository> orderDraftRepositoryProvider,
      Provider<EditOpenOrderDraftRepository> editOpenOrderDraftRepositoryProvider,
      Provider<EditPendingOrderDraftRepository> editPendingOrderDraftRepositoryProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<OpenOrderProfitFormatter> openOrderProfitFormatterProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<TradingMainAnalyticsAdapter> analyticsAdapterProvider,
      Provider<CreateOrderDraftUseCase> createOpenOrderDraftUseCaseProvider,
      Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider,
      Provider<InstrumentChartSettingsRepository> chartSettingsRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<FreeAccountIdsPersistence> freeAccountIdsPersistenceProvider,
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider,
      Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider,
      Provider<BaseAppPerformance> appPerformanceProvider,
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<Context> contextProvider) {
    // Arguments are forwarded in the constructor's exact order. Because every parameter type here
    // is distinct, a mix-up fails to compile rather than swapping dependencies.
    return new TradingMainViewModel_Factory(resourceReaderProvider, tradingServiceProvider, switchAccountUseCaseProvider, accountRepositoryProvider, alrevoSdkProvider, changeOrderPropertyMediatorProvider, editOpenOrderVolumeMediatorProvider, editOrderExecutionMediatorProvider, changeOrderDeviationMediatorProvider, cancelPendingOrderMediatorProvider, orderDraftRepositoryProvider, editOpenOrderDraftRepositoryProvider, editPendingOrderDraftRepositoryProvider, quotationTickServiceProvider, openOrderProfitFormatterProvider, tradingEventMediatorProvider, analyticsAdapterProvider, createOpenOrderDraftUseCaseProvider, chartUpdatesProcessorProvider, chartSettingsRepositoryProvider, featureTogglesProvider, freeAccountIdsPersistenceProvider, techAnalysisConfigRepositoryProvider, saveInstrumentSelectionInteractorProvider, appPerformanceProvider, tradingAccountPrefsProvider, contextProvider);
  }

  /**
   * Builds the view model from values the caller already holds, with no providers involved. get()
   * also goes through this method, so both paths construct the view model identically.
   */
  public static TradingMainViewModel newInstance(ResourceReader resourceReader,
      TradingService tradingService, SwitchAccountUseCase switchAccountUseCase,
      AccountRepository accountRepository, AlrevoSdk alrevoSdk,
      ChangeOrderPropertiesMediator changeOrderPropertiesMediator,
      EditOpenOrderVolumeMediator editOpenOrderVolumeMediator,
      ChangeOrderExecutionMediator changeOrderExecutionMediator,
      ChangeOrderDeviationMediator changeOrderDeviationMediator,
      CancelPendingOrderMediator cancelPendingOrderMediator,
      OrderDraftRepository orderDraftRepository,
      EditOpenOrderDraftRepository editOpenOrderDraftRepository,
      EditPendingOrderDraftRepository editPendingOrderDraftRepository,
      QuotationTickService quotationTickService, OpenOrderProfitFormatter openOrderProfitFormatter,
      TradingEventMediator tradingEventMediator, TradingMainAnalyticsAdapter analyticsAdapter,
      CreateOrderDraftUseCase createOpenOrderDraftUseCase,
      InstrumentChartUpdatesProcessor chartUpdatesProcessor,
      InstrumentChartSettingsRepository chartSettingsRepository, FeatureToggles featureToggles,
      FreeAccountIdsPersistence freeAccountIdsPersistence,
      TechAnalysisIndicatorConfigRepository techAnalysisConfigRepository,
      SaveInstrumentSelectionInteractor saveInstrumentSelectionInteractor,
      BaseAppPerformance appPerformance, TradingAccountPrefs tradingAccountPrefs, Context context) {
    // Must match TradingMainViewModel's constructor in order and types. If that constructor gains,
    // loses or reorders a parameter, this call, the parameter list above, get(), create() and the
    // constructor of this factory all have to change together. An added dependency also needs its
    // own provider field.
    return new TradingMainViewModel(resourceReader, tradingService, switchAccountUseCase, accountRepository, alrevoSdk, changeOrderPropertiesMediator, editOpenOrderVolumeMediator, changeOrderExecutionMediator, changeOrderDeviationMediator, cancelPendingOrderMediator, orderDraftRepository, editOpenOrderDraftRepository, editPendingOrderDraftRepository, quotationTickService, openOrderProfitFormatter, tradingEventMediator, analyticsAdapter, createOpenOrderDraftUseCase, chartUpdatesProcessor, chartSettingsRepository, featureToggles, freeAccountIdsPersistence, techAnalysisConfigRepository, saveInstrumentSelectionInteractor, appPerformance, tradingAccountPrefs, context);
  }
}
