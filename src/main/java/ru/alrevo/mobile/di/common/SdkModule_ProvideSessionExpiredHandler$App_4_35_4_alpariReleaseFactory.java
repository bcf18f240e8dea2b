/*
 * Builds the SessionExpiredHandler from an Application and an AccountManager by forwarding both to
 * the matching SdkModule method. The factory holds only the module and two providers, so each
 * get() resolves both dependencies again and calls the module method again. create and the static
 * provide method keep their suffixed names exactly as they stand, because the module method is
 * reached by that name.
 */
package ru.alrevo.mobile.di.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.app.Application;
import ru.alrevo.common.network.SessionExpiredHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class SdkModule_ProvideSessionExpiredHandler$App_4_35_4_alpariReleaseFactory implements Factory<SessionExpiredHandler> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  // The constructor only stores the providers and calls none of them, so no Application or
  // AccountManager is needed until get() runs.
  public SdkModule_ProvideSessionExpiredHandler$App_4_35_4_alpariReleaseFactory(SdkModule module, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public SessionExpiredHandler get() {
    // Java evaluates arguments left to right, so the Application is resolved before the
    // AccountManager; if either provider throws, the module method is never called.
    return provideSessionExpiredHandler$App_4_35_4_alpariRelease(module, applicationProvider.get(), accountManagerProvider.get());
  }

  public static SdkModule_ProvideSessionExpiredHandler$App_4_35_4_alpariReleaseFactory create(SdkModule module, Provider<Application> applicationProvider, Provider<AccountManager> accountManagerProvider) {
    return new SdkModule_ProvideSessionExpiredHandler$App_4_35_4_alpariReleaseFactory(module, applicationProvider, accountManagerProvider);
  }

  public static SessionExpiredHandler provideSessionExpiredHandler$App_4_35_4_alpariRelease(SdkModule instance, Application application, AccountManager accountManager) {
    // A null handler from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionExpiredHandler$App_4_35_4_alpariRelease(application, accountManager));
  }
}
