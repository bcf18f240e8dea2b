/*
 * Provides the RoomDb from RepositoryModule using the Application object. The stored provider is
 * typed as Application even though the field is called contextProvider, so the graph must bind
 * Application itself, not just any Context. get resolves it and passes it to the null-checked
 * static provide method.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import ru.alrevo.mobile.db.RoomDb;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class RepositoryModule_ProvideRoom$App_4_35_4_alpariReleaseFactory implements Factory<RoomDb> {
  private final RepositoryModule module;

  private final Provider<Application> contextProvider;

  public RepositoryModule_ProvideRoom$App_4_35_4_alpariReleaseFactory(RepositoryModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // The Application is fetched on every call, and the module method is invoked each time as well.
  @Override
  public RoomDb get() {
    return provideRoom$App_4_35_4_alpariRelease(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideRoom$App_4_35_4_alpariReleaseFactory create(RepositoryModule module, Provider<Application> contextProvider) {
    return new RepositoryModule_ProvideRoom$App_4_35_4_alpariReleaseFactory(module, contextProvider);
  }

  // A null database from the module throws NullPointerException through checkNotNullFromProvides.
  public static RoomDb provideRoom$App_4_35_4_alpariRelease(RepositoryModule instance, Application context) {
    return Preconditions.checkNotNullFromProvides(instance.provideRoom$App_4_35_4_alpariRelease(context));
  }
}
