/*
 * Builds the ErrorHandler from the Application and an AccountManager through
 * PersonalNetworkModule.provideErrorHandler. The constructor only stores the providers; both
 * dependencies are fetched when get() runs, Application first, then AccountManager. The resulting
 * handler is what the main, open-account and notification repository factories in this package
 * take as their ErrorHandler.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.app.Application;
import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class PersonalNetworkModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final PersonalNetworkModule module;

  /**
   * Typed as Application rather than a plain Context, so the module receives the application-wide
   * context and not one tied to a screen.
   */
  private final Provider<Application> contextProvider;

  private final Provider<AccountManager> accManagerProvider;

  public PersonalNetworkModule_ProvideErrorHandlerFactory(PersonalNetworkModule module, Provider<Application> contextProvider, Provider<AccountManager> accManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accManagerProvider = accManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideErrorHandler(module, contextProvider.get(), accManagerProvider.get());
  }

  public static PersonalNetworkModule_ProvideErrorHandlerFactory create(PersonalNetworkModule module, Provider<Application> contextProvider, Provider<AccountManager> accManagerProvider) {
    return new PersonalNetworkModule_ProvideErrorHandlerFactory(module, contextProvider, accManagerProvider);
  }

  public static ErrorHandler provideErrorHandler(PersonalNetworkModule instance, Application context, AccountManager accManager) {
    // Rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(context, accManager));
  }
}
