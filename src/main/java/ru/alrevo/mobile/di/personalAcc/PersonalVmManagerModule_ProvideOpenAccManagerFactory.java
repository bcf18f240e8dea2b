/*
 * Supplies an IOpenAccountVmManager that the module builds from an Android Context and a
 * TradingAccountsHolder. The factory stores the module and two providers. get() draws one value
 * from each and passes them to the static provideOpenAccManager, which invokes the module and
 * throws on a null result.
 */
package ru.alrevo.mobile.di.personalAcc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.IOpenAccountVmManager;
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder;

public final class PersonalVmManagerModule_ProvideOpenAccManagerFactory implements Factory<IOpenAccountVmManager> {
  private final PersonalVmManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TradingAccountsHolder> holderProvider;

  public PersonalVmManagerModule_ProvideOpenAccManagerFactory(PersonalVmManagerModule module,
      Provider<Context> contextProvider, Provider<TradingAccountsHolder> holderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public IOpenAccountVmManager get() {
    // Both providers are queried on every call. Whether managers share one holder is therefore
    // decided by the holder provider, not by this factory.
    return provideOpenAccManager(module, contextProvider.get(), holderProvider.get());
  }

  public static PersonalVmManagerModule_ProvideOpenAccManagerFactory create(
      PersonalVmManagerModule module, Provider<Context> contextProvider,
      Provider<TradingAccountsHolder> holderProvider) {
    return new PersonalVmManagerModule_ProvideOpenAccManagerFactory(module, contextProvider, holderProvider);
  }

  public static IOpenAccountVmManager provideOpenAccManager(PersonalVmManagerModule instance,
      Context context, TradingAccountsHolder holder) {
    return Preconditions.checkNotNullFromProvides(instance.provideOpenAccManager(context, holder));
  }
}
