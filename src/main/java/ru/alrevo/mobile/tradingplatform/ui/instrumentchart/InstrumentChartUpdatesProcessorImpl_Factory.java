/*
 * Supplies `InstrumentChartUpdatesProcessorImpl` instances for Dagger from five providers, for the
 * trading service, the indicator calculation service, the indicator config repository, the account
 * repository and the feature toggles. The constructor only stores the providers and resolves
 * nothing yet. Each `get()` reads every provider once and passes the results, in constructor
 * order, to `newInstance`, which builds a new processor. `create` wraps a set of providers in a
 * factory, and `newInstance` builds a processor directly from dependencies that are already
 * resolved.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrumentchart;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator.IndicatorCalculationService;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TechAnalysisIndicatorConfigRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;

public final class InstrumentChartUpdatesProcessorImpl_Factory implements Factory<InstrumentChartUpdatesProcessorImpl> {
  /**
   * The providers are kept rather than their values, so each dependency is looked up only when
   * `get()` runs.
   */
  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<IndicatorCalculationService> indicatorCalculationServiceProvider;

  private final Provider<TechAnalysisIndicatorConfigRepository> indicatorConfigRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public InstrumentChartUpdatesProcessorImpl_Factory(
      Provider<TradingService> tradingServiceProvider,
      Provider<IndicatorCalculationService> indicatorCalculationServiceProvider,
      Provider<TechAnalysisIndicatorConfigRepository> indicatorConfigRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.tradingServiceProvider = tradingServiceProvider;
    this.indicatorCalculationServiceProvider = indicatorCalculationServiceProvider;
    this.indicatorConfigRepositoryProvider = indicatorConfigRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public InstrumentChartUpdatesProcessorImpl get() {
    // Every call builds a new processor. Whether it shares its dependencies with other objects
    // depends on what each provider returns. The arguments must follow the constructor's parameter
    // order.
    return newInstance(tradingServiceProvider.get(), indicatorCalculationServiceProvider.get(), indicatorConfigRepositoryProvider.get(), accountRepositoryProvider.get(), featureTogglesProvider.get());
  }

  public static InstrumentChartUpdatesProcessorImpl_Factory create(
      Provider<TradingService> tradingServiceProvider,
      Provider<IndicatorCalculationService> indicatorCalculationServiceProvider,
      Provider<TechAnalysisIndicatorConfigRepository> indicatorConfigRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    // Only wraps the given providers; none of them is called until `get()`.
    return new InstrumentChartUpdatesProcessorImpl_Factory(tradingServiceProvider, indicatorCalculationServiceProvider, indicatorConfigRepositoryProvider, accountRepositoryProvider, featureTogglesProvider);
  }

  public static InstrumentChartUpdatesProcessorImpl newInstance(TradingService tradingService,
      IndicatorCalculationService indicatorCalculationService,
      TechAnalysisIndicatorConfigRepository indicatorConfigRepository,
      AccountRepository accountRepository, FeatureToggles featureToggles) {
    // Lets callers build the processor from instances they already hold, with no providers
    // involved.
    return new InstrumentChartUpdatesProcessorImpl(tradingService, indicatorCalculationService, indicatorConfigRepository, accountRepository, featureToggles);
  }
}
