/*
 * Produces the Retrofit instance that RetrofitModule builds for notifications, from the SDK object
 * and a UrlFactory. Several factories in this package return Retrofit, so which one a consumer
 * gets is settled where the graph wires them, not here. get resolves both inputs on each call and
 * delegates to the null-checked static provide method.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.commons.network.UrlFactory;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RetrofitModule_ProvideNotificationRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  public RetrofitModule_ProvideNotificationRetrofitFactory(RetrofitModule module, Provider<AlrevoSdk> sdkProvider, Provider<UrlFactory> urlFactoryProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.urlFactoryProvider = urlFactoryProvider;
  }

  // The SDK is resolved before the UrlFactory, and each call builds anew through the module unless
  // the module caches.
  @Override
  public Retrofit get() {
    return provideNotificationRetrofit(module, sdkProvider.get(), urlFactoryProvider.get());
  }

  public static RetrofitModule_ProvideNotificationRetrofitFactory create(RetrofitModule module, Provider<AlrevoSdk> sdkProvider, Provider<UrlFactory> urlFactoryProvider) {
    return new RetrofitModule_ProvideNotificationRetrofitFactory(module, sdkProvider, urlFactoryProvider);
  }

  // Null from provideNotificationRetrofit throws NullPointerException here.
  public static Retrofit provideNotificationRetrofit(RetrofitModule instance, AlrevoSdk sdk, UrlFactory urlFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationRetrofit(sdk, urlFactory));
  }
}
