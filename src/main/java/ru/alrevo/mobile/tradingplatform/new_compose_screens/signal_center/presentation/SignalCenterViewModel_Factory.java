/*
 * Creates SignalCenterViewModel instances. Each one wraps a SignalCenterUseCase taken from the
 * stored provider when get() runs, not when the factory is built.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCase;

public final class SignalCenterViewModel_Factory implements Factory<SignalCenterViewModel> {
  private final Provider<SignalCenterUseCase> signalCenterUseCaseProvider;

  public SignalCenterViewModel_Factory(
      Provider<SignalCenterUseCase> signalCenterUseCaseProvider) {
    this.signalCenterUseCaseProvider = signalCenterUseCaseProvider;
  }

  /**
   * Every call returns a fresh view model. Only the provider decides whether the use case behind
   * successive view models is the same object.
   */
  @Override
  public SignalCenterViewModel get() {
    return newInstance(signalCenterUseCaseProvider.get());
  }

  public static SignalCenterViewModel_Factory create(
      Provider<SignalCenterUseCase> signalCenterUseCaseProvider) {
    return new SignalCenterViewModel_Factory(signalCenterUseCaseProvider);
  }

  public static SignalCenterViewModel newInstance(SignalCenterUseCase signalCenterUseCase) {
    return new SignalCenterViewModel(signalCenterUseCase);
  }
}
