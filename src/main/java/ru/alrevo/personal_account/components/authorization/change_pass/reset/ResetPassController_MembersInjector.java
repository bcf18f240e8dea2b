/*
 * Injects the reset-password presenter into a ResetPassController. injectMembers draws an
 * IResetPassPresenter from the provider, and injectPresenter assigns it to the controller's
 * presenter field.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPassController_MembersInjector implements MembersInjector<ResetPassController> {
  private final Provider<IResetPassPresenter> presenterProvider;

  /**
   * Keeps only the provider; fetching is deferred until injectMembers, so building this object
   * creates no presenter.
   */
  public ResetPassController_MembersInjector(Provider<IResetPassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPassController> create(
      Provider<IResetPassPresenter> presenterProvider) {
    return new ResetPassController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPassController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPassController instance,
      IResetPassPresenter presenter) {
    instance.presenter = presenter;
  }
}
