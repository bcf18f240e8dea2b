/*
 * Produces RegistrationCompletedViewModel objects for Dagger, combining a use case for opening a
 * trading account with the AccountManager. The constructor (or the static create) stores both
 * Providers. get() resolves them and forwards the values to newInstance, which invokes the view
 * model constructor.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.registration_completed;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCase;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class RegistrationCompletedViewModel_Factory implements Factory<RegistrationCompletedViewModel> {
  private final Provider<OpenTradingAccountUseCase> openTradingAccountUseCaseProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public RegistrationCompletedViewModel_Factory(
      Provider<OpenTradingAccountUseCase> openTradingAccountUseCaseProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.openTradingAccountUseCaseProvider = openTradingAccountUseCaseProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public RegistrationCompletedViewModel get() {
    // Each call resolves both providers again and builds a new view model. Whether
    // OpenTradingAccountUseCase or AccountManager is shared between instances depends on how those
    // providers are scoped.
    return newInstance(openTradingAccountUseCaseProvider.get(), accountManagerProvider.get());
  }

  public static RegistrationCompletedViewModel_Factory create(
      Provider<OpenTradingAccountUseCase> openTradingAccountUseCaseProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new RegistrationCompletedViewModel_Factory(openTradingAccountUseCaseProvider, accountManagerProvider);
  }

  public static RegistrationCompletedViewModel newInstance(
      OpenTradingAccountUseCase openTradingAccountUseCase, AccountManager accountManager) {
    return new RegistrationCompletedViewModel(openTradingAccountUseCase, accountManager);
  }
}
