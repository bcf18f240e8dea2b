/*
 * Supplies a ResetPassCodeController with an IResetPassCodePresenter. The provider handed to
 * create or the constructor is held until injectMembers, which takes one presenter from it and
 * passes it to injectPresenter for a direct field assignment.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.reset.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPassCodeController_MembersInjector
    implements MembersInjector<ResetPassCodeController> {
  private final Provider<IResetPassCodePresenter> presenterProvider;

  public ResetPassCodeController_MembersInjector(
      Provider<IResetPassCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPassCodeController> create(
      Provider<IResetPassCodePresenter> presenterProvider) {
    return new ResetPassCodeController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPassCodeController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ResetPassCodeController instance,
      IResetPassCodePresenter presenter) {
    // Replaces whatever presenter the controller held before this call.
    instance.presenter = presenter;
  }
}
