/*
 * Gives the analytics section adapter its UrlFactory. create stores a Provider, and injectMembers
 * pulls one factory from it and assigns it through the static setter.
 */
package ru.alrevo.mobile.content.pages.today.sections.analytics.rv;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.mobile.commons.network.UrlFactory;

public final class AnalyticsSectionAdapter_MembersInjector implements MembersInjector<AnalyticsSectionAdapter> {
  private final Provider<UrlFactory> urlFactoryProvider;

  public AnalyticsSectionAdapter_MembersInjector(Provider<UrlFactory> urlFactoryProvider) {
    this.urlFactoryProvider = urlFactoryProvider;
  }

  public static MembersInjector<AnalyticsSectionAdapter> create(
      Provider<UrlFactory> urlFactoryProvider) {
    return new AnalyticsSectionAdapter_MembersInjector(urlFactoryProvider);
  }

  @Override
  public void injectMembers(AnalyticsSectionAdapter instance) {
    injectUrlFactory(instance, urlFactoryProvider.get());
  }

  /**
   * Assigns directly, so the adapter field must be visible to this package. Any earlier value is
   * overwritten.
   */
  public static void injectUrlFactory(AnalyticsSectionAdapter instance, UrlFactory urlFactory) {
    instance.urlFactory = urlFactory;
  }
}
