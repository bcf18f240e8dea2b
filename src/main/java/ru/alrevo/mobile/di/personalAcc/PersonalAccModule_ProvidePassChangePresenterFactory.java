/*
 * Builds the IPassChangePresenter from an ITradingAccountRepo and an AccountRepository through
 * PersonalAccModule.providePassChangePresenter. Each get() resolves both providers afresh and
 * calls the module again, so the factory keeps no presenter between calls.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount.passChange.IPassChangePresenter;
import ru.alrevo.mobile.content.pages.personalAccount.repository.tradingAccount.ITradingAccountRepo;
import ru.alrevo.mobile.tradingplatform.repository.AccountRepository;

public final class PersonalAccModule_ProvidePassChangePresenterFactory implements Factory<IPassChangePresenter> {
  private final PersonalAccModule module;

  private final Provider<ITradingAccountRepo> repositoryProvider;

  /**
   * This AccountRepository is the one from ru.alrevo.mobile.tradingplatform.repository, not the
   * data-layer AccountRepository made by PersonalAccModule_ProvideAccountRepositoryFactory.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PersonalAccModule_ProvidePassChangePresenterFactory(PersonalAccModule module, Provider<ITradingAccountRepo> repositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public IPassChangePresenter get() {
    // The trading account repo is resolved before the AccountRepository; if the first provider
    // throws, the second is never asked.
    return providePassChangePresenter(module, repositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static PersonalAccModule_ProvidePassChangePresenterFactory create(PersonalAccModule module, Provider<ITradingAccountRepo> repositoryProvider, Provider<AccountRepository> accountRepositoryProvider) {
    return new PersonalAccModule_ProvidePassChangePresenterFactory(module, repositoryProvider, accountRepositoryProvider);
  }

  public static IPassChangePresenter providePassChangePresenter(PersonalAccModule instance, ITradingAccountRepo repository, AccountRepository accountRepository) {
    // A null presenter from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePassChangePresenter(repository, accountRepository));
  }
}
