/*
 * Supplies LoginRegistrationViewModel with a LoginRegisterUseCase, a CaptchaHandler and AppConfig,
 * each held as a Provider. The constructor and create only store those providers. get resolves all
 * three in field order, and newInstance passes them to the view model constructor, so each get
 * returns a new view model. Because the use case is requested through its interface, the
 * implementation comes from whatever binding provides LoginRegisterUseCase.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase;
import ru.alrevo.personal_account.components.geetest.CaptchaHandler;

public final class LoginRegistrationViewModel_Factory implements Factory<LoginRegistrationViewModel> {
  private final Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider;

  private final Provider<CaptchaHandler> captchaHandlerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public LoginRegistrationViewModel_Factory(
      Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider, Provider<AppConfig> appConfigProvider) {
    this.loginRegisterUseCaseProvider = loginRegisterUseCaseProvider;
    this.captchaHandlerProvider = captchaHandlerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public LoginRegistrationViewModel get() {
    // Provider values are fetched at call time, not when the factory is built, so no dependency is
    // requested until a view model is actually needed.
    return newInstance(loginRegisterUseCaseProvider.get(), captchaHandlerProvider.get(), appConfigProvider.get());
  }

  public static LoginRegistrationViewModel_Factory create(
      Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider, Provider<AppConfig> appConfigProvider) {
    return new LoginRegistrationViewModel_Factory(loginRegisterUseCaseProvider, captchaHandlerProvider, appConfigProvider);
  }

  public static LoginRegistrationViewModel newInstance(
      LoginRegisterUseCase loginRegisterUseCase, CaptchaHandler captchaHandler,
      AppConfig appConfig) {
    return new LoginRegistrationViewModel(loginRegisterUseCase, captchaHandler, appConfig);
  }
}
