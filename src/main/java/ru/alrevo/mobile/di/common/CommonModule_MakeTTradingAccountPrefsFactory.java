/*
 * Supplies TradingAccountPrefs by passing an Application, fetched from a provider each time get()
 * runs, to CommonModule. The method names carry a doubled T, and this factory's helper must match
 * the module method it calls.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommonModule_MakeTTradingAccountPrefsFactory implements Factory<TradingAccountPrefs> {
  private final CommonModule module;

  // Typed Provider<Application>, so a plain Context will not satisfy it.
  private final Provider<Application> contextProvider;

  public CommonModule_MakeTTradingAccountPrefsFactory(CommonModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TradingAccountPrefs get() {
    return makeTTradingAccountPrefs(module, contextProvider.get());
  }

  public static CommonModule_MakeTTradingAccountPrefsFactory create(CommonModule module, Provider<Application> contextProvider) {
    return new CommonModule_MakeTTradingAccountPrefsFactory(module, contextProvider);
  }

  public static TradingAccountPrefs makeTTradingAccountPrefs(CommonModule instance, Application context) {
    // A null from makeTTradingAccountPrefs raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.makeTTradingAccountPrefs(context));
  }
}
