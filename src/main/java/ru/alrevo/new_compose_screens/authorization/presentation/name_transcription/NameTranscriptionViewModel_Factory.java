/*
 * Builds NameTranscriptionViewModel instances for Dagger. The constructor stores two Providers.
 * Each get() call pulls a value from both and hands them to newInstance, which calls the view
 * model constructor.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.name_transcription;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase;
import ru.alrevo.personal_account.components.geetest.CaptchaHandler;

public final class NameTranscriptionViewModel_Factory implements Factory<NameTranscriptionViewModel> {
  private final Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider;

  private final Provider<CaptchaHandler> captchaHandlerProvider;

  public NameTranscriptionViewModel_Factory(
      Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider) {
    this.loginRegisterUseCaseProvider = loginRegisterUseCaseProvider;
    this.captchaHandlerProvider = captchaHandlerProvider;
  }

  @Override
  public NameTranscriptionViewModel get() {
    // Nothing is cached in this factory, so every get() returns a new view model. The order of the
    // providers must match the order of the NameTranscriptionViewModel constructor parameters.
    return newInstance(loginRegisterUseCaseProvider.get(), captchaHandlerProvider.get());
  }

  /**
   * This static entry point does the same as calling the constructor directly; no provider is
   * resolved until get() runs.
   */
  public static NameTranscriptionViewModel_Factory create(
      Provider<LoginRegisterUseCase> loginRegisterUseCaseProvider,
      Provider<CaptchaHandler> captchaHandlerProvider) {
    return new NameTranscriptionViewModel_Factory(loginRegisterUseCaseProvider, captchaHandlerProvider);
  }

  public static NameTranscriptionViewModel newInstance(LoginRegisterUseCase loginRegisterUseCase,
      CaptchaHandler captchaHandler) {
    return new NameTranscriptionViewModel(loginRegisterUseCase, captchaHandler);
  }
}
