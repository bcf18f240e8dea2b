/*
 * Builds InstrumentPersistenceImpl objects from an Android Context obtained through a provider.
 * create() wraps the provider in a new factory, and get() reads the provider on each call and
 * passes the context to newInstance(), which calls the constructor.
 */
package ru.alrevo.mobile.tradingplatform.storage.instrument;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstrumentPersistenceImpl_Factory implements Factory<InstrumentPersistenceImpl> {
  private final Provider<Context> contextProvider;

  public InstrumentPersistenceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Asks the provider for a context on every call. Whether that context is the same object each
   * time depends on the provider passed in.
   */
  @Override
  public InstrumentPersistenceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static InstrumentPersistenceImpl_Factory create(Provider<Context> contextProvider) {
    return new InstrumentPersistenceImpl_Factory(contextProvider);
  }

  public static InstrumentPersistenceImpl newInstance(Context context) {
    return new InstrumentPersistenceImpl(context);
  }
}
