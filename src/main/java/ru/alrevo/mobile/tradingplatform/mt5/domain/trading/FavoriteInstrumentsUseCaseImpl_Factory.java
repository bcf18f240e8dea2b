/*
 * Supplies FavoriteInstrumentsUseCaseImpl objects wrapping a FavoriteInstrumentsRepository. The
 * repository provider is stored at construction and resolved only inside get(), which forwards the
 * value to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.domain.trading;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.mt5.data.FavoriteInstrumentsRepository;

public final class FavoriteInstrumentsUseCaseImpl_Factory implements
    Factory<FavoriteInstrumentsUseCaseImpl> {
  private final Provider<FavoriteInstrumentsRepository> favoriteInstrumentsRepositoryProvider;

  public FavoriteInstrumentsUseCaseImpl_Factory(
      Provider<FavoriteInstrumentsRepository> favoriteInstrumentsRepositoryProvider) {
    this.favoriteInstrumentsRepositoryProvider = favoriteInstrumentsRepositoryProvider;
  }

  @Override
  public FavoriteInstrumentsUseCaseImpl get() {
    // Each call builds a new use case, and whether two of them share one repository depends only
    // on what the provider returns.
    return newInstance(favoriteInstrumentsRepositoryProvider.get());
  }

  /**
   * Static counterpart of the public constructor.
   */
  public static FavoriteInstrumentsUseCaseImpl_Factory create(
      Provider<FavoriteInstrumentsRepository> favoriteInstrumentsRepositoryProvider) {
    return new FavoriteInstrumentsUseCaseImpl_Factory(favoriteInstrumentsRepositoryProvider);
  }

  /**
   * Builds from a repository the caller already holds, skipping the provider.
   */
  public static FavoriteInstrumentsUseCaseImpl newInstance(
      FavoriteInstrumentsRepository favoriteInstrumentsRepository) {
    return new FavoriteInstrumentsUseCaseImpl(favoriteInstrumentsRepository);
  }
}
