/*
 * Supplies ActiveInstrumentRepositoryImpl objects from an Android Context provider, resolving the
 * Context only when get() runs and constructing through newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveInstrumentRepositoryImpl_Factory
    implements Factory<ActiveInstrumentRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public ActiveInstrumentRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActiveInstrumentRepositoryImpl get() {
    // Every call builds a fresh repository around whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static ActiveInstrumentRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new ActiveInstrumentRepositoryImpl_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build the repository without a provider.
   */
  public static ActiveInstrumentRepositoryImpl newInstance(Context context) {
    return new ActiveInstrumentRepositoryImpl(context);
  }
}
