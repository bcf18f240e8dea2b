/*
 * Fills three fields of an already created PersonalMainFragment: its data provider, its presenter
 * and its account manager. injectMembers reads each provider once per call and passes the value to
 * a static setter that writes the fragment's field directly, so those fields must be visible from
 * this package. The static setters can also be called one at a time to set a single field.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.main;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.alrevo.mobile.commons.IntermediaryDataProvider;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class PersonalMainFragment_MembersInjector implements MembersInjector<PersonalMainFragment> {
  private final Provider<IntermediaryDataProvider> dataProviderProvider;

  private final Provider<IPersonalMainPresenter> presenterImplProvider;

  private final Provider<AccountManager> accManagerProvider;

  public PersonalMainFragment_MembersInjector(Provider<IntermediaryDataProvider> dataProviderProvider, Provider<IPersonalMainPresenter> presenterImplProvider, Provider<AccountManager> accManagerProvider) {
    this.dataProviderProvider = dataProviderProvider;
    this.presenterImplProvider = presenterImplProvider;
    this.accManagerProvider = accManagerProvider;
  }

  public static MembersInjector<PersonalMainFragment> create(Provider<IntermediaryDataProvider> dataProviderProvider, Provider<IPersonalMainPresenter> presenterImplProvider, Provider<AccountManager> accManagerProvider) {
    return new PersonalMainFragment_MembersInjector(dataProviderProvider, presenterImplProvider, accManagerProvider);
  }

  @Override
  public void injectMembers(PersonalMainFragment instance) {
    // Fields are set in a fixed order; if a later provider throws, the earlier fields stay
    // assigned and the rest keep their previous values.
    injectDataProvider(instance, dataProviderProvider.get());
    injectPresenterImpl(instance, presenterImplProvider.get());
    injectAccManager(instance, accManagerProvider.get());
  }

  /**
   * No null check, so whatever the caller passes, null included, overwrites the field.
   */
  public static void injectDataProvider(PersonalMainFragment instance, IntermediaryDataProvider dataProvider) {
    instance.dataProvider = dataProvider;
  }

  public static void injectPresenterImpl(PersonalMainFragment instance, IPersonalMainPresenter presenterImpl) {
    instance.presenterImpl = presenterImpl;
  }

  public static void injectAccManager(PersonalMainFragment instance, AccountManager accManager) {
    instance.accManager = accManager;
  }
}
