/*
 * Exposes PersonalAccModule's TradingAccountsHolder to Dagger. The holder needs no other input, so
 * get() only calls the module method and null-checks what it returns, with no caching in this
 * factory.
 */
package ru.alrevo.mobile.di.personalAcc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.share.TradingAccountsHolder;

public final class PersonalAccModule_ProvideAccountListHolderFactory implements Factory<TradingAccountsHolder> {
  private final PersonalAccModule module;

  public PersonalAccModule_ProvideAccountListHolderFactory(PersonalAccModule module) {
    this.module = module;
  }

  @Override
  public TradingAccountsHolder get() {
    return provideAccountListHolder(module);
  }

  public static PersonalAccModule_ProvideAccountListHolderFactory create(PersonalAccModule module) {
    return new PersonalAccModule_ProvideAccountListHolderFactory(module);
  }

  public static TradingAccountsHolder provideAccountListHolder(PersonalAccModule instance) {
    // A null holder from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountListHolder());
  }
}
