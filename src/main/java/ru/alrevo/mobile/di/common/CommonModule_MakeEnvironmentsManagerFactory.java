/*
 * Creates the EnvironmentManager used as input by the app-performance and Mobstat-config
 * factories. CommonModule builds it from an Application, read from a provider on each get(). A
 * null result is rejected.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommonModule_MakeEnvironmentsManagerFactory implements Factory<EnvironmentManager> {
  private final CommonModule module;

  // Named contextProvider but typed Provider<Application>, so only an Application instance can be
  // injected here.
  private final Provider<Application> contextProvider;

  public CommonModule_MakeEnvironmentsManagerFactory(CommonModule module, Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvironmentManager get() {
    return makeEnvironmentsManager(module, contextProvider.get());
  }

  public static CommonModule_MakeEnvironmentsManagerFactory create(CommonModule module, Provider<Application> contextProvider) {
    return new CommonModule_MakeEnvironmentsManagerFactory(module, contextProvider);
  }

  public static EnvironmentManager makeEnvironmentsManager(CommonModule instance, Application context) {
    // The Application is passed straight through to the module method.
    return Preconditions.checkNotNullFromProvides(instance.makeEnvironmentsManager(context));
  }
}
