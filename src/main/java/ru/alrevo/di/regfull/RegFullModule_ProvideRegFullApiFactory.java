/*
 * Supplies the RegFullApi binding: each get asks the Retrofit provider for an instance, passes it
 * to RegFullModule.provideRegFullApi and rejects a null result.
 */
package ru.alrevo.di.regfull;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alrevo.data.remote.RegFullApi;

public final class RegFullModule_ProvideRegFullApiFactory implements Factory<RegFullApi> {
  private final RegFullModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RegFullModule_ProvideRegFullApiFactory(RegFullModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegFullApi get() {
    // Nothing is cached here, so every get calls the module again; any reuse must come from a
    // scope wrapped around this factory.
    return provideRegFullApi(module, retrofitProvider.get());
  }

  public static RegFullModule_ProvideRegFullApiFactory create(RegFullModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RegFullModule_ProvideRegFullApiFactory(module, retrofitProvider);
  }

  public static RegFullApi provideRegFullApi(RegFullModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRegFullApi(retrofit));
  }
}
