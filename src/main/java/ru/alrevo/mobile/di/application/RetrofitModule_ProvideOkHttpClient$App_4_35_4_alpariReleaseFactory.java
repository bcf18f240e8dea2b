/*
 * Supplies the OkHttpClient that RetrofitModule builds from the SDK object. The factory holds the
 * module and the SDK provider. Each get resolves the SDK and passes it to the static provide
 * method, which calls the module and fails on null.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import ru.alrevo.AlrevoSdk;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RetrofitModule_ProvideOkHttpClient$App_4_35_4_alpariReleaseFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public RetrofitModule_ProvideOkHttpClient$App_4_35_4_alpariReleaseFactory(RetrofitModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  // No client is stored here; each call reaches the module, so reuse of one client depends on the
  // module or on a wrapper.
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient$App_4_35_4_alpariRelease(module, sdkProvider.get());
  }

  public static RetrofitModule_ProvideOkHttpClient$App_4_35_4_alpariReleaseFactory create(RetrofitModule module, Provider<AlrevoSdk> sdkProvider) {
    return new RetrofitModule_ProvideOkHttpClient$App_4_35_4_alpariReleaseFactory(module, sdkProvider);
  }

  // Throws NullPointerException if the module yields a null client.
  public static OkHttpClient provideOkHttpClient$App_4_35_4_alpariRelease(RetrofitModule instance, AlrevoSdk sdk) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$App_4_35_4_alpariRelease(sdk));
  }
}
