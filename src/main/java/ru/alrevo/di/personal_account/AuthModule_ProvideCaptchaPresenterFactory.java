/*
 * Builds the captcha presenter through AuthModule.provideCaptchaPresenter from a router, a
 * preference repository and a login-password interactor. The three providers are stored at
 * construction and read only inside get(), once each per call, in the order router, preferences,
 * interactor. The result is null-checked before it is returned.
 */
package ru.alrevo.di.personal_account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.preference.PreferenceRepository;
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter;
import ru.alrevo.personal_account.components.authorization.captcha.ICaptchaPresenter;
import ru.alrevo.personal_account.components.authorization.login_pass.LoginPassInteractor;

public final class AuthModule_ProvideCaptchaPresenterFactory implements Factory<ICaptchaPresenter> {
  private final AuthModule module;

  private final Provider<IPersonalAccountRouter> routerProvider;

  private final Provider<PreferenceRepository> prefProvider;

  private final Provider<LoginPassInteractor> interactorProvider;

  public AuthModule_ProvideCaptchaPresenterFactory(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<LoginPassInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.prefProvider = prefProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ICaptchaPresenter get() {
    // No instance is cached here, so each get() asks the module afresh. The factory itself gives
    // no single-instance guarantee.
    return provideCaptchaPresenter(module, routerProvider.get(), prefProvider.get(), interactorProvider.get());
  }

  public static AuthModule_ProvideCaptchaPresenterFactory create(AuthModule module,
      Provider<IPersonalAccountRouter> routerProvider, Provider<PreferenceRepository> prefProvider,
      Provider<LoginPassInteractor> interactorProvider) {
    return new AuthModule_ProvideCaptchaPresenterFactory(module, routerProvider, prefProvider, interactorProvider);
  }

  /**
   * The parameter named prefProvider is a PreferenceRepository value, not a Provider. It is passed
   * straight through as the module's second argument.
   */
  public static ICaptchaPresenter provideCaptchaPresenter(AuthModule instance,
      IPersonalAccountRouter router, PreferenceRepository prefProvider,
      LoginPassInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.provideCaptchaPresenter(router, prefProvider, interactor));
  }
}
