/*
 * Sets the vpPresenter field of an AnalyticsVpFragment. The injector keeps one provider,
 * injectMembers takes one value from it on each call, and the static setter writes that value
 * straight into the field; the setter can also be used alone.
 */
package ru.alrevo.mobile.content.pages.today.analytics.vp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsVpFragment_MembersInjector implements MembersInjector<AnalyticsVpFragment> {
  private final Provider<PresenterVpAnalytics> vpPresenterProvider;

  public AnalyticsVpFragment_MembersInjector(Provider<PresenterVpAnalytics> vpPresenterProvider) {
    this.vpPresenterProvider = vpPresenterProvider;
  }

  public static MembersInjector<AnalyticsVpFragment> create(
      Provider<PresenterVpAnalytics> vpPresenterProvider) {
    return new AnalyticsVpFragment_MembersInjector(vpPresenterProvider);
  }

  @Override
  public void injectMembers(AnalyticsVpFragment instance) {
    injectVpPresenter(instance, vpPresenterProvider.get());
  }

  public static void injectVpPresenter(AnalyticsVpFragment instance,
      PresenterVpAnalytics vpPresenter) {
    instance.vpPresenter = vpPresenter;
  }
}
