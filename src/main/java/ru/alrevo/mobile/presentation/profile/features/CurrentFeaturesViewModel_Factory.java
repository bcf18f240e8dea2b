/*
 * Produces CurrentFeaturesViewModel objects. get() pulls a VerificationStepsUseCase from the held
 * provider and hands it to newInstance, which calls the view model constructor. A new view model
 * is constructed on every call, and nothing is stored between calls.
 */
package ru.alrevo.mobile.presentation.profile.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.domain.usecase.features.VerificationStepsUseCase;

public final class CurrentFeaturesViewModel_Factory implements Factory<CurrentFeaturesViewModel> {
  private final Provider<VerificationStepsUseCase> verificationStepsUseCaseProvider;

  public CurrentFeaturesViewModel_Factory(
      Provider<VerificationStepsUseCase> verificationStepsUseCaseProvider) {
    this.verificationStepsUseCaseProvider = verificationStepsUseCaseProvider;
  }

  @Override
  public CurrentFeaturesViewModel get() {
    return newInstance(verificationStepsUseCaseProvider.get());
  }

  public static CurrentFeaturesViewModel_Factory create(
      Provider<VerificationStepsUseCase> verificationStepsUseCaseProvider) {
    return new CurrentFeaturesViewModel_Factory(verificationStepsUseCaseProvider);
  }

  /**
   * Static, so callers that already hold a use case can build the view model without any provider.
   */
  public static CurrentFeaturesViewModel newInstance(
      VerificationStepsUseCase verificationStepsUseCase) {
    return new CurrentFeaturesViewModel(verificationStepsUseCase);
  }
}
