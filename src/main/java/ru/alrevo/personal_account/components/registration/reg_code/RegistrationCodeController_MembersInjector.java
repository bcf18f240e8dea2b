/*
 * Gives a RegistrationCodeController its IRegistrationCodePresenter via Dagger's MembersInjector.
 * injectMembers asks the stored Provider for one presenter per call and hands it to
 * injectPresenter, which writes the controller's presenter field.
 */
package ru.alrevo.personal_account.components.registration.reg_code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationCodeController_MembersInjector implements MembersInjector<RegistrationCodeController> {
  private final Provider<IRegistrationCodePresenter> presenterProvider;

  public RegistrationCodeController_MembersInjector(
      Provider<IRegistrationCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationCodeController> create(
      Provider<IRegistrationCodePresenter> presenterProvider) {
    return new RegistrationCodeController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationCodeController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller can set the field on an existing controller without building an injector;
   * the previous value is overwritten.
   */
  public static void injectPresenter(RegistrationCodeController instance,
      IRegistrationCodePresenter presenter) {
    instance.presenter = presenter;
  }
}
