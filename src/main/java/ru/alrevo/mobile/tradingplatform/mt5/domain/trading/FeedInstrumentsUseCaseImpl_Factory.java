/*
 * Supplies FeedInstrumentsUseCaseImpl objects wrapping a FeedInstrumentsRepository, keeping the
 * repository provider unresolved until get() asks for it and passes it to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.FeedInstrumentsRepository;

public final class FeedInstrumentsUseCaseImpl_Factory implements
    Factory<FeedInstrumentsUseCaseImpl> {
  private final Provider<FeedInstrumentsRepository> feedInstrumentsRepositoryProvider;

  public FeedInstrumentsUseCaseImpl_Factory(
      Provider<FeedInstrumentsRepository> feedInstrumentsRepositoryProvider) {
    this.feedInstrumentsRepositoryProvider = feedInstrumentsRepositoryProvider;
  }

  @Override
  public FeedInstrumentsUseCaseImpl get() {
    // Each request constructs a separate use case around the repository the provider yields at
    // that moment.
    return newInstance(feedInstrumentsRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static FeedInstrumentsUseCaseImpl_Factory create(
      Provider<FeedInstrumentsRepository> feedInstrumentsRepositoryProvider) {
    return new FeedInstrumentsUseCaseImpl_Factory(feedInstrumentsRepositoryProvider);
  }

  /**
   * Direct construction from an already resolved repository, with no provider involved.
   */
  public static FeedInstrumentsUseCaseImpl newInstance(
      FeedInstrumentsRepository feedInstrumentsRepository) {
    return new FeedInstrumentsUseCaseImpl(feedInstrumentsRepository);
  }
}
