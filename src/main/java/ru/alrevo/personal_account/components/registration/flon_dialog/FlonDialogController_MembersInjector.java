/*
 * Fills the two presenter fields of a FlonDialogController through Dagger's MembersInjector
 * contract. The injector keeps one Provider per field. injectMembers pulls a value from each
 * provider and passes it to the matching static setter. Each setter writes the field without
 * checks, so a null from a provider is stored as null.
 */
package ru.alrevo.personal_account.components.registration.flon_dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.personal_account.components.registration.user_credential.IUCredentialPresenter;

public final class FlonDialogController_MembersInjector implements MembersInjector<FlonDialogController> {
  private final Provider<FlonDialogPresenter> presenterProvider;

  /**
   * Supplies the IUCredentialPresenter for the controller's maniPresenter field, apart from the
   * dialog's own FlonDialogPresenter.
   */
  private final Provider<IUCredentialPresenter> maniPresenterProvider;

  public FlonDialogController_MembersInjector(Provider<FlonDialogPresenter> presenterProvider,
      Provider<IUCredentialPresenter> maniPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.maniPresenterProvider = maniPresenterProvider;
  }

  public static MembersInjector<FlonDialogController> create(
      Provider<FlonDialogPresenter> presenterProvider,
      Provider<IUCredentialPresenter> maniPresenterProvider) {
    return new FlonDialogController_MembersInjector(presenterProvider, maniPresenterProvider);
  }

  @Override
  public void injectMembers(FlonDialogController instance) {
    // presenter is set before maniPresenter, so if the second provider throws, only the first
    // field has been filled.
    injectPresenter(instance, presenterProvider.get());
    injectManiPresenter(instance, maniPresenterProvider.get());
  }

  public static void injectPresenter(FlonDialogController instance,
      FlonDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectManiPresenter(FlonDialogController instance,
      IUCredentialPresenter maniPresenter) {
    instance.maniPresenter = maniPresenter;
  }
}
