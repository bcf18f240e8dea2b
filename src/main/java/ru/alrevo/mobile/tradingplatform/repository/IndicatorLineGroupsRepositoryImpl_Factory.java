/*
 * Creates IndicatorLineGroupsRepositoryImpl objects. Each one gets an
 * IndicatorLineGroupsPersistence resolved from the stored provider when get() is invoked.
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.techanalysis.IndicatorLineGroupsPersistence;

public final class IndicatorLineGroupsRepositoryImpl_Factory implements Factory<IndicatorLineGroupsRepositoryImpl> {
  private final Provider<IndicatorLineGroupsPersistence> persistenceProvider;

  public IndicatorLineGroupsRepositoryImpl_Factory(
      Provider<IndicatorLineGroupsPersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  /**
   * Returns a new repository per call. The provider alone decides whether the persistence behind
   * them is shared.
   */
  @Override
  public IndicatorLineGroupsRepositoryImpl get() {
    return newInstance(persistenceProvider.get());
  }

  public static IndicatorLineGroupsRepositoryImpl_Factory create(
      Provider<IndicatorLineGroupsPersistence> persistenceProvider) {
    return new IndicatorLineGroupsRepositoryImpl_Factory(persistenceProvider);
  }

  /**
   * Builds the repository straight from an existing persistence, bypassing the provider.
   */
  public static IndicatorLineGroupsRepositoryImpl newInstance(
      IndicatorLineGroupsPersistence persistence) {
    return new IndicatorLineGroupsRepositoryImpl(persistence);
  }
}
