/*
 * Creates IndicatorCalculatorImpl, which needs no dependencies. A single stateless factory
 * instance is therefore shared through a lazily initialised holder class, while each get() still
 * constructs a fresh calculator.
 */
package ru.alrevo.mobile.tradingplatform.domain.techanalysis.indicator;

import dagger.internal.Factory;

public final class IndicatorCalculatorImpl_Factory implements Factory<IndicatorCalculatorImpl> {
  @Override
  public IndicatorCalculatorImpl get() {
    return newInstance();
  }

  public static IndicatorCalculatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IndicatorCalculatorImpl newInstance() {
    return new IndicatorCalculatorImpl();
  }

  private static final class InstanceHolder {
    private static final IndicatorCalculatorImpl_Factory INSTANCE = new IndicatorCalculatorImpl_Factory();
  }
}
