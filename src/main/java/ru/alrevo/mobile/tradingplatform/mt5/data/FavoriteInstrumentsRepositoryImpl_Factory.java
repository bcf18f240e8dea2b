/*
 * Supplies FavoriteInstrumentsRepositoryImpl objects from an Android Context provider, resolving
 * the Context only when get() runs and building through newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteInstrumentsRepositoryImpl_Factory implements
    Factory<FavoriteInstrumentsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public FavoriteInstrumentsRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FavoriteInstrumentsRepositoryImpl get() {
    // Each call constructs a new repository, so two calls give two distinct objects even if the
    // provider returns the same Context.
    return newInstance(contextProvider.get());
  }

  public static FavoriteInstrumentsRepositoryImpl_Factory create(
      Provider<Context> contextProvider) {
    return new FavoriteInstrumentsRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Direct path that takes a ready Context and skips the provider.
   */
  public static FavoriteInstrumentsRepositoryImpl newInstance(Context context) {
    return new FavoriteInstrumentsRepositoryImpl(context);
  }
}
