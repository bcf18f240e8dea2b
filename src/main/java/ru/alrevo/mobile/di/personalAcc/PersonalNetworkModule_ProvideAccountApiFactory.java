/*
 * Produces the AccountApi by handing the Retrofit instance from its provider to
 * PersonalNetworkModule.provideAccountApi. get() resolves Retrofit on every call, and the static
 * provideAccountApi can be used without a factory object.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.mobile.data.remote.AccountApi;

public final class PersonalNetworkModule_ProvideAccountApiFactory implements Factory<AccountApi> {
  private final PersonalNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonalNetworkModule_ProvideAccountApiFactory(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    // No instance is cached here; every call reaches the module again.
    return provideAccountApi(module, retrofitProvider.get());
  }

  public static PersonalNetworkModule_ProvideAccountApiFactory create(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PersonalNetworkModule_ProvideAccountApiFactory(module, retrofitProvider);
  }

  public static AccountApi provideAccountApi(PersonalNetworkModule instance, Retrofit retrofit) {
    // A null result from the module is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(retrofit));
  }
}
