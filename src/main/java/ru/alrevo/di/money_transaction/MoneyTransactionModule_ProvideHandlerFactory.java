/*
 * Creates the ErrorHandler for this module by combining the application Context with an
 * AccountManager through MoneyTransactionModule.provideHandler. The AccountManager is the type
 * made by the module's provideAccountManager, so requesting a handler can pull in an SDK lookup
 * too.
 */
package ru.alrevo.di.money_transaction;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class MoneyTransactionModule_ProvideHandlerFactory
    implements Factory<ErrorHandler> {
  private final MoneyTransactionModule module;

  /**
   * The application Context is resolved per call, never held by this factory.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AccountManager> accManagerProvider;

  public MoneyTransactionModule_ProvideHandlerFactory(MoneyTransactionModule module,
      Provider<Context> appContextProvider, Provider<AccountManager> accManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.accManagerProvider = accManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    // The Context is resolved first, then the AccountManager, and both are passed to the static
    // helper.
    return provideHandler(module, appContextProvider.get(), accManagerProvider.get());
  }

  public static MoneyTransactionModule_ProvideHandlerFactory create(MoneyTransactionModule module,
      Provider<Context> appContextProvider, Provider<AccountManager> accManagerProvider) {
    return new MoneyTransactionModule_ProvideHandlerFactory(module, appContextProvider, accManagerProvider);
  }

  public static ErrorHandler provideHandler(MoneyTransactionModule instance, Context appContext,
      AccountManager accManager) {
    // A null handler from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(appContext, accManager));
  }
}
