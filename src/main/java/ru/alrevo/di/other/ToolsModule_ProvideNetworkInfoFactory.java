/*
 * Supplies AccountNetConfig through ToolsModule, holding the module and an AlrevoSdk provider.
 * get() resolves the SDK, then the static helper calls the module and throws on null. The
 * resulting AccountNetConfig is the type the code-presenter factory asks for.
 */
package ru.alrevo.di.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.alrevo.AlrevoSdk;
import ru.alrevo.personal_account.common.network.AccountNetConfig;

/**
 * The module method is named provideNetworkInfo but yields AccountNetConfig, built from AlrevoSdk.
 */
public final class ToolsModule_ProvideNetworkInfoFactory implements Factory<AccountNetConfig> {
  private final ToolsModule module;

  private final Provider<AlrevoSdk> sdkProvider;

  public ToolsModule_ProvideNetworkInfoFactory(ToolsModule module, Provider<AlrevoSdk> sdkProvider) {
    this.module = module;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AccountNetConfig get() {
    return provideNetworkInfo(module, sdkProvider.get());
  }

  public static ToolsModule_ProvideNetworkInfoFactory create(ToolsModule module,
      Provider<AlrevoSdk> sdkProvider) {
    return new ToolsModule_ProvideNetworkInfoFactory(module, sdkProvider);
  }

  public static AccountNetConfig provideNetworkInfo(ToolsModule instance, AlrevoSdk sdk) {
    // A null config from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkInfo(sdk));
  }
}
