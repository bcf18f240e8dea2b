/*
 * Supplies PresenterVpItemInterestRates objects from InterestRateModule with no other inputs.
 * get() routes through the static helper, which rejects a null return.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.today.interest_rates.vp.item.PresenterVpItemInterestRates;

public final class InterestRateModule_ProvidePresenterVpItemInterestRates$App_4_35_4_alpariReleaseFactory implements Factory<PresenterVpItemInterestRates> {
  private final InterestRateModule module;

  public InterestRateModule_ProvidePresenterVpItemInterestRates$App_4_35_4_alpariReleaseFactory(InterestRateModule module) {
    this.module = module;
  }

  @Override
  public PresenterVpItemInterestRates get() {
    return providePresenterVpItemInterestRates$App_4_35_4_alpariRelease(module);
  }

  public static InterestRateModule_ProvidePresenterVpItemInterestRates$App_4_35_4_alpariReleaseFactory create(InterestRateModule module) {
    return new InterestRateModule_ProvidePresenterVpItemInterestRates$App_4_35_4_alpariReleaseFactory(module);
  }

  /**
   * Because no dependencies are passed, the module method alone decides whether calls return new
   * or shared presenters.
   */
  public static PresenterVpItemInterestRates providePresenterVpItemInterestRates$App_4_35_4_alpariRelease(InterestRateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterVpItemInterestRates$App_4_35_4_alpariRelease());
  }
}
