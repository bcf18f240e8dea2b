/*
 * Injects the financial-news fragment's presenter: injectMembers requests it from the Provider
 * given at construction and passes it to the static setter, which assigns the field.
 */
package ru.alrevo.mobile.content.pages.today.fin_news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinNewsFragment_MembersInjector implements MembersInjector<FinNewsFragment> {
  private final Provider<PresenterFinNews> finNewsPresenterProvider;

  public FinNewsFragment_MembersInjector(Provider<PresenterFinNews> finNewsPresenterProvider) {
    this.finNewsPresenterProvider = finNewsPresenterProvider;
  }

  public static MembersInjector<FinNewsFragment> create(
      Provider<PresenterFinNews> finNewsPresenterProvider) {
    return new FinNewsFragment_MembersInjector(finNewsPresenterProvider);
  }

  @Override
  public void injectMembers(FinNewsFragment instance) {
    // One get() per injection; calling injectMembers again replaces the presenter the fragment
    // already holds.
    injectFinNewsPresenter(instance, finNewsPresenterProvider.get());
  }

  public static void injectFinNewsPresenter(FinNewsFragment instance,
      PresenterFinNews finNewsPresenter) {
    instance.finNewsPresenter = finNewsPresenter;
  }
}
