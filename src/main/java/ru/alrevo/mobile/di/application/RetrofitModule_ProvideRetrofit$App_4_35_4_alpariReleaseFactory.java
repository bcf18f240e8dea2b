/*
 * Produces a Retrofit from the SDK object and a UrlFactory via RetrofitModule. It has the same
 * inputs as the notification Retrofit factory but calls a different module method. get resolves
 * the SDK first and then the UrlFactory, and the static provide method null-checks the result. The
 * rates network service factory takes a Retrofit of this type.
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
public final class RetrofitModule_ProvideRetrofit$App_4_35_4_alpariReleaseFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  public RetrofitModule_ProvideRetrofit$App_4_35_4_alpariReleaseFactory(RetrofitModule module, Provider<AlrevoSdk> sdkProvider, Provider<UrlFactory> urlFactoryProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
    this.urlFactoryProvider = urlFactoryProvider;
  }

  // Both providers are read on each call, so a change in what the UrlFactory provider returns is
  // reflected in the next Retrofit built.
  @Override
  public Retrofit get() {
    return provideRetrofit$App_4_35_4_alpariRelease(module, sdkProvider.get(), urlFactoryProvider.get());
  }

  public static RetrofitModule_ProvideRetrofit$App_4_35_4_alpariReleaseFactory create(RetrofitModule module, Provider<AlrevoSdk> sdkProvider, Provider<UrlFactory> urlFactoryProvider) {
    return new RetrofitModule_ProvideRetrofit$App_4_35_4_alpariReleaseFactory(module, sdkProvider, urlFactoryProvider);
  }

  // A null Retrofit from the module raises NullPointerException here.
  public static Retrofit provideRetrofit$App_4_35_4_alpariRelease(RetrofitModule instance, AlrevoSdk sdk, UrlFactory urlFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$App_4_35_4_alpariRelease(sdk, urlFactory));
  }
}
