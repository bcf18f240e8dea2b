/*
 * Builds the GetInvestUrl use case from the AlrevoSdk and the main repository through
 * PersonalRepoModule.provideGetInvestUrl. The IMainRepo it receives is the same binding that
 * PersonalRepoModule_ProvideMainRepositoryFactory produces, so this use case sits on top of the
 * repository's network service, error handler and config.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo;
import ru.alrevo.mobile.domain.usecase.invest.GetInvestUrl;

public final class PersonalRepoModule_ProvideGetInvestUrlFactory implements Factory<GetInvestUrl> {
  private final PersonalRepoModule module;

  private final Provider<AlrevoSdk> alrevoSdkProvider;

  private final Provider<IMainRepo> repositoryProvider;

  public PersonalRepoModule_ProvideGetInvestUrlFactory(PersonalRepoModule module, Provider<AlrevoSdk> alrevoSdkProvider, Provider<IMainRepo> repositoryProvider) {
    this.module = module;
    this.alrevoSdkProvider = alrevoSdkProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetInvestUrl get() {
    // The SDK is resolved before the repository, matching argument order; each call builds a new
    // use case through the module.
    return provideGetInvestUrl(module, alrevoSdkProvider.get(), repositoryProvider.get());
  }

  public static PersonalRepoModule_ProvideGetInvestUrlFactory create(PersonalRepoModule module, Provider<AlrevoSdk> alrevoSdkProvider, Provider<IMainRepo> repositoryProvider) {
    return new PersonalRepoModule_ProvideGetInvestUrlFactory(module, alrevoSdkProvider, repositoryProvider);
  }

  public static GetInvestUrl provideGetInvestUrl(PersonalRepoModule instance, AlrevoSdk alrevoSdk, IMainRepo repository) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideGetInvestUrl(alrevoSdk, repository));
  }
}
