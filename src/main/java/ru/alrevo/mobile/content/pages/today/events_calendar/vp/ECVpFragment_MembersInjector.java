/*
 * Gives the events-calendar view-pager fragment its presenter: injectMembers reads one value from
 * the Provider held since construction, and the static method stores it in the fragment.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ECVpFragment_MembersInjector implements MembersInjector<ECVpFragment> {
  private final Provider<PresenterVpEC> ecVpPresenterProvider;

  public ECVpFragment_MembersInjector(Provider<PresenterVpEC> ecVpPresenterProvider) {
    this.ecVpPresenterProvider = ecVpPresenterProvider;
  }

  public static MembersInjector<ECVpFragment> create(
      Provider<PresenterVpEC> ecVpPresenterProvider) {
    return new ECVpFragment_MembersInjector(ecVpPresenterProvider);
  }

  @Override
  public void injectMembers(ECVpFragment instance) {
    // The provider is asked on every call, so whether a presenter is reused depends on how the
    // provider is scoped.
    injectEcVpPresenter(instance, ecVpPresenterProvider.get());
  }

  public static void injectEcVpPresenter(ECVpFragment instance, PresenterVpEC ecVpPresenter) {
    instance.ecVpPresenter = ecVpPresenter;
  }
}
