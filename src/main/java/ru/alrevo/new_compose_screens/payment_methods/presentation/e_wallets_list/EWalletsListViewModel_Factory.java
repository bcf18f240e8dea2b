/*
 * Builds an EWalletsListViewModel on demand for the Dagger dependency graph. The factory holds a
 * Provider for EWalletsTypesUseCase. On each get call it pulls a use case from that provider and
 * passes it to newInstance, which calls the constructor. create is the static entry point that
 * wraps a given provider.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCase;

public final class EWalletsListViewModel_Factory implements Factory<EWalletsListViewModel> {
  private final Provider<EWalletsTypesUseCase> eWalletsTypesUseCaseProvider;

  public EWalletsListViewModel_Factory(
      Provider<EWalletsTypesUseCase> eWalletsTypesUseCaseProvider) {
    this.eWalletsTypesUseCaseProvider = eWalletsTypesUseCaseProvider;
  }

  @Override
  public EWalletsListViewModel get() {
    // Each call asks the provider again, so the provider's scoping decides whether view models
    // share one use case.
    return newInstance(eWalletsTypesUseCaseProvider.get());
  }

  public static EWalletsListViewModel_Factory create(
      Provider<EWalletsTypesUseCase> eWalletsTypesUseCaseProvider) {
    return new EWalletsListViewModel_Factory(eWalletsTypesUseCaseProvider);
  }

  public static EWalletsListViewModel newInstance(EWalletsTypesUseCase eWalletsTypesUseCase) {
    return new EWalletsListViewModel(eWalletsTypesUseCase);
  }
}
