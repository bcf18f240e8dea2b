/*
 * Sets the presenter of a CaptchaController. injectMembers takes one ICaptchaPresenter from the
 * provider passed to the constructor or to create, and injectPresenter writes it into the
 * controller.
 */
package ru.alrevo.personal_account.components.authorization.captcha;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptchaController_MembersInjector implements MembersInjector<CaptchaController> {
  private final Provider<ICaptchaPresenter> presenterProvider;

  public CaptchaController_MembersInjector(Provider<ICaptchaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CaptchaController> create(
      Provider<ICaptchaPresenter> presenterProvider) {
    return new CaptchaController_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CaptchaController instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CaptchaController instance, ICaptchaPresenter presenter) {
    // Overwrites any presenter already held, so injecting twice leaves the later one in place.
    instance.presenter = presenter;
  }
}
