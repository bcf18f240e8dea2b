/*
 * Creates InstrumentChartSettingsRepositoryImpl instances, each taking an
 * InstrumentChartSettingsPersistence. The persistence comes from the stored provider, which is
 * queried only in get().
 */
package ru.alrevo.mobile.tradingplatform.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.storage.instrument.InstrumentChartSettingsPersistence;

public final class InstrumentChartSettingsRepositoryImpl_Factory implements Factory<InstrumentChartSettingsRepositoryImpl> {
  private final Provider<InstrumentChartSettingsPersistence> persistenceProvider;

  public InstrumentChartSettingsRepositoryImpl_Factory(
      Provider<InstrumentChartSettingsPersistence> persistenceProvider) {
    this.persistenceProvider = persistenceProvider;
  }

  /**
   * Each call yields a separate repository. Whether chart settings storage is shared among them
   * depends on the provider's return value.
   */
  @Override
  public InstrumentChartSettingsRepositoryImpl get() {
    return newInstance(persistenceProvider.get());
  }

  public static InstrumentChartSettingsRepositoryImpl_Factory create(
      Provider<InstrumentChartSettingsPersistence> persistenceProvider) {
    return new InstrumentChartSettingsRepositoryImpl_Factory(persistenceProvider);
  }

  /**
   * Constructs the repository from a persistence already in hand, without the provider.
   */
  public static InstrumentChartSettingsRepositoryImpl newInstance(
      InstrumentChartSettingsPersistence persistence) {
    return new InstrumentChartSettingsRepositoryImpl(persistence);
  }
}
