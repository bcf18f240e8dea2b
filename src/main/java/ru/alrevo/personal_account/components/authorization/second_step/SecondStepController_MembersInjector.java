/*
 * Puts an ISecondStepPresenter into a SecondStepController's presenter field through Dagger's
 * MembersInjector contract. create wraps a Provider, and injectMembers takes one presenter from it
 * and passes it to the static injectPresenter, which assigns the field directly.
 */
package ru.alrevo.personal_account.components.authorization.second_step;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondStepController_MembersInjector implements MembersInjector<SecondStepController> {
  private final Provider<ISecondStepPresenter> presenterProvider;

  public SecondStepController_MembersInjector(Provider<ISecondStepPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecondStepController> create(
      Provider<ISecondStepPresenter> presenterProvider) {
    return new SecondStepController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecondStepController instance) {
    // The provider is asked once per call, so injecting two controllers asks it twice.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SecondStepController instance,
      ISecondStepPresenter presenter) {
    instance.presenter = presenter;
  }
}
