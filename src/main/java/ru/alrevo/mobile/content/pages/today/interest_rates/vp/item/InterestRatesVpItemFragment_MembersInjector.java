/*
 * Fills the view-pager item fragment's presenter field. The stored Provider supplies a presenter
 * each time injectMembers runs, and the static setter writes it straight into the fragment.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.vp.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestRatesVpItemFragment_MembersInjector implements MembersInjector<InterestRatesVpItemFragment> {
  private final Provider<PresenterVpItemInterestRates> percentRatesPresenterProvider;

  public InterestRatesVpItemFragment_MembersInjector(
      Provider<PresenterVpItemInterestRates> percentRatesPresenterProvider) {
    this.percentRatesPresenterProvider = percentRatesPresenterProvider;
  }

  public static MembersInjector<InterestRatesVpItemFragment> create(
      Provider<PresenterVpItemInterestRates> percentRatesPresenterProvider) {
    return new InterestRatesVpItemFragment_MembersInjector(percentRatesPresenterProvider);
  }

  @Override
  public void injectMembers(InterestRatesVpItemFragment instance) {
    injectPercentRatesPresenter(instance, percentRatesPresenterProvider.get());
  }

  /**
   * Exposed as static so the field can be set for a given fragment without building an injector or
   * a provider.
   */
  public static void injectPercentRatesPresenter(InterestRatesVpItemFragment instance,
      PresenterVpItemInterestRates percentRatesPresenter) {
    instance.percentRatesPresenter = percentRatesPresenter;
  }
}
