/*
 * Provides the TinUseCase from a TinRepository and the data-layer AccountRepository via
 * PersonalAccModule.provideTinUseCase. get() resolves both providers on every call and passes them
 * straight to the module.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.data.repository.tin.TinRepository;
import ru.alrevo.mobile.domain.usecase.account.TinUseCase;

public final class PersonalAccModule_ProvideTinUseCaseFactory implements Factory<TinUseCase> {
  private final PersonalAccModule module;

  private final Provider<TinRepository> tinRepositoryProvider;

  /**
   * This AccountRepository is the data-layer type built by
   * PersonalAccModule.provideAccountRepository, not the trading-platform AccountRepository.
   */
  private final Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> accountRepositoryProvider;

  public PersonalAccModule_ProvideTinUseCaseFactory(PersonalAccModule module, Provider<TinRepository> tinRepositoryProvider, Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.tinRepositoryProvider = tinRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public TinUseCase get() {
    // The TinRepository is resolved before the AccountRepository; a throw from the first provider
    // leaves the second unasked.
    return provideTinUseCase(module, tinRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static PersonalAccModule_ProvideTinUseCaseFactory create(PersonalAccModule module, Provider<TinRepository> tinRepositoryProvider, Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> accountRepositoryProvider) {
    return new PersonalAccModule_ProvideTinUseCaseFactory(module, tinRepositoryProvider, accountRepositoryProvider);
  }

  public static TinUseCase provideTinUseCase(PersonalAccModule instance, TinRepository tinRepository, ru.alrevo.mobile.data.repository.account.AccountRepository accountRepository) {
    // A null use case from the module becomes a NullPointerException through Dagger's provides
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideTinUseCase(tinRepository, accountRepository));
  }
}
