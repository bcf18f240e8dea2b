/*
 * Supplies StockSubscriptionConfirmationViewModel objects, which need no dependencies, through one
 * shared factory instance.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_confirmation;

import dagger.internal.Factory;

public final class StockSubscriptionConfirmationViewModel_Factory implements Factory<StockSubscriptionConfirmationViewModel> {
  @Override
  public StockSubscriptionConfirmationViewModel get() {
    return newInstance();
  }

  public static StockSubscriptionConfirmationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StockSubscriptionConfirmationViewModel newInstance() {
    return new StockSubscriptionConfirmationViewModel();
  }

  /**
   * The JVM initializes this holder only when INSTANCE is first read in create, so the shared
   * factory is built lazily and just once.
   */
  private static final class InstanceHolder {
    private static final StockSubscriptionConfirmationViewModel_Factory INSTANCE = new StockSubscriptionConfirmationViewModel_Factory();
  }
}
