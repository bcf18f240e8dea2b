/*
 * Produces the ScreenParamsApi by handing the Retrofit instance from its provider to
 * PersonalNetworkModule.provideScreenParamsApi. The instance get() and the static method lead to
 * the same module call.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.mobile.data.remote.ScreenParamsApi;

public final class PersonalNetworkModule_ProvideScreenParamsApiFactory implements Factory<ScreenParamsApi> {
  private final PersonalNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonalNetworkModule_ProvideScreenParamsApiFactory(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ScreenParamsApi get() {
    // Retrofit is fetched again on each call, and each call reaches the module anew.
    return provideScreenParamsApi(module, retrofitProvider.get());
  }

  public static PersonalNetworkModule_ProvideScreenParamsApiFactory create(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PersonalNetworkModule_ProvideScreenParamsApiFactory(module, retrofitProvider);
  }

  public static ScreenParamsApi provideScreenParamsApi(PersonalNetworkModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenParamsApi(retrofit));
  }
}
