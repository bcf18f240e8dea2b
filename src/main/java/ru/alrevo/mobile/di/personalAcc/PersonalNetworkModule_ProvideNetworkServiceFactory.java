/*
 * Gives out the IPersonalNetworkService by passing the Retrofit instance from its provider to
 * PersonalNetworkModule.provideNetworkService. The main repository and open-account repository
 * factories in this package both take this service, so whatever the module returns is the network
 * layer for those two.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.mobile.content.pages.personalAccount.network.IPersonalNetworkService;

public final class PersonalNetworkModule_ProvideNetworkServiceFactory implements Factory<IPersonalNetworkService> {
  private final PersonalNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonalNetworkModule_ProvideNetworkServiceFactory(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IPersonalNetworkService get() {
    // Retrofit is resolved on each call and the module is called anew; this class holds no service
    // between calls.
    return provideNetworkService(module, retrofitProvider.get());
  }

  public static PersonalNetworkModule_ProvideNetworkServiceFactory create(PersonalNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PersonalNetworkModule_ProvideNetworkServiceFactory(module, retrofitProvider);
  }

  public static IPersonalNetworkService provideNetworkService(PersonalNetworkModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkService(retrofit));
  }
}
