/*
 * Creates ProfileViewModel objects from two providers, one for an AccountInfoUseCase and one for
 * FeatureToggles. get() resolves both and forwards them to newInstance, which runs the
 * constructor. The static create() builds the factory from providers, and newInstance() lets
 * callers construct the view model directly when they already hold both dependencies.
 */
package ru.alrevo.mobile.presentation.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.domain.usecase.account.AccountInfoUseCase;
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AccountInfoUseCase> accountInfoUseCaseProvider;

  private final Provider<FeatureToggles> featureTogglesProvider;

  public ProfileViewModel_Factory(Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    this.accountInfoUseCaseProvider = accountInfoUseCaseProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Both providers are read in argument order on each call, and the view model is never cached.
    return newInstance(accountInfoUseCaseProvider.get(), featureTogglesProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<AccountInfoUseCase> accountInfoUseCaseProvider,
      Provider<FeatureToggles> featureTogglesProvider) {
    return new ProfileViewModel_Factory(accountInfoUseCaseProvider, featureTogglesProvider);
  }

  public static ProfileViewModel newInstance(AccountInfoUseCase accountInfoUseCase,
      FeatureToggles featureToggles) {
    return new ProfileViewModel(accountInfoUseCase, featureToggles);
  }
}
