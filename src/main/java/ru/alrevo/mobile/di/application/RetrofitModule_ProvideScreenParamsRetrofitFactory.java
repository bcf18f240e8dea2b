/*
 * Returns the Retrofit that RetrofitModule builds for screen parameters, which needs only the SDK
 * object and no UrlFactory. get resolves the SDK and delegates to the static provide method, where
 * the module's result is checked for null.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.AlrevoSdk;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RetrofitModule_ProvideScreenParamsRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public RetrofitModule_ProvideScreenParamsRetrofitFactory(RetrofitModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  // The SDK provider is consulted on each call, and the module is invoked again each time.
  @Override
  public Retrofit get() {
    return provideScreenParamsRetrofit(module, sdkProvider.get());
  }

  public static RetrofitModule_ProvideScreenParamsRetrofitFactory create(RetrofitModule module, Provider<AlrevoSdk> sdkProvider) {
    return new RetrofitModule_ProvideScreenParamsRetrofitFactory(module, sdkProvider);
  }

  // Throws NullPointerException when provideScreenParamsRetrofit returns null.
  public static Retrofit provideScreenParamsRetrofit(RetrofitModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideScreenParamsRetrofit(sdk));
  }
}
