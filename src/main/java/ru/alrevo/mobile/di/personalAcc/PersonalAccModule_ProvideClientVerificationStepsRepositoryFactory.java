/*
 * Creates a ClientVerificationStepsRepository from an AccountApi via PersonalAccModule. Every
 * get() pulls a fresh AccountApi from its provider and calls the module method, so any sharing of
 * the repository comes from how this factory is wrapped, not from the factory itself.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.data.remote.AccountApi;
import ru.alrevo.mobile.data.repository.features.ClientVerificationStepsRepository;

public final class PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory implements Factory<ClientVerificationStepsRepository> {
  private final PersonalAccModule module;

  private final Provider<AccountApi> accountApiProvider;

  public PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory(PersonalAccModule module, Provider<AccountApi> accountApiProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ClientVerificationStepsRepository get() {
    // The AccountApi is requested only here, so constructing the factory does no network setup.
    return provideClientVerificationStepsRepository(module, accountApiProvider.get());
  }

  public static PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory create(PersonalAccModule module, Provider<AccountApi> accountApiProvider) {
    return new PersonalAccModule_ProvideClientVerificationStepsRepositoryFactory(module, accountApiProvider);
  }

  public static ClientVerificationStepsRepository provideClientVerificationStepsRepository(PersonalAccModule instance, AccountApi accountApi) {
    // A null repository from the module throws NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideClientVerificationStepsRepository(accountApi));
  }
}
