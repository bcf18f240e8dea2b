/*
 * Builds TechAnalysisIndicatorConfigRepositoryImpl instances from a single
 * IndicatorConfigPersistence provider. The constructor or create only records the provider; get()
 * resolves it and passes the result to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorConfigPersistence;

public final class TechAnalysisIndicatorConfigRepositoryImpl_Factory implements Factory<TechAnalysisIndicatorConfigRepositoryImpl> {
  private final Provider<IndicatorConfigPersistence> indicatorConfigPersistenceProvider;

  public TechAnalysisIndicatorConfigRepositoryImpl_Factory(
      Provider<IndicatorConfigPersistence> indicatorConfigPersistenceProvider) {
    this.indicatorConfigPersistenceProvider = indicatorConfigPersistenceProvider;
  }

  /**
   * Every call returns a distinct repository. Whether their indicator configuration storage is one
   * object is left entirely to the provider.
   */
  @Override
  public TechAnalysisIndicatorConfigRepositoryImpl get() {
    return newInstance(indicatorConfigPersistenceProvider.get());
  }

  public static TechAnalysisIndicatorConfigRepositoryImpl_Factory create(
      Provider<IndicatorConfigPersistence> indicatorConfigPersistenceProvider) {
    return new TechAnalysisIndicatorConfigRepositoryImpl_Factory(indicatorConfigPersistenceProvider);
  }

  /**
   * Lets a caller holding an IndicatorConfigPersistence build the repository directly, with no
   * provider lookup.
   */
  public static TechAnalysisIndicatorConfigRepositoryImpl newInstance(
      IndicatorConfigPersistence indicatorConfigPersistence) {
    return new TechAnalysisIndicatorConfigRepositoryImpl(indicatorConfigPersistence);
  }
}
