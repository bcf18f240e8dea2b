/*
 * Yields the money transaction form manager from PayModule, built from an Android Context that the
 * context provider supplies again on each get(). The factory itself stores only the module and
 * that provider.
 */
package ru.alrevo.di.payment.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.money_transaction_form.manager.MoneyTransactionFormManager;

public final class PayModule_ProvideMoneyTransactionFormManagerFactory implements Factory<MoneyTransactionFormManager> {
  private final PayModule module;

  private final Provider<Context> contextProvider;

  public PayModule_ProvideMoneyTransactionFormManagerFactory(PayModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MoneyTransactionFormManager get() {
    return provideMoneyTransactionFormManager(module, contextProvider.get());
  }

  public static PayModule_ProvideMoneyTransactionFormManagerFactory create(PayModule module,
      Provider<Context> contextProvider) {
    return new PayModule_ProvideMoneyTransactionFormManagerFactory(module, contextProvider);
  }

  public static MoneyTransactionFormManager provideMoneyTransactionFormManager(PayModule instance,
      Context context) {
    // If the module method returns null, this ends in a NullPointerException, so a null is not
    // handed to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideMoneyTransactionFormManager(context));
  }
}
