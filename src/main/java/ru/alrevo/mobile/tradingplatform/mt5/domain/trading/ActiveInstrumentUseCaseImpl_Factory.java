/*
 * Supplies ActiveInstrumentUseCaseImpl objects that wrap an ActiveInstrumentRepository. The
 * repository provider is stored at construction and queried inside get(), which forwards the
 * result to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.ActiveInstrumentRepository;

public final class ActiveInstrumentUseCaseImpl_Factory implements
    Factory<ActiveInstrumentUseCaseImpl> {
  private final Provider<ActiveInstrumentRepository> activeInstrumentRepositoryProvider;

  public ActiveInstrumentUseCaseImpl_Factory(
      Provider<ActiveInstrumentRepository> activeInstrumentRepositoryProvider) {
    this.activeInstrumentRepositoryProvider = activeInstrumentRepositoryProvider;
  }

  @Override
  public ActiveInstrumentUseCaseImpl get() {
    // Each call builds a new use case around whatever repository the provider returns now, so
    // whether use cases share one repository depends on that provider.
    return newInstance(activeInstrumentRepositoryProvider.get());
  }

  public static ActiveInstrumentUseCaseImpl_Factory create(
      Provider<ActiveInstrumentRepository> activeInstrumentRepositoryProvider) {
    return new ActiveInstrumentUseCaseImpl_Factory(activeInstrumentRepositoryProvider);
  }

  /**
   * Takes an already obtained repository and skips the provider.
   */
  public static ActiveInstrumentUseCaseImpl newInstance(
      ActiveInstrumentRepository activeInstrumentRepository) {
    return new ActiveInstrumentUseCaseImpl(activeInstrumentRepository);
  }
}
