/*
 * Makes TinViewModel objects: each get() fetches a TinUseCase from the provider and passes it to
 * the constructor through newInstance, and create() turns a provider into a factory.
 */
package ru.alrevo.mobile.presentation.profile.tin;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.domain.usecase.account.TinUseCase;

public final class TinViewModel_Factory implements Factory<TinViewModel> {
  private final Provider<TinUseCase> tinUseCaseProvider;

  public TinViewModel_Factory(Provider<TinUseCase> tinUseCaseProvider) {
    this.tinUseCaseProvider = tinUseCaseProvider;
  }

  @Override
  public TinViewModel get() {
    // Returns a new view model on every call.
    return newInstance(tinUseCaseProvider.get());
  }

  public static TinViewModel_Factory create(Provider<TinUseCase> tinUseCaseProvider) {
    return new TinViewModel_Factory(tinUseCaseProvider);
  }

  public static TinViewModel newInstance(TinUseCase tinUseCase) {
    return new TinViewModel(tinUseCase);
  }
}
