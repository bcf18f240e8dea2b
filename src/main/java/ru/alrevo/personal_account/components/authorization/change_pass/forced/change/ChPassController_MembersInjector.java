/*
 * Gives a ChPassController its IChPassPresenter by reading the stored provider in injectMembers
 * and assigning the result through injectPresenter. injectPresenter can also be called directly
 * with a presenter already in hand.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.change;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChPassController_MembersInjector implements MembersInjector<ChPassController> {
  private final Provider<IChPassPresenter> presenterProvider;

  public ChPassController_MembersInjector(Provider<IChPassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChPassController> create(
      Provider<IChPassPresenter> presenterProvider) {
    return new ChPassController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChPassController instance) {
    // The provider is asked anew on each call; nothing is cached in this injector.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChPassController instance, IChPassPresenter presenter) {
    instance.presenter = presenter;
  }
}
