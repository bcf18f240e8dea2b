/*
 * Builds IndicatorListViewModel instances for the dependency graph by holding one Provider per
 * constructor dependency. create wraps six providers into a factory. get pulls a value from each
 * provider and hands them to newInstance, which calls the view model constructor directly. Each
 * get call constructs a new view model, while whether the dependencies themselves are shared
 * depends on how each provider is scoped.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepository;
import ru.alrevo.mobile.tradingplatform.repository.InstrumentChartSettingsRepository;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class IndicatorListViewModel_Factory implements Factory<IndicatorListViewModel> {
  /**
   * Each provider field is resolved only inside get, never in the constructor, so dependencies are
   * looked up at the moment a view model is requested.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TechAnalysisIndicatorConfigRepository> configRepositoryProvider;

  private final Provider<IndicatorLineGroupsRepository> lineGroupsRepositoryProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<InstrumentChartSettingsRepository> instrumentChartSettingsRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public IndicatorListViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<TechAnalysisIndicatorConfigRepository> configRepositoryProvider,
      Provider<IndicatorLineGroupsRepository> lineGroupsRepositoryProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<InstrumentChartSettingsRepository> instrumentChartSettingsRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.lineGroupsRepositoryProvider = lineGroupsRepositoryProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.instrumentChartSettingsRepositoryProvider = instrumentChartSettingsRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public IndicatorListViewModel get() {
    // The six provider values are passed in the same order as newInstance's parameters; reordering
    // either side would hand the wrong dependency to the constructor.
    return newInstance(resourceReaderProvider.get(), configRepositoryProvider.get(), lineGroupsRepositoryProvider.get(), tradingServiceProvider.get(), instrumentChartSettingsRepositoryProvider.get(), featureTogglesProvider.get());
  }

  /**
   * Static entry point that stores the given providers unchanged in a new factory, without
   * resolving any of them.
   */
  public static IndicatorListViewModel_Factory create(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TechAnalysisIndicatorConfigRepository> configRepositoryProvider,
      Provider<IndicatorLineGroupsRepository> lineGroupsRepositoryProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<InstrumentChartSettingsRepository> instrumentChartSettingsRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new IndicatorListViewModel_Factory(resourceReaderProvider, configRepositoryProvider, lineGroupsRepositoryProvider, tradingServiceProvider, instrumentChartSettingsRepositoryProvider, featureTogglesProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without going
   * through providers.
   */
  public static IndicatorListViewModel newInstance(ResourceReader resourceReader,
      TechAnalysisIndicatorConfigRepository configRepository,
      IndicatorLineGroupsRepository lineGroupsRepository, TradingService tradingService,
      InstrumentChartSettingsRepository instrumentChartSettingsRepository,
      FeatureToggles featureToggles) {
    return new IndicatorListViewModel(resourceReader, configRepository, lineGroupsRepository, tradingService, instrumentChartSettingsRepository, featureToggles);
  }
}
