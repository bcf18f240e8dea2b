/*
 * Injects the rates presenter into a RatesVpFragment. injectMembers reads the PresenterVpRates
 * provider each time it runs and stores the value in the fragment's ratesPresenter field through
 * the static injectRatesPresenter. That setter writes the field directly, so the field must be
 * visible in this package.
 */
package ru.alrevo.mobile.content.pages.rates.vp;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class RatesVpFragment_MembersInjector implements MembersInjector<RatesVpFragment> {
  private final Provider<PresenterVpRates> ratesPresenterProvider;

  public RatesVpFragment_MembersInjector(Provider<PresenterVpRates> ratesPresenterProvider) {
    this.ratesPresenterProvider = ratesPresenterProvider;
  }

  public static MembersInjector<RatesVpFragment> create(Provider<PresenterVpRates> ratesPresenterProvider) {
    return new RatesVpFragment_MembersInjector(ratesPresenterProvider);
  }

  @Override
  public void injectMembers(RatesVpFragment instance) {
    injectRatesPresenter(instance, ratesPresenterProvider.get());
  }

  public static void injectRatesPresenter(RatesVpFragment instance, PresenterVpRates ratesPresenter) {
    instance.ratesPresenter = ratesPresenter;
  }
}
