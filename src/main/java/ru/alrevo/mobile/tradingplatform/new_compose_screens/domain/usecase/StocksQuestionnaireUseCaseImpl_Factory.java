/*
 * Forms one node of a Dagger graph. The factory receives its three providers through the
 * constructor or create(), resolves them in get(), and delegates construction to newInstance(),
 * which takes ready instances. The repository dependency is typed as the
 * StocksQuestionnaireRepository interface rather than an implementation class. The object the use
 * case receives is therefore whatever the graph binds to that type.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.tradingplatform.new_compose_screens.data.repository.StocksQuestionnaireRepository;

/**
 * Builds StocksQuestionnaireUseCaseImpl from the questionnaire repository, the session-expiry
 * handler and AlrevoSdk. Each is kept as a provider until get().
 */
public final class StocksQuestionnaireUseCaseImpl_Factory implements Factory<StocksQuestionnaireUseCaseImpl> {
  private final Provider<StocksQuestionnaireRepository> stocksQuestionnaireRepositoryProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  public StocksQuestionnaireUseCaseImpl_Factory(
      Provider<StocksQuestionnaireRepository> stocksQuestionnaireRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    this.stocksQuestionnaireRepositoryProvider = stocksQuestionnaireRepositoryProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
    this.alrevoSdkProvider = alrevoSdkProvider;
  }

  @Override
  public StocksQuestionnaireUseCaseImpl get() {
    // Providers are asked left to right on every call: repository, then session handler, then SDK.
    // Each get() therefore yields a fresh use case. An exception from one provider stops the later
    // providers from being asked, and no instance is returned.
    return newInstance(stocksQuestionnaireRepositoryProvider.get(), sessionExpiredHandlerProvider.get(), alrevoSdkProvider.get());
  }

  public static StocksQuestionnaireUseCaseImpl_Factory create(
      Provider<StocksQuestionnaireRepository> stocksQuestionnaireRepositoryProvider,
      Provider<SessionExpiredHandler> sessionExpiredHandlerProvider,
      Provider<AlrevoSdk> alrevoSdkProvider) {
    return new StocksQuestionnaireUseCaseImpl_Factory(stocksQuestionnaireRepositoryProvider, sessionExpiredHandlerProvider, alrevoSdkProvider);
  }

  public static StocksQuestionnaireUseCaseImpl newInstance(
      StocksQuestionnaireRepository stocksQuestionnaireRepository,
      SessionExpiredHandler sessionExpiredHandler, AlrevoSdk alrevoSdk) {
    return new StocksQuestionnaireUseCaseImpl(stocksQuestionnaireRepository, sessionExpiredHandler, alrevoSdk);
  }
}
