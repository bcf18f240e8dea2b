/*
 * Produces a BaseAppPerformance from CommonModule, given an EnvironmentManager taken from a
 * provider when get() runs. That EnvironmentManager type is built by the environments-manager
 * factory in the same package. The module's result is checked for null.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.analytics.app_performance.BaseAppPerformance;
import ru.alrevo.mobile.content.pages.personalAccount.environments.EnvironmentManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommonModule_MakeAppPerformanceFactory implements Factory<BaseAppPerformance> {
  private final CommonModule module;

  // Resolving the environment manager per call leaves its lifetime to whatever provider the graph
  // supplies.
  private final Provider<EnvironmentManager> environmentManagerProvider;

  public CommonModule_MakeAppPerformanceFactory(CommonModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public BaseAppPerformance get() {
    return makeAppPerformance(module, environmentManagerProvider.get());
  }

  public static CommonModule_MakeAppPerformanceFactory create(CommonModule module, Provider<EnvironmentManager> environmentManagerProvider) {
    return new CommonModule_MakeAppPerformanceFactory(module, environmentManagerProvider);
  }

  // checkNotNullFromProvides throws a NullPointerException if the module returns null.
  public static BaseAppPerformance makeAppPerformance(CommonModule instance, EnvironmentManager environmentManager) {
    return Preconditions.checkNotNullFromProvides(instance.makeAppPerformance(environmentManager));
  }
}
