/*
 * Builds OpenOrderDetailsChartViewModel objects for Dagger from eleven stored providers, one for
 * each constructor parameter of the view model. Construction and create() only record the
 * providers. All resolution happens in get(), which asks every provider once and passes the
 * results in fixed order to newInstance(), and newInstance() calls the constructor. The factory
 * caches nothing between calls, so each get() produces an independent view model built from
 * whatever the providers return at that moment.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.chart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.usecase.CreateOrderDraftUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.OpenOrderProfitFormatter;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.editvolume.EditOpenOrderVolumeMediator;
import ru.alrevo.mobile.tradingplatform.ui.instrumentchart.InstrumentChartUpdatesProcessor;
import ru.alrevo.mobile.tradingplatform.ui.order.active.details.analytics.OpenOrderDetailsAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.ChangeOrderPropertiesMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class OpenOrderDetailsChartViewModel_Factory implements Factory<OpenOrderDetailsChartViewModel> {
  /**
   * This is the first of eleven provider fields. Their declaration order mirrors the view model's
   * parameter list, and get() and newInstance() rely on that order.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<EditOpenOrderVolumeMediator> editOpenOrderVolumeMediatorProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  /**
   * This field feeds the fifth constructor argument, the OpenOrderProfitFormatter, under the name
   * it is given here.
   */
  private final Provider<OpenOrderProfitFormatter> profitFormatterOpenProvider;

  private final Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediatorProvider;

  private final Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider;

  private final Provider<OpenOrderDetailsAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider;

  private final Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider;

  /**
   * The feature toggles provider comes last, so it is the final one resolved in get().
   */
  private final Provider<FeatureToggles> featureTogglesProvider;

  /**
   * Stores the providers without null checks. A missing provider is only noticed when get() calls
   * it and a NullPointerException results.
   */
  public OpenOrderDetailsChartViewModel_Factory(Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<EditOpenOrderVolumeMediator> editOpenOrderVolumeMediatorProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<OpenOrderProfitFormatter> profitFormatterOpenProvider,
      Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediatorProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider,
      Provider<OpenOrderDetailsAnalyticsAdapter> analyticsAdapterProvider,
      Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider,
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.editOpenOrderVolumeMediatorProvider = editOpenOrderVolumeMediatorProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.profitFormatterOpenProvider = profitFormatterOpenProvider;
    this.changeOrderPropertiesMediatorProvider = changeOrderPropertiesMediatorProvider;
    this.createOrderDraftUseCaseProvider = createOrderDraftUseCaseProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.chartUpdatesProcessorProvider = chartUpdatesProcessorProvider;
    this.techAnalysisConfigRepositoryProvider = techAnalysisConfigRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public OpenOrderDetailsChartViewModel get() {
    // The eleven providers are resolved strictly left to right. For example, if
    // featureTogglesProvider throws, the ten providers before it have already run, but no view
    // model exists and the exception reaches the caller. When every provider succeeds, a new
    // OpenOrderDetailsChartViewModel is returned each time.
    return newInstance(tradingServiceProvider.get(), resourceReaderProvider.get(), editOpenOrderVolumeMediatorProvider.get(), quotationTickServiceProvider.get(), profitFormatterOpenProvider.get(), changeOrderPropertiesMediatorProvider.get(), createOrderDraftUseCaseProvider.get(), analyticsAdapterProvider.get(), chartUpdatesProcessorProvider.get(), techAnalysisConfigRepositoryProvider.get(), featureTogglesProvider.get());
  }

  /**
   * Returns a separate factory per call. Two factories created from the same providers still build
   * distinct view models.
   */
  public static OpenOrderDetailsChartViewModel_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<EditOpenOrderVolumeMediator> editOpenOrderVolumeMediatorProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<OpenOrderProfitFormatter> profitFormatterOpenProvider,
      Provider<ChangeOrderPropertiesMediator> changeOrderPropertiesMediatorProvider,
      Provider<CreateOrderDraftUseCase> createOrderDraftUseCaseProvider,
      Provider<OpenOrderDetailsAnalyticsAdapter> analyticsAdapterProvider,
      Provider<InstrumentChartUpdatesProcessor> chartUpdatesProcessorProvider,
      Provider<TechAnalysisIndicatorConfigRepository> techAnalysisConfigRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new OpenOrderDetailsChartViewModel_Factory(tradingServiceProvider, resourceReaderProvider, editOpenOrderVolumeMediatorProvider, quotationTickServiceProvider, profitFormatterOpenProvider, changeOrderPropertiesMediatorProvider, createOrderDraftUseCaseProvider, analyticsAdapterProvider, chartUpdatesProcessorProvider, techAnalysisConfigRepositoryProvider, featureTogglesProvider);
  }

  /**
   * The direct construction path, used by get() and usable by code that already holds all eleven
   * dependencies. Each argument maps one-to-one onto the constructor parameter at the same
   * position, and no provider is involved.
   */
  public static OpenOrderDetailsChartViewModel newInstance(TradingService tradingService,
      ResourceReader resourceReader, EditOpenOrderVolumeMediator editOpenOrderVolumeMediator,
      QuotationTickService quotationTickService, OpenOrderProfitFormatter profitFormatterOpen,
      ChangeOrderPropertiesMediator changeOrderPropertiesMediator,
      CreateOrderDraftUseCase createOrderDraftUseCase,
      OpenOrderDetailsAnalyticsAdapter analyticsAdapter,
      InstrumentChartUpdatesProcessor chartUpdatesProcessor,
      TechAnalysisIndicatorConfigRepository techAnalysisConfigRepository,
      FeatureToggles featureToggles) {
    return new OpenOrderDetailsChartViewModel(tradingService, resourceReader, editOpenOrderVolumeMediator, quotationTickService, profitFormatterOpen, changeOrderPropertiesMediator, createOrderDraftUseCase, analyticsAdapter, chartUpdatesProcessor, techAnalysisConfigRepository, featureToggles);
  }
}
