/*
 * Builds InstrumentSelectViewModel objects from nine dependencies, among them the trading service,
 * the account repository, the account-switch use case, feature toggles and the SDK. The
 * constructor stores one Provider per dependency, and each get() call resolves all nine and
 * forwards them to newInstance(), which calls the view model constructor. create() wraps a set of
 * providers in a new factory, and newInstance() lets a caller that already holds the dependencies
 * skip the providers. Nothing is cached here, so sharing between view models depends only on how
 * each Provider is scoped.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.domain.interactor.SaveInstrumentSelectionInteractor;
import ru.alrevo.mobile.tradingplatform.domain.usecase.SwitchAccountUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;
import ru.alrevo.mobile.tradingplatform.repository.TradingService;
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService;
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.analytics.InstrumentSelectAnalyticsAdapter;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class InstrumentSelectViewModel_Factory implements Factory<InstrumentSelectViewModel> {
  /**
   * Each field holds a Provider, not the value itself, so the lookup is put off until get() and
   * repeated on each call.
   */
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<TradingService> tradingServiceProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<QuotationTickService> quotationTickServiceProvider;

  private final Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider;

  private final Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider;

  private final Provider<SwitchAccountUseCase> switchAccountUseCaseProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  /**
   * Stores the nine providers in the same order as the view model's constructor parameters; no
   * provider is called yet.
   */
  public InstrumentSelectViewModel_Factory(Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider,
      Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> sdkProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.tradingServiceProvider = tradingServiceProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.quotationTickServiceProvider = quotationTickServiceProvider;
    this.saveInstrumentSelectionInteractorProvider = saveInstrumentSelectionInteractorProvider;
    this.analyticsAdapterProvider = analyticsAdapterProvider;
    this.switchAccountUseCaseProvider = switchAccountUseCaseProvider;
    this.featureTogglesProvider = featureTogglesProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public InstrumentSelectViewModel get() {
    // All nine providers are called on every call, left to right in argument order, so two get()
    // calls make eighteen provider calls in total. A provider that throws stops the call before
    // the view model exists, and the providers after it in the list are never asked.
    return newInstance(resourceReaderProvider.get(), tradingServiceProvider.get(), accountRepositoryProvider.get(), quotationTickServiceProvider.get(), saveInstrumentSelectionInteractorProvider.get(), analyticsAdapterProvider.get(), switchAccountUseCaseProvider.get(), featureTogglesProvider.get(), sdkProvider.get());
  }

  /**
   * Each call yields a separate factory bound to the given providers; unlike the no-argument
   * factories, there is no single shared instance here.
   */
  public static InstrumentSelectViewModel_Factory create(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<TradingService> tradingServiceProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<QuotationTickService> quotationTickServiceProvider,
      Provider<SaveInstrumentSelectionInteractor> saveInstrumentSelectionInteractorProvider,
      Provider<InstrumentSelectAnalyticsAdapter> analyticsAdapterProvider,
      Provider<SwitchAccountUseCase> switchAccountUseCaseProvider,
      Provider<FeatureToggles> featureTogglesProvider, Provider<AlrevoSdk> sdkProvider) {
    return new InstrumentSelectViewModel_Factory(resourceReaderProvider, tradingServiceProvider, accountRepositoryProvider, quotationTickServiceProvider, saveInstrumentSelectionInteractorProvider, analyticsAdapterProvider, switchAccountUseCaseProvider, featureTogglesProvider, sdkProvider);
  }

  /**
   * Passes the nine values straight to the constructor in the same order, with no checks; each
   * parameter has a distinct type, so a reordering here fails to compile.
   */
  public static InstrumentSelectViewModel newInstance(ResourceReader resourceReader,
      TradingService tradingService, AccountRepository accountRepository,
      QuotationTickService quotationTickService,
      SaveInstrumentSelectionInteractor saveInstrumentSelectionInteractor,
      InstrumentSelectAnalyticsAdapter analyticsAdapter,
      SwitchAccountUseCase switchAccountUseCase, FeatureToggles featureToggles, AlrevoSdk sdk) {
    return new InstrumentSelectViewModel(resourceReader, tradingService, accountRepository, quotationTickService, saveInstrumentSelectionInteractor, analyticsAdapter, switchAccountUseCase, featureToggles, sdk);
  }
}
