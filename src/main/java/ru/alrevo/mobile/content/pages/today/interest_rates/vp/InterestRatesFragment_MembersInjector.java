/*
 * Sets the interest-rates fragment's presenter field. The provider given to create is asked for a
 * presenter on each injectMembers call, and the result goes to the static setter.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestRatesFragment_MembersInjector implements MembersInjector<InterestRatesFragment> {
  private final Provider<PresenterInterestRates> percentRatesPresenterProvider;

  public InterestRatesFragment_MembersInjector(
      Provider<PresenterInterestRates> percentRatesPresenterProvider) {
    this.percentRatesPresenterProvider = percentRatesPresenterProvider;
  }

  public static MembersInjector<InterestRatesFragment> create(
      Provider<PresenterInterestRates> percentRatesPresenterProvider) {
    return new InterestRatesFragment_MembersInjector(percentRatesPresenterProvider);
  }

  @Override
  public void injectMembers(InterestRatesFragment instance) {
    injectPercentRatesPresenter(instance, percentRatesPresenterProvider.get());
  }

  /**
   * Plain field assignment: calling injectMembers again on the same fragment replaces the
   * presenter with whatever the provider returns next.
   */
  public static void injectPercentRatesPresenter(InterestRatesFragment instance,
      PresenterInterestRates percentRatesPresenter) {
    instance.percentRatesPresenter = percentRatesPresenter;
  }
}
