/*
 * Supplies OnboardingViewModel objects for dependency injection. get() reads one
 * OnboardingFlagsPersistence and one OnboardingConfigManager from their providers and hands both
 * to newInstance, which calls the constructor, so each get() returns a new view model. create only
 * wraps the two providers in a factory.
 */
package ru.alrevo.mobile.commons.ui.onboarding;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.storage.OnboardingFlagsPersistence;
import ru.alrevo.mobile.content.a_onboarding.OnboardingConfigManager;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<OnboardingFlagsPersistence> onboardingFlagsPersistenceProvider;

  private final Provider<OnboardingConfigManager> onboardingConfigManagerProvider;

  public OnboardingViewModel_Factory(
      Provider<OnboardingFlagsPersistence> onboardingFlagsPersistenceProvider,
      Provider<OnboardingConfigManager> onboardingConfigManagerProvider) {
    this.onboardingFlagsPersistenceProvider = onboardingFlagsPersistenceProvider;
    this.onboardingConfigManagerProvider = onboardingConfigManagerProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The providers are read in constructor order on every call; whether they return shared or new
    // objects depends on how they are bound.
    return newInstance(onboardingFlagsPersistenceProvider.get(), onboardingConfigManagerProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<OnboardingFlagsPersistence> onboardingFlagsPersistenceProvider,
      Provider<OnboardingConfigManager> onboardingConfigManagerProvider) {
    return new OnboardingViewModel_Factory(onboardingFlagsPersistenceProvider, onboardingConfigManagerProvider);
  }

  public static OnboardingViewModel newInstance(
      OnboardingFlagsPersistence onboardingFlagsPersistence,
      OnboardingConfigManager onboardingConfigManager) {
    return new OnboardingViewModel(onboardingFlagsPersistence, onboardingConfigManager);
  }
}
