/*
 * Supplies FeedInstrumentsRepositoryImpl objects built from an Android Context and a Moshi
 * instance. Both providers are held unresolved until get() runs, and get() then passes their
 * current values to newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedInstrumentsRepositoryImpl_Factory implements
    Factory<FeedInstrumentsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public FeedInstrumentsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public FeedInstrumentsRepositoryImpl get() {
    // The Context provider is queried before the Moshi provider, and if either get() throws, no
    // repository is built.
    return newInstance(contextProvider.get(), moshiProvider.get());
  }

  public static FeedInstrumentsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new FeedInstrumentsRepositoryImpl_Factory(contextProvider, moshiProvider);
  }

  /**
   * Arguments go to the constructor by position, so this order must follow that constructor's
   * parameter order.
   */
  public static FeedInstrumentsRepositoryImpl newInstance(Context context, Moshi moshi) {
    return new FeedInstrumentsRepositoryImpl(context, moshi);
  }
}
