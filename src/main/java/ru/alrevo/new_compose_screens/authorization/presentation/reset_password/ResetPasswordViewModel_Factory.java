package ru.alrevo.new_compose_screens.authorization.presentation.reset_password;

import dagger.internal.Factory;

/**
 * Holds no state, so one shared instance is enough. Each get() still builds a new view model.
 */
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  @Override
  public ResetPasswordViewModel get() {
    return newInstance();
  }

  public static ResetPasswordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResetPasswordViewModel newInstance() {
    return new ResetPasswordViewModel();
  }

  private static final class InstanceHolder {
    private static final ResetPasswordViewModel_Factory INSTANCE = new ResetPasswordViewModel_Factory();
  }
}
