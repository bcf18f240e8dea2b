/*
 * Sets the cbRateDetailVpItemPresenter field of a CbRatesDetailVpItemFragment from a stored
 * provider. Nothing is fetched when the injector is built. Each injectMembers call asks the
 * provider once and passes the result to the static setter. That setter assigns the field directly
 * and can also be called alone, for example to put a hand-made presenter into a fragment.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail.vp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CbRatesDetailVpItemFragment_MembersInjector implements MembersInjector<CbRatesDetailVpItemFragment> {
  private final Provider<PresenterDetailVpItemCbRates> cbRateDetailVpItemPresenterProvider;

  public CbRatesDetailVpItemFragment_MembersInjector(
      Provider<PresenterDetailVpItemCbRates> cbRateDetailVpItemPresenterProvider) {
    this.cbRateDetailVpItemPresenterProvider = cbRateDetailVpItemPresenterProvider;
  }

  public static MembersInjector<CbRatesDetailVpItemFragment> create(
      Provider<PresenterDetailVpItemCbRates> cbRateDetailVpItemPresenterProvider) {
    return new CbRatesDetailVpItemFragment_MembersInjector(cbRateDetailVpItemPresenterProvider);
  }

  @Override
  public void injectMembers(CbRatesDetailVpItemFragment instance) {
    injectCbRateDetailVpItemPresenter(instance, cbRateDetailVpItemPresenterProvider.get());
  }

  public static void injectCbRateDetailVpItemPresenter(CbRatesDetailVpItemFragment instance,
      PresenterDetailVpItemCbRates cbRateDetailVpItemPresenter) {
    instance.cbRateDetailVpItemPresenter = cbRateDetailVpItemPresenter;
  }
}
