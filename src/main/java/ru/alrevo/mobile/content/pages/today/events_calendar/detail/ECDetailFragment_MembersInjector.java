/*
 * Injects the detail presenter into an events-calendar detail fragment: injectMembers asks the
 * stored Provider for a presenter and assigns it through the static helper.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ECDetailFragment_MembersInjector implements MembersInjector<ECDetailFragment> {
  private final Provider<PresenterDetailEC> detailPresenterProvider;

  public ECDetailFragment_MembersInjector(Provider<PresenterDetailEC> detailPresenterProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
  }

  public static MembersInjector<ECDetailFragment> create(
      Provider<PresenterDetailEC> detailPresenterProvider) {
    return new ECDetailFragment_MembersInjector(detailPresenterProvider);
  }

  @Override
  public void injectMembers(ECDetailFragment instance) {
    injectDetailPresenter(instance, detailPresenterProvider.get());
  }

  /**
   * A plain field assignment that overwrites any presenter already set and does nothing else to
   * the fragment.
   */
  public static void injectDetailPresenter(ECDetailFragment instance,
      PresenterDetailEC detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }
}
