/*
 * Sets the filter activity's presenter: the constructor keeps a Provider, injectMembers obtains a
 * presenter from it, and injectEcFilterPresenter assigns it to the activity field.
 */
package ru.alrevo.mobile.content.pages.today.events_calendar.vp.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ECFilterActivity_MembersInjector implements MembersInjector<ECFilterActivity> {
  private final Provider<PresenterFilterEC> ecFilterPresenterProvider;

  public ECFilterActivity_MembersInjector(
      Provider<PresenterFilterEC> ecFilterPresenterProvider) {
    this.ecFilterPresenterProvider = ecFilterPresenterProvider;
  }

  public static MembersInjector<ECFilterActivity> create(
      Provider<PresenterFilterEC> ecFilterPresenterProvider) {
    return new ECFilterActivity_MembersInjector(ecFilterPresenterProvider);
  }

  @Override
  public void injectMembers(ECFilterActivity instance) {
    // Must run before the activity uses its presenter, because until then the field keeps whatever
    // value it was initialised with.
    injectEcFilterPresenter(instance, ecFilterPresenterProvider.get());
  }

  public static void injectEcFilterPresenter(ECFilterActivity instance,
      PresenterFilterEC ecFilterPresenter) {
    instance.ecFilterPresenter = ecFilterPresenter;
  }
}
