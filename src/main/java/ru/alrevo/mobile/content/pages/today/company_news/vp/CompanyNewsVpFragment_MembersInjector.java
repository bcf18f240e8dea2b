/*
 * Fills the presenter field of a company-news view-pager fragment: the constructor or create keeps
 * a Provider, injectMembers asks it for a presenter, and the static injector assigns that
 * presenter to the fragment.
 */
package ru.alrevo.mobile.content.pages.today.company_news.vp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompanyNewsVpFragment_MembersInjector implements MembersInjector<CompanyNewsVpFragment> {
  private final Provider<PresenterVpCompanyNews> companyNewsVpPresenterProvider;

  public CompanyNewsVpFragment_MembersInjector(
      Provider<PresenterVpCompanyNews> companyNewsVpPresenterProvider) {
    this.companyNewsVpPresenterProvider = companyNewsVpPresenterProvider;
  }

  public static MembersInjector<CompanyNewsVpFragment> create(
      Provider<PresenterVpCompanyNews> companyNewsVpPresenterProvider) {
    return new CompanyNewsVpFragment_MembersInjector(companyNewsVpPresenterProvider);
  }

  @Override
  public void injectMembers(CompanyNewsVpFragment instance) {
    injectCompanyNewsVpPresenter(instance, companyNewsVpPresenterProvider.get());
  }

  /**
   * Public and static, so a caller can set the field without an injector instance; the field must
   * stay visible from this package for the assignment to compile.
   */
  public static void injectCompanyNewsVpPresenter(CompanyNewsVpFragment instance,
      PresenterVpCompanyNews companyNewsVpPresenter) {
    instance.companyNewsVpPresenter = companyNewsVpPresenter;
  }
}
