/*
 * Supplies a RatesVpItemFragment with its item presenter. injectMembers gets a
 * PresenterVpItemRates from the provider on each call and writes it into ratesVpItemPresenter.
 * When several item fragments are injected, get() runs once per fragment, so whether they share
 * one presenter depends on how the provider is bound.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item;

import dagger.MembersInjector;
import javax.inject.Provider;


public final class RatesVpItemFragment_MembersInjector implements MembersInjector<RatesVpItemFragment> {
  private final Provider<PresenterVpItemRates> ratesVpItemPresenterProvider;

  public RatesVpItemFragment_MembersInjector(Provider<PresenterVpItemRates> ratesVpItemPresenterProvider) {
    this.ratesVpItemPresenterProvider = ratesVpItemPresenterProvider;
  }

  public static MembersInjector<RatesVpItemFragment> create(Provider<PresenterVpItemRates> ratesVpItemPresenterProvider) {
    return new RatesVpItemFragment_MembersInjector(ratesVpItemPresenterProvider);
  }

  @Override
  public void injectMembers(RatesVpItemFragment instance) {
    injectRatesVpItemPresenter(instance, ratesVpItemPresenterProvider.get());
  }

  public static void injectRatesVpItemPresenter(RatesVpItemFragment instance, PresenterVpItemRates ratesVpItemPresenter) {
    instance.ratesVpItemPresenter = ratesVpItemPresenter;
  }
}
