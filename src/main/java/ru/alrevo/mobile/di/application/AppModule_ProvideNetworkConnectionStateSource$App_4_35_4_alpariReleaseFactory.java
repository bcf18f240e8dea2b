/*
 * Supplies a NetworkConnectionStateSource by passing a Context from its provider to AppModule's
 * provide method. Each get() resolves the context and calls the static provide method. That method
 * throws NullPointerException through checkNotNullFromProvides when the module returns null. The
 * static create only stores the module and provider, so nothing is resolved until get() runs.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.statuscheck.NetworkConnectionStateSource;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideNetworkConnectionStateSource$App_4_35_4_alpariReleaseFactory implements Factory<NetworkConnectionStateSource> {
  private final AppModule module;

  // Held unresolved and queried on each get().
  private final Provider<Context> contextProvider;

  public AppModule_ProvideNetworkConnectionStateSource$App_4_35_4_alpariReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectionStateSource get() {
    // No instance is kept here, so whether callers share one state source depends on the module or
    // on how this factory is wrapped.
    return provideNetworkConnectionStateSource$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideNetworkConnectionStateSource$App_4_35_4_alpariReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideNetworkConnectionStateSource$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  public static NetworkConnectionStateSource provideNetworkConnectionStateSource$App_4_35_4_alpariRelease(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConnectionStateSource$App_4_35_4_alpariRelease(context));
  }
}
