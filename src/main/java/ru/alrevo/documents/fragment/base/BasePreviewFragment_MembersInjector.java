/*
 * Supplies the presenter field of a BasePreviewFragment from one Dagger provider kept since
 * construction. Each injectMembers call asks the provider for a value and passes it to
 * injectPresenter, a static setter that writes the field directly and can be called by itself.
 */
package ru.alrevo.documents.fragment.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePreviewFragment_MembersInjector implements MembersInjector<BasePreviewFragment> {
  private final Provider<IPhotoPreviewPresenter> presenterProvider;

  public BasePreviewFragment_MembersInjector(
      Provider<IPhotoPreviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BasePreviewFragment> create(
      Provider<IPhotoPreviewPresenter> presenterProvider) {
    return new BasePreviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BasePreviewFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BasePreviewFragment instance,
      IPhotoPreviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
