/*
 * Produces the IPayActivityPresenter via PayModule.provideActivityPresenter from six dependencies:
 * an application Context, an AccountManager, the payment network manager, an ErrorHandler, a
 * MoneyTransactionFormManager and an IPayModelManager. get() resolves all six providers on every
 * call and forwards them in order. Three fragment-presenter factories in this document take an
 * IPayActivityPresenter. Whether they share one activity presenter therefore depends on how the
 * graph wraps this factory, because this class caches nothing.
 */
package ru.alrevo.di.payment.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.common.network.ErrorHandler;
import ru.alrevo.money_transaction_form.manager.MoneyTransactionFormManager;
import ru.alrevo.payment.model.IPayModelManager;
import ru.alrevo.payment.mvp.activity.IPayActivityPresenter;
import ru.alrevo.payment.network.manager.IPaymentNetworkManager;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class PayModule_ProvideActivityPresenterFactory
    implements Factory<IPayActivityPresenter> {
  private final PayModule module;

  /**
   * Application-level Context; the auth-checker factory also builds its ErrorHandler from a
   * Context and an AccountManager.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AccountManager> accManagerProvider;

  /**
   * Network manager assembled from the service interfaces, the ErrorHandler and the AppConfig.
   */
  private final Provider<IPaymentNetworkManager> networkManagerProvider;

  /**
   * The handler travels as the parameter named checker in the static method and the module call.
   */
  private final Provider<ErrorHandler> errorHandlerProvider;

  /**
   * Form manager supplied only to this presenter; none of the fragment factories in this document
   * take one.
   */
  private final Provider<MoneyTransactionFormManager> moneyTransactionFormManagerProvider;

  /**
   * Model manager that is also handed to each fragment-presenter factory.
   */
  private final Provider<IPayModelManager> payModelManagerProvider;

  public PayModule_ProvideActivityPresenterFactory(
      PayModule module,
      Provider<Context> appContextProvider,
      Provider<AccountManager> accManagerProvider,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MoneyTransactionFormManager> moneyTransactionFormManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.accManagerProvider = accManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.moneyTransactionFormManagerProvider = moneyTransactionFormManagerProvider;
    this.payModelManagerProvider = payModelManagerProvider;
  }

  @Override
  public IPayActivityPresenter get() {
    // Java evaluates the get() calls left to right, in the order of provideActivityPresenter's
    // parameters. Keep that order if a dependency is added, since the module method matches
    // arguments by position.
    return provideActivityPresenter(
        module,
        appContextProvider.get(),
        accManagerProvider.get(),
        networkManagerProvider.get(),
        errorHandlerProvider.get(),
        moneyTransactionFormManagerProvider.get(),
        payModelManagerProvider.get());
  }

  public static PayModule_ProvideActivityPresenterFactory create(
      PayModule module,
      Provider<Context> appContextProvider,
      Provider<AccountManager> accManagerProvider,
      Provider<IPaymentNetworkManager> networkManagerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<MoneyTransactionFormManager> moneyTransactionFormManagerProvider,
      Provider<IPayModelManager> payModelManagerProvider) {
    return new PayModule_ProvideActivityPresenterFactory(
        module,
        appContextProvider,
        accManagerProvider,
        networkManagerProvider,
        errorHandlerProvider,
        moneyTransactionFormManagerProvider,
        payModelManagerProvider);
  }

  /**
   * Callers that already hold all six instances can call this static method directly and skip the
   * Provider indirection.
   */
  public static IPayActivityPresenter provideActivityPresenter(
      PayModule instance,
      Context appContext,
      AccountManager accManager,
      IPaymentNetworkManager networkManager,
      ErrorHandler checker,
      MoneyTransactionFormManager moneyTransactionFormManager,
      IPayModelManager payModelManager) {
    // A null presenter from the module throws a NullPointerException here instead of reaching the
    // fragment presenters that depend on it.
    return Preconditions.checkNotNullFromProvides(
        instance.provideActivityPresenter(
            appContext,
            accManager,
            networkManager,
            checker,
            moneyTransactionFormManager,
            payModelManager));
  }
}
