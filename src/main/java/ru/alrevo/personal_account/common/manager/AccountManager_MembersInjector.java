/*
 * Gives an AccountManager its LoginPassInteractor after the manager already exists. injectMembers
 * asks the provider for one interactor, and the static injectLoginPassInteractor stores it in the
 * manager's field.
 */
package ru.alrevo.personal_account.common.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor;

public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider<LoginPassInteractor> loginPassInteractorProvider;

  public AccountManager_MembersInjector(Provider<LoginPassInteractor> loginPassInteractorProvider) {
    this.loginPassInteractorProvider = loginPassInteractorProvider;
  }

  public static MembersInjector<AccountManager> create(
      Provider<LoginPassInteractor> loginPassInteractorProvider) {
    return new AccountManager_MembersInjector(loginPassInteractorProvider);
  }

  @Override
  public void injectMembers(AccountManager instance) {
    injectLoginPassInteractor(instance, loginPassInteractorProvider.get());
  }

  public static void injectLoginPassInteractor(AccountManager instance,
      LoginPassInteractor loginPassInteractor) {
    // This is a direct field write, so the loginPassInteractor field must be visible from this
    // package; a second call replaces the earlier interactor.
    instance.loginPassInteractor = loginPassInteractor;
  }
}
