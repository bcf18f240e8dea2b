/*
 * Supplies Mt5InstrumentDetailsViewModel to Dagger from five providers. create() or the
 * constructor only stores them. get() then resolves each provider and passes the five values to
 * newInstance(), which calls the view model constructor with them. Every get() builds a new view
 * model, while the providers decide whether the dependencies themselves are shared.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsInfoUseCase;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetInstrumentsMT4UseCase;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class Mt5InstrumentDetailsViewModel_Factory implements Factory<Mt5InstrumentDetailsViewModel> {
  /**
   * This field order is also the order of resolution in get() and of arguments to the view model
   * constructor. Keep the constructor, get(), create() and newInstance() in step when adding a
   * dependency.
   */
  private final Provider<TradingAccountPrefs> tradingAccountPrefsProvider;

  private final Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider;

  private final Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider;

  private final Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  public Mt5InstrumentDetailsViewModel_Factory(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    this.tradingAccountPrefsProvider = tradingAccountPrefsProvider;
    this.getInstrumentUseCaseProvider = getInstrumentUseCaseProvider;
    this.getInstrumentsMT4UseCaseProvider = getInstrumentsMT4UseCaseProvider;
    this.getInstrumentsInfoUseCaseProvider = getInstrumentsInfoUseCaseProvider;
    this.resourceReaderProvider = resourceReaderProvider;
  }

  @Override
  public Mt5InstrumentDetailsViewModel get() {
    // The five get() calls run left to right before the view model exists, so an exception from
    // any provider stops construction and reaches the caller.
    return newInstance(tradingAccountPrefsProvider.get(), getInstrumentUseCaseProvider.get(), getInstrumentsMT4UseCaseProvider.get(), getInstrumentsInfoUseCaseProvider.get(), resourceReaderProvider.get());
  }

  public static Mt5InstrumentDetailsViewModel_Factory create(
      Provider<TradingAccountPrefs> tradingAccountPrefsProvider,
      Provider<GetInstrumentUseCase> getInstrumentUseCaseProvider,
      Provider<GetInstrumentsMT4UseCase> getInstrumentsMT4UseCaseProvider,
      Provider<GetInstrumentsInfoUseCase> getInstrumentsInfoUseCaseProvider,
      Provider<ResourceReader> resourceReaderProvider) {
    // No null checks are made here; a null provider fails only when get() later calls it.
    return new Mt5InstrumentDetailsViewModel_Factory(tradingAccountPrefsProvider, getInstrumentUseCaseProvider, getInstrumentsMT4UseCaseProvider, getInstrumentsInfoUseCaseProvider, resourceReaderProvider);
  }

  /**
   * Can be called directly with ready-made dependencies, just as get() does, which bypasses the
   * providers entirely.
   */
  public static Mt5InstrumentDetailsViewModel newInstance(TradingAccountPrefs tradingAccountPrefs,
      GetInstrumentUseCase getInstrumentUseCase,
      GetInstrumentsMT4UseCase getInstrumentsMT4UseCase,
      GetInstrumentsInfoUseCase getInstrumentsInfoUseCase, ResourceReader resourceReader) {
    return new Mt5InstrumentDetailsViewModel(tradingAccountPrefs, getInstrumentUseCase, getInstrumentsMT4UseCase, getInstrumentsInfoUseCase, resourceReader);
  }
}
