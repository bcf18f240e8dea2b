/*
 * Builds the ErrorHandler binding by passing an application Context and an AccountManager to
 * PayNetworkModule.provideAuthChecker. The dependency graph holds this factory as a Provider. Each
 * get() call pulls both dependencies from their providers in that order, then returns the module's
 * result, and throws if that result is null.
 */
package ru.alrevo.di.payment;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class PayNetworkModule_ProvideAuthCheckerFactory implements Factory<ErrorHandler> {
  private final PayNetworkModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<AccountManager> accManagerProvider;

  public PayNetworkModule_ProvideAuthCheckerFactory(
      PayNetworkModule module,
      Provider<Context> appContextProvider,
      Provider<AccountManager> accManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.accManagerProvider = accManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    // Both providers are queried on every call, so whether the Context and AccountManager are
    // shared or fresh is decided by those providers and not by this factory, which caches nothing.
    return provideAuthChecker(module, appContextProvider.get(), accManagerProvider.get());
  }

  public static PayNetworkModule_ProvideAuthCheckerFactory create(
      PayNetworkModule module,
      Provider<Context> appContextProvider,
      Provider<AccountManager> accManagerProvider) {
    return new PayNetworkModule_ProvideAuthCheckerFactory(
        module, appContextProvider, accManagerProvider);
  }

  public static ErrorHandler provideAuthChecker(
      PayNetworkModule instance, Context appContext, AccountManager accManager) {
    // checkNotNullFromProvides throws a NullPointerException, so a null handler fails here instead
    // of reaching consumers such as the error-observable and network-manager factories.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthChecker(appContext, accManager));
  }
}
