/*
 * Puts an IChPassCodePresenter into a ChPassCodeController. create and the constructor only keep
 * the provider, and no presenter is fetched until injectMembers runs and forwards it to
 * injectPresenter.
 */
package ru.alrevo.personal_account.components.authorization.change_pass.forced.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChPassCodeController_MembersInjector
    implements MembersInjector<ChPassCodeController> {
  private final Provider<IChPassCodePresenter> presenterProvider;

  public ChPassCodeController_MembersInjector(Provider<IChPassCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChPassCodeController> create(
      Provider<IChPassCodePresenter> presenterProvider) {
    return new ChPassCodeController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChPassCodeController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChPassCodeController instance,
      IChPassCodePresenter presenter) {
    // Plain assignment with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }
}
