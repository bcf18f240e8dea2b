/*
 * Produces the PresenterSectionBecomeClient from an AccountManager. On each get call the account
 * manager is pulled from its provider and passed to BecomeClientModule's provide method, and the
 * returned presenter is null-checked.
 */
package ru.alrevo.mobile.di.application.sub.today.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.today.sections.become_client.PresenterSectionBecomeClient;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class BecomeClientModule_ProvidePresenterBecomeClient$App_4_35_4_alpariReleaseFactory implements Factory<PresenterSectionBecomeClient> {
  private final BecomeClientModule module;

  /**
   * The only dependency. It is kept as a provider so the AccountManager binding resolves only when
   * the presenter is requested.
   */
  private final Provider<AccountManager> accountManagerProvider;

  public BecomeClientModule_ProvidePresenterBecomeClient$App_4_35_4_alpariReleaseFactory(BecomeClientModule module, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PresenterSectionBecomeClient get() {
    // The provider and the module method are both invoked on every call.
    return providePresenterBecomeClient$App_4_35_4_alpariRelease(module, accountManagerProvider.get());
  }

  public static BecomeClientModule_ProvidePresenterBecomeClient$App_4_35_4_alpariReleaseFactory create(BecomeClientModule module, Provider<AccountManager> accountManagerProvider) {
    return new BecomeClientModule_ProvidePresenterBecomeClient$App_4_35_4_alpariReleaseFactory(module, accountManagerProvider);
  }

  /**
   * Throws NullPointerException rather than returning null when the module yields no presenter.
   */
  public static PresenterSectionBecomeClient providePresenterBecomeClient$App_4_35_4_alpariRelease(BecomeClientModule instance, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenterBecomeClient$App_4_35_4_alpariRelease(accountManager));
  }
}
