/*
 * Supplies the presenter field of a BasePhotoFragment from a Dagger provider held since
 * construction. injectMembers fetches a value from the provider on each call and assigns it
 * through injectPresenter, which can also be used on its own to set the field directly.
 */
package ru.alrevo.documents.fragment.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePhotoFragment_MembersInjector implements MembersInjector<BasePhotoFragment> {
  private final Provider<IPhotoFragmentPresenter> presenterProvider;

  public BasePhotoFragment_MembersInjector(Provider<IPhotoFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasePhotoFragment> create(
      Provider<IPhotoFragmentPresenter> presenterProvider) {
    return new BasePhotoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasePhotoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BasePhotoFragment instance,
      IPhotoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
