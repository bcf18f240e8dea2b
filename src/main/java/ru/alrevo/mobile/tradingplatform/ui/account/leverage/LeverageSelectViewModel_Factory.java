/*
 * Creates LeverageSelectViewModel from four dependencies: the account repository, a resource
 * reader, a TradingEventMediator and the AlrevoSdk client. The factory retains one Provider for
 * each, and get() resolves them all and hands the values to newInstance(). Each create() call
 * yields a new factory bound to the given providers, and each get() call yields a new ViewModel.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.leverage;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class LeverageSelectViewModel_Factory implements Factory<LeverageSelectViewModel> {
  /**
   * Stored as providers so values are fetched per get() call instead of being fixed when the
   * factory is built.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TradingEventMediator> tradingEventMediatorProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public LeverageSelectViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.resourceReaderProvider = resourceReaderProvider;
    this.tradingEventMediatorProvider = tradingEventMediatorProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public LeverageSelectViewModel get() {
    // Providers are read in the constructor's parameter order; a failure in any one aborts before
    // later providers run.
    return newInstance(accountRepositoryProvider.get(), resourceReaderProvider.get(), tradingEventMediatorProvider.get(), alrevoSdkProvider.get());
  }

  /**
   * Returns a new factory per call rather than a shared one, because its state is the four
   * supplied providers.
   */
  public static LeverageSelectViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingEventMediator> tradingEventMediatorProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new LeverageSelectViewModel_Factory(accountRepositoryProvider, resourceReaderProvider, tradingEventMediatorProvider, alrevoSdkProvider);
  }

  /**
   * Lets a caller with ready-made dependencies build the ViewModel directly; argument order must
   * match the LeverageSelectViewModel constructor.
   */
  public static LeverageSelectViewModel newInstance(AccountRepository accountRepository,
      ResourceReader resourceReader, TradingEventMediator tradingEventMediator,
      AlrevoSdk alrevoSdk) {
    return new LeverageSelectViewModel(accountRepository, resourceReader, tradingEventMediator, alrevoSdk);
  }
}
