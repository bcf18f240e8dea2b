/*
 * Assigns an IAddCardFragmentPresenter to the presenter field of an AddCardFragment that already
 * exists. injectMembers resolves the held provider and passes the value to injectPresenter, which
 * sets the field. create is the static way to build the injector from a provider.
 */
package ru.alrevo.payment.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.payment.mvp.IAddCardFragmentPresenter;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<IAddCardFragmentPresenter> presenterProvider;

  public AddCardFragment_MembersInjector(Provider<IAddCardFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddCardFragment> create(
      Provider<IAddCardFragmentPresenter> presenterProvider) {
    return new AddCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddCardFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Performs no null check, so passing null clears the field.
   */
  public static void injectPresenter(AddCardFragment instance,
      IAddCardFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
