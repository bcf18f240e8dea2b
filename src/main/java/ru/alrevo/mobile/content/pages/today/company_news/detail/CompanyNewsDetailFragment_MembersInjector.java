/*
 * Gives a company-news detail fragment its presenter: injectMembers pulls one presenter from the
 * stored Provider and passes it to the static injectDetailPresenter, which writes the fragment
 * field directly.
 */
package ru.alrevo.mobile.content.pages.today.company_news.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyNewsDetailFragment_MembersInjector implements MembersInjector<CompanyNewsDetailFragment> {
  private final Provider<PresenterDetailCompanyNews> detailPresenterProvider;

  public CompanyNewsDetailFragment_MembersInjector(
      Provider<PresenterDetailCompanyNews> detailPresenterProvider) {
    this.detailPresenterProvider = detailPresenterProvider;
  }

  public static MembersInjector<CompanyNewsDetailFragment> create(
      Provider<PresenterDetailCompanyNews> detailPresenterProvider) {
    return new CompanyNewsDetailFragment_MembersInjector(detailPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyNewsDetailFragment instance) {
    // Calls get() on every injection, so whether fragments share a presenter is decided by the
    // provider, not here.
    injectDetailPresenter(instance, detailPresenterProvider.get());
  }

  public static void injectDetailPresenter(CompanyNewsDetailFragment instance,
      PresenterDetailCompanyNews detailPresenter) {
    instance.detailPresenter = detailPresenter;
  }
}
