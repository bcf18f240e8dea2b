/*
 * Builds CfdQuestionnareViewModel instances for Dagger from two stored providers. create() or the
 * constructor only keeps the providers. Each get() reads one value from each provider and passes
 * both to newInstance(), which calls the view model constructor. newInstance() can also be called
 * directly with ready dependencies, which skips the providers.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.cfdquestionnare;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCase;

public final class CfdQuestionnareViewModel_Factory implements Factory<CfdQuestionnareViewModel> {
  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<GetCfdQuestionnareUrlUseCase> getCfdQuestionnareUrlUseCaseProvider;

  public CfdQuestionnareViewModel_Factory(Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<GetCfdQuestionnareUrlUseCase> getCfdQuestionnareUrlUseCaseProvider) {
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.getCfdQuestionnareUrlUseCaseProvider = getCfdQuestionnareUrlUseCaseProvider;
  }

  @Override
  public CfdQuestionnareViewModel get() {
    // A new view model is built on every call. Whether the SDK and use case are shared between
    // view models is decided by the providers passed in, not by this code.
    return newInstance(alrevoSdkProvider.get(), getCfdQuestionnareUrlUseCaseProvider.get());
  }

  public static CfdQuestionnareViewModel_Factory create(Provider<AlrevoSdk> alrevoSdkProvider,
      Provider<GetCfdQuestionnareUrlUseCase> getCfdQuestionnareUrlUseCaseProvider) {
    return new CfdQuestionnareViewModel_Factory(alrevoSdkProvider, getCfdQuestionnareUrlUseCaseProvider);
  }

  public static CfdQuestionnareViewModel newInstance(AlrevoSdk alrevoSdk,
      GetCfdQuestionnareUrlUseCase getCfdQuestionnareUrlUseCase) {
    return new CfdQuestionnareViewModel(alrevoSdk, getCfdQuestionnareUrlUseCase);
  }
}
