/*
 * Supplies a company-news page item fragment with its presenter: the stored Provider is queried
 * once per injectMembers call and the result goes straight into the fragment's field with no null
 * check, so a null from the provider leaves the field null.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp.item;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyNewsVpItemFragment_MembersInjector implements MembersInjector<CompanyNewsVpItemFragment> {
  private final Provider<PresenterVpItemCompanyNews> companyNewsVpItemPresenterProvider;

  public CompanyNewsVpItemFragment_MembersInjector(
      Provider<PresenterVpItemCompanyNews> companyNewsVpItemPresenterProvider) {
    this.companyNewsVpItemPresenterProvider = companyNewsVpItemPresenterProvider;
  }

  public static MembersInjector<CompanyNewsVpItemFragment> create(
      Provider<PresenterVpItemCompanyNews> companyNewsVpItemPresenterProvider) {
    return new CompanyNewsVpItemFragment_MembersInjector(companyNewsVpItemPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyNewsVpItemFragment instance) {
    // Each call runs a new get(), so injecting the same fragment twice replaces the presenter it
    // already holds.
    injectCompanyNewsVpItemPresenter(instance, companyNewsVpItemPresenterProvider.get());
  }

  public static void injectCompanyNewsVpItemPresenter(CompanyNewsVpItemFragment instance,
      PresenterVpItemCompanyNews companyNewsVpItemPresenter) {
    instance.companyNewsVpItemPresenter = companyNewsVpItemPresenter;
  }
}
