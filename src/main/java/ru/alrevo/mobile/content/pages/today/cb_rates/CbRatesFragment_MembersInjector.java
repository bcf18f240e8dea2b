/*
 * Sets the cbRatesPresenter field of a CbRatesFragment. The injector keeps one provider,
 * injectMembers takes one value from it on every call, and the static setter writes that value
 * straight into the field; the setter also works alone.
 */
package ru.alrevo.mobile.content.pages.today.cb_rates;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CbRatesFragment_MembersInjector implements MembersInjector<CbRatesFragment> {
  private final Provider<PresenterCbRates> cbRatesPresenterProvider;

  public CbRatesFragment_MembersInjector(Provider<PresenterCbRates> cbRatesPresenterProvider) {
    this.cbRatesPresenterProvider = cbRatesPresenterProvider;
  }

  public static MembersInjector<CbRatesFragment> create(
      Provider<PresenterCbRates> cbRatesPresenterProvider) {
    return new CbRatesFragment_MembersInjector(cbRatesPresenterProvider);
  }

  @Override
  public void injectMembers(CbRatesFragment instance) {
    injectCbRatesPresenter(instance, cbRatesPresenterProvider.get());
  }

  public static void injectCbRatesPresenter(CbRatesFragment instance,
      PresenterCbRates cbRatesPresenter) {
    instance.cbRatesPresenter = cbRatesPresenter;
  }
}
