/*
 * Sets the cbRateDetailPresenter field of a CbRatesDetailFragment. create and the constructor only
 * store the provider. The provider is first asked for a value when injectMembers runs, and the
 * static setter then writes that value directly into the fragment's field.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CbRatesDetailFragment_MembersInjector implements MembersInjector<CbRatesDetailFragment> {
  private final Provider<PresenterDetailCbRates> cbRateDetailPresenterProvider;

  public CbRatesDetailFragment_MembersInjector(
      Provider<PresenterDetailCbRates> cbRateDetailPresenterProvider) {
    this.cbRateDetailPresenterProvider = cbRateDetailPresenterProvider;
  }

  public static MembersInjector<CbRatesDetailFragment> create(
      Provider<PresenterDetailCbRates> cbRateDetailPresenterProvider) {
    return new CbRatesDetailFragment_MembersInjector(cbRateDetailPresenterProvider);
  }

  @Override
  public void injectMembers(CbRatesDetailFragment instance) {
    injectCbRateDetailPresenter(instance, cbRateDetailPresenterProvider.get());
  }

  public static void injectCbRateDetailPresenter(CbRatesDetailFragment instance,
      PresenterDetailCbRates cbRateDetailPresenter) {
    instance.cbRateDetailPresenter = cbRateDetailPresenter;
  }
}
