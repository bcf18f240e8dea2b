/*
 * Injects two fields into the interest-rates detail fragment: a presenter and a UrlFactory. Each
 * comes from its own Provider stored at construction. injectMembers fetches both and passes each
 * to a static setter that assigns the field directly.
 */
package ru.alrevo.mobile.content.pages.today.interest_rates.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.UrlFactory;

public final class InterestRatesDetailFragment_MembersInjector implements MembersInjector<InterestRatesDetailFragment> {
  private final Provider<PresenterDetailInterestRates> detailRatePresenterProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  public InterestRatesDetailFragment_MembersInjector(
      Provider<PresenterDetailInterestRates> detailRatePresenterProvider,
      Provider<UrlFactory> urlFactoryProvider) {
    this.detailRatePresenterProvider = detailRatePresenterProvider;
    this.urlFactoryProvider = urlFactoryProvider;
  }

  public static MembersInjector<InterestRatesDetailFragment> create(
      Provider<PresenterDetailInterestRates> detailRatePresenterProvider,
      Provider<UrlFactory> urlFactoryProvider) {
    return new InterestRatesDetailFragment_MembersInjector(detailRatePresenterProvider, urlFactoryProvider);
  }

  @Override
  public void injectMembers(InterestRatesDetailFragment instance) {
    // The presenter is fetched and assigned before the UrlFactory provider is consulted. So if the
    // first get throws, neither field is written.
    injectDetailRatePresenter(instance, detailRatePresenterProvider.get());
    injectUrlFactory(instance, urlFactoryProvider.get());
  }

  public static void injectDetailRatePresenter(InterestRatesDetailFragment instance,
      PresenterDetailInterestRates detailRatePresenter) {
    instance.detailRatePresenter = detailRatePresenter;
  }

  /**
   * Usable alone to set only the url factory, for example when the presenter is supplied some
   * other way.
   */
  public static void injectUrlFactory(InterestRatesDetailFragment instance, UrlFactory urlFactory) {
    instance.urlFactory = urlFactory;
  }
}
