/*
 * Injects an ICalculateFragmentPresenter into a CalculateFragment by assigning its presenter
 * field. The injector keeps one provider, resolves it in injectMembers each time that method runs,
 * and routes the value through injectPresenter. create constructs the injector for a given
 * provider.
 */
package ru.alrevo.payment.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.alrevo.payment.mvp.ICalculateFragmentPresenter;

public final class CalculateFragment_MembersInjector implements MembersInjector<CalculateFragment> {
  private final Provider<ICalculateFragmentPresenter> presenterProvider;

  public CalculateFragment_MembersInjector(
      Provider<ICalculateFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalculateFragment> create(
      Provider<ICalculateFragmentPresenter> presenterProvider) {
    return new CalculateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalculateFragment instance) {
    // The provider is resolved at injection time, not when the injector is created.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CalculateFragment instance,
      ICalculateFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
