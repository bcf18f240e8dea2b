/*
 * Builds StocksQuestionnaireViewModel instances from two providers, a ResourceReader and a
 * StocksQuestionnaireUseCase. get() takes a fresh value from each provider on every call and
 * passes both to newInstance. Nothing is cached here, so any reuse of the reader or use case
 * depends on the providers passed in.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.usecase.StocksQuestionnaireUseCase;
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader;

public final class StocksQuestionnaireViewModel_Factory implements Factory<StocksQuestionnaireViewModel> {
  private final Provider<ResourceReader> resourceReaderProvider;

  private final Provider<StocksQuestionnaireUseCase> stocksQuestionnaireUseCaseProvider;

  public StocksQuestionnaireViewModel_Factory(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<StocksQuestionnaireUseCase> stocksQuestionnaireUseCaseProvider) {
    this.resourceReaderProvider = resourceReaderProvider;
    this.stocksQuestionnaireUseCaseProvider = stocksQuestionnaireUseCaseProvider;
  }

  @Override
  public StocksQuestionnaireViewModel get() {
    // Each call returns a new view model. The resource reader is requested before the use case
    // because Java evaluates arguments left to right.
    return newInstance(resourceReaderProvider.get(), stocksQuestionnaireUseCaseProvider.get());
  }

  public static StocksQuestionnaireViewModel_Factory create(
      Provider<ResourceReader> resourceReaderProvider,
      Provider<StocksQuestionnaireUseCase> stocksQuestionnaireUseCaseProvider) {
    return new StocksQuestionnaireViewModel_Factory(resourceReaderProvider, stocksQuestionnaireUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no providers involved. get() also
   * goes through this method, so both paths construct it the same way.
   */
  public static StocksQuestionnaireViewModel newInstance(ResourceReader resourceReader,
      StocksQuestionnaireUseCase stocksQuestionnaireUseCase) {
    return new StocksQuestionnaireViewModel(resourceReader, stocksQuestionnaireUseCase);
  }
}
