/*
 * Builds the TinRepository from an AccountApi and a SessionExpiredHandler through
 * PersonalAccModule.provideTintRepository. Each get() resolves both providers and calls the module
 * again. The result is the TinRepository that PersonalAccModule_ProvideTinUseCaseFactory takes as
 * input.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.mobile.data.remote.AccountApi;
import ru.alrevo.mobile.data.repository.tin.TinRepository;

/**
 * The class and method names spell Tint while the produced type is TinRepository, and they must
 * stay exactly as they are because the module method is reached by that name.
 */
public final class PersonalAccModule_ProvideTintRepositoryFactory implements Factory<TinRepository> {
  private final PersonalAccModule module;

  private final Provider<AccountApi> accountApiProvider;

  private final Provider<SessionExpiredHandler> sessionExpiredHandlerProvider;

  public PersonalAccModule_ProvideTintRepositoryFactory(PersonalAccModule module, Provider<AccountApi> accountApiProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    this.module = module;
    this.accountApiProvider = accountApiProvider;
    this.sessionExpiredHandlerProvider = sessionExpiredHandlerProvider;
  }

  @Override
  public TinRepository get() {
    // The AccountApi is resolved before the SessionExpiredHandler, matching the module's parameter
    // order.
    return provideTintRepository(module, accountApiProvider.get(), sessionExpiredHandlerProvider.get());
  }

  public static PersonalAccModule_ProvideTintRepositoryFactory create(PersonalAccModule module, Provider<AccountApi> accountApiProvider, Provider<SessionExpiredHandler> sessionExpiredHandlerProvider) {
    return new PersonalAccModule_ProvideTintRepositoryFactory(module, accountApiProvider, sessionExpiredHandlerProvider);
  }

  public static TinRepository provideTintRepository(PersonalAccModule instance, AccountApi accountApi, SessionExpiredHandler sessionExpiredHandler) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTintRepository(accountApi, sessionExpiredHandler));
  }
}
