/*
 * Sets the presenter and AccountManager fields of a RegSuccessController through Dagger's
 * MembersInjector. Each field has its own Provider, held from construction or from create.
 * injectMembers takes one value from each provider in a fixed order and hands it to a static
 * setter, which assigns the field directly.
 */
package ru.alrevo.personal_account.components.registration.reg_complete;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.personal_account.common.manager.AccountManager;

public final class RegSuccessController_MembersInjector implements MembersInjector<RegSuccessController> {
  private final Provider<RegSuccessPresenter> presenterProvider;

  /**
   * Source of the AccountManager that lands in the controller's accountManager field, next to its
   * RegSuccessPresenter.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public RegSuccessController_MembersInjector(Provider<RegSuccessPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  public static MembersInjector<RegSuccessController> create(
      Provider<RegSuccessPresenter> presenterProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new RegSuccessController_MembersInjector(presenterProvider, accountManagerProvider);
  }

  @Override
  public void injectMembers(RegSuccessController instance) {
    injectPresenter(instance, presenterProvider.get());
    // Runs after the presenter assignment, so if accountManagerProvider.get() throws, presenter is
    // already set while accountManager stays unassigned.
    injectAccountManager(instance, accountManagerProvider.get());
  }

  public static void injectPresenter(RegSuccessController instance,
      RegSuccessPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAccountManager(RegSuccessController instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }
}
