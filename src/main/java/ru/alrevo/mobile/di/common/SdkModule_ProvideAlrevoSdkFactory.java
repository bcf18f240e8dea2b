/*
 * Produces the SDK instance from four inputs: the Application, the app config, the account network
 * config and the mobstat network config. get() resolves each input through its provider and passes
 * them to the module method. The static helper takes the values directly, so callers that already
 * hold them need no providers.
 */
package ru.alrevo.mobile.di.common;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.AppConfig;
import ru.alrevo.analytics.mobstat.network.MobstatNetConfig;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

public final class SdkModule_ProvideAlrevoSdkFactory implements Factory<AlrevoSdk> {
  private final SdkModule module;

  private final Provider<Application> contextProvider;

  private final Provider<AppConfig> appProvider;

  private final Provider<AccountNetConfig> accountProvider;

  private final Provider<MobstatNetConfig> mobstatProvider;

  public SdkModule_ProvideAlrevoSdkFactory(SdkModule module, Provider<Application> contextProvider,
      Provider<AppConfig> appProvider, Provider<AccountNetConfig> accountProvider,
      Provider<MobstatNetConfig> mobstatProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appProvider = appProvider;
    this.accountProvider = accountProvider;
    this.mobstatProvider = mobstatProvider;
  }

  @Override
  public AlrevoSdk get() {
    // The providers are resolved left to right: application, app config, account config, then
    // mobstat config.
    return provideAlrevoSdk(module, contextProvider.get(), appProvider.get(), accountProvider.get(), mobstatProvider.get());
  }

  public static SdkModule_ProvideAlrevoSdkFactory create(SdkModule module,
      Provider<Application> contextProvider, Provider<AppConfig> appProvider,
      Provider<AccountNetConfig> accountProvider, Provider<MobstatNetConfig> mobstatProvider) {
    return new SdkModule_ProvideAlrevoSdkFactory(module, contextProvider, appProvider, accountProvider, mobstatProvider);
  }

  /**
   * Callers that hold the four values already can build the SDK without providers; a null result
   * is still rejected.
   */
  public static AlrevoSdk provideAlrevoSdk(SdkModule instance, Application context, AppConfig app,
      AccountNetConfig account, MobstatNetConfig mobstat) {
    return Preconditions.checkNotNullFromProvides(instance.provideAlrevoSdk(context, app, account, mobstat));
  }
}
