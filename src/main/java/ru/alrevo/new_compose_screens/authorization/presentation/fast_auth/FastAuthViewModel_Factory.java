/*
 * Builds FastAuthViewModel from a FastAuthUseCase, AuthorizationPrefs and AccountManager, each
 * obtained through a Provider. create wraps the three providers. get resolves them in that order
 * and passes the results to newInstance, which calls the view model constructor. The view model
 * receives the use case interface rather than FastAuthUseCaseImpl, so whatever binding supplies
 * FastAuthUseCase decides the implementation.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.fast_auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.authorization.data.AuthorizationPrefs;
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCase;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class FastAuthViewModel_Factory implements Factory<FastAuthViewModel> {
  private final Provider<FastAuthUseCase> fastAuthUseCaseProvider;

  private final Provider<AuthorizationPrefs> authorizationPrefsProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public FastAuthViewModel_Factory(Provider<FastAuthUseCase> fastAuthUseCaseProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.fastAuthUseCaseProvider = fastAuthUseCaseProvider;
    this.authorizationPrefsProvider = authorizationPrefsProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public FastAuthViewModel get() {
    // A new view model is constructed on every call, and this factory keeps no reference to the
    // instances it returns.
    return newInstance(fastAuthUseCaseProvider.get(), authorizationPrefsProvider.get(), accountManagerProvider.get());
  }

  public static FastAuthViewModel_Factory create(
      Provider<FastAuthUseCase> fastAuthUseCaseProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new FastAuthViewModel_Factory(fastAuthUseCaseProvider, authorizationPrefsProvider, accountManagerProvider);
  }

  /**
   * Arguments go straight to the constructor in the same order, so this can be used with ready
   * objects instead of providers.
   */
  public static FastAuthViewModel newInstance(FastAuthUseCase fastAuthUseCase,
      AuthorizationPrefs authorizationPrefs, AccountManager accountManager) {
    return new FastAuthViewModel(fastAuthUseCase, authorizationPrefs, accountManager);
  }
}
