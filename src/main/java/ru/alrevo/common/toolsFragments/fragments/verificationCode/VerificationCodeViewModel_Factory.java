/*
 * Supplies VerificationCodeViewModel instances to Dagger; every get or newInstance call builds a
 * new view model, while create returns one shared factory.
 */
package ru.alrevo.common.toolsFragments.fragments.verificationCode;

import dagger.internal.Factory;

public final class VerificationCodeViewModel_Factory implements Factory<VerificationCodeViewModel> {
  @Override
  public VerificationCodeViewModel get() {
    return newInstance();
  }

  public static VerificationCodeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VerificationCodeViewModel newInstance() {
    return new VerificationCodeViewModel();
  }

  /**
   * Loading this holder class builds the shared factory once, the first time create touches it.
   */
  private static final class InstanceHolder {
    private static final VerificationCodeViewModel_Factory INSTANCE = new VerificationCodeViewModel_Factory();
  }
}
