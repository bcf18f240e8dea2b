/*
 * Gives a LoginPassController its ILoginPassPresenter. injectMembers reads one presenter from the
 * held provider, and injectPresenter stores it in the controller's presenter field.
 */
package ru.alrevo.personal_account.components.authorization.login_pass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPassController_MembersInjector implements MembersInjector<LoginPassController> {
  private final Provider<ILoginPassPresenter> presenterProvider;

  public LoginPassController_MembersInjector(Provider<ILoginPassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginPassController> create(
      Provider<ILoginPassPresenter> presenterProvider) {
    return new LoginPassController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginPassController instance) {
    // Works on an existing controller; each call asks the provider again and overwrites the
    // previous presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginPassController instance, ILoginPassPresenter presenter) {
    instance.presenter = presenter;
  }
}
