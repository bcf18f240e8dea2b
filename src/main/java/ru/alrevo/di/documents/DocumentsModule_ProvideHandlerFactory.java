/*
 * Builds an ErrorHandler from an application Context and an AccountManager through
 * DocumentsModule.provideHandler. get pulls both values from their providers on each call and
 * passes them to the static provideHandler, which checks that the module returned something. The
 * AccountManager may come from a factory such as ProvideAccountManagerFactory, depending on how
 * the providers are wired.
 */
package ru.alrevo.di.documents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class DocumentsModule_ProvideHandlerFactory implements Factory<ErrorHandler> {
  private final DocumentsModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<AccountManager> accManagerProvider;

  public DocumentsModule_ProvideHandlerFactory(DocumentsModule module,
      Provider<Context> appContextProvider, Provider<AccountManager> accManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.accManagerProvider = accManagerProvider;
  }

  @Override
  public ErrorHandler get() {
    // Java evaluates the arguments left to right, so the context is resolved before the account
    // manager; if the context provider throws, accManagerProvider is never called.
    return provideHandler(module, appContextProvider.get(), accManagerProvider.get());
  }

  public static DocumentsModule_ProvideHandlerFactory create(DocumentsModule module,
      Provider<Context> appContextProvider, Provider<AccountManager> accManagerProvider) {
    return new DocumentsModule_ProvideHandlerFactory(module, appContextProvider, accManagerProvider);
  }

  public static ErrorHandler provideHandler(DocumentsModule instance, Context appContext,
      AccountManager accManager) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(appContext, accManager));
  }
}
