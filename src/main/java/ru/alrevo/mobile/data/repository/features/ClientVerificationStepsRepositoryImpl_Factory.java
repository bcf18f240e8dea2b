/*
 * Builds ClientVerificationStepsRepositoryImpl for Dagger. get pulls an AccountApi from the stored
 * provider and passes it to newInstance, which calls the repository constructor.
 */
package ru.alrevo.mobile.data.repository.features;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.data.remote.AccountApi;

public final class ClientVerificationStepsRepositoryImpl_Factory implements Factory<ClientVerificationStepsRepositoryImpl> {
  private final Provider<AccountApi> accountApiProvider;

  public ClientVerificationStepsRepositoryImpl_Factory(Provider<AccountApi> accountApiProvider) {
    this.accountApiProvider = accountApiProvider;
  }

  @Override
  public ClientVerificationStepsRepositoryImpl get() {
    // Constructs a new repository on every call. Any reuse of one instance has to come from
    // whatever wraps this factory.
    return newInstance(accountApiProvider.get());
  }

  public static ClientVerificationStepsRepositoryImpl_Factory create(
      Provider<AccountApi> accountApiProvider) {
    return new ClientVerificationStepsRepositoryImpl_Factory(accountApiProvider);
  }

  /**
   * Static entry point for building the repository from an AccountApi already in hand, with no
   * provider involved.
   */
  public static ClientVerificationStepsRepositoryImpl newInstance(AccountApi accountApi) {
    return new ClientVerificationStepsRepositoryImpl(accountApi);
  }
}
