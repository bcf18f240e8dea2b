/*
 * Turns an AppConfig into an OnboardingConfigManager through AppModule, following the same create,
 * then get, then static provide path as the other factories in this package. The AppConfig is
 * fetched lazily from its provider on each get, and the module's result is checked for null before
 * it is handed out.
 */
package ru.alrevo.mobile.di.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.mobile.content.a_onboarding.OnboardingConfigManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AppModule_ProvideOnboardingConfigManager$App_4_35_4_alpariReleaseFactory implements Factory<OnboardingConfigManager> {
  private final AppModule module;

  private final Provider<AppConfig> appConfigProvider;

  public AppModule_ProvideOnboardingConfigManager$App_4_35_4_alpariReleaseFactory(AppModule module, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
  }

  // The AppConfig provider is only queried here, not in the constructor, so that binding need not
  // be resolvable until a manager is first requested.
  @Override
  public OnboardingConfigManager get() {
    return provideOnboardingConfigManager$App_4_35_4_alpariRelease(module, appConfigProvider.get());
  }

  public static AppModule_ProvideOnboardingConfigManager$App_4_35_4_alpariReleaseFactory create(AppModule module, Provider<AppConfig> appConfigProvider) {
    return new AppModule_ProvideOnboardingConfigManager$App_4_35_4_alpariReleaseFactory(module, appConfigProvider);
  }

  // A null from the module method raises NullPointerException through checkNotNullFromProvides
  // instead of injecting null.
  public static OnboardingConfigManager provideOnboardingConfigManager$App_4_35_4_alpariRelease(AppModule instance, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingConfigManager$App_4_35_4_alpariRelease(appConfig));
  }
}
