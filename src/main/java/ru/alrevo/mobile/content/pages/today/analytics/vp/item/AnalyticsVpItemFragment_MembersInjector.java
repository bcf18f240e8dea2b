/*
 * Fills the vpItemPresenter and urlFactory fields of an AnalyticsVpItemFragment. The injector
 * keeps one provider per field, and injectMembers draws a value from each, presenter first. It
 * passes each value to a static setter that writes the fragment's field directly, so those fields
 * need package visibility. Either setter can also be called alone to set one field.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp.item;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.UrlFactory;

public final class AnalyticsVpItemFragment_MembersInjector implements MembersInjector<AnalyticsVpItemFragment> {
  private final Provider<PresenterVpItemAnalytics> vpItemPresenterProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  public AnalyticsVpItemFragment_MembersInjector(
      Provider<PresenterVpItemAnalytics> vpItemPresenterProvider,
      Provider<UrlFactory> urlFactoryProvider) {
    this.vpItemPresenterProvider = vpItemPresenterProvider;
    this.urlFactoryProvider = urlFactoryProvider;
  }

  public static MembersInjector<AnalyticsVpItemFragment> create(
      Provider<PresenterVpItemAnalytics> vpItemPresenterProvider,
      Provider<UrlFactory> urlFactoryProvider) {
    return new AnalyticsVpItemFragment_MembersInjector(vpItemPresenterProvider, urlFactoryProvider);
  }

  @Override
  public void injectMembers(AnalyticsVpItemFragment instance) {
    injectVpItemPresenter(instance, vpItemPresenterProvider.get());
    injectUrlFactory(instance, urlFactoryProvider.get());
  }

  public static void injectVpItemPresenter(AnalyticsVpItemFragment instance,
      PresenterVpItemAnalytics vpItemPresenter) {
    instance.vpItemPresenter = vpItemPresenter;
  }

  public static void injectUrlFactory(AnalyticsVpItemFragment instance, UrlFactory urlFactory) {
    instance.urlFactory = urlFactory;
  }
}
