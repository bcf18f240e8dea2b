/*
 * Supplies TradingAccountPrefsImpl objects from an Android Context provider, reading the Context
 * only inside get() and constructing through newInstance.
 */
package ru.alrevo.mobile.tradingplatform.mt5.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradingAccountPrefsImpl_Factory implements Factory<TradingAccountPrefsImpl> {
  private final Provider<Context> contextProvider;

  public TradingAccountPrefsImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TradingAccountPrefsImpl get() {
    // A new prefs object results from every call, and none is cached in this factory.
    return newInstance(contextProvider.get());
  }

  public static TradingAccountPrefsImpl_Factory create(Provider<Context> contextProvider) {
    return new TradingAccountPrefsImpl_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context that the caller already has.
   */
  public static TradingAccountPrefsImpl newInstance(Context context) {
    return new TradingAccountPrefsImpl(context);
  }
}
