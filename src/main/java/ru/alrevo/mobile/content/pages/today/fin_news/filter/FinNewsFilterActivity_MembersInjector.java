/*
 * Fills the filter activity's presenter field. create wraps a stored Provider, and injectMembers
 * fetches one presenter from it per call and hands it to the static setter.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinNewsFilterActivity_MembersInjector implements MembersInjector<FinNewsFilterActivity> {
  private final Provider<PresenterFilterFinNews> filterPresenterProvider;

  public FinNewsFilterActivity_MembersInjector(
      Provider<PresenterFilterFinNews> filterPresenterProvider) {
    this.filterPresenterProvider = filterPresenterProvider;
  }

  public static MembersInjector<FinNewsFilterActivity> create(
      Provider<PresenterFilterFinNews> filterPresenterProvider) {
    return new FinNewsFilterActivity_MembersInjector(filterPresenterProvider);
  }

  @Override
  public void injectMembers(FinNewsFilterActivity instance) {
    injectFilterPresenter(instance, filterPresenterProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible to this package. The value is
   * assigned as given, including null.
   */
  public static void injectFilterPresenter(FinNewsFilterActivity instance,
      PresenterFilterFinNews filterPresenter) {
    instance.filterPresenter = filterPresenter;
  }
}
