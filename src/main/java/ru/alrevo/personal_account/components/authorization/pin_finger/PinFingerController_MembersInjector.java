/*
 * Sets the presenter of a PinFingerController to an IPincodePresenter fetched from the stored
 * provider. The fetch happens whenever injectMembers runs, and the static injectPresenter performs
 * the field write.
 */
package ru.alrevo.personal_account.components.authorization.pin_finger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinFingerController_MembersInjector implements MembersInjector<PinFingerController> {
  private final Provider<IPincodePresenter> presenterProvider;

  public PinFingerController_MembersInjector(Provider<IPincodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PinFingerController> create(
      Provider<IPincodePresenter> presenterProvider) {
    return new PinFingerController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PinFingerController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PinFingerController instance, IPincodePresenter presenter) {
    // Whatever the provider returned, including null, is assigned without checks, and any earlier
    // presenter is replaced.
    instance.presenter = presenter;
  }
}
