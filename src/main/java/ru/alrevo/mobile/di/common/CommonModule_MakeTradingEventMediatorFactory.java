/*
 * Supplies a TradingEventMediator from CommonModule with no other inputs. get() goes through the
 * static helper, which rejects null.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.tradingplatform.ui.main.TradingEventMediator;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CommonModule_MakeTradingEventMediatorFactory implements Factory<TradingEventMediator> {
  private final CommonModule module;

  public CommonModule_MakeTradingEventMediatorFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public TradingEventMediator get() {
    return makeTradingEventMediator(module);
  }

  public static CommonModule_MakeTradingEventMediatorFactory create(CommonModule module) {
    return new CommonModule_MakeTradingEventMediatorFactory(module);
  }

  public static TradingEventMediator makeTradingEventMediator(CommonModule instance) {
    // Whether repeated calls share one mediator is decided by the module method and the graph's
    // scoping, not by this factory.
    return Preconditions.checkNotNullFromProvides(instance.makeTradingEventMediator());
  }
}
