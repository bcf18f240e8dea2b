/*
 * Builds an IChatManager through ToolsModule.provideChatManager from an Android Context, an
 * AccountManager and an AppConfig. get() resolves the three providers in that order, then the
 * static provideChatManager calls the module and throws if it returns null. AccountManager is also
 * a type the same ToolsModule provides from AlrevoSdk.
 */
package ru.alrevo.di.other;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AppConfig;
import ru.alrevo.common.toolsFragments.fragments.contacts.chat.IChatManager;
import ru.alrevo.personal_account.common.manager.AccountManager;

public final class ToolsModule_ProvideChatManagerFactory implements Factory<IChatManager> {
  private final ToolsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  public ToolsModule_ProvideChatManagerFactory(ToolsModule module,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public IChatManager get() {
    // Three provider lookups run left to right before the module is called; no chat manager is
    // kept between calls.
    return provideChatManager(module, contextProvider.get(), accountManagerProvider.get(), appConfigProvider.get());
  }

  public static ToolsModule_ProvideChatManagerFactory create(ToolsModule module,
      Provider<Context> contextProvider, Provider<AccountManager> accountManagerProvider,
      Provider<AppConfig> appConfigProvider) {
    return new ToolsModule_ProvideChatManagerFactory(module, contextProvider, accountManagerProvider, appConfigProvider);
  }

  public static IChatManager provideChatManager(ToolsModule instance, Context context,
      AccountManager accountManager, AppConfig appConfig) {
    // A null IChatManager from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideChatManager(context, accountManager, appConfig));
  }
}
