/*
 * Produces the data-layer AccountRepository from an AccountApi and a SessionExpiredHandler through
 * PersonalAccModule.provideAccountRepository. get() resolves both providers on every call and
 * hands the results to the module, and the static provide method lets callers pass ready-made
 * instances without providers.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.data.remote.AccountApi;

/**
 * The return type is written with its full package because a different AccountRepository, from
 * ru.alrevo.mobile.tradingplatform.repository, is also used in this package.
 */
public final class PersonalAccModule_ProvideAccountRepositoryFactory implements Factory<ru.alrevo.mobile.data.repository.account.AccountRepository> {
  private final PersonalAccModule module;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public PersonalAccModule_ProvideAccountRepositoryFactory(PersonalAccModule module, Provider<AccountApi> accountApiProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public ru.alrevo.mobile.data.repository.account.AccountRepository get() {
    // The AccountApi is resolved first and the SessionExpiredHandler second, matching the module
    // method's parameter order.
    return provideAccountRepository(module, accountApiProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static PersonalAccModule_ProvideAccountRepositoryFactory create(PersonalAccModule module, Provider<AccountApi> accountApiProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new PersonalAccModule_ProvideAccountRepositoryFactory(module, accountApiProvider, sessionExpiredHandlerProvider);
  }

  public static ru.alrevo.mobile.data.repository.account.AccountRepository provideAccountRepository(PersonalAccModule instance, AccountApi accountApi, SessionExpiredHandler sessionExpiredHandler) {
    // If the module returns null, Dagger's provides check throws NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountRepository(accountApi, sessionExpiredHandler));
  }
}
