/*
 * Creates the UrlFactory from an EnvironmentManager via AppModule. The environment manager is
 * pulled from its provider on each get and passed with the module to the static provide method,
 * which returns the module's result after a null check. The UrlFactory produced here is the type
 * the Retrofit factories in this package take as input.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.UrlFactory;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideUrlFactory$App_4_35_4_alpariReleaseFactory implements Factory<UrlFactory> {
  private final AppModule module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AppModule_ProvideUrlFactory$App_4_35_4_alpariReleaseFactory(AppModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  // The EnvironmentManager is resolved per call, so whichever instance its provider returns at
  // that moment is the one the new UrlFactory receives.
  @Override
  public UrlFactory get() {
    return provideUrlFactory$App_4_35_4_alpariRelease(module, environmentManagerProvider.get());
  }

  public static AppModule_ProvideUrlFactory$App_4_35_4_alpariReleaseFactory create(AppModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new AppModule_ProvideUrlFactory$App_4_35_4_alpariReleaseFactory(module, environmentManagerProvider);
  }

  // A null UrlFactory from the module raises NullPointerException here.
  public static UrlFactory provideUrlFactory$App_4_35_4_alpariRelease(AppModule instance, EnvironmentManager environmentManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrlFactory$App_4_35_4_alpariRelease(environmentManager));
  }
}
