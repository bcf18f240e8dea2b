/*
 * Builds PendingOrderDetailsViewModel for Dagger from eleven providers: trading, resources,
 * quotation ticks, the change-properties and cancel mediators, the pending-order draft repository,
 * draft creation, analytics, chart updates, feature toggles and indicator config. The constructor
 * and create() only store the providers, and nothing is resolved until get(). get() pulls one
 * value from each provider in a fixed order and hands them to newInstance. newInstance calls the
 * view model constructor with the same eleven arguments in the same order, and because it is
 * public and static it also serves callers that already hold the dependencies.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.pending.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.EditPendingOrderDraftRepository;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.cancel.CancelPendingOrderMediator;
import ru.alrevo.mobile.tradingplatform.ui.order.pending.details.analytics.PendingOrderDetailsAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class PendingOrderDetailsViewModel_Factory implements Factory<PendingOrderDetailsViewModel> {
  /**
   * Each provider is stored unresolved, and the constructor never calls get(), so building the
   * factory creates none of the dependencies.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  private final Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediatorProvider;

  /**
   * The same mediator type that the cancel dialog's view model factory receives.
   */
  private final Provider<CancelPendingOrderMediator> cancelPendingOrderMediatorProvider;

  /**
   * Typed as EditPendingOrderDraftRepository; get() and newInstance keep it in sixth position.
   */
  private final Provider<EditPendingOrderDraftRepository> pendingOrderDraftRepositoryProvider;

  private final Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider;

  private final Provider<PendingOrderDetailsAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider;

  /**
   * FeatureToggles reaches the view model like any other dependency and is not consulted here, so
   * toggles cannot change which objects this factory builds.
   */
  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider;

  /**
   * The parameter order here matches the field list, create(), get() and newInstance, so a new
   * dependency must be added at the same position in all five places.
   */
  public PendingOrderDetailsViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediatorProvider,
      Provider<CancelPendingOrderMediator> cancelPendingOrderMediatorProvider,
      Provider<EditPendingOrderDraftRepository> pendingOrderDraftRepositoryProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider,
      Provider<PendingOrderDetailsAnalyticsAdapter> analyticsAdapterProvider,
      Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.changeOrderPropertiesMediatorProvider = changeOrderPropertiesMediatorProvider;
    this.cancelPendingOrderMediatorProvider = cancelPendingOrderMediatorProvider;
    this.pendingOrderDraftRepositoryProvider = pendingOrderDraftRepositoryProvider;
    this.createOrderDraftUseCaseProvider = createOrderDraftUseCaseProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.chartUpdatesProcessorProvider = chartUpdatesProcessorProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.techAnalysisConfigRepositoryProvider = techAnalysisConfigRepositoryProvider;
  }

  /**
   * Calls the eleven providers left to right in argument order, once each, so every view model
   * gets values fetched at that moment. A provider that throws stops the build before the
   * constructor runs.
   */
  @Override
  public PendingOrderDetailsViewModel get() {
    return newInstance(tradingServiceProvider.get(), resourceReaderProvider.get(), quotationTickServiceProvider.get(), changeOrderPropertiesMediatorProvider.get(), cancelPendingOrderMediatorProvider.get(), pendingOrderDraftRepositoryProvider.get(), createOrderDraftUseCaseProvider.get(), analyticsAdapterProvider.get(), chartUpdatesProcessorProvider.get(), featureTogglesProvider.get(), techAnalysisConfigRepositoryProvider.get());
  }

  /**
   * Static wrapper with the same parameter list as the constructor, so callers do not need new.
   */
  public static PendingOrderDetailsViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediatorProvider,
      Provider<CancelPendingOrderMediator> cancelPendingOrderMediatorProvider,
      Provider<EditPendingOrderDraftRepository> pendingOrderDraftRepositoryProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider,
      Provider<PendingOrderDetailsAnalyticsAdapter> analyticsAdapterProvider,
      Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider) {
    return new PendingOrderDetailsViewModel_Factory(tradingServiceProvider, resourceReaderProvider, quotationTickServiceProvider, changeOrderPropertiesMediatorProvider, cancelPendingOrderMediatorProvider, pendingOrderDraftRepositoryProvider, createOrderDraftUseCaseProvider, analyticsAdapterProvider, chartUpdatesProcessorProvider, featureTogglesProvider, techAnalysisConfigRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies and passes them to the view model constructor unchanged
   * and in the same order, without going through any provider.
   */
  public static PendingOrderDetailsViewModel newInstance(TradingService tradingService,
      ResourceReader resourceReader, QuotationTickService quotationTickService,
      ChangeOrderPropertiesMediator changeOrderPropertiesMediator,
      CancelPendingOrderMediator cancelPendingOrderMediator,
      EditPendingOrderDraftRepository pendingOrderDraftRepository,
      CreateOrderDraftUseCase createOrderDraftUseCase,
      PendingOrderDetailsAnalyticsAdapter analyticsAdapter,
      InstrumentChartUpdatesProcessor chartUpdatesProcessor, FeatureToggles featureToggles,
      TechAnalysisIndicatorConfigRepository techAnalysisConfigRepository) {
    return new PendingOrderDetailsViewModel(tradingService, resourceReader, quotationTickService, changeOrderPropertiesMediator, cancelPendingOrderMediator, pendingOrderDraftRepository, createOrderDraftUseCase, analyticsAdapter, chartUpdatesProcessor, featureToggles, techAnalysisConfigRepository);
  }
}
