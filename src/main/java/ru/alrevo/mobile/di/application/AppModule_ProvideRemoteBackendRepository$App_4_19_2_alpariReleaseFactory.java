/*
 * Supplies a RemoteBackendUrlsRepository on demand: get pulls a Context from the stored Provider
 * and passes it, with the AppModule, to the static provide method, which delegates to the module
 * and rejects a null result.
 */
package ru.alrevo.mobile.di.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.storage.RemoteBackendUrlsRepository;

public final class AppModule_ProvideRemoteBackendRepository$App_4_19_2_alpariReleaseFactory implements Factory<RemoteBackendUrlsRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRemoteBackendRepository$App_4_19_2_alpariReleaseFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteBackendUrlsRepository get() {
    // Each get call fetches a Context from the provider and asks the module again; whether the
    // same repository comes back depends on the module's method.
    return provideRemoteBackendRepository$App_4_19_2_alpariRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideRemoteBackendRepository$App_4_19_2_alpariReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideRemoteBackendRepository$App_4_19_2_alpariReleaseFactory(module, contextProvider);
  }

  public static RemoteBackendUrlsRepository provideRemoteBackendRepository$App_4_19_2_alpariRelease(
      AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteBackendRepository$App_4_19_2_alpariRelease(context));
  }
}
