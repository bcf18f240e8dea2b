/*
 * Supplies a CaptchaHandler by asking the stored AuthorizationModule to build one from a
 * GeeTestInteractor, which is resolved from its provider at each get. The result is checked for
 * null before it is returned, and the module instance is reused for every call.
 */
package ru.alrevo.new_compose_screens.authorization.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.personal_account.components.geetest.CaptchaHandler;
import ru.alrevo.personal_account.components.geetest.GeeTestInteractor;

public final class AuthorizationModule_ProvideCaptchaHandlerFactory implements Factory<CaptchaHandler> {
  private final AuthorizationModule module;

  private final Provider<GeeTestInteractor> geeTestInteractorProvider;

  public AuthorizationModule_ProvideCaptchaHandlerFactory(AuthorizationModule module,
      Provider<GeeTestInteractor> geeTestInteractorProvider) {
    this.module = module;
    this.geeTestInteractorProvider = geeTestInteractorProvider;
  }

  @Override
  public CaptchaHandler get() {
    // The interactor is resolved before the module method runs, so a failure in the interactor
    // provider stops the handler from being built.
    return provideCaptchaHandler(module, geeTestInteractorProvider.get());
  }

  public static AuthorizationModule_ProvideCaptchaHandlerFactory create(
      AuthorizationModule module, Provider<GeeTestInteractor> geeTestInteractorProvider) {
    return new AuthorizationModule_ProvideCaptchaHandlerFactory(module, geeTestInteractorProvider);
  }

  public static CaptchaHandler provideCaptchaHandler(AuthorizationModule instance,
      GeeTestInteractor geeTestInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaHandler(geeTestInteractor));
  }
}
