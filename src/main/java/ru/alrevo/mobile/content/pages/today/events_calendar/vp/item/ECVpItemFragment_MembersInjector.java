/*
 * Hands the events-calendar page item fragment its presenter: injectMembers takes one from the
 * stored Provider, and the static helper writes it into the fragment's field.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ECVpItemFragment_MembersInjector implements MembersInjector<ECVpItemFragment> {
  private final Provider<PresenterVpItemEC> ecVpItemPresenterProvider;

  public ECVpItemFragment_MembersInjector(
      Provider<PresenterVpItemEC> ecVpItemPresenterProvider) {
    this.ecVpItemPresenterProvider = ecVpItemPresenterProvider;
  }

  public static MembersInjector<ECVpItemFragment> create(
      Provider<PresenterVpItemEC> ecVpItemPresenterProvider) {
    return new ECVpItemFragment_MembersInjector(ecVpItemPresenterProvider);
  }

  @Override
  public void injectMembers(ECVpItemFragment instance) {
    injectEcVpItemPresenter(instance, ecVpItemPresenterProvider.get());
  }

  /**
   * Can be called directly with any presenter instance, bypassing the Provider entirely; it
   * overwrites whatever the fragment held before.
   */
  public static void injectEcVpItemPresenter(ECVpItemFragment instance,
      PresenterVpItemEC ecVpItemPresenter) {
    instance.ecVpItemPresenter = ecVpItemPresenter;
  }
}
