/*
 * Supplies the Retrofit instance by handing an OkHttpClient, the AlrevoSdk and a Gson to
 * PersonalAccModule.provideRetrofit. Each get() resolves all three providers and calls the module
 * again. The same Retrofit type is what PersonalAccModule_ProvideRegFullApiFactory consumes.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ru.alrevo.AlrevoSdk;

public final class PersonalAccModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final PersonalAccModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AlrevoSdk> sdkProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are stored without being called, so neither the HTTP client nor Gson is built
   * when the factory is created.
   */
  public PersonalAccModule_ProvideRetrofitFactory(PersonalAccModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<AlrevoSdk> sdkProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sdkProvider = sdkProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The three arguments are resolved in the order OkHttpClient, AlrevoSdk, Gson, matching the
    // module method's parameters.
    return provideRetrofit(module, okHttpClientProvider.get(), sdkProvider.get(), gsonProvider.get());
  }

  public static PersonalAccModule_ProvideRetrofitFactory create(PersonalAccModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<AlrevoSdk> sdkProvider, Provider<Gson> gsonProvider) {
    return new PersonalAccModule_ProvideRetrofitFactory(module, okHttpClientProvider, sdkProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(PersonalAccModule instance, OkHttpClient okHttpClient, AlrevoSdk sdk, Gson gson) {
    // A null Retrofit from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, sdk, gson));
  }
}
