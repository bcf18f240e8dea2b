/*
 * Exposes a RegFullApi to Dagger by passing the Retrofit instance from its provider to
 * PersonalAccModule.provideRegFullApi. Each get() resolves Retrofit again and calls the module
 * again.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;
import ru.alrevo.data.remote.RegFullApi;

public final class PersonalAccModule_ProvideRegFullApiFactory implements Factory<RegFullApi> {
  private final PersonalAccModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PersonalAccModule_ProvideRegFullApiFactory(PersonalAccModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegFullApi get() {
    // Retrofit is resolved only here, so it is built no earlier than the first request for the
    // API.
    return provideRegFullApi(module, retrofitProvider.get());
  }

  public static PersonalAccModule_ProvideRegFullApiFactory create(PersonalAccModule module, Provider<Retrofit> retrofitProvider) {
    return new PersonalAccModule_ProvideRegFullApiFactory(module, retrofitProvider);
  }

  public static RegFullApi provideRegFullApi(PersonalAccModule instance, Retrofit retrofit) {
    // A null API from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRegFullApi(retrofit));
  }
}
