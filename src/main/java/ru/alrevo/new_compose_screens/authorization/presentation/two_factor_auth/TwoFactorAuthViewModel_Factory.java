/*
 * Creates TwoFactorAuthViewModel instances on request. The Providers for LoginRegisterUseCase and
 * CaptchaHandler are held from construction. get() resolves both, in that order, before
 * newInstance calls the constructor.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase;
import ru.alrevo.personal_account.components.geetest.CaptchaHandler;

public final class TwoFactorAuthViewModel_Factory implements Factory<TwoFactorAuthViewModel> {
  private final Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider;

  private final Provider<CaptchaHandler> captchaHandlerProvider;

  public TwoFactorAuthViewModel_Factory(Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider) {
    this.loginRegisterUseCaseProvider = loginRegisterUseCaseProvider;
    this.captchaHandlerProvider = captchaHandlerProvider;
  }

  @Override
  public TwoFactorAuthViewModel get() {
    // There is no caching at this level, so two get() calls return two separate view models even
    // if the providers return the same use case and captcha handler.
    return newInstance(loginRegisterUseCaseProvider.get(), captchaHandlerProvider.get());
  }

  public static TwoFactorAuthViewModel_Factory create(
      Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider) {
    return new TwoFactorAuthViewModel_Factory(loginRegisterUseCaseProvider, captchaHandlerProvider);
  }

  /**
   * Use this when the dependencies are already at hand, bypassing Providers entirely.
   */
  public static TwoFactorAuthViewModel newInstance(LoginRegisterUseCase loginRegisterUseCase,
      CaptchaHandler captchaHandler) {
    return new TwoFactorAuthViewModel(loginRegisterUseCase, captchaHandler);
  }
}
