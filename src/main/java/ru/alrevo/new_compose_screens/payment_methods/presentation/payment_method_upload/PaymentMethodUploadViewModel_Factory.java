/*
 * Supplies PaymentMethodUploadViewModel instances, which need no dependencies. create hands out
 * one shared factory held in InstanceHolder, and each get builds a fresh view model through
 * newInstance.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload;

import dagger.internal.Factory;

public final class PaymentMethodUploadViewModel_Factory implements Factory<PaymentMethodUploadViewModel> {
  @Override
  public PaymentMethodUploadViewModel get() {
    return newInstance();
  }

  public static PaymentMethodUploadViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodUploadViewModel newInstance() {
    return new PaymentMethodUploadViewModel();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so JVM class
   * initialization builds the single factory lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final PaymentMethodUploadViewModel_Factory INSTANCE = new PaymentMethodUploadViewModel_Factory();
  }
}
