/*
 * Assembles IndicatorCalculationServiceImpl from five collaborators: the indicator config and
 * line-group repositories, an IndicatorCalculator, FeatureToggles and an AndroidResourceReader.
 * get() resolves each stored provider and hands the values to newInstance, which invokes the
 * constructor. Nothing is cached, so each get() returns a new service.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.IndicatorLineGroupsRepository;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.util.resources.AndroidResourceReader;

public final class IndicatorCalculationServiceImpl_Factory implements Factory<IndicatorCalculationServiceImpl> {
  private final Provider<TechAnalysisIndicatorConfigRepository> configRepositoryProvider;

  private final Provider<IndicatorLineGroupsRepository> lineGroupsRepositoryProvider;

  /**
   * The calculator arrives through a provider like the rest, so this class does not decide which
   * IndicatorCalculator implementation is used.
   */
  private final Provider<IndicatorCalculator> indicatorCalculatorProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<AndroidResourceReader> resourceReaderProvider;

  /**
   * Stores the five providers only; resolution waits until get(), so constructing the factory
   * triggers no dependency creation.
   */
  public IndicatorCalculationServiceImpl_Factory(
      Provider<TechAnalysisIndicatorConfigRepository> configRepositoryProvider,
      Provider<IndicatorLineGroupsRepository> lineGroupsRepositoryProvider,
      Provider<IndicatorCalculator> indicatorCalculatorProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<AndroidResourceReader> resourceReaderProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.lineGroupsRepositoryProvider = lineGroupsRepositoryProvider;
    this.indicatorCalculatorProvider = indicatorCalculatorProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public IndicatorCalculationServiceImpl get() {
    // Providers are asked in constructor order, config repository first; a provider that throws
    // aborts the call before any service is built.
    return newInstance(configRepositoryProvider.get(), lineGroupsRepositoryProvider.get(), indicatorCalculatorProvider.get(), featureTogglesProvider.get(), resourceReaderProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static IndicatorCalculationServiceImpl_Factory create(
      Provider<TechAnalysisIndicatorConfigRepository> configRepositoryProvider,
      Provider<IndicatorLineGroupsRepository> lineGroupsRepositoryProvider,
      Provider<IndicatorCalculator> indicatorCalculatorProvider,
      Provider<FeatureToggles> featureTogglesProvider,
      Provider<AndroidResourceReader> resourceReaderProvider) {
    return new IndicatorCalculationServiceImpl_Factory(configRepositoryProvider, lineGroupsRepositoryProvider, indicatorCalculatorProvider, featureTogglesProvider, resourceReaderProvider);
  }

  /**
   * Plain constructor call for callers that already hold all five values; the parameter order must
   * stay in step with IndicatorCalculationServiceImpl's constructor.
   */
  public static IndicatorCalculationServiceImpl newInstance(
      TechAnalysisIndicatorConfigRepository configRepository,
      IndicatorLineGroupsRepository lineGroupsRepository, IndicatorCalculator indicatorCalculator,
      FeatureToggles featureToggles, AndroidResourceReader resourceReader) {
    return new IndicatorCalculationServiceImpl(configRepository, lineGroupsRepository, indicatorCalculator, featureToggles, resourceReader);
  }
}
