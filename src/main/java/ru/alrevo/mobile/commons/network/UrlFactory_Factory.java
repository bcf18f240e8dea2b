/*
 * Dagger factory that supplies UrlFactory: get pulls an EnvironmentManager from the injected
 * Provider and passes it to the UrlFactory constructor.
 */
package ru.alrevo.mobile.commons.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

public final class UrlFactory_Factory implements Factory<UrlFactory> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public UrlFactory_Factory(Provider<EnvironmentManager> environmentManagerProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public UrlFactory get() {
    // Builds a new UrlFactory on every call, because this class keeps no instance of its own.
    return newInstance(environmentManagerProvider.get());
  }

  public static UrlFactory_Factory create(
      Provider<EnvironmentManager> environmentManagerProvider) {
    return new UrlFactory_Factory(environmentManagerProvider);
  }

  public static UrlFactory newInstance(EnvironmentManager environmentManager) {
    return new UrlFactory(environmentManager);
  }
}
