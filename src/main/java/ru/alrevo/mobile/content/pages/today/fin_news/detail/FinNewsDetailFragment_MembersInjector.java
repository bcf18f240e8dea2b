/*
 * Fills the detail fragment's presenter field. The constructor or create stores a Provider, and
 * each injectMembers call asks it for a presenter and passes that to the static setter, which
 * writes the field directly.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinNewsDetailFragment_MembersInjector implements MembersInjector<FinNewsDetailFragment> {
  private final Provider<PresenterDetailFinNews> finNewsPresenterProvider;

  public FinNewsDetailFragment_MembersInjector(
      Provider<PresenterDetailFinNews> finNewsPresenterProvider) {
    this.finNewsPresenterProvider = finNewsPresenterProvider;
  }

  public static MembersInjector<FinNewsDetailFragment> create(
      Provider<PresenterDetailFinNews> finNewsPresenterProvider) {
    return new FinNewsDetailFragment_MembersInjector(finNewsPresenterProvider);
  }

  @Override
  public void injectMembers(FinNewsDetailFragment instance) {
    injectFinNewsPresenter(instance, finNewsPresenterProvider.get());
  }

  /**
   * Can be called on its own to set the field without a provider, because it only assigns the
   * given presenter to the fragment.
   */
  public static void injectFinNewsPresenter(FinNewsDetailFragment instance,
      PresenterDetailFinNews finNewsPresenter) {
    instance.finNewsPresenter = finNewsPresenter;
  }
}
