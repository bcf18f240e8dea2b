/*
 * Provides an AccountInfoUseCase by passing the data-layer AccountRepository to
 * PersonalAccModule.provideProfileInfoUseCase. get() resolves the repository and calls the module
 * on each call.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.domain.usecase.account.AccountInfoUseCase;

public final class PersonalAccModule_ProvideProfileInfoUseCaseFactory implements Factory<AccountInfoUseCase> {
  private final PersonalAccModule module;

  /**
   * This is the data-layer AccountRepository, the same type that
   * PersonalAccModule.provideAccountRepository returns.
   */
  private final Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> accountRepositoryProvider;

  public PersonalAccModule_ProvideProfileInfoUseCaseFactory(PersonalAccModule module, Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public AccountInfoUseCase get() {
    // The repository is resolved lazily, so building the factory creates nothing.
    return provideProfileInfoUseCase(module, accountRepositoryProvider.get());
  }

  public static PersonalAccModule_ProvideProfileInfoUseCaseFactory create(PersonalAccModule module, Provider<ru.alrevo.mobile.data.repository.account.AccountRepository> accountRepositoryProvider) {
    return new PersonalAccModule_ProvideProfileInfoUseCaseFactory(module, accountRepositoryProvider);
  }

  public static AccountInfoUseCase provideProfileInfoUseCase(PersonalAccModule instance, ru.alrevo.mobile.data.repository.account.AccountRepository accountRepository) {
    // Dagger's provides check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileInfoUseCase(accountRepository));
  }
}
