/*
 * Supplies the ErrorHandler from the Application and the AccountManager. Through the component's
 * wiring, resolving the account manager may first build the SDK and its configs, so the first
 * get() here can start that whole chain.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class SdkModule_ProvideErrorHandler$App_4_35_4_alpariReleaseFactory implements Factory<ErrorHandler> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AccountManager> accountManagerProvider;

  public SdkModule_ProvideErrorHandler$App_4_35_4_alpariReleaseFactory(SdkModule module,
      Provider<Application> applicationProvider,
      Provider<AccountManager> accountManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    // The application is resolved before the account manager; both are fetched on every call to
    // this unwrapped factory.
    return provideErrorHandler$App_4_35_4_alpariRelease(module, applicationProvider.get(), accountManagerProvider.get());
  }

  public static SdkModule_ProvideErrorHandler$App_4_35_4_alpariReleaseFactory create(
      SdkModule module, Provider<Application> applicationProvider,
      Provider<AccountManager> accountManagerProvider) {
    return new SdkModule_ProvideErrorHandler$App_4_35_4_alpariReleaseFactory(module, applicationProvider, accountManagerProvider);
  }

  /**
   * This static form lets callers that already hold both values build the handler directly; a null
   * result still raises a NullPointerException.
   */
  public static ErrorHandler provideErrorHandler$App_4_35_4_alpariRelease(SdkModule instance,
      Application application, AccountManager accountManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler$App_4_35_4_alpariRelease(application, accountManager));
  }
}
