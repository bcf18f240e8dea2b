/*
 * Supplies ReceiveCodeViewModel instances through Dagger's Factory interface. Four Providers are
 * captured at construction. get() resolves them in a fixed order (login/register, reset password,
 * trading account params, captcha) and passes the results to newInstance. Nothing is cached, so
 * each get() yields a distinct view model, while what each dependency resolves to depends on how
 * its Provider behaves.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase;
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCase;
import ru.alrevo.personal_account.components.geetest.CaptchaHandler;

public final class ReceiveCodeViewModel_Factory implements Factory<ReceiveCodeViewModel> {
  private final Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider;

  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<ChangeTradingAccountParamsUseCase> changeTradingAccountParamsUseCaseProvider;

  private final Provider<CaptchaHandler> captchaHandlerProvider;

  /**
   * The providers are only stored here, so building the factory does not create any of the four
   * dependencies; that work is deferred to get().
   */
  public ReceiveCodeViewModel_Factory(Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ChangeTradingAccountParamsUseCase> changeTradingAccountParamsUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider) {
    this.loginRegisterUseCaseProvider = loginRegisterUseCaseProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.changeTradingAccountParamsUseCaseProvider = changeTradingAccountParamsUseCaseProvider;
    this.captchaHandlerProvider = captchaHandlerProvider;
  }

  @Override
  public ReceiveCodeViewModel get() {
    // The four get() calls run left to right, so if one provider throws, the later ones are never
    // invoked and no view model is created.
    return newInstance(loginRegisterUseCaseProvider.get(), resetPasswordUseCaseProvider.get(), changeTradingAccountParamsUseCaseProvider.get(), captchaHandlerProvider.get());
  }

  public static ReceiveCodeViewModel_Factory create(
      Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<ChangeTradingAccountParamsUseCase> changeTradingAccountParamsUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider) {
    return new ReceiveCodeViewModel_Factory(loginRegisterUseCaseProvider, resetPasswordUseCaseProvider, changeTradingAccountParamsUseCaseProvider, captchaHandlerProvider);
  }

  /**
   * Callers that already hold the dependencies can build the view model here without Providers.
   * Arguments pass straight through positionally, so their order must match the constructor.
   */
  public static ReceiveCodeViewModel newInstance(LoginRegisterUseCase loginRegisterUseCase,
      ResetPasswordUseCase resetPasswordUseCase,
      ChangeTradingAccountParamsUseCase changeTradingAccountParamsUseCase,
      CaptchaHandler captchaHandler) {
    return new ReceiveCodeViewModel(loginRegisterUseCase, resetPasswordUseCase, changeTradingAccountParamsUseCase, captchaHandler);
  }
}
