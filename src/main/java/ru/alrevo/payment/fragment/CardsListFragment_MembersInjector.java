/*
 * Supplies a CardsListFragment with its ICardsListFragmentPresenter by writing the presenter
 * field. create wraps a provider, and injectMembers resolves it and calls injectPresenter. That
 * static method can also be used alone when a presenter is already at hand.
 */
package ru.alrevo.payment.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.payment.mvp.ICardsListFragmentPresenter;

public final class CardsListFragment_MembersInjector implements MembersInjector<CardsListFragment> {
  /**
   * Holds the source of the presenter; a value is obtained from it only when injectMembers runs.
   */
  private final Provider<ICardsListFragmentPresenter> presenterProvider;

  public CardsListFragment_MembersInjector(
      Provider<ICardsListFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CardsListFragment> create(
      Provider<ICardsListFragmentPresenter> presenterProvider) {
    return new CardsListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CardsListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CardsListFragment instance,
      ICardsListFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
