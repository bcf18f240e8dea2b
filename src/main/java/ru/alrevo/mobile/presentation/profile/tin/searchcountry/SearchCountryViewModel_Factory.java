/*
 * Builds SearchCountryViewModel objects from a TinUseCase provider: get() fetches the use case and
 * newInstance calls the constructor, so every call returns a new view model.
 */
package ru.alrevo.mobile.presentation.profile.tin.searchcountry;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.domain.usecase.account.TinUseCase;

public final class SearchCountryViewModel_Factory implements Factory<SearchCountryViewModel> {
  private final Provider<TinUseCase> tinUseCaseProvider;

  public SearchCountryViewModel_Factory(Provider<TinUseCase> tinUseCaseProvider) {
    this.tinUseCaseProvider = tinUseCaseProvider;
  }

  @Override
  public SearchCountryViewModel get() {
    // TinViewModel_Factory consumes the same TinUseCase type, and whether both view models get one
    // shared object depends on the provider's scope.
    return newInstance(tinUseCaseProvider.get());
  }

  public static SearchCountryViewModel_Factory create(Provider<TinUseCase> tinUseCaseProvider) {
    return new SearchCountryViewModel_Factory(tinUseCaseProvider);
  }

  public static SearchCountryViewModel newInstance(TinUseCase tinUseCase) {
    return new SearchCountryViewModel(tinUseCase);
  }
}
