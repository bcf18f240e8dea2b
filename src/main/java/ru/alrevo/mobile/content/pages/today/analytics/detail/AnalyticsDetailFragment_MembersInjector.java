/*
 * Fills the two dependency fields of an AnalyticsDetailFragment from providers stored when the
 * injector is made. injectMembers asks each provider for a value, presenter first, and passes it
 * to a static setter that writes the fragment's field directly, so analyticsPresenter and
 * urlFactory must be visible to this package. Either setter can also be called alone to set one
 * field without a provider.
 */
package ru.alrevo.mobile.content.pages.today.analytics.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.UrlFactory;

public final class AnalyticsDetailFragment_MembersInjector implements MembersInjector<AnalyticsDetailFragment> {
  private final Provider<PresenterDetailAnalytics> analyticsPresenterProvider;

  private final Provider<UrlFactory> urlFactoryProvider;

  public AnalyticsDetailFragment_MembersInjector(
      Provider<PresenterDetailAnalytics> analyticsPresenterProvider,
      Provider<UrlFactory> urlFactoryProvider) {
    this.analyticsPresenterProvider = analyticsPresenterProvider;
    this.urlFactoryProvider = urlFactoryProvider;
  }

  public static MembersInjector<AnalyticsDetailFragment> create(
      Provider<PresenterDetailAnalytics> analyticsPresenterProvider,
      Provider<UrlFactory> urlFactoryProvider) {
    return new AnalyticsDetailFragment_MembersInjector(analyticsPresenterProvider, urlFactoryProvider);
  }

  @Override
  public void injectMembers(AnalyticsDetailFragment instance) {
    // The providers are asked again on every call, so no value is kept in the injector itself.
    injectAnalyticsPresenter(instance, analyticsPresenterProvider.get());
    injectUrlFactory(instance, urlFactoryProvider.get());
  }

  public static void injectAnalyticsPresenter(AnalyticsDetailFragment instance,
      PresenterDetailAnalytics analyticsPresenter) {
    instance.analyticsPresenter = analyticsPresenter;
  }

  public static void injectUrlFactory(AnalyticsDetailFragment instance, UrlFactory urlFactory) {
    instance.urlFactory = urlFactory;
  }
}
